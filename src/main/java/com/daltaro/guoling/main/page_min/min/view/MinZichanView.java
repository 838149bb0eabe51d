/*
 * Shows the asset entries from INIData.getMinZc in a three-column grid and later fills in their
 * values. iniCreate keeps the list in zcList and builds the adapter over it, and iniView attaches
 * that adapter. setZcData writes values into the items of that same list, then passes the list
 * back to the adapter with setNewData.
 */
package com.daltaro.guoling.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.min_bean.AssetsItem;
import com.daltaro.guoling.bean.min_bean.INIData;
import com.daltaro.guoling.bean.user_bean.AssetsBean;

import java.util.List;

import minadapter.ZcAdapter;

public class MinZichanView extends BaseXViewGroup {

    public RecyclerView zcRecycler;
    public ZcAdapter zcAdapter;
    /**
     * Kept as a field because setZcData updates these items in place, matching them by menu name.
     */
    public List<AssetsItem> zcList;


    public MinZichanView(Context context) {
        super(context);
    }

    public MinZichanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinZichanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_min_zichan;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        //获取数据、、构建适配器
        zcList = INIData.getMinZc();
        zcAdapter = new ZcAdapter(R.layout.re_min_zc_item, zcList);
    }

    @Override
    public final void iniView() {
        super.iniView();

        zcRecycler = findViewById(R.id.min_zc_re);

        zcRecycler.setAdapter(zcAdapter);
        zcRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        zcRecycler.setNestedScrollingEnabled(false);
    }

    //设置资产信息
    public void setZcData(AssetsBean assets) {
        // Each entry is matched by its menuName, and entries with any other name keep their
        // current value. Example: coupon 3 becomes the text 3张, while point, balance and hongbao
        // are stored as given.
        for (int i = 0; i < zcList.size(); i++) {
            switch (zcList.get(i).menuName) {
                case "积分":
                    zcList.get(i).value = assets.point;
                    break;
                case "余额":
                    zcList.get(i).value = assets.balance;
                    break;
                case "红包":
                    zcList.get(i).value = assets.hongbao;
                    break;
                case "优惠券":
                    zcList.get(i).value = assets.coupon + "张";
                    break;
            }
        }
        // The updated list is handed back so the grid redraws with the new values.
        zcAdapter.setNewData(zcList);
    }

    public ZcAdapter getZcAdapter() {
        return zcAdapter;
    }
}
