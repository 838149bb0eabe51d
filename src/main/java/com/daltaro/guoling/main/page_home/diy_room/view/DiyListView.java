/*
 * Paged goods list for the customization page, built on a base list group that supplies refresh,
 * load-more and loading views. bind stores the owning fragment and request and then restarts
 * loading, and httpRequestData fetches a page for the current PostDiy. A successful first page
 * also updates the fragment's header image, background color, background image and activity title,
 * and the returned type decides whether rows are added and whether the search bar and list are
 * shown. Failures and non-200 codes mark the list empty and clear it.
 */
package com.daltaro.guoling.main.page_home.diy_room.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.bean.base.PostDiy;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.main.page_home.diy_room.DiyListFragment;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import adapter.MultiTypeAdapter;

import log.ToastUtils;

import java.util.ArrayList;

public class DiyListView extends BaseLitsViewGroup {
    public DiyListView(Context context) {
        super(context);
    }

    public DiyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both fields are null until bind runs, so a page request made before then only hides the
     * loading view.
     */
    public DiyListFragment fragment;
    public PostDiy postDiy;

    public final void bind(DiyListFragment fragment, PostDiy postDiy) {
        this.fragment = fragment;
        this.postDiy = postDiy;
        // refreshLoading runs after both assignments, so the request it triggers sees the new
        // fragment and postDiy.
        refreshLoading();
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Rows use the re_diy_item layout and start empty until simpleRequestData fills them.
        return new MultiTypeAdapter(R.layout.re_diy_item, 0, new ArrayList());
    }

    @Override
    public final void httpRequestData(int pageNum) {
        if (postDiy == null) {
            hideLoading();
            return;
        }
        //获取网络请求
        CommonApi.buildDiyGoodsList(pageNum, postDiy)
                .submit(new RequestBack<ResponseData<XPageList<Goods>>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseData<XPageList<Goods>> data) {
                        // Loading is hidden on every success response, before the code is checked.
                        hideLoading();
                        if (data.getCode() == 200) {
                            setIsAllEmpty(false);
                            // Header fields are applied only for page 1, so load-more pages do not
                            // reset the banner, colors or title.
                            if (data.getContent().pageNumber == 1) {
                                // 第一页时刷新页面头部（横幅、背景色、背景图、标题）
                                XPageList<Goods> content = data.getContent();
                                try {
                                    fragment.imageView.setData(content.appBanner);
                                    if (!TextUtils.isEmpty(content.appColor)) {
                                        // Color.parseColor accepts forms like "#RRGGBB" or
                                        // "#AARRGGBB", and an unparseable value throws
                                        // IllegalArgumentException, which the catch below absorbs,
                                        // also skipping the background image and title that
                                        // follow.
                                        fragment.colorLayout.setBackgroundColor(Color.parseColor(content.appColor));
                                    }
                                    if (!TextUtils.isEmpty(content.appBackGround)) {
                                        ImageLoader.loadImage(fragment.imageLayout, content.appBackGround);
                                    }
                                    if (!TextUtils.isEmpty(content.name)) {
                                        ((BaseXActivity) fragment.getContext()).setTitleText(content.name);
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // Only type 0 responses add rows. For any other type the page's goods
                            // are ignored and the search bar and list are hidden just below,
                            // leaving only the header.
                            if (data.getContent().type == 0) {
                                simpleRequestData(data.getContent().list,
                                        data.getContent().pageNumber,
                                        data.getContent().totalPage);
                            }
                            if (data.getContent().type == 0) {
                                fragment.searchView.setVisibility(VISIBLE);
                                fragment.listView.setVisibility(VISIBLE);
                            } else {
                                fragment.searchView.setVisibility(GONE);
                                fragment.listView.setVisibility(GONE);
                            }
                        } else {
                            setIsAllEmpty(true);
                            // An empty list with page 0 of 0 clears the rows, and the server's
                            // message is then shown as a toast.
                            simpleRequestData(new ArrayList<>(), 0, 0);
                            ToastUtils.showToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        setIsAllEmpty(true);
                        simpleRequestData(new ArrayList<>(), 0, 0);
                        hideLoading();
                    }
                });
    }
}
