/*
 * Swaps fragments when the checked radio button changes, and is shared by two screens. The kind
 * chosen at construction decides which activity type the stored host is cast to. DEFAULT_TYPE
 * expects a GoodsDetailActivity, where rb_2 shows the detail fragment and every other id shows the
 * goods fragment. Any other kind expects an IncrementOrderActivity, where rb_type_1 shows the
 * first fragment and every other id the second.
 */
package com.daltaro.guoling.module.goods;

import android.widget.RadioGroup;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseRootActivity;
import com.daltaro.guoling.module.increment.IncrementOrderActivity;

/**
 * 单选按钮组的监听器
 */
public final class GoodsRadioListener
        implements RadioGroup.OnCheckedChangeListener {

    public final int kind;
    public final BaseRootActivity host;

    public GoodsRadioListener(BaseRootActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (kind) {
            case GoodsDetailActivity.DEFAULT_TYPE:
                // If kind and host type do not match, this cast throws ClassCastException.
                GoodsDetailActivity host = (GoodsDetailActivity) this.host;
                if (checkId == R.id.rb_2) {
                    host.switchFragment(host.detailFragment);
                } else {
                    host.switchFragment(host.goodFragment);
                }
                break;
            default:
                IncrementOrderActivity hosts = (IncrementOrderActivity) this.host;
                if (checkId == R.id.rb_type_1) {
                    hosts.showFragment(hosts.firstFragment);
                } else {
                    hosts.showFragment(hosts.secondFragment);
                }
                break;
        }
    }
}
