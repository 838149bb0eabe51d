/*
 * A home-page pack panel that stays hidden until setData receives an act title with at least one
 * goods entry. It then shows that first entry's name, saving, item count and price over a loaded
 * backdrop. iniView finds the child views and hides the panel, and initListener wires the
 * right-hand area to a ClickAction. bindData fills the views and defers the recycler's setup to a
 * PackSetupTask posted on the recycler.
 */
package com.daltaro.guoling.main.page_home.home.view.com_list;

import android.content.Context;
import android.support.v4.media.session.MergedHelpers;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommonItemAdapter;
import app.clickactions.ClickAction;
import app.home.pack.PackSetupTask;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.ImageLoader;

import file.ListUtils;

import java.util.List;

public class HomePackView extends BaseXViewGroup {
    public ImageView actImg;
    public FrameLayout bgLayout;
    public HomeXActTitle actTitle;
    public CommonItemAdapter helper;
    public List packItems;
    public TextView nameText;
    public TextView numText;
    public LinearLayout rightLayout;
    public TextView shengText;
    public TextView priceText;
    public RecyclerView packRecycler;

    public HomePackView(Context context) {
        super(context);
    }

    public HomePackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_pack;
    }

    @Override
    public final void iniView() {
        super.iniView();
        rightLayout = findViewById(R.id.view_pack_right);
        bgLayout = findViewById(R.id.actview_bg);
        actImg = findViewById(R.id.actview_img);
        packRecycler = findViewById(R.id.home_pack_re);

        numText = findViewById(R.id.view_hpack_num);
        priceText = findViewById(R.id.view_hpack_price);
        nameText = findViewById(R.id.view_hpack_name);
        shengText = findViewById(R.id.view_hpack_sheng);
        // Hidden by default, so the panel takes no space before setData decides whether there is
        // anything to show.
        setVisibility(View.GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Uses the rightLayout found in iniView, so iniView must run first.
        rightLayout.setOnClickListener(new ClickAction(this, 4));
    }

    /**
     * Any exception thrown while binding hides the panel instead of propagating, so malformed data
     * leaves the panel invisible.
     */
    public void setData(HomeXActTitle data) {
        try {
            if (data == null || ListUtils.isEmpty(data.list)) {
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            actTitle = data;
            bindData();
        } catch (Exception e) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Expects actTitle to be set and its list to be non-empty, which setData checks before
     * calling. Only the first entry of the list is shown.
     */
    public final void bindData() {
        //设置背景
        ImageLoader.loadBackdrop(actImg, actTitle.img_backdrop);
        bgLayout.setBackground(MergedHelpers.w(getContext(), R.drawable.icon_radius_c7_act_10dp, actTitle.color_backdrop));
        HomeXGoods goodsItem = actTitle.list.get(0);
        nameText.setText(goodsItem.name);
        String str = "组合立省";
        shengText.setText(str + PriceFormatter.formatAmount(goodsItem.diff_price));
        // Concatenating with an empty string turns the count into text, which avoids setText(int);
        // that overload would treat the number as a string resource id.
        numText.setText("" + goodsItem.items.size());
        priceText.setText(PriceFormatter.formatPrice(goodsItem.price));

        // Posting defers the recycler's setup to the view's message queue instead of running it
        // during this bind.
        packRecycler.post(new PackSetupTask(this, goodsItem));
    }
}
