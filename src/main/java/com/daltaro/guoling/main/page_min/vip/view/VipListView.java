/*
 * Paged member goods list whose header area holds a VipSpecialView. httpRequestData fetches a page
 * from buildSuperMemberList. It tags every goods item with a type that depends on the cached
 * membership state, then passes the page to simpleRequestData. The special view is created on the
 * first successful reply and added only while no header is present. The background and footer both
 * use the transparent color.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsMultipleView;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.vip_bean.VipInfo;
import com.daltaro.guoling.main.page_min.vip.VipDataManager;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import adapter3.MultiItemAdapter;

import java.util.ArrayList;

public class VipListView extends BaseLitsMultipleView {
public VipSpecialView specialView;

public VipListView(Context context) {
        super(context);

        }

public VipListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

public VipListView(Context context, @Nullable AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
        }

    /**
     * Each call builds a new VipListTop; nothing here keeps a reference to it.
     */
    public View getHanderView() {
        return new VipListTop(getContext());
    }
    /**
     * Returns a fresh instance on each call, which is why the reply handler keeps the first one in
     * specialView and reuses it.
     */
    public VipSpecialView getHanderTwoView() {
        return new VipSpecialView(getContext());
    }

    @Override
    public final boolean isRefresh() {
        return true;

    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildSuperMemberList(page).submit(new RequestBack<ResponseData<XPageList<Goods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageList<Goods>> data) {
                // Loading is hidden before the code is checked, so a non-200 reply ends the load
                // with no rows passed on.
                hideLoading();
                if (data.getCode() == 200) {
                    try {
                        // The header-count guard keeps refresh and load-more pages from adding a
                        // second copy of the special view. specialView is created once and then
                        // reused.
                        if (getHanderCount() == 0) {
                            if (specialView == null) {
                                specialView = getHanderTwoView();
                            }
                            addTopView(specialView);
                        }
                        // goods type depends on whether the user is already a member
                        for (int i = 0; i < data.getContent().list.size(); i++) {
                            // Missing cached info counts as not a member. Members' goods get type
                            // 7 and everyone else's get type 77.
                            VipInfo vipInfo = VipDataManager.getInstance().vipInfo;
                            boolean isVip = vipInfo == null ? false : vipInfo.is_vip;
                            if (isVip) {
                                data.getContent().list.get(i).setGoods_type(7);
                            } else {
                                data.getContent().list.get(i).setGoods_type(77);
                            }

                        }
                        simpleRequestData(data.getContent().list, data.getContent().current_page, data.getContent().last_page);
                    } catch (Exception e) {
                        // Any exception while preparing the page, such as null content or a null
                        // list, is answered with an empty list and page bounds of 0 and 0. This
                        // way the list does not stay waiting.
                        simpleRequestData(new ArrayList<Goods>(), 0, 0);
                    }
                }
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_vip_list, 12, new ArrayList());
    }

    @Override
    public final int setLayout_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }
}
