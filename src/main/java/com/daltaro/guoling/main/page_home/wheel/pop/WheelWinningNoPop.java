/*
 * Popup for a no-prize wheel result. It inflates its layout, looks up the close button and sends
 * its clicks to a dispatcher with code 29.
 */
package com.daltaro.guoling.main.page_home.wheel.pop;

import android.content.Context;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

/**
 * 轮盘谢谢参与
 */
public class WheelWinningNoPop extends BaseXPopup {

    public ImageView clearButton;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_wheel_no_winn;
    }

    @Override
    public final void initListener() {
        super.initListener();
        // clearButton is set in initView, so this relies on initView having run first; otherwise
        // it is null here.
        clearButton.setOnClickListener(new ViewClickDispatcher(this, 29));
    }

    @Override
    public final void initView() {
        super.initView();
        clearButton = findViewById(R.id.pop_wheno_clear);
    }

    public WheelWinningNoPop(Context context, int alignment) {
        super(context, alignment);
    }

}
