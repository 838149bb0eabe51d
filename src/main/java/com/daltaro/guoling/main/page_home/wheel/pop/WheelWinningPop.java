/*
 * Popup for a winning wheel result. The start bean passed at construction is stored in
 * iniCreateData, initView then fills the image, name and description from the bean's result entry,
 * and close-button clicks go to a click action with code 0.
 */
package com.daltaro.guoling.main.page_home.wheel.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.clickactions.ClickAction;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.home_bean.wheel.WheStartBean;
import com.daltaro.guoling.tools.ImageLoader;

/**
 * 轮盘中奖
 */
public class WheelWinningPop extends BaseXPopup {

    public ImageView clearButton;
    public ImageView imageView;
    public TextView nameView;
    public TextView msgView;
    public WheStartBean data;

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        // Only the first extra argument is used, and it must be a WheStartBean. With no argument
        // this throws ArrayIndexOutOfBoundsException, and with another type it throws
        // ClassCastException.
        this.data = (WheStartBean) data[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_wheel_winn;
    }

    @Override
    public final void initListener() {
        super.initListener();
        clearButton.setOnClickListener(new ClickAction(this, 0));
    }

    @Override
    public final void initView() {
        super.initView();
        clearButton = findViewById(R.id.pop_whe_clear);
        imageView = findViewById(R.id.pop_whe_img);
        nameView = findViewById(R.id.pop_whe_name);
        msgView = findViewById(R.id.pop_whe_msg);
        // An empty image URL skips loading, so the image view keeps whatever its layout sets.
        if (!TextUtils.isEmpty(data.get.img)) {
            ImageLoader.loadImageWithDefault(imageView, data.get.img);
        }
        // The description is set only when a name is present, so an empty name leaves both text
        // views at their layout defaults.
        if (!TextUtils.isEmpty(data.get.name)) {
            nameView.setText(data.get.name);
            msgView.setText(data.get.sys_des);
        }
    }

    public WheelWinningPop(Context context, int alignment, Object... data) {
        super(context, alignment, data);
    }

}
