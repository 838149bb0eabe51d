/*
 * Handles the color request for ZoneAllFragment: each outcome calls ZoneAllFragment.loadMenus,
 * passing the server string when the code is 200 and the content is nonempty, and a fixed fallback
 * color otherwise.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.graphics.Color;
import android.text.TextUtils;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

class ZoneAllFragment$3 extends RequestBack<ResponseData<String>> {
    final ZoneAllFragment fragment;

    public ZoneAllFragment$3(final ZoneAllFragment zoneAllFragment) {
        super();
        this.fragment = zoneAllFragment;
    }

    @Override
    public void onSuccess(final ResponseData<String> content) {
            if (content.getCode() == 200) {
                if (!TextUtils.isEmpty(content.getContent())) {
                    // loadMenus runs before parseColor, so the menu request is already issued if
                    // the string cannot be parsed; only a server color tints tabLayout.
                    ZoneAllFragment.loadMenus(fragment, content.getContent());
                    fragment.tabLayout.setBackgroundColor(Color.parseColor(content.getContent()));
                } else {
                    ZoneAllFragment.loadMenus(fragment, "#FEE7D5");
                }
            } else {
                ZoneAllFragment.loadMenus(fragment, "#FEE7D5");
            }
    }

    @Override
    public void onFailed(final ERR err) {
        ZoneAllFragment.loadMenus(this.fragment, "#FEE7D5");
    }

    @Override
    public void onStart() {}
}
