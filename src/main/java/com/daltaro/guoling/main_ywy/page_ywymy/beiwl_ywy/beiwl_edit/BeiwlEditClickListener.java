/*
 * Click handler for the memo screen that branches on an action code fixed at construction. Action
 * 0 reads the type, both dates and the content from the activity's views. It checks that a type
 * and content are present, posts them with the record's id, and keeps a loading view up until the
 * request finishes. It closes the screen on full success and otherwise shows the server's message.
 * Action 1 builds a bottom wheel popup by hand with two choices shown in a single wheel, action 2
 * opens the date picker for gjTimeText, and every other code opens it for hfTimeText.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.beiwl_edit;

import log.ToastUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.contrarywind.view.WheelView;
import com.lzy.okgo.model.Response;

import app.core.MapWebViewAdapter;
import datepicker.PickerPopup;
import datepicker.WheelHolder;
import map.WheelFormatter;
import map.WheelHelper;
import pickerconfig.PickerOptions;

import java.util.ArrayList;
import java.util.HashMap;

public final class BeiwlEditClickListener implements View.OnClickListener {

    /**
     * The value picks the switch branch in onClick: 0 submit, 1 type picker, 2 follow-up date, and
     * any other value the date picker for hfTimeText through the default branch.
     */
    public final int action;
    public final BeiwlEditActivity activity;

    public BeiwlEditClickListener(BeiwlEditActivity beiwlEditActivity, int action) {
        this.action = action;
        this.activity = beiwlEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kept in a local so the anonymous HTTP callback below can reach the activity after
        // onClick returns.
        BeiwlEditActivity a = activity;
        switch (action) {
            case 0:
                // 提交备忘录
                if (a.info == null) {
                    // Without a record there is no id to send, so the click is ignored without a
                    // message.
                    return;
                }
                String type = a.typeText.getText().toString();
                String start = a.gjTimeText.getText().toString();
                // hfTimeText is not validated, so it is sent as whatever text the view holds, even
                // if no date was picked.
                String end = a.hfTimeText.getText().toString();
                String remark = a.contentEdit.getText().toString();
                // Type is checked before content, so when both are empty only the type message
                // appears.
                if (type.isEmpty()) {
                    ToastUtils.showToast("请选择跟进方式");
                } else if (remark.isEmpty()) {
                    ToastUtils.showToast("请输入跟进内容");
                } else {
                    // The loading view is hidden in onFinish, which is not tied to either success
                    // path.
                    a.showLoadingView();
                    HashMap<String, String> map = new HashMap<>();
                    // The id comes from the record the screen was opened with, and all values are
                    // sent as strings in a form map.
                    map.put("user_id", String.valueOf(a.info.id));
                    map.put("type", type);
                    map.put("start", start);
                    map.put("end", end);
                    map.put("remark", remark);
                    OKHttp.post(map, "https://www.sales-app.example//api/salesman/sign/create", new StringCallBack<HttpRoot<Object>>(MyApp.instance) {
                        @Override
                        public void onFinish() {
                            a.hideLoadingView();
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<Object>> response) {
                            // The request completed but not with full success; the server's own
                            // message is shown and the screen stays open, so the user can retry.
                            ToastUtils.showToast(response.body().message);
                        }

                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                            ToastUtils.showToast("提交成功");
                            // Only a full success closes the screen, returning the user to the
                            // previous page.
                            a.finish();
                        }
                    });
                }
                break;
            case 1:
                // 选择跟进方式
                int index = BeiwlEditActivity.DEFAULT_INDEX;
                ArrayList<Object> items = new ArrayList<>();
                // List order fixes wheel positions: index 0 is the first choice, which the wheel
                // starts on below.
                items.add("电话");
                items.add("拜访");
                MapWebViewAdapter adapter = new MapWebViewAdapter(a, 3, items);
                PickerOptions options = new PickerOptions(1);
                options.context = a;
                options.adapter = adapter;
                PickerPopup popup = new PickerPopup(a);
                popup.options = options;

                Context ctx = options.context;

                // 顶部标题栏
                popup.init();
                Context context = popup.context;
                popup.inAnimation = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_in_bottom);
                popup.outAnimation = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_out_bottom);
                // Everything from here to the wheel styling looks up views by id in this inflated
                // layout, so the layout must contain the title, top bar, both buttons, the options
                // picker and the three option wheels.
                LayoutInflater.from(ctx).inflate(options.layoutRes, popup.contentView);
                TextView tvTitle = popup.contentView.findViewById(R.id.tvTitle);
                RelativeLayout rvTopBar = popup.contentView.findViewById(R.id.rv_topbar);
                Button btnSubmit = popup.contentView.findViewById(R.id.btnSubmit);
                Button btnCancel = popup.contentView.findViewById(R.id.btnCancel);
                // Both buttons share the popup as their click listener, and the tags let it tell
                // submit from cancel.
                btnSubmit.setTag("submit");
                btnCancel.setTag("cancel");
                btnSubmit.setOnClickListener(popup);
                btnCancel.setOnClickListener(popup);
                String textContentSubmit = null;
                if (TextUtils.isEmpty(null)) {
                    textContentSubmit = ctx.getResources().getString(R.string.pickerview_submit);
                } else {
                    textContentSubmit = null;
                }
                btnSubmit.setText(textContentSubmit);
                String cancelText = null;
                if (TextUtils.isEmpty(null)) {
                    cancelText = ctx.getResources().getString(R.string.pickerview_cancel);
                } else {
                    cancelText = null;
                }
                btnCancel.setText(cancelText);
                String titleText = null;
                if (TextUtils.isEmpty(null)) {
                    titleText = "";
                }
                tvTitle.setText(titleText);
                btnSubmit.setTextColor(-16417281);
                btnCancel.setTextColor(-16417281);
                tvTitle.setTextColor(-16777216);
                rvTopBar.setBackgroundColor(-657931);
                btnSubmit.setTextSize(17f);
                btnCancel.setTextSize(17f);
                tvTitle.setTextSize(18f);

                // 内容区域
                LinearLayout optionsPicker = popup.contentView.findViewById(R.id.optionspicker);
                optionsPicker.setBackgroundColor(-1);
                WheelHolder wh = new WheelHolder();
                wh.wheel1 = optionsPicker.findViewById(R.id.options1);
                wh.wheel2 = optionsPicker.findViewById(R.id.options2);
                wh.wheel3 = optionsPicker.findViewById(R.id.options3);
                popup.wheelHolder = wh;

                // 滚轮样式
                WheelHolder wheelHolder = popup.wheelHolder;
                wheelHolder.wheel1.setTextSize(18f);
                wheelHolder.wheel2.setTextSize(18f);
                wheelHolder.wheel3.setTextSize(18f);
                // All three wheels share the visible row count and the other style settings that
                // follow from the same options object.
                int n = options.itemsVisibleCount;
                wheelHolder.wheel1.setItemsVisibleCount(n);
                wheelHolder.wheel2.setItemsVisibleCount(n);
                wheelHolder.wheel3.setItemsVisibleCount(n);
                wheelHolder.wheel1.setAlphaGradient(false);
                wheelHolder.wheel2.setAlphaGradient(false);
                wheelHolder.wheel3.setAlphaGradient(false);
                wheelHolder.wheel1.setTextXOffset(0);
                wheelHolder.wheel2.setTextXOffset(0);
                wheelHolder.wheel3.setTextXOffset(0);
                wheelHolder.wheel1.setCyclic(false);
                wheelHolder.wheel2.setCyclic(false);
                wheelHolder.wheel3.setCyclic(false);
                Typeface typeface = options.typeface;
                wheelHolder.wheel1.setTypeface(typeface);
                wheelHolder.wheel2.setTypeface(typeface);
                wheelHolder.wheel3.setTypeface(typeface);
                View decorView = popup.decorView;
                // The touch listener is only attached to outmost_container when the popup has a
                // decor view.
                if (decorView != null) {
                    decorView.findViewById(R.id.outmost_container).setOnTouchListener(popup.touchListener);
                }

                wheelHolder = popup.wheelHolder;
                wheelHolder.wheel1.setDividerColor(options.dividerColor);
                wheelHolder.wheel2.setDividerColor(options.dividerColor);
                wheelHolder.wheel3.setDividerColor(options.dividerColor);

                wheelHolder = popup.wheelHolder;
                wheelHolder.wheel1.setDividerType(options.dividerType);
                wheelHolder.wheel2.setDividerType(options.dividerType);
                wheelHolder.wheel3.setDividerType(options.dividerType);

                wheelHolder = popup.wheelHolder;
                wheelHolder.wheel1.setLineSpacingMultiplier(1.6F);
                wheelHolder.wheel2.setLineSpacingMultiplier(1.6F);
                wheelHolder.wheel3.setLineSpacingMultiplier(1.6F);

                wheelHolder = popup.wheelHolder;
                wheelHolder.wheel1.setTextColorOut(-5723992);
                wheelHolder.wheel2.setTextColorOut(-5723992);
                wheelHolder.wheel3.setTextColorOut(-5723992);
                wheelHolder.wheel1.setTextColorCenter(-14013910);
                wheelHolder.wheel2.setTextColorCenter(-14013910);
                wheelHolder.wheel3.setTextColorCenter(-14013910);
                wheelHolder.wheel1.isCenterLabel(false);
                wheelHolder.wheel2.isCenterLabel(false);
                wheelHolder.wheel3.isCenterLabel(false);

                // 只使用第一个滚轮显示数据
                wheelHolder.data = items;
                // Only wheel1 gets an adapter over the two choices; wheel2 and wheel3 get none.
                WheelFormatter wheelAdapter = new WheelFormatter(items, 14);
                WheelView wheel1 = wheelHolder.wheel1;
                wheel1.setAdapter(wheelAdapter);
                wheel1.setCurrentItem(0);
                WheelView wheel2 = wheelHolder.wheel2;
                wheel2.setCurrentItem(wheel2.getCurrentItem());
                WheelView wheel3 = wheelHolder.wheel3;
                wheel3.setCurrentItem(wheel3.getCurrentItem());
                wheel1.setIsOptions(true);
                wheel2.setIsOptions(true);
                wheel3.setIsOptions(true);
                // The two unused wheels are hidden, so the popup shows a single column.
                wheel2.setVisibility(View.GONE);
                wheel3.setVisibility(View.GONE);
                // Selection changes on wheel1 go to this formatter, which is built over the same
                // holder that holds the data.
                WheelFormatter selectedListener = new WheelFormatter(wheelHolder, 16);
                new WheelHelper(wheelHolder, 16);
                wheel1.setOnItemSelectedListener(selectedListener);

                wheelHolder = popup.wheelHolder;
                // data was assigned above, so this branch resets wheel1 to the first choice before
                // the popup appears.
                if (wheelHolder != null) {
                    if (wheelHolder.data != null) {
                        wheelHolder.wheel1.setCurrentItem(0);
                    }
                }

                popup.show();
                break;
            case 2:
                // Target is the field that initView pre-filled with today's date.
                BeiwlEditActivity.showDatePicker(a, a.gjTimeText);
                break;
            // The default branch serves action 3 as well as any unexpected code, so all of them
            // pick into hfTimeText.
            default:
                BeiwlEditActivity.showDatePicker(a, a.hfTimeText);
                break;
        }
    }

}
