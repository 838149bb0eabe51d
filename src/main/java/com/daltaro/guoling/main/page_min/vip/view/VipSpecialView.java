/*
 * Member welfare combination section used as a list header. It stays hidden until
 * getVipCombination receives a combination with items. It then shows the goods in a three-column
 * grid, tints the background, and chooses between the notice text and the add button based on
 * membership, is_select and astrict_number. getVipCombination runs from iniData and again after a
 * successful add, and each call also requests the VIP config for VipSpecialHttpListener.
 * applySelection marks all goods checked, and showReminder builds the remaining-choice text.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.vip_bean.VipComBean;
import com.daltaro.guoling.bean.vip_bean.VipInfo;
import com.daltaro.guoling.main.page_min.vip.VipDataManager;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import adapter3.MultiItemAdapter;
import log.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VipSpecialView extends BaseXViewGroup {
    public ImageView backgroundImage;  // Background image for the view
    public ImageView titleImage;  // Shows the combination's backdrop image

    public LinearLayout backgroundLayout;  // Background layout tinted with the combination's color

    public TextView addButton;  // Add button
    public TextView noticeText;  // Text for reminders or notices
    public RecyclerView recyclerView;  // RecyclerView to display the goods list

    /**
     * Built in iniCreate over the initial goodsList, so iniCreate must run before iniView attaches
     * it to recyclerView.
     */
    public MultiItemAdapter adapter;  // Adapter for the RecyclerView

    public VipSpecialView(Context context) {
        super(context);
    }

    public VipSpecialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VipSpecialView(Context context, @Nullable AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
    }

    /**
     * Replaced by combination.items on each successful load. The adapter gets the new list through
     * setNewData rather than by reading this field.
     */
    public List goodsList;
    public VipComBean combination;

    @Override
    public int getLayoutId() {
        return R.layout.view_special_vip;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        goodsList = new ArrayList<Goods>();
        adapter = new MultiItemAdapter(R.layout.view_spec_vip_item, 13, goodsList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        backgroundImage = findViewById(R.id.view_spec_bimg);
        titleImage = findViewById(R.id.view_spec_timg);
        backgroundLayout = findViewById(R.id.view_spec_bg);
        addButton = findViewById(R.id.view_spec_add);
        noticeText = findViewById(R.id.view_spec_notxt);
        recyclerView = findViewById(R.id.view_spec_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));//设置3列布局
        // Hidden from the start, so a missing or failed combination leaves no empty block in the
        // header.
        setVisibility(GONE);
    }

    @Override
    public final void iniData() {
        super.iniData();
        getVipCombination();
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new VipItemClickListener());
        addButton.setOnClickListener(new VipButtonClickListener(this, 0));
    }




    public void getVipCombination() {
        CommonApi.buildVipCombinationList().submit(new RequestBack<ResponseData<VipComBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<VipComBean> data) {
                if (data.getCode() == 200) {
                    try {
                        // Null content or a null items list hides the whole section, and the
                        // adapter keeps whatever goods it showed before.
                        if (data.getContent() == null) {
                            setVisibility(GONE);
                            return;
                        }
                        if (data.getContent().items == null) {
                            setVisibility(GONE);
                            return;
                        }
                        setVisibility(VISIBLE);
                        combination = data.getContent();
// Load the title image and tint the background
                        ImageLoader.loadImageIfPresent(titleImage, combination.backdrop_image);
                        // An empty backdrop_color falls back to #f5f5f5. A string that
                        // Color.parseColor cannot read throws and lands in the catch, which shows
                        // the server message.
                        backgroundLayout.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(combination.backdrop_color) ? "#f5f5f5" : combination.backdrop_color));
                        // showCheck is reset to false on every item each load. This is separate
                        // from the check flag that applySelection sets.
                        for (int i = 0; i < combination.items.size(); i++) {
                            combination.items.get(i).setShowCheck(false);
                        }
                        VipInfo vipInfo = VipDataManager.getInstance().vipInfo;
                        // Missing cached info counts as not a member. Members with is_select go
                        // through applySelection. Members without it see a notice that the
                        // combination can be bought only once, and non-members see a notice that
                        // membership is needed to join. The add button is hidden in both notice
                        // cases.
                        if (vipInfo == null ? false : vipInfo.is_vip) {
                            if (combination.is_select) {
                                noticeText.setVisibility(VISIBLE);
                                addButton.setVisibility(GONE);
                                applySelection(VipSpecialView.this, combination);
                            } else {
                                addButton.setVisibility(GONE);
                                noticeText.setVisibility(VISIBLE);
                                noticeText.setText("温馨提示：当前组合仅购买1次\n期待您的下次参与！");
                            }

                        } else {
                            addButton.setVisibility(GONE);
                            noticeText.setVisibility(VISIBLE);
                            noticeText.setText("温馨提示：您还不是会员\n开通会员才可参加福利活动哦！");
                        }
                        // The adapter receives the items only after the branch above has set their
                        // flags, so the first draw already shows the checked state.
                        goodsList = combination.items;
                        adapter.setNewData(goodsList);
                    } catch (Exception e) {
                        // Any exception in this block shows the server message and leaves the view
                        // partly updated, with whatever steps finished before the throw.
                        ToastUtils.show(data.getMessage());
                    }

                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
            }
        });


        // Sent on every call, regardless of how the combination request turns out.
        PublicHttp.getInstance().getVipConfig(new VipSpecialHttpListener(this));
    }


    /**
     * Static helper that takes the view and the loaded combination. Every goods item is marked
     * checked. Then a positive astrict_number shows the reminder and hides the add button, while
     * zero or less shows the add button and hides the notice. Exceptions, such as a null items
     * list, are swallowed, leaving the visibility the caller had set.
     */
    public static void applySelection(VipSpecialView specialView, VipComBean combination) {
        try {
            List<Goods> items = combination.items;
            for (int i = 0; i < items.size(); i++) {
                Goods goods = items.get(i);
                goods.setCheck(true);
            }
            if (combination.astrict_number > 0) {
                specialView.showReminder(combination);
                specialView.noticeText.setVisibility(VISIBLE);
                specialView.addButton.setVisibility(GONE);
            } else {
                specialView.addButton.setVisibility(VISIBLE);
                specialView.noticeText.setVisibility(GONE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Builds the reminder from goods_total_count and astrict_number. With 6 goods and a limit of 2
     * it reads "温馨提示：6选2会员活动", followed by a line saying 2 products are still unchosen. When
     * astrict_number is zero or less nothing is written, so the previous text stays.
     */
    public final void showReminder(VipComBean combination) {
        if (combination.astrict_number > 0) {
            noticeText.setText("温馨提示：" + combination.goods_total_count + "选" + combination.astrict_number + "会员活动" +
                    "\n您还有" + combination.astrict_number + "款产品未选，福利别错过哦!");
        }
    }

}
