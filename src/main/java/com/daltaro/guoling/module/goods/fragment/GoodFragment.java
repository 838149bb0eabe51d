/*
 * Shows one product's detail screen and lets the user set a purchase quantity, add it to the cart
 * and toggle a favorite. onCreate reads the product id from the arguments; onCreateView inflates
 * and binds the layout once, keeps it in rootView, and starts five requests: detail,
 * recommendations, description text, config and coupons. loadGoodsDetail fills the banner, prices,
 * stock, label icons, brand row and spec table from the response and stores it in goodsDetail,
 * which the click handlers need and skip while it is still null. The quantity field,
 * quantityHelper and the cart badge are shared between the detail load and the add, cut and
 * add-to-cart clicks, and collectInProgress keeps favorite taps from overlapping.
 */
package com.daltaro.guoling.module.goods.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MergedHelpers;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.MultiTargetCallback;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.PopAddBean;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GoodsMedia;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.goods.GoodsDetailDesc;
import com.daltaro.guoling.bean.home_bean.GoodsDetail;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.daltaro.guoling.bean.mod_bean.GdelConfigBean;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_min.signIn.del.SignInDelView;
import com.daltaro.guoling.module.goods.view.GDelShopLyoutView;
import com.daltaro.guoling.module.goods.view.GDelShuomView;
import com.daltaro.guoling.module.goods.view.GDelZkView;
import com.daltaro.guoling.module.goods.view.GDelZuheView;
import com.daltaro.guoling.module.goods.view.GdelCouponView;
import com.daltaro.guoling.module.goods.view.GdelHuodongView;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.NumberFormatUtils;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.StockTextWatcher;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.tools.item.GoodsPriceView;
import com.daltaro.guoling.tools.item.GoodsTabsView;
import com.daltaro.guoling.ui.activits.CartActivity;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.other.CmToast;
import com.youth.banner.Banner;

import adapter3.MultiItemAdapter;
import app.cart.ui.CartTextUtils;
import file.ListUtils;
import gallery.BannerAdapter;
import cart.CartNumberResult;
import jalsania.GoodsAdapter;
import util.EditTextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodFragment extends Fragment {

    @BindView(R.id.v_banner)
    Banner banner;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.detail_lyout)
    LinearLayout detailLyout;
    @BindView(R.id.detail_config_lyout)
    LinearLayout detailConfigLyout;
    @BindView(R.id.detail_config_img)
    ImageView detailConfigImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.goods_price_view)
    GoodsPriceView goods_price_view;
    @BindView(R.id.gdel_jtj_re)
    RecyclerView gdel_jtj_re;
    @BindView(R.id.detail_cprice)
    TextView detail_cprice;
    @BindView(R.id.gdel_fl_img)
    ImageView gdel_fl_img;
    @BindView(R.id.gdel_xq_img)
    ImageView gdel_xq_img;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_maxBuy)
    TextView tvXG;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.gdel_ok_num)
    TextView gdel_ok_num;

    @BindView(R.id.gdel_ok_lyout)
    FrameLayout gdel_ok_lyout;
    @BindView(R.id.gdel_no_lyout)
    TextView gdel_no_lyout;
    /**
     * Inflated view kept across onCreateView calls; once it is non-null the binding and all
     * startup requests are skipped and this same view is returned.
     */
    public View rootView;
    /**
     * Taken with findViewById rather than a binding annotation; loadGoodsDetail switches it
     * between the loading, data and failed states.
     */
    public DefaultLoadView loadView;
    @BindView(R.id.tl_content)
    TableLayout tlContent;
    /**
     * Null until a detail response with content arrives while the fragment has a context; the
     * add-to-cart click returns early while it is still null.
     */
    public StockTextWatcher quantityHelper;
    @BindView(R.id.et_num_in)
    EditText etNumIn;
    @BindView(R.id.goods_del_msg)
    TextView goods_del_msg;
    @BindView(R.id.view_gdel_num)
    TextView view_gdel_num;
    @BindView(R.id.view_gdel_numlyout)
    LinearLayout view_gdel_numlyout;
    @BindView(R.id.del_zk)
    GDelZkView del_zk;
    @BindView(R.id.del_zuhe_view)
    GDelZuheView del_zuhe_view;
    @BindView(R.id.goods_tab_view)
    GoodsTabsView goods_tab_view;
    @BindView(R.id.tv_buy_cj)
    TextView tv_buy_cj;

    @BindView(R.id.ll_activit_pp)
    LinearLayout llActivitPP;
    @BindView(R.id.ll_activit_pp_lyout)
    LinearLayout llactivitPPlyout;
    @BindView(R.id.gdel_coupon_view)
    GdelCouponView gdel_coupon_view;

    @BindView(R.id.tv_activit_pp_text)
    TextView tvActivitPPtext;
    @BindView(R.id.img_activit_pp)
    ImageView imgActivitPP;

    @BindView(R.id.view_sign_del)
    SignInDelView view_sign_del;

    @BindView(R.id.gdel_huodong_view)
    GdelHuodongView gdel_huodong_view;
    @BindView(R.id.del_shuom)
    GDelShuomView del_shuom;
    @BindView(R.id.del_shop_view)
    GDelShopLyoutView del_shop_view;

    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    /**
     * Null until the first 200 response with content; the click handlers and the favorite toggle
     * return early while it is null, and the favorite status and cart count are later changed on
     * this object in place.
     */
    public GoodsDetail goodsDetail;
    /**
     * Handed to BannerAdapter once in onCreateView; loadGoodsDetail clears and refills this same
     * list rather than replacing it, and the field is final so the reference cannot change.
     */
    public final ArrayList bannerList = new ArrayList<>();
    /**
     * Created in onCreateView with an empty data list, which the recommendation callback clears
     * and refills.
     */
    public GoodsAdapter recommendAdapter;
    @BindView(R.id.tv_price_shop)
    TextView tvPriceShop;
    @BindView(R.id.tv_price_mli)
    TextView tv_price_mli;

    @BindView(R.id.ll_lsj_lyout)
    LinearLayout ll_lsj_lyout;

    @BindView(R.id.tv_buy_efftext)
    TextView tvbuyEfftext;
    @BindView(R.id.tv_buy_spetext)
    TextView tvbuySpetext;

    /**
     * Requests the detail for goodsId and renders it. A failure shows a toast and the failed
     * state; a 200 response shows data and fills the views; any other code shows the server
     * message and finishes the host activity, or falls back to the failed state when the fragment
     * has no activity.
     */
    public final void loadGoodsDetail() {
        loadView.showLoad();
        CommonApi.buildGoodsDetailApi(goodsId, null, null).submit(new RequestBack<ResponseData<GoodsDetail>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                // A network failure leaves any earlier goodsDetail in place; only the load view
                // changes.
                CmToast.showLong(getContext(), "查询失败,请检查网络是否通畅");
                loadView.showFaill();
            }

            @Override
            public void onSuccess(ResponseData<GoodsDetail> data) {
                Context context;
                // Only code 200 counts as success; if its content is null the load view still
                // shows data but no view is filled.
                if (data.getCode() == 200) {
                    loadView.showData();
                    goodsDetail=data.getContent();
                    // The badge is updated only when the content is non-null.
                    if (goodsDetail!=null) updateCartBadge(goodsDetail.getCartBasketCount());
                    // Views are filled only when both the content and a context exist; a detached
                    // fragment stores the detail in goodsDetail but renders nothing.
                    context =getContext();
                    if (goodsDetail!=null&&context!=null) {
                        // Any status other than 1 schedules OffShelfHint 300 ms later through a
                        // Handler on the current thread's looper; the rest of the screen is still
                        // filled.
                        if (goodsDetail.getGoodsStatus()!=1){
                            new Handler().postDelayed(new OffShelfHint(GoodFragment.this,context),300);
                        }
                        // Cleared first so a reload does not stack a second set of media on top of
                        // the old one.
                        bannerList.clear();
                        Goods goods = goodsDetail;
                        // Media go in display order: an optional video entry (type 1, with its
                        // cover) first, then one type 2 entry per picture using its watermark URL.
                        List<GoodsMedia> goodsMediaList = new ArrayList<>();

                        // 1. 有视频时添加视频数据
                        if (goods.getHasVideo() == 1) {
                            String videoUrl = goods.getVideo();
                            String coverImageUrl = goods.getCover();
                            goodsMediaList.add(new GoodsMedia(1,"",videoUrl,coverImageUrl));
                        }

                        // 2. 遍历 pictures 并添加图片数据
                        List<Goods.Img> pictures = goods.getPictures();
                        for (Goods.Img picture : pictures) {
                            String imageUrl = picture.getWatermark();
                            goodsMediaList.add(new GoodsMedia(2,"",imageUrl,""));
                        }

                        bannerList.addAll(goodsMediaList);

                        // The counter starts on the first page; a video plus three pictures gives
                        // 1/4. The page-change listener that moves it is registered in
                        // onCreateView.
                        view_gdel_num.setText("1/"+bannerList.size());
                        banner.setDatas(bannerList);
                        banner.start();
                        tvName.setText(goodsDetail.getName());
                        //判读类型展示显示
                        if (goodsDetail.getPromotionInfo()!=null&&goodsDetail.getPromotionInfo().getPrice_type()==1&&!ListUtils.isEmpty(goodsDetail.getPromotionInfo().getDifferential_price())){

                            // Tiered pricing is taken only when price_type is 1 and the tier list
                            // is non-empty; the product unit is copied onto every tier in place
                            // before the list reaches MultiItemAdapter, and the regular price view
                            // is hidden.
                            for (int i = 0; i < goodsDetail.getPromotionInfo().getDifferential_price().size(); i++) {
                                goodsDetail.getPromotionInfo().getDifferential_price().get(i).setUnit(goodsDetail.getUnit());
                            }
                            gdel_jtj_re.setAdapter(new MultiItemAdapter(goodsDetail.getPromotionInfo().getDifferential_price(), 18));
                            gdel_jtj_re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                            gdel_jtj_re.setVisibility(View.VISIBLE);
                            goods_price_view.setVisibility(View.GONE);

                        }else {
                            // Regular pricing: if setData or setState throws, the exception is
                            // swallowed and both price views keep whatever visibility they had
                            // before.
                            try {
                                //普通类型
                                goods_price_view.editable = true;
                                goods_price_view.setData(goodsDetail);
                                goods_price_view.setState(1);
                                goods_price_view.setVisibility(View.VISIBLE);
                                gdel_jtj_re.setVisibility(View.GONE);
                            } catch (Exception ignored) {
                            }
                        }


                        //是否展示附加图标
                        if (goodsDetail.getLabel().contains("43")) {
                            // List contains compares whole entries, so only an entry equal to "43"
                            // shows the icon, not one that merely includes those digits.
                            gdel_fl_img.setVisibility(View.VISIBLE);
                        } else {
                            gdel_fl_img.setVisibility(View.GONE);
                        }
                        //折后价
                        if (!TextUtils.isEmpty(goodsDetail.getAfter_discount_price())) {
                            // Any non-empty discount price is formatted by PriceFormatter and
                            // shown; an empty or null one hides the view.
                            detail_cprice.setVisibility(View.VISIBLE);
                            detail_cprice.setText(PriceFormatter.formatDiscountPrice(goodsDetail.getAfter_discount_price()));
                        } else {
                            detail_cprice.setVisibility(View.GONE);
                        }

                        // The retail/margin row is hidden only when the margin is empty, or when
                        // it is exactly "0" and the market price is under 0.01. For example,
                        // margin "0" with market price 12.5 shows the row with the retail price
                        // and no margin; margin "15%" with price 0 shows the margin alone.
                        if (!TextUtils.isEmpty(goodsDetail.getMly())&&!(goodsDetail.getMly().equals("0")&&goodsDetail.getMarketPrice()<0.01d)) {
                            ll_lsj_lyout.setVisibility(View.VISIBLE);
                            // 零售价
                            if (goodsDetail.getMarketPrice()>0) {
                                // The retail price uses a grey label and a blue value through
                                // Html.fromHtml; a market price of 0 or below hides it.
                                tvPriceShop.setVisibility(View.VISIBLE);
                                String price = CartTextUtils.concat("<font color='#666666'>零售价：</font>",
                                        "<font color='#0890F1'>"
                                                + PriceFormatter.formatMarketPrice(goodsDetail.getMarketPrice())
                                                + "</font>");
                                tvPriceShop.setText(Html.fromHtml(price));
                            } else {
                                tvPriceShop.setVisibility(View.GONE);
                            }
                            // 毛利率
                            if (!TextUtils.isEmpty(goodsDetail.getMly())&&!goodsDetail.getMly().equals("0")) {
                                // The emptiness test repeats the outer one; the extra "0" test
                                // hides only the margin while the retail price can still show.
                                tv_price_mli.setVisibility(View.VISIBLE);
                                String mly = CartTextUtils.concat("<font color='#666666'>毛利率：</font>", "<font color='#0890F1'>" + goodsDetail.getMly()
                                        + "</font>");
                                tv_price_mli.setText(Html.fromHtml(mly));
                            } else {
                                tv_price_mli.setVisibility(View.GONE);
                            }
                        }else {
                            ll_lsj_lyout.setVisibility(View.GONE);
                        }


                        // Expiry status 1 renders the date in red inside the HTML, any other
                        // status in the same dark color as the label; a missing date shows a fixed
                        // placeholder text.
                        if (!TextUtils.isEmpty(goodsDetail.getExpirationDate())) {
                            String effectiveDate = CartTextUtils.concat("<font color='#222222'>效期：</font>", goodsDetail.getExpirationStatus() == 1
                                    ? "<font color='#E62129'>" + goodsDetail.getExpirationDate() + "</font>"
                                    : "<font color='#222222'>" + goodsDetail.getExpirationDate() + "</font>");
                            tvbuyEfftext.setText(Html.fromHtml(effectiveDate));
                        } else {
                            tvbuyEfftext.setText("效期：暂无");
                        }

                        // Local aliases for the same detail object and view; the label list is the
                        // one already tested for "43" above.
                        GoodsDetail labelGoods  =goodsDetail;
                        List<String> labelValue = labelGoods.getLabel();
                        ImageView targetImageView = gdel_xq_img;
                        try {
                            // This tests for the label "3" in the list. A null label throws here
                            // and is caught, which hides the icon. The earlier contains("43") check would already have thrown
                            // on a null label first.
                            if (labelValue.contains("3")) {
                                // 如果包含 "3"，则设置为可见
                                targetImageView.setVisibility(View.VISIBLE);
                            } else {
                                // 否则，设置为隐藏
                                targetImageView.setVisibility(View.GONE);
                            }
                        } catch (Exception ignored) {
                            targetImageView.setVisibility(View.GONE);
                        }
                        tvbuySpetext.setText("规格："+goodsDetail.getSpecification());


                        // Writes the expiry text into the same view again through EditTextUtil,
                        // after the HTML version above, using 无 when the date is empty.
                        EditTextUtil.appendText(new StringBuilder("效期："),
                                TextUtils.isEmpty(goodsDetail.getExpirationDate()) ? "无"
                                        : goodsDetail.getExpirationDate()
                                , tvbuyEfftext);
                        tv_buy_cj.setText("厂家："+goodsDetail.getManufacturerName());


                        // Runs after both text writes, so status 1 leaves the whole expiry line in
                        // color C1.
                        if (goodsDetail.getExpirationStatus() == 1) {
                            tvbuyEfftext.setTextColor(context.getResources().getColor(R.color.C1));
                        }

                        //活动品牌
                        if (!TextUtils.isEmpty(goodsDetail.getBrandName())&&goodsDetail.getBrandId()>0){
                            // The brand row needs both a non-empty brand name and a positive brand
                            // id; the logo loads through ImageLoader with its default image.
                            llActivitPP.setVisibility(View.VISIBLE);
                            ImageLoader.loadImageWithDefault(imgActivitPP,goodsDetail.getLogo());
                            tvActivitPPtext.setText(goodsDetail.getBrandName());
                        }else {
                            llActivitPP.setVisibility(View.GONE);
                        }

                        //是否特权药品
                        if (goodsDetail.isSpecial_drugs()) {
                            // Special drugs swap the add-to-cart layout for gdel_no_lyout, whose
                            // click opens the dialer instead of adding to the cart.
                            gdel_ok_lyout.setVisibility(View.GONE);
                            gdel_no_lyout.setVisibility(View.VISIBLE);
                        } else {
                            gdel_ok_lyout.setVisibility(View.VISIBLE);
                            gdel_no_lyout.setVisibility(View.GONE);
                        }

                        {
                            MergedHelpers.z(goodsDetail, detail_cprice);
                        }

                        // Each sub-view receives the whole detail except del_zk, which gets only
                        // the ladan info; del_shop_view also gets a ViewChangeRefresher bound to
                        // this fragment.
                        del_zk.setData(goodsDetail.getLadanInfo());

                        del_zuhe_view.setData(goodsDetail);

                        goods_tab_view.setTabs(goodsDetail);

                        gdel_huodong_view.setData(goodsDetail);

                        del_shop_view.setData(goodsDetail);
                        del_shop_view.setOnViewChangeListener(new ViewChangeRefresher(GoodFragment.this));

                        //签到领积分
                        view_sign_del.reportPageBrowse("" + goodsId);


                        // 设置库存，限购数量
                        tvStock.setText("库存：" + NumberFormatUtils.formatText(goodsDetail.getQuantity() > 800 ? "充足" : NumberFormatUtils.formatText("" + goodsDetail.getQuantity())));
                        // Stock above 800 shows the fixed word 充足 instead of a number, e.g. 1200
                        // gives 充足 and 350 gives the formatted 350. The purchase limit appears
                        // only when Restriction() returns 1; otherwise the text is cleared.
                        if (goodsDetail.Restriction() == 1) {
                            tvXG.setText("(限购" + NumberFormatUtils.formatText(goodsDetail.getMaximum() + ")"));
                        } else {
                            tvXG.setText("");
                        }

                        // 设置购买数量
                        etNumIn.setText("" + MergedHelpers.q(goodsDetail));
                        // The field is filled with the value from MergedHelpers.q before the
                        // watcher is created, and updateInputAmount then receives the same value.
                        // popAddBean is a PopAddBean converted by JSONTools from the detail, and
                        // resultView points the watcher at goods_del_msg. Each successful load
                        // creates a new watcher.
                        quantityHelper = new StockTextWatcher(context, etNumIn, goodsDetail);
                        quantityHelper.popAddBean = JSONTools.modelAconvertoB(goodsDetail, PopAddBean.class);
                        quantityHelper.resultView = goods_del_msg;
                        quantityHelper.updateInputAmount(MergedHelpers.q(goodsDetail));
                        // 加载规格参数


                        if (ListUtils.isEmpty(goodsDetail.getDesc_r())) {
                            // Without desc_r, every key of every map in desc becomes its own row,
                            // so a map with two keys yields two rows.
                            List<Map<String, String>> desc = goodsDetail.getDesc();
                            for (Map<String, String> stringStringMap : desc) {
                                for (String s : stringStringMap.keySet()) {
                                    View descView = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_attr, tlContent, false);
                                    TextView tv_key = descView.findViewById(R.id.tv_key);
                                    TextView tv_val = descView.findViewById(R.id.tv_val);
                                    tv_key.setText(s);
                                    tv_val.setText(stringStringMap.get(s));
                                    tlContent.addView(descView);
                                }

                            }
                        } else {
                            // With desc_r present, desc is not read and each item gives one
                            // name/value row. Rows are inflated with attachToRoot false and then
                            // appended to tlContent.
                            for (GoodsDetailDesc descItem : goodsDetail.getDesc_r()) {
                                View descView = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_attr, tlContent, false);
                                TextView tv_key = descView.findViewById(R.id.tv_key);
                                TextView tv_val = descView.findViewById(R.id.tv_val);
                                tv_key.setText(descItem.name);
                                tv_val.setText(descItem.value);
                                tlContent.addView(descView);
                            }

                        }

                        // Sets the favorite button from the loaded status; 1 means favorited.
                        updateCollectButton(context, goodsDetail.getFavoriteStatus());
                    }
                } else {
                    // Non-200 codes show the server message; with an activity the whole screen
                    // closes, otherwise the load view shows the failed state.
                    CmToast.showLong(getContext(), data.getMessage());
                    Activity activity = getActivity();
                    if (activity == null) {
                        loadView.showFaill();
                    } else {
                        activity.finish();
                    }
                }
            }
        });
    }


    /**
     * Hides the badge for a count of 0 or below, shows 99+ above 99 and otherwise x followed by
     * NumberFormatUtils.formatNumber of the count, so 99.5 already shows 99+. Called after the
     * detail loads and after each successful add to cart.
     */
    public final void updateCartBadge(double cartBasketCount) {
        if (cartBasketCount > 0) {

            if (cartBasketCount > 99) {
                gdel_ok_num.setText("99+");
            } else {
                gdel_ok_num.setText("x" + NumberFormatUtils.formatNumber(cartBasketCount));
            }

            gdel_ok_num.setVisibility(View.VISIBLE);
        } else {
            gdel_ok_num.setVisibility(View.GONE);
        }
    }

    /**
     * A null context, as for a detached fragment, makes this a no-op. Status 1 shows the collected
     * icon and 已收藏; any other value, including 0, shows the uncollected icon and 收藏.
     */
    public final void updateCollectButton(Context context, int isLike) {
       if(context==null)return;
        if (isLike != 1) {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_good_detail_uncollect), null, null);
            tvCollect.setText("收藏");
        } else {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_good_detail_collect), null, null);
            tvCollect.setText("已收藏");
        }
    }

    /**
     * Read from the goodsId argument in onCreate: -1 when the bundle lacks the key, 0 when there
     * are no arguments at all. The detail, recommendation, description, sign-in and favorite
     * requests use it; adding to the cart uses the id from the loaded detail instead.
     */
    public int goodsId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so goodsId is set before any request below reads it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getInt("goodsId", -1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout, binding and startup requests run only for the first view; later calls return
        // the kept rootView unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_detail_goods, container, false);
            // Binding must run before any bound field is touched below.
            ButterKnife.bind(this, rootView);

            loadView = rootView.findViewById(R.id.v_load);
            //指定Viewpager 添加轮播图
            Context context = this.getContext();
            BannerAdapter bannerAdapter = new BannerAdapter(bannerList);
            bannerAdapter.context = context;
            banner.setAdapter(bannerAdapter);
            // Automatic paging is turned off; the 3000 ms interval is still recorded on the
            // banner.
            banner.isAutoLoop(false);
            banner.setLoopTime(3000);

            LinearLayoutManager lm = new LinearLayoutManager(getContext());
            lm.setOrientation(RecyclerView.HORIZONTAL);
            rvRecommend.setLayoutManager(lm);

            recommendAdapter = new GoodsAdapter(1);
            recommendAdapter.data = new ArrayList<>();
            recommendAdapter.context = context;
            rvRecommend.setAdapter(recommendAdapter);


            // Two separate BannerListener instances handle banner clicks and page changes.
            banner.setOnBannerListener(new BannerListener(this));
            banner.addOnPageChangeListener(new BannerListener(this));
            loadView.setLoadRefresh(new MultiTargetCallback(this, 9));
            // The detail load starts only after the banner and recommendation adapters are set,
            // since its callback writes into them.
            loadGoodsDetail();

            // Recommendations come from the detailRecommendFor entry of the response map; the
            // section is shown only when that entry has at least one item, and the adapter's
            // existing list is cleared and refilled before notifyDataSetChanged.
            CommonApi.buildGoodsDetailRecommendApi(goodsId).submit(new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData<HashMap<String, HomeUnit>> data) {
                    if (data.getCode() == 200) {
                        HashMap<String, HomeUnit> content = data.getContent();
                        HomeUnit detailRecommendFor = content.get("detailRecommendFor");
                        if (detailRecommendFor.getItems().size() > 0) {
                            llRecommend.setVisibility(View.VISIBLE);
                            List<HomeItem> items = detailRecommendFor.getItems();
                            ArrayList list = recommendAdapter.data;
                            list.clear();
                            if (list != null) {
                                list.addAll(items);
                            }
                            recommendAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailed(ERR err) {

                }
            });

            // The description is shown only when it is non-empty and not a single space; otherwise
            // detailLyout keeps its layout visibility, and failures change nothing.
            CommonApi.buildGoodsSmsApi(goodsId,null).submit(new RequestBack<ResponseData<String>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData<String> data) {
                    if (data.getCode() == 200) {
                        if (!TextUtils.isEmpty(data.getContent())&&!data.getContent().equals(" ")){
                            del_shuom.setData(data.getContent());
                            detailLyout.setVisibility(View.VISIBLE);
                        }

                    }
                }

                @Override
                public void onFailed(ERR err) {

                }
            });

            //获取配置数据字段
            CommonApi.buildGetConfig().submit(new RequestBack<ResponseData<GdelConfigBean>>() {
                @Override
                public void onStart() {

                }

                // Only a non-empty buy_after_imageurl makes the config block visible; this code
                // only ever shows it, never hides it.
                @Override
                public void onSuccess(ResponseData<GdelConfigBean> data) {
                    // Only a 200 response is read; any other code is ignored.
                    if (data.getCode() != 200) return;
                    String buyAfterImageUrl=data.getContent().buy_after_imageurl;
                    if(!TextUtils.isEmpty(buyAfterImageUrl)){
                        detailConfigLyout.setVisibility(View.VISIBLE);
                        ImageLoader.loadRoundedBanner(detailConfigImg,buyAfterImageUrl);
                    }
                }

                @Override
                public void onFailed(ERR err) {

                }
            });


            // 优惠券接口
            CommonApi.buildCouponsApi(0).submit(new RequestBack<ResponseData<PageResult<CouponItem>>>() {
                @Override
                public void onStart() {

                }

                // The coupon view receives a list on every outcome: the page data on 200, and an
                // empty list on any other code or on failure.
                @Override
                public void onSuccess(ResponseData<PageResult<CouponItem>> data) {

                    if (data.getCode() == 200) {
                        gdel_coupon_view.setData(data.getContent().getData());
                    }else {
                        gdel_coupon_view.setData(new ArrayList<>());
                    }
                }

                @Override
                public void onFailed(ERR err) {
                    gdel_coupon_view.setData(new ArrayList<>());
                }
            });


        }

        // Returns the same view instance on every call after the first.
        return rootView;
    }

    /**
     * Add, cut, cart, brand, dial and add-to-cart clicks all route here; the favorite button has
     * its own handler below.
     */
    @OnClick({R.id.gdel_ok,R.id.iv_btn_add, R.id.iv_btn_cut, R.id.tv_cart, R.id.ll_activit_pp_lyout,R.id.gdel_no_lyout})
    public void onViewClicked(View view) {
        // 处理视图点击事件
        switch (view.getId()) {
            case R.id.iv_btn_add:
                if (goodsDetail == null) return;
                // Text that cannot be parsed counts as 0, and MergedHelpers.h then decides the next amount
                // from that value.
                double q = 0;
                try {
                    q = Double.parseDouble(etNumIn.getText().toString());
                } catch (Exception ignored) {
                }

                // Only the number field of the result is used; the field is set to its formatted
                // value and the cursor moved to the end so further typing appends.
                CartNumberResult result = MergedHelpers.h(goodsDetail, q);
                etNumIn.setText(NumberFormatUtils.formatNumber(result.number));

                EditTextUtil.moveCursorToEnd(etNumIn);
                break;
            case R.id.iv_btn_cut:
                if (goodsDetail == null) return;
                // Decreasing mirrors increasing: unparsable text counts as 0 and MergedHelpers.i
                // supplies the new amount.
                double y = 0;
                try {
                    y = Double.parseDouble(etNumIn.getText().toString());
                } catch (Exception ignored) {
                }
                CartNumberResult yressult = MergedHelpers.i(goodsDetail, y);
                etNumIn.setText(NumberFormatUtils.formatNumber(yressult.number));
                EditTextUtil.moveCursorToEnd(etNumIn);
                break;
            case R.id.tv_cart:
                // Opens the cart without needing a loaded detail.
                CartActivity.start(getContext());
                break;
            case R.id.ll_activit_pp_lyout:
                //查询品牌商品列表
                if (goodsDetail == null || TextUtils.isEmpty(goodsDetail.getBrandName())||goodsDetail.getBrandId()==0){
                    return;
                }
                // Opens the goods list filtered by this brand, passing the brand name first and
                // the brand id as a string inside GoodsWords.
                GoodsWords goodsWords=new GoodsWords();
                goodsWords.brandId=""+goodsDetail.getBrandId();
                GoodsListActivity.start(getContext(),goodsDetail.getBrandName(),goodsWords);

                break;
            case R.id.gdel_no_lyout:
                // 电话号码
                String phoneNumber = "01000000000";

                // 创建拨号意图
                Uri phoneUri = Uri.parse("tel:" + phoneNumber);
                // ACTION_DIAL only fills the dialer with the tel: URI; the user still places the
                // call, so no call permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(phoneUri);

                // 启动拨号意图
                getContext().startActivity(dialIntent);
                break;
            case R.id.gdel_ok:
               // Checks run in order: no detail, no stock, unparsable input, no quantity helper,
               // then a non-positive typed amount; each one stops before any request is sent.
               if (goodsDetail == null) return;
               //判断库存是否为0
               if (goodsDetail.getQuantity()<=0){
                   CmToast.showLong(this.getContext(), "暂无库存");
                   return;
               }
                // 获取输入框中的值并转换为 double
                double inputAmount;
                try {
                    inputAmount = Double.parseDouble(etNumIn.getText().toString().trim());
                } catch (Exception ignored) {
                    CmToast.showLong(this.getContext(), "请输入正确的购买数量");
                    return;
                }
                if(quantityHelper==null)return;
                // 获取输入后的合法数量
                CartNumberResult okresult = MergedHelpers.j(goodsDetail, inputAmount);

                // 更新 UI 反馈
                if (okresult.number != inputAmount) {
                    // The field is rewritten only when the result differs from what was typed; for
                    // a typed 7 and a result of 6 the field shows 6 and the request below sends 6.
                    etNumIn.setText(NumberFormatUtils.formatNumber(okresult.number));

                    EditTextUtil.moveCursorToEnd(etNumIn);
                }

                // This tests the raw input, not the corrected amount, so a typed 0 or a negative
                // number is rejected even if MergedHelpers.j would have raised it.
                if (inputAmount <= 0) {
                    CmToast.showLong(this.getContext(), "购买数量不能为0");
                    return;
                }



                // Sends the result amount, not the typed one, together with the cart basket type
                // and the price from goods_price_view.getXiugaiPrice().
                CommonApi.buildAddCartApi(goodsDetail.getId(), okresult.number, goodsDetail.getCartBasketType(),goods_price_view.getXiugaiPrice())
                        .submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onFailed(ERR err) {
                        CmToast.showLong(getContext(), "加入购物车失败,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        if (data.getCode() == 200) {
                            CmToast.showLong(getContext(), "添加成功");
                            MyEvent.sendEvent(332133);
                            // 更新购物车数量
                            goodsDetail.setCartBasketCount(goodsDetail.getCartBasketCount() + okresult.number);
                            updateCartBadge(goodsDetail.getCartBasketCount());
                        } else {
                            CmToast.showLong(getContext(), data.getMessage());
                        }
                    }
                });
                break;
        }

    }
    /**
     * Flips the button before the request, sending 1 to favorite when the current status is not 1
     * and 0 to unfavorite when it is. goodsDetail's status changes only on a 200 response, so the
     * failure paths restore the button from the unchanged status.
     */
    @OnClick(R.id.tv_collect)
    public void updateChangeCollect() {
        // While a request is in flight, further taps are ignored until its callback resets the
        // flag.
        if (this.collectInProgress == 1) {
            return;
        }

        if (goodsDetail == null) {
            return;
        }

        this.collectInProgress = 1;

        // Status 1 gives target 0 and the request sends 0; any other status gives target 1 and the
        // request sends 1.
        int targetStatus = goodsDetail.getFavoriteStatus() == 1 ? 0 : 1;
        updateCollectButton(getContext(), targetStatus);
        CommonApi.buildGoodsCollectApi(goodsId, goodsDetail.getFavoriteStatus() != 1 ? 1 : 0, 1, null).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                // The toast wording follows the unchanged status: 1 means the unfavorite attempt
                // failed, anything else the favorite attempt.
                updateCollectButton(getContext(), goodsDetail.getFavoriteStatus());
                if (goodsDetail.getFavoriteStatus() == 1) {
                    CmToast.showLong(getContext(), "取消收藏失败,请检查网络是否通畅");
                } else {
                    CmToast.showLong(getContext(), "收藏失败,请检查网络是否通畅");
                }
                collectInProgress = 0;
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                if (data.getCode() == 200) {
                    // Flipped only here, after the server accepts the change.
                    goodsDetail.setFavoriteStatus(goodsDetail.getFavoriteStatus() == 1 ? 0 : 1);
                } else {
                    updateCollectButton(getContext(), goodsDetail.getFavoriteStatus());
                    CmToast.showLong(getContext(), data.getMessage());
                }
                // Reset on every outcome so the next tap is accepted.
                collectInProgress = 0;
            }
        });
    }

    /**
     * 1 while a favorite request is outstanding, 0 otherwise.
     */
    public int collectInProgress = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 隐藏签到图标
        view_sign_del.hideView();


    }
}
