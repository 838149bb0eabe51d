/*
 * Shows a paged list of combination items on top of BaseLitsViewGroup. setAdapter supplies a
 * ComboAdapter that starts empty. httpRequestData fetches one page from CommonApi and passes the
 * rows, the current page and the last page back through the inherited simpleRequestData. A non-200
 * code is passed on as an empty page together with a toast of the server message. The remaining
 * overrides return colors and flags: C7 for header and footer text, transparent backgrounds for
 * the header, footer and loading layer, and true for load-more and refresh.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.ComBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import app.goods.ComboAdapter;
import log.ToastUtils;

import java.util.ArrayList;

public class ZoneComListView extends BaseLitsViewGroup {
    @Override
    public final BaseQuickAdapter setAdapter() {
        return new ComboAdapter(R.layout.re_zone_com_item, new ArrayList<>());
    }

    public ZoneComListView(@NonNull Context context) {
        super(context);
    }

    public ZoneComListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneComListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildCombinationList(page).submit(new RequestBack<ResponseData<XPageList<ComBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<XPageList<ComBean>> data) {

                // Loading is hidden before the code is checked, so it clears on both the 200 and
                // the non-200 path.
                hideLoading();
                if (data.getCode() == 200) {
                    // Each item's num is set to its minimum before display, so an item whose
                    // minimum is 3 starts with num 3. This loop only changes items already in the
                    // response list, and it runs before the list is handed on.
                    for (int i = 0; i < data.getContent().list.size(); i++) {
                        data.getContent().list.get(i).num = data.getContent().list.get(i).minimum;
                    }
                    // Paging uses current_page and last_page from XPageList.
                    simpleRequestData(data.getContent().list, data.getContent().current_page,data.getContent().last_page);
                } else {
                    // A non-200 code becomes an empty list with page 0 of 0, so simpleRequestData
                    // is still called once for this request.
                    simpleRequestData(new ArrayList<>(), 0, 0);
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {

                // A network failure only hides loading and shows a fixed long toast. No data is
                // passed to simpleRequestData.
                hideLoading();
                CmToast.showLong(getContext(), "获取失败,请检查网络");

            }
        });

    }

    /**
     * Text colors are resolved through the Context at call time. Header and footer text both use
     * C7.
     */
    @Override
    public final int setHeander_txt_color() {
        return getContext().getColor(R.color.C7);
    }

    @Override
    public final int setfooter_txt_color() {
        return getContext().getColor(R.color.C7);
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
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final boolean isRefresh(){
        return true;
    }
}
