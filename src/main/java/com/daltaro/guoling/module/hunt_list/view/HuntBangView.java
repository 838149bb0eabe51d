/*
 * Shows a row of three ranking tabs above a horizontal goods list, filled from the activity goods
 * request for the type in currentType. iniCreate builds the tab beans, the row list and both
 * adapters; iniView attaches them to the two RecyclerViews; initListener registers click handlers
 * on those same adapters, so it relies on iniCreate having run. loadData rebuilds bangBeans in
 * place: type 3 returns two groups, each becoming one row (itemType 3 or 4), while any other type
 * returns one flat list that becomes a single row. Every group is padded by fillGoods to at least
 * five goods before it is stored.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.hunt_bean.HuntBangBean;
import com.daltaro.guoling.bean.hunt_bean.HuntBangTitleBean;
import com.daltaro.guoling.bean.hunt_bean.HuntHttpBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import adapter3.MultiItemAdapter;
import app.hunt.HuntBangAdapter;
import file.ListUtils;
import log.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:榜单view
 */
public class HuntBangView extends BaseXViewGroup {

    /**
     * Starts at 1, matching the tab marked checked in iniCreate; the value 3 makes loadData expect
     * the grouped response.
     */
    public int currentType = 1;                   //当前榜单类型

    public RecyclerView topRecycler;           //顶部标题栏表格
    public RecyclerView listRecycler;            //中部列表
    /**
     * Raw list holding HuntBangTitleBean entries in display order.
     */
    public ArrayList titles;                     //顶部标题数据
    public MultiItemAdapter titleAdapter;        //顶部标题栏适配器

    /**
     * Raw list of HuntBangBean rows; loadData clears and refills this same instance, then notifies
     * bangAdapter.
     */
    public ArrayList bangBeans;                   //列表数据
    public HuntBangAdapter bangAdapter;            //列表适配器


    public HuntBangView(Context context) {
        super(context);
    }

    public HuntBangView(Context context, AttributeSet set) {
        super(context, set);
    }

    public HuntBangView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_hunt_bang;
    }

    @Override
    public final void iniCreate(Context iniCreate) {
        super.iniCreate(iniCreate);

        /**
         * 顶部标题栏数据
         */
        titles = new ArrayList();
        // The first tab is pre-checked so the highlighted tab matches the initial currentType of
        // 1.
        titles.add(new HuntBangTitleBean("热销趋势", 1));
        titles.add(new HuntBangTitleBean("爆款商品", 2));
        titles.add(new HuntBangTitleBean("活动专区", 3));
        ((HuntBangTitleBean)titles.get(0)).isChack = true;

        titleAdapter = new MultiItemAdapter(R.layout.item_view_bang_title, 22, titles);

        /**
         * 列表数据
         */
        bangBeans = new ArrayList();
        bangAdapter = new HuntBangAdapter(R.layout.re_hunt_bang, bangBeans);

    }

    @Override
    public final void iniView() {
        super.iniView();
        //顶部标题栏
        topRecycler = findViewById(R.id.view_bang_top_re);
        topRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        topRecycler.setAdapter(titleAdapter);
        topRecycler.setNestedScrollingEnabled(false);
        //中部列表
        listRecycler = findViewById(R.id.view_hbunt_re);
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        listRecycler.setAdapter(bangAdapter);
        listRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    public final void initListener() {
        super.initListener();
        //中部数据点击
        bangAdapter.setOnItemChildClickListener(new HuntBangChildClickListener(this));
        //顶部标题点击
        titleAdapter.setOnItemClickListener(new HuntBangTitleClickListener(this));
    }



    /**
     * Only a response with code 200 changes the list; a failed request is ignored and the previous
     * rows stay on screen.
     */
    public final void loadData() {
        if (currentType == 3) {
            CommonApi.activityGoodsList(currentType).submit(new RequestBack<ResponseData<HuntHttpBean>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData<HuntHttpBean> bean) {
                    if (bean.getCode() == 200) {
                        // Cleared before refilling so rows from the previous type do not remain.
                        bangBeans.clear();
                        HuntHttpBean resule = bean.getContent();
                        // Example: three group-purchase goods and an empty flash list give one row
                        // with itemType 3 holding five goods, three real and two blank.
                        if (!ListUtils.isEmpty(resule.group_purchase)) {
                            fillGoods(HuntBangView.this, resule.group_purchase);
                            HuntBangBean titleBean = new HuntBangBean();
                            titleBean.itemType = 3;
                            titleBean.goods = resule.group_purchase;
                            bangBeans.add(titleBean);
                        }
                        if (!ListUtils.isEmpty(resule.flash)) {
                            fillGoods(HuntBangView.this, resule.flash);
                            HuntBangBean titleBean = new HuntBangBean();
                            titleBean.itemType = 4;
                            titleBean.goods = resule.flash;
                            bangBeans.add(titleBean);
                        }

                        // Only with both groups present is isWitch set, on both rows; a single row
                        // keeps the flag's default.
                        if (bangBeans.size() > 1) {
                            for (int i = 0; i < bangBeans.size(); i++) {          //多于一组时全部标记isWitch
                                ((HuntBangBean) bangBeans.get(i)).isWitch = true;
                            }
                        }
                        bangAdapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.show(bean.getMessage());
                    }
                }

                @Override
                public void onFailed(ERR e) {
                }
            });

        } else {
            CommonApi.activityGoodsList(currentType).submit(new RequestBack<ResponseData<List<Goods>>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData<List<Goods>> bean) {
                    if (bean.getCode() == 200) {
                        bangBeans.clear();
                        if (!ListUtils.isEmpty(bean.getContent())) {
                            fillGoods(HuntBangView.this, bean.getContent());
                            HuntBangBean titleBean = new HuntBangBean();
                            // The row type equals the active tab type, so for this branch it is
                            // any value other than 3.
                            titleBean.itemType = currentType;
                            titleBean.goods = bean.getContent();
                            bangBeans.add(titleBean);
                        }
                        // Notified even when the content is empty, so an empty result clears the
                        // list on screen.
                        bangAdapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.show(bean.getMessage());
                    }
                }

                @Override
                public void onFailed(ERR e) {
                }
            });
        }

    }

    /**
     * 不足5个时用空商品补齐
     */
    public static void fillGoods(HuntBangView huntBangView, List<Goods> goods) {
        // Pads the caller's list in place, and loadData then stores that same list in the row, so
        // the blanks are displayed. Example: two goods get three blank Goods appended; five or
        // more leave the list unchanged, and nothing is ever removed.
        final int COUNT = 5;
        int count = COUNT - goods.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                goods.add(new Goods());
            }
        }

    }

}
