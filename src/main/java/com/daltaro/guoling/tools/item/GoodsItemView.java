/*
 * Shows one goods row: place, order or list goods are turned into a Goods and bound to the name,
 * maker, spec and expiry texts, then handed to child views for picture, tips, number input, price,
 * tags and buy button. The child fields are filled by iniView, and bindGoods and the setters
 * depend on them. The last bound Goods is kept in the public goods field. setShowMode and the two
 * size setters change only layout, apart from binding, so they keep their effect across later
 * binds.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import display.DensityUtils;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.goods.OrderGoods;
import com.daltaro.guoling.bean.goods.PlaceGoods;
import com.daltaro.guoling.tools.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsItemView extends BaseXViewGroup {
    /**
     * Last value passed to bindGoods, stored before any view is filled, so it holds even a Goods
     * whose bind failed, or null.
     */
    public Goods goods;

    public void setNumInputViewWidth(int pxWidth) {
        // The argument is treated as dp and converted to pixels for the current density, whatever
        // its name says; the width is applied only when the input already has layout params.
        int width = DensityUtils.dpToPx(getContext(), pxWidth);
        mNumInputView.setEnableScale(true);
        ViewGroup.LayoutParams params = mNumInputView.getLayoutParams();
        if (null != params) {
            params.width = width;
            mNumInputView.setLayoutParams(params);
        }
    }

    /**
     * Makes the image a square of the given dp and gives the data layout the same width so the two
     * line up; a view without layout params is left unchanged.
     */
    public void setCustomImageSize(int dp) {
        int size = DensityUtils.dpToPx(dp);
        ViewGroup.LayoutParams params = mImgView.getLayoutParams();
        if (null != params) {
            params.width = size;
            params.height = size;
            mImgView.setLayoutParams(params);
        }
        params = mDataLyout.getLayoutParams();
        if (null != params) {
            params.width = size;
            mDataLyout.setLayoutParams(params);
        }
    }

    /**
     * Copies a place bean into a Goods through JSON conversion, then sets the picture from the
     * thumbnail, turns price display on, stores the numeric price as text, and stores each label
     * type as a string, e.g. type 35 becomes "35".
     */
    public void setData(PlaceGoods pgoods) {
        Goods tmpGoods = JSONTools.modelAconvertoB(pgoods, Goods.class);
        if (null != tmpGoods) {
            tmpGoods.setPicture(pgoods.getThumbnail());
            tmpGoods.setPriceEnable(true);
            tmpGoods.setSellingPrice(String.valueOf(pgoods.getPrice()));
            List<String> list = new ArrayList<>();
            // A null label list still yields an empty list, so the Goods never gets null labels
            // from here.
            if (null != pgoods.getGoodsLabels())
                for (PlaceGoods.GoodsLabelsBean goodsLabelsBean : pgoods.getGoodsLabels()) {
                    list.add("" + goodsLabelsBean.getType());
                }
            tmpGoods.setLabel(list);
        }
        // Runs even when the conversion returned null; bindGoods then stores null, its first field
        // access throws inside its own catch, and only a log entry results.
        bindGoods(tmpGoods, null);
    }

    /**
     * Looks up every child field from the layout ids; the binding methods read these fields and
     * would fail on null if this had not run.
     */
    @Override
    public final void iniView() {
        super.iniView();
        mLyout = findViewById(R.id.regmn_lyout);
        mDataLyout = findViewById(R.id.regmn_rqi_lyout);
        mZdyImgView = findViewById(R.id.regmn_zdy);
        mNameView = findViewById(R.id.regmn_name);
        mCjNameView = findViewById(R.id.regmn_cj);
        mGgView = findViewById(R.id.regmn_gg);
        mXqView = findViewById(R.id.regmn_xq);
        //生产时间
        TextView sscsView = findViewById(R.id.regmn_scrq);
        mSykcView = findViewById(R.id.regmn_syu);
        mPtaView = findViewById(R.id.regmn_pt_xg);
        mCostView = findViewById(R.id.regmn_cprice);
        mTipView = findViewById(R.id.regmn_tip_view);
        mTabsView = findViewById(R.id.regmn_tabs_view);
        mNumInputView = findViewById(R.id.regmn_numpt_view);
        mPriceView = findViewById(R.id.regmn_price_view);
        mImgView = findViewById(R.id.regmn_img_view);
        mButView = findViewById(R.id.regmn_but_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // bindGoods may also register this same body id with an adapter holder.
        mLyout.setOnClickListener(new GoodsItemClickListener(this));

    }

    /**
     * Binds in a fixed order: name, text fields, child views, then the cost and limit views and
     * the expiry colour. Everything runs in one try, so an exception in any step is only logged
     * and skips the later steps, leaving those views as an earlier bind set them.
     */
    public final void bindGoods(Goods goods, BaseViewHolder helper) {
        this.goods = goods;
        try {
            // Only a list holder gets the body click registered; both setData paths pass null.
            if (helper != null) {
                helper.addOnClickListener(R.id.regmn_lyout);
            }

            // Types 1 and 2 put a different icon before the name; 0 and any other value show plain
            // text.
            switch (goods.getAc_type()) {
                case 0://常规
                default:
                    mNameView.setText(goods.getName());
                    break;
                case 1:
                    CommonUtils.setTextWithIcon(mNameView, goods.getName(), R.drawable.icon_goods_img_pt);
                    break;
                case 2:
                    //秒杀

                    CommonUtils.setTextWithIcon(mNameView, goods.getName(), R.drawable.icon_goods_img_ms);
                    break;
            }

            // Null and empty both give "", so a rebound row never keeps an older maker, spec or
            // expiry text.
            mCjNameView.setText(TextUtils.isEmpty(goods.getManufacturerName()) ? "" : goods.getManufacturerName());
            mGgView.setText("" + (TextUtils.isEmpty(goods.getSpecification()) ? "" : goods.getSpecification()));
            mXqView.setText(""
                    + ((!TextUtils.isEmpty(goods.getExpirationDate()))
                    ? goods.getExpirationDate() : ""));
            mTipView.setData(goods);
            //图片状态加载

            mImgView.setData(goods);
            // The holder is passed on so the number input can register its own click ids with it.
            mNumInputView.bindGoods(goods, helper);

            //价格显示

            mPriceView.setData(goods);
            //标签显示

            mTabsView.setTabs(goods);

            mButView.setData(goods);

            // The cost view, and then the limit tag and stock views, are filled by helper calls
            // given this goods.
            android.support.v4.media.session.MergedHelpers.z(goods, mCostView);
            android.support.v4.media.session.MergedHelpers.y(goods, mPtaView, mSykcView);
            // Status 1 colours the expiry C8; any other status sets C3 again, so a row bound
            // earlier with status 1 does not keep the warning colour.
            if (goods.getExpirationStatus() == 1) {  //有效期预警
                mXqView.setTextColor(MyApp.instance.getColor(R.color.C8));
            } else {
                mXqView.setTextColor(MyApp.instance.getColor(R.color.C3));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 按显示模式隐藏购买相关控件
     */
    public final void setShowMode(int mode) {
        // Mode 2 hides the buy button and number input, and setShow(false) makes a later bindGoods
        // on the input keep it GONE. Any mode other than 2 or 3 changes nothing, so it does not
        // undo an earlier hide.
        if (mode == 2) {
            mButView.setVisibility(GONE);
            mNumInputView.setShow(false);
            mNumInputView.setVisibility(GONE);
        } else if (mode == 3) {
            mButView.setVisibility(GONE);
            mNumInputView.setShow(false);
            mNumInputView.setVisibility(GONE);
            mCostView.setVisibility(GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLyout.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            mLyout.setLayoutParams(params);
            mPriceView.setVisibility(GONE);
        }
    }

    public void setTips(Goods goods) {
    }

    /**
     * 商品名称
     */
    public TextView mNameView;

    /**
     * 单位+规格
     */
    public TextView mGgView;
    /**
     * 厂家名称
     */
    public TextView mCjNameView;
    /**
     * 剩余库存
     */
    public TextView mSykcView;
    /**
     * 有效期限
     */
    public TextView mXqView;

    /**
     * 图片状态显示
     */
    public GoodsStateImgView mImgView;

    public FrameLayout mZdyImgView;

    /**
     * tips
     */
    public GoodsTipsView mTipView;
    /**
     * 零售价+聚宝盆价
     */
    public GoodsPriceView mPriceView;
    /**
     * 加入购物车
     */
    public GoodsButNewView mButView;
    /**
     * 限购标签
     */
    public TextView mPtaView;
    /**
     * 所有标签
     */
    public GoodsTabsView mTabsView;
    /**
     * 成本价格
     */
    public TextView mCostView;

    /**
     * 数量输入框 加减控件
     */
    public GoodsNumInputView mNumInputView;

    /**
     * 主体内容
     */
    public LinearLayout mLyout;
    //底部dataayout的宽
    public LinearLayout mDataLyout;

    public GoodsItemView(Context context) {
        super(context);
    }

    public GoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Like the place-goods setData, but the converted picture and selling price are kept; only
     * price display and the label strings are forced, and a null conversion still reaches
     * bindGoods.
     */
    public void setData(OrderGoods pgoods) {
        Goods tmpGoods = JSONTools.modelAconvertoB(pgoods, Goods.class);
        if (null != tmpGoods) {
            tmpGoods.setPriceEnable(true);
            List<String> list = new ArrayList<>();
            if (null != pgoods.getGoodsLabels())
                for (OrderGoods.GoodsLabelsBean goodsLabelsBean : pgoods.getGoodsLabels()) {
                    list.add("" + goodsLabelsBean.getType());
                }
            tmpGoods.setLabel(list);
        }
        bindGoods(tmpGoods, null);
    }

    @Override
    public int getLayoutId() {
        // Layout whose ids iniView looks up.
        return R.layout.view_goods_item;
    }

}
