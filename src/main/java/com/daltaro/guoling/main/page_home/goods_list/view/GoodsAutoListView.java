/*
 * Paged, refreshable goods list driven by a GoodsWords filter. Each page takes two requests in a
 * chain: a condition search that returns goods ids and paging numbers, then a details request for
 * those ids, whose result goes to the base class together with the page numbers from the first
 * response. Page 1 also starts a separate banner request. Its result is kept in bannerView and
 * added as the list header at most once, by whichever successful details callback first finds it
 * set.
 */
package com.daltaro.guoling.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.base.xxbase.http.post.PostClass;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.bean.common.ListGoodsKey;
import com.daltaro.guoling.bean.common.PostGoods;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import file.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsAutoListView extends BaseLitsViewGroup {
    public GoodsWords words;
    public View bannerView;

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Starts from an empty list; the base class fills it from the page results.
        return new QualMultiItemAdapter(new ArrayList());
    }

    @Override
    public final void httpRequestData(int page) {
        // Words must already be set through setData, because both this request body and the
        // follow-up request read from it.
        OKHttp.post(PostClass.post_onCondition(page, words), "https://www.shop.example//api/goods/search/onCondition", new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
                ListGoodsKey data = response.body().content;
                List<ListGoodsKey.Item> items = data.getList();
                // Page numbers are read from the search response and carried into the details
                // callback, because the details response does not provide them.
                int pageNumber = data.pageNumber;
                int totalPage = data.totalPage;
                //按搜索结果的商品id再查询商品详情
                ArrayList<String> goodsIds = new ArrayList<>();
                // Ids keep the search result order; an empty page still sends a details request
                // with an empty id list.
                for (ListGoodsKey.Item item : items) {
                    goodsIds.add(String.valueOf(item.getGoodsId()));
                }
                PostGoods goods = new PostGoods();
                goods.goodsIdList = goodsIds;
                goods.columnType = words.columnType;
                goods.customizedLabel = words.customizedLabel;
                OKHttp.post(JSONTools.toJSON(goods), "https://www.shop.example//api/goods/goodsInfo/list", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                        // The banner request runs in parallel, so it may not be ready on page 1.
                        // The header count check keeps it from being added twice on later pages or
                        // refreshes.
                        if (bannerView != null && getAdapter().getHeaderLayoutCount() == 0) {
                            getAdapter().addHeaderView(bannerView);
                        }
                        setIsAllEmpty(false);
                        List<Goods> dataList = response.body().content;
                        simpleRequestData(dataList, pageNumber, totalPage);
                    }

                    @Override
                    public void onError(Response<HttpRoot<List<Goods>>> response) {
                        // The empty state is shown only when there is no header. Once the banner
                        // is attached, a failed page leaves the list as it is.
                        if (getAdapter().getHeaderLayoutCount() == 0)
                            setIsAllEmpty(true);
                        CmToast.showLong(GoodsAutoListView.this.getContext(), response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Runs after the details request finishes, whether it succeeded or failed,
                        // so the loading indicator is always cleared on this path.
                        hideLoading();
                    }
                });
            }

            @Override
            public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                // A failed search never reaches the details request, so loading must be hidden
                // here as well.
                if (getAdapter().getHeaderLayoutCount() == 0)
                    setIsAllEmpty(true);
                hideLoading();
            }
        });

        // The banner is fetched only on the first page, which includes every refresh.
        if (page == 1) {
            getBanner();
        }
    }

    /**
     * Builds a vertical stack of banner images from the advertising response but does not attach
     * it to the list; the next successful page does that.
     */
    private void getBanner() {
        CommonApi.buildAdvApi("buyFree").submit(new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(ResponseData<HashMap<String, HomeUnit>> data) {
                if (data.getCode() == 200) {
                    // The same key given to the request selects the unit in the returned map.
                    List<HomeItem> list = data.getContent().get("buyFree").getItems();
                    if(!ListUtils.isEmpty(list)) {
                        View templateView = View.inflate(getContext(), R.layout.view_ecx_top, null);
                        LinearLayout imglist = templateView.findViewById(R.id.view_ecx_root);
                        imglist.removeAllViews();
                        ImageView bimgView;
                        for (int j = 0; j < list.size(); j++) {
                            View childView = View.inflate(getContext(), R.layout.view_ecx_titem, null);
                            bimgView = childView.findViewById(R.id.view_ecx_img);
                            DisplayMetrics dm = GoodsAutoListView.this.getResources().getDisplayMetrics();
                            ViewGroup.LayoutParams linLayoutParam = bimgView.getLayoutParams();
                            // Each image keeps a 345:150 aspect ratio to the screen width; a width
                            // of 1080 px gives 1080*150/345 = 469 px after integer division.
                            linLayoutParam.height = (dm.widthPixels * 150) / 345;
                            bimgView.setLayoutParams(linLayoutParam);

                            //加载图片
                            String url = list.get(j).img;
                            ImageLoader.loadRoundedBanner(bimgView, url);

                            imglist.addView(childView);
                            // Each click listener gets the whole item list plus its index, so it
                            // can look up the tapped entry.
                            childView.setOnClickListener(new GoodsItemClickListener(GoodsAutoListView.this, list, j));
                        }
                        // Replaces any previous banner view, but a header that is already attached
                        // is not swapped out.
                        bannerView = templateView;
                        // Clears the empty state because a banner alone is content worth showing.
                        setIsAllEmpty(false);
                    }
                }
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    public void setData(GoodsWords words) {
        this.words = words;
        // Null words are stored but start no load; otherwise a full reload from the first page
        // begins.
        if (words != null)
            refreshLoading();
    }

    public GoodsAutoListView(Context context) {
        super(context);
    }

    public GoodsAutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsAutoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
