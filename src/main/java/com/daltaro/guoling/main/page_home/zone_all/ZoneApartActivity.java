/*
 * Opens a single zone. start packs a ZoneTitleBean into the intent, initCreate reads it back and
 * sets the title, and initData picks one fragment from the bean's url and adds it to the
 * zone_apart_frame container. colorView comes from initView, and every branch that proceeds tints
 * it with the same color resource before adding its fragment. A missing bean, or a zero id for the
 * url values that need one, shows a toast and leaves through onBackPressed.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;

import log.ToastUtils;

/**
 * @des 分区页面
 */
public class ZoneApartActivity extends BaseXActivity {

    public View colorView;

    public ZoneTitleBean zoneBean;

    /**
     * The key "ZoneTitleBean" must match the one initCreate reads; the bean travels as a
     * Serializable extra.
     */
    public static void start(Context context, ZoneTitleBean zoneBean) {
        Intent intent = new Intent(context, ZoneApartActivity.class);
        intent.putExtra("ZoneTitleBean", zoneBean);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_zone_apart;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(true);
        isTopVisible(true);
        zoneBean = (ZoneTitleBean) getIntent().getSerializableExtra("ZoneTitleBean");
        // A missing extra ends setup here with a toast and back navigation instead of reading a
        // title from a null bean.
        if (zoneBean == null) {
            ToastUtils.show("参数错误");
            onBackPressed();
            return;
        }
        setTitleText(zoneBean.title);
    }

    @Override
    public final void initData() {
        super.initData();
        // Only mzZone, specialZone and the default branch require a nonzero id; groupZone,
        // useCoupon, combZone, fullZone and comAllZone accept id 0.
        switch (zoneBean.url) {
            case "groupZone":
                colorView.setBackgroundColor(getColor(R.color.Ccx));
                // Each branch commits a single add into zone_apart_frame.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.zone_apart_frame, GroupZoneFragment.newInstance(zoneBean)).commit();
                break;
            case "mzZone":
                if (zoneBean.id == 0) {
                    ToastUtils.show("参数错误");
                    onBackPressed();
                    return;
                }
                colorView.setBackgroundColor(getColor(R.color.Ccx));
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.zone_apart_frame, MzZoneFragment.newInstance(zoneBean)).commit();
                break;
            case "useCoupon":
                colorView.setBackgroundColor(getColor(R.color.Ccx));
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.zone_apart_frame, ZoneCouponFragment.newInstance(zoneBean)).commit();
                break;
            case "specialZone":
                if (zoneBean.id == 0) {
                    ToastUtils.show("参数错误");
                    onBackPressed();
                    return;
                }
                colorView.setBackgroundColor(getColor(R.color.Ccx));
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.zone_apart_frame, ZoneRecommendGoodsFragment.newInstance(zoneBean)).commit();
                break;
            // Here combZone gets a ZoneComFragment built from an arguments Bundle, while
            // comAllZone gets ZoneComRootFragment, the class ZoneAllActivity uses for combZone.
            case "combZone":
                colorView.setBackgroundColor(getColor(R.color.Ccx));
                transaction = getSupportFragmentManager().beginTransaction();
                // The bean is stored under the same key the intent uses.
                Bundle comArguments = new Bundle();
                comArguments.putSerializable("ZoneTitleBean", zoneBean);
                Fragment comFragment = new ZoneComFragment();
                comFragment.setArguments(comArguments);
                transaction.add(R.id.zone_apart_frame, comFragment).commit();
                break;
            case "fullZone":
                colorView.setBackgroundColor(getColor(R.color.Ccx));
                transaction = getSupportFragmentManager().beginTransaction();
                Bundle fullArguments = new Bundle();
                fullArguments.putSerializable("ZoneTitleBean", zoneBean);
                Fragment fullFragment = new ZoneFullFragment();
                fullFragment.setArguments(fullArguments);
                transaction.add(R.id.zone_apart_frame, fullFragment).commit();
                break;
            case "comAllZone":
                colorView.setBackgroundColor(getColor(R.color.Ccx));
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.zone_apart_frame, ZoneComRootFragment.newInstance(zoneBean)).commit();
                break;
            // Any url not listed above, an empty one included, shows ZoneGoodsFragment, provided
            // the id is nonzero.
            default:
                if (zoneBean.id == 0) {
                    ToastUtils.show("参数错误");
                    onBackPressed();
                    return;
                }
                colorView.setBackgroundColor(getColor(R.color.Ccx));
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.zone_apart_frame, ZoneGoodsFragment.newInstance(zoneBean)).commit();
                break;
        }
    }

    @Override
    public final void initView() {
        super.initView();
        // initData tints colorView, so it relies on this lookup having run first.
        colorView = findViewById(R.id.zone_apart_color);
    }


}
