/*
 * Binds each ranking card of the list: convert sizes the card from isWitch, styles it by itemType,
 * and for types 1 to 4 builds an inner vertical goods list through bindInnerList. Each inner list
 * gets a fresh MultiItemAdapter over the card's goods and a GoodsItemClickListener that shares
 * that same list, so a tapped position maps to the goods shown there. getAdapterContext exposes
 * the adapter's context to that listener.
 */
package app.hunt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.MergedHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.hunt_bean.HuntBangBean;
import com.daltaro.guoling.tools.ImageLoader;
import com.evil.rlayout.RoundRelativeLayout;

import adapter3.MultiItemAdapter;

import display.DensityUtils;

import java.util.List;

/**
 * 文 件 名: HuntBangAdapter
 * 功    能: 榜单列表适配器
 */
public final class HuntBangAdapter extends BaseQuickAdapter<HuntBangBean, BaseViewHolder> {
    public HuntBangAdapter(int layoutResId, List<HuntBangBean> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, HuntBangBean huntBangData) {
        // Registers rhb_list_ok as a child view, so taps on it reach the adapter's child-click
        // listener.
        baseViewHolder.addOnClickListener(R.id.rhb_list_ok);
        // setGone shows the view when the flag is true, so re_top is visible only on the row at
        // layout position 0.
        baseViewHolder.setGone(R.id.re_top, baseViewHolder.getLayoutPosition() == 0);

        RoundRelativeLayout layout = baseViewHolder.getView(R.id.rhb_list_lyout);
        ImageView bgImg = baseViewHolder.getView(R.id.rhb_list_bg);

        // mContext is cast to Activity to read the screen width, so the adapter needs an Activity
        // context or it throws a ClassCastException. Example on a 1080px screen where 1dp is 3px:
        // normal width 1080 − 90 = 990, isWitch width (1080 − 60) × 0.7 = 714.
        int normalWidth = DensityUtils.getScreenWidth((Activity) mContext) - DensityUtils.dp2px(30.0F);

        int witchWidth = (int) ((DensityUtils.getScreenWidth((Activity) mContext) - DensityUtils.dp2px(20.0F)) * 0.7);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Width is rewritten on every bind, because a recycled card may carry the other width from
        // a previous row.
        if (huntBangData.isWitch) {
            layoutParams.width = witchWidth;
            layout.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = normalWidth;
            layout.setLayoutParams(layoutParams);
        }
        // Types 1 and 2 hide the background image and the rhb_list_right view; types 3 and 4 show
        // both and load the same background image; other types only hide the background image and
        // build no inner list.
        switch (huntBangData.itemType) {
            case 1:
                ImageLoader.loadResourceImage(baseViewHolder.getView(R.id.rhb_list_img), R.drawable.icon_hunt_cnxh);
                // MergedHelpers.s is given two colour strings and its result is set as the card
                // background; each styled type also sets a 2dp stroke.
                layout.setBackground(MergedHelpers.s("#FFEFEF", "#FFFFFF"));
                layout.setStrokeWidth(DensityUtils.dp2px(2.0F));
                layout.setStrokeColor(Color.parseColor("#FFC5C5"));
                layout.setVisibility(View.VISIBLE);
                bgImg.setVisibility(View.GONE);
                baseViewHolder.setText(R.id.rhb_list_name, "热销趋势");
                baseViewHolder.setTextColor(R.id.rhb_list_name, Color.parseColor("#F24262"));
                baseViewHolder.setGone(R.id.rhb_list_right, false);
                bindInnerList(baseViewHolder, huntBangData);
                break;
            case 2:
                ImageLoader.loadResourceImage(baseViewHolder.getView(R.id.rhb_list_img), R.drawable.icon_hunt_bksp);
                layout.setBackground(MergedHelpers.s("#FFF3E9", "#FFFFFF"));
                layout.setStrokeWidth(DensityUtils.dp2px(2.0F));
                layout.setStrokeColor(Color.parseColor("#FFD6AE"));
                layout.setVisibility(View.VISIBLE);
                bgImg.setVisibility(View.GONE);
                baseViewHolder.setText(R.id.rhb_list_name, "爆款商品");
                baseViewHolder.setTextColor(R.id.rhb_list_name, Color.parseColor("#F06F27"));
                baseViewHolder.setGone(R.id.rhb_list_right, false);
                bindInnerList(baseViewHolder, huntBangData);
                break;
            case 3:
                ImageLoader.loadResourceImage(baseViewHolder.getView(R.id.rhb_list_img), R.drawable.icon_hunt_xspt);
                ImageLoader.loadResourceImage(bgImg, R.drawable.icon_hunt_tbg);
                layout.setBackground(MergedHelpers.s("#FFFFFF", "#FFFFFF"));
                layout.setStrokeWidth(DensityUtils.dp2px(2.0F));
                layout.setStrokeColor(Color.parseColor("#FFDBE0"));
                layout.setVisibility(View.VISIBLE);
                bgImg.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.rhb_list_name, "限时拼团");
                baseViewHolder.setTextColor(R.id.rhb_list_name, Color.parseColor("#FF402D"));
                baseViewHolder.setGone(R.id.rhb_list_right, true);
                bindInnerList(baseViewHolder, huntBangData);
                break;
            case 4:
                ImageLoader.loadResourceImage(baseViewHolder.getView(R.id.rhb_list_img), R.drawable.icon_hunt_xsms);
                ImageLoader.loadResourceImage(bgImg, R.drawable.icon_hunt_tbg);
                layout.setBackground(MergedHelpers.s("#FFFFFF", "#FFFFFF"));
                layout.setStrokeWidth(DensityUtils.dp2px(2.0F));
                layout.setStrokeColor(Color.parseColor("#FFDBE0"));
                layout.setVisibility(View.VISIBLE);
                bgImg.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.rhb_list_name, "限时秒杀");
                baseViewHolder.setTextColor(R.id.rhb_list_name, Color.parseColor("#FF402D"));
                baseViewHolder.setGone(R.id.rhb_list_right, true);
                bindInnerList(baseViewHolder, huntBangData);
                break;
            default:
                bgImg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 内层列表
     */
    public final void bindInnerList(BaseViewHolder baseViewHolder, HuntBangBean huntBangData) {
        // A new LinearLayoutManager and adapter are made on every bind, replacing whatever a
        // recycled holder's inner list had; nested scrolling is turned off so the inner list takes
        // no part in nested scrolling with the outer list.
        RecyclerView hb_list_re = baseViewHolder.getView(R.id.rhb_list_re);
        List<Goods> innerRecyclerData = huntBangData.goods;
        BaseQuickAdapter adapter = new MultiItemAdapter(innerRecyclerData, 21);
        hb_list_re.setLayoutManager(new LinearLayoutManager(hb_list_re.getContext()));
        hb_list_re.setAdapter(adapter);
        hb_list_re.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new GoodsItemClickListener(this, innerRecyclerData));
    }

    /**
     * Static accessor for the protected mContext, which GoodsItemClickListener calls to start the
     * detail page.
     */
    public static Context getAdapterContext(HuntBangAdapter adapter) {
        return adapter.mContext;
    }
}
