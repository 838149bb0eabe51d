/*
 * Shows a horizontal row of cart filter tabs that stays hidden until getUpTab loads at least one
 * tab from CommonApi.buildTabCart. iniCreate builds siftList and a MultiTypeAdapter over it.
 * iniView attaches that adapter to the RecyclerView, and initListener hooks the adapter to
 * CartAboveItemClickListener, so the three must run in that order. The click listener looks up
 * siftList by adapter position, so siftList and the adapter's data have to stay the same list, and
 * getUpTab keeps them together.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.cart_bean.CartSiftBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import animation.ClickDispatcher;
import file.ListUtils;
import recycler.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车上方筛选栏
 */
public class CartAboveView extends BaseXViewGroup {

    public LinearLayout fanliView;
    public TextView fanliTxt;
    public TextView fanliOk;
    public TextView byTxt;
    public RecyclerView recyclerView;
    public List<CartSiftBean> siftList;

    public CartAboveView(Context context) {
        super(context);
    }

    public CartAboveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartAboveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_cart_above;
    }

    @Override
    public final void iniView() {
        super.iniView();
        fanliView = findViewById(R.id.view_abcart_fllyout);
        fanliTxt = findViewById(R.id.view_abcart_fltxt);
        fanliOk = findViewById(R.id.view_abcart_ok);
        byTxt = findViewById(R.id.view_abcart_bytxt);
        recyclerView = findViewById(R.id.view_abcart_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        // The bar starts hidden, and only a successful getUpTab with a non-empty tab list makes it
        // visible.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new CartAboveItemClickListener(this));
        // Taps on fanliOk are routed to ClickDispatcher with mode 6, with this view passed in.
        fanliOk.setOnClickListener(new ClickDispatcher(this, 6));
    }


    private void iniList() {
        siftList = new ArrayList<>();

    }

    public MultiTypeAdapter adapter;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        iniList();
        // The adapter is built over the fresh siftList, so row positions match list indexes even
        // before any tabs arrive.
        this.adapter = new MultiTypeAdapter(R.layout.re_cart_sift, 12, this.siftList);
    }

    /**
     * 获取筛选分类，有数据时显示并选中第一项
     */
    public void getUpTab() {
        CommonApi.buildTabCart().submit(new RequestBack<ResponseData<List<CartSiftBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<CartSiftBean>> value) {
                // An empty content list changes nothing, and so does a failed request, so a bar
                // that was never shown stays hidden.
                if (!ListUtils.isEmpty(value.getContent())) {
                    setVisibility(VISIBLE);

                    // The first tab starts selected. The response list then replaces siftList and
                    // goes to the adapter, so click lookups and rows use the same objects.
                    value.getContent().get(0).isClick = true;
                    siftList = value.getContent();
                    adapter.setNewData(siftList);
                }
            }

            @Override
            public void onFailed(ERR vo) {
            }
        });
    }

    public LinearLayout getFanliView() {
        return fanliView;
    }

    public TextView getFanliTxt() {
        return fanliTxt;
    }

    public TextView getFanliOk() {
        return fanliOk;
    }

    public TextView getByView() {
        return byTxt;
    }
}
