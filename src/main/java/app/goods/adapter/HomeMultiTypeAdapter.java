/*
 * Binds one row of a home-page recycler list, with the row layout and the kind of item chosen once
 * per adapter instance by a fixed viewType rather than per item. Kinds 0, 2 and 3 fill product
 * cards from Goods objects, showing a struck-through retail price only when it is above a positive
 * selling price. Kind 1 builds an auto-scrolling image banner from a gallery bean, kind 4 shows
 * one image, and any other value renders a commission card from a TichengBean. Child clicks
 * registered here reach the OnItemChildClickListener the owning screen attaches, such as the herb
 * list listener that handles the kind 3 chr_* ids.
 */
package app.goods.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.ChGalleryBean;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.ywy.TichengBean;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.MyDrawableIndicator;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.GoodsTabsView;
import com.youth.banner.Banner;

import imagebanner.ImageBannerAdapter;
import app.home.media.BannerClickListener;
import app.cart.ui.CartTextUtils;
import liveplay.ActivityRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item in the data list must be of the bean class that matches viewType, because convert
 * casts each item without checking and a mismatch throws ClassCastException.
 */
public final class HomeMultiTypeAdapter extends BaseQuickAdapter {
    /**
     * Fixed for the life of the adapter, so a single instance never mixes row kinds.
     */
    public final int viewType;

    /**
     * Uses the re_ch_reco_items layout with kind 2, so the data must hold Goods objects.
     */
    public HomeMultiTypeAdapter(List data) {
        super(R.layout.re_ch_reco_items, data);
        viewType = 2;
    }

    /**
     * The layout must contain the view ids that the chosen viewType's branch looks up; 0 to 4
     * select the branches below and any other number selects the TichengBean branch.
     */
    public HomeMultiTypeAdapter(int layoutId, int viewType, List data) {
        super(layoutId, data);
        this.viewType = viewType;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            case 0: {
                Goods bean = (Goods) item;
                helper.addOnClickListener(R.id.cate_add, R.id.cate_lyout);
                helper.setText(R.id.cate_name, bean.getName());
                helper.setText(R.id.cate_cj, bean.getManufacturerName());
                helper.setText(R.id.cate_gg, "规格: " + bean.getSpecification());

                String expirationDate = bean.getExpirationDate();
                helper.setText(R.id.cate_xq, "效期: " + (TextUtils.isEmpty(expirationDate) ? "暂无" : expirationDate));

                // The price stays 0 when the selling price is null or not numeric, because the
                // parse exception is swallowed, and a 0 price then fails the later test that needs
                // a price above 0.009.
                double price = 0;
                try {
                    price = Double.parseDouble(bean.getSellingPrice());
                } catch (Exception e) {
                }
                // The retail price is filled in only when pricing is enabled, the retail price
                // exists, the selling price is above 0.009 and the retail price is higher. For
                // example, selling "12.50" with retail 15.0 fills it in, while retail 12.5 hides
                // it.
                if (bean.isPriceEnable() && bean.getRetailPrice() != null && price > 0.009 && bean.getRetailPrice() > price) {
                    helper.setText(R.id.cate_yprice, PriceFormatter.formatPrice(bean.getRetailPrice()));
                    ((TextView) helper.getView(R.id.cate_yprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    helper.setGone(R.id.cate_yprice, true);
                } else {
                    helper.setGone(R.id.cate_yprice, false);
                }
                // Products whose price is not enabled show "审核中" in place of the raw selling-price
                // string.
                if (bean.isPriceEnable()) {
                    helper.setText(R.id.cate_prcie, bean.getSellingPrice() + "");
                } else {
                    helper.setText(R.id.cate_prcie, "审核中");
                }
                ImageView imageView1 = helper.getView(R.id.cate_img);
                ImageLoader.loadImageWithDefault(imageView1, bean.getImg());

                GoodsTabsView tabsView = (GoodsTabsView) helper.getView(R.id.rv_goods_tags);
                tabsView.setTabs(bean);

                // The coupon block is toggled off when the coupon price is null or not above zero.
                if (bean.getCouponPrice() != null && bean.getCouponPrice() > 0.0) {
                    helper.setGone(R.id.ll_coupon, true);
                    helper.setText(R.id.tv_price_coupon, PriceFormatter.formatPrice(bean.getCouponPrice()));
                } else {
                    helper.setGone(R.id.ll_coupon, false);
                }
                break;
            }
            case 1: {
                ChGalleryBean bean = (ChGalleryBean) item;
                ImageLoader.loadResourceImage((ImageView) helper.getView(R.id.re_gall_timg), bean.nameImg);
                //轮播图
                List<String> reReGallBannerData = new ArrayList<>();
                // Collects one image string per gallery entry in order. galleryList must not be
                // null.
                for (int j = 0; j < bean.galleryList.size(); j++) {
                    reReGallBannerData.add(bean.galleryList.get(j).img);
                }
                Banner reReGallBanner = helper.getView(R.id.re_gall_banner);
                // A new banner adapter is built on every bind, so a recycled row picks up the
                // current bean's images.
                ImageBannerAdapter bAdapter = new ImageBannerAdapter(reReGallBannerData, 9);
                reReGallBanner.setIndicator(new MyDrawableIndicator(getContext(), 0));
                // The cast requires the adapter's context to implement LifecycleOwner, which is
                // usually an activity. The loop time is 5000 ms.
                reReGallBanner.setLoopTime(5000).setAdapter(bAdapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
                reReGallBanner.setOnBannerListener(new BannerClickListener(this, bean, 15));
                // Posting queues the runnable on the banner's UI message queue, so it runs after
                // the current bind returns.
                reReGallBanner.post(new ActivityRunnable(reReGallBanner, 15));
                break;
            }
            case 2:
                final Goods bean = (Goods) item;
                helper.addOnClickListener(R.id.re_chro_add, R.id.re_chro_lyout);
                ImageView reReChroImg = helper.getView(R.id.re_chro_img);
                ImageLoader.loadImageWithDefault(reReChroImg, bean.getImg());
                helper.setText(R.id.re_chro_name, bean.getName());
                helper.setText(R.id.re_chro_gs, bean.getManufacturerName());
                helper.setText(R.id.re_chro_gg, bean.getSpecification());
                helper.setText(R.id.re_chro_price, PriceFormatter.formatPriceText(bean.getSellingPrice()));

                // Both prices default to 0. If the selling price fails to parse, price1 is never
                // assigned, and a null retail price throws during unboxing inside the same try.
                double price0 = 0;
                double price1 = 0;
                try {
                    price0 = Double.parseDouble(bean.getSellingPrice());
                    price1 = bean.getRetailPrice();
                } catch (Exception e) {
                }
                // The rule is the same as kind 0, but here it compares the unboxed retail price
                // price1.
                if (bean.isPriceEnable() && bean.getRetailPrice() != null && price0 > 0.009 && price1 > price0) {
                    helper.setText(R.id.re_chro_price_0, PriceFormatter.formatPrice(bean.getRetailPrice()));
                    helper.setGone(R.id.re_chro_price_0, true);
                } else {
                    helper.setGone(R.id.re_chro_price_0, false);
                }
                ((TextView) helper.getView(R.id.re_chro_price_0)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                GoodsTabsView tabsView0 = (GoodsTabsView) helper.getView(R.id.re_tabs);
                tabsView0.setTabs(bean);
                break;

            case 3:
                Goods bean1 = (Goods) item;
                helper.addOnClickListener(R.id.chr_add, R.id.chr_lyout);
                helper.setText(R.id.chr_name, bean1.getName());
                helper.setText(R.id.chr_cj, "执行标准: " + bean1.getLicenseNumber());
                helper.setText(R.id.chr_gg, "规格: " + bean1.getSpecification());
                helper.setText(R.id.chr_xq, "产地: " + bean1.getOrigin());
                // This first price text is overwritten below, by the same formatted value or by
                // "审核中" when pricing is disabled.
                helper.setText(R.id.chr_prcie, PriceFormatter.formatPriceText(bean1.getSellingPrice()));

                double price = 0;
                try {
                    price = Double.parseDouble(bean1.getSellingPrice());
                } catch (Exception e) {
                }
                // When pricing is enabled the retail view is first toggled with true, and then the
                // comparison below decides its final state. The same price rule as kind 0 applies.
                if (bean1.isPriceEnable()) {
                    helper.setText(R.id.chr_prcie, PriceFormatter.formatPriceText(bean1.getSellingPrice()));
                    helper.setGone(R.id.chr_yprice, true);
                    if (bean1.isPriceEnable() && bean1.getRetailPrice() != null && price > 0.009 && bean1.getRetailPrice() > price) {
                        ((TextView) helper.getView(R.id.chr_yprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        helper.setText(R.id.chr_yprice, PriceFormatter.formatPrice(bean1.getRetailPrice()));//中划线
                        helper.setGone(R.id.chr_yprice, true);
                    } else {
                        helper.setGone(R.id.chr_yprice, false);
                    }
                } else {
                    helper.setText(R.id.chr_prcie, "审核中");
                    helper.setGone(R.id.chr_yprice, false);
                }
                ImageView imageView0 = helper.getView(R.id.chr_img);
                ImageLoader.loadImageWithDefault(imageView0, bean1.getImg());

                GoodsTabsView tabsView1 = (GoodsTabsView) helper.getView(R.id.chr_tabs);
                tabsView1.setTabs(bean1);
                break;

            // Banner-style rows only load an image, so no click targets are registered here.
            case 4:
                HomeBanner bean3 = (HomeBanner) item;
                ImageLoader.loadImageWithDefault((ImageView) helper.getView(R.id.re_chs_img), bean3.img);
                break;
            // This branch serves every viewType other than 0 to 4, not just one value.
            default:
                TichengBean bean4 = (TichengBean) item;
                ImageLoader.loadImageWithDefault((ImageView) helper.getView(R.id.re_tic_img), bean4.picture);
                helper.setText(R.id.re_tic_title, bean4.goods_name);
                // An empty or null maker or specification shows "暂无".
                String manuName = TextUtils.isEmpty(bean4.manufacturer_name) ? "暂无" : bean4.manufacturer_name;
                helper.setText(R.id.re_tic_cangj, manuName);
                String specifica = TextUtils.isEmpty(bean4.specification) ? "暂无" : bean4.specification;
                helper.setText(R.id.re_tic_guig, specifica);

                // lable picks which of the two tag views receive true: 0 gives only re_tic_two, 1
                // gives only re_tic_one, 2 gives both, and any other value gives neither.
                switch (bean4.lable) {
                    case 0:
                        helper.setGone(R.id.re_tic_two, true);
                        helper.setGone(R.id.re_tic_one, false);
                        break;
                    case 1:
                        helper.setGone(R.id.re_tic_one, true);
                        helper.setGone(R.id.re_tic_two, false);
                        break;
                    case 2:
                        helper.setGone(R.id.re_tic_one, true);
                        helper.setGone(R.id.re_tic_two, true);
                        break;
                    default:
                        helper.setGone(R.id.re_tic_two, false);
                        helper.setGone(R.id.re_tic_one, false);

                        break;
                }
                helper.setText(R.id.re_tic_xse, "单品销售额≥￥" + bean4.salesamount_baseline);

                helper.setText(R.id.re_tic_ywyb, "业务员:" + bean4.salesamount_scale_salesman);

                helper.setText(R.id.re_tic_zgb, "主管:" + bean4.salesamount_scale_master);

                // setTextAndWrap receives the salesman text and the "主管:" label. Its return value
                // is then prefixed to the supervisor's formatted per-box count and set on
                // re_tic_zg.
                helper.setText(R.id.re_tic_zg,
                        CartTextUtils.setTextAndWrap(helper, R.id.re_tic_ywy, "业务员:" +
                                CommonUtils.formatNumber(bean4.commission_number_salesman) + "/盒", "主管:") +
                                CommonUtils.formatNumber(bean4.commission_number_master) + "/盒");

                break;
        }
    }
}
