/*
 * Wraps an ApparShortcutView in its own layout and controls whether it shows. It starts hidden and
 * becomes visible only when setData receives a non-empty category list. That list is then
 * forwarded to the inner view. ApparFragment fills it from its category request.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.common.NewCateBean;

import file.ListUtils;

import java.util.List;

public class ApparOneShortView extends BaseXViewGroup {

    public ApparShortcutView shortcutView;

    public ApparOneShortView(Context context) {
        super(context);
    }

    public ApparOneShortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApparOneShortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void iniView() {
        super.iniView();

        shortcutView = findViewById(R.id.appone_short_view);

        // The wrapper stays hidden until setData receives categories.
        setVisibility(GONE); // 默认隐藏
    }

    /**
     * 设置数据
     */
    public void setData(List<NewCateBean> data) {
        // When ListUtils.isEmpty reports the list empty, the wrapper hides and the inner view is
        // not touched, so it keeps any earlier items.
        if (ListUtils.isEmpty(data)) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        shortcutView.setData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appar_one_short;
    }

}
