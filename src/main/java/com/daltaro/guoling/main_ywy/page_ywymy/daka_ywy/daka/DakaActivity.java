/*
 * Runs a visit report screen in which the user picks a customer, waits for a location fix from the
 * map view, attaches images and a note, and then submits. The map view reports fixes through
 * DakaLocationCallback, which stores each one in the public location field and fills the address
 * and coordinate texts. DakaClickListener instances read those fields and selectedClient when a
 * button is tapped. The customer comes back from DakaUserActivity through onActivityResult under
 * request code 101. The pause, resume and destroy events are forwarded to the map wrapper and the
 * location client, but only when those objects exist.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapWrapper;
import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.XXImgSelectView;
import com.daltaro.guoling.bean.ywy.DakaUserBean;
import com.daltaro.guoling.tools.map.GaodeMapView;

public class DakaActivity extends BaseXActivity {

    /**
     * Mode given to both the location callback and the submit button listener; in each, 0 selects
     * the branch that handles this activity.
     */
    public static final int DEFAULT_CODE = 0;

    public GaodeMapView mapView;
    public XXImgSelectView imageSelectView;
    public ImageView addressOkButton;
    public TextView addressText, longitudeText, latitudeText;

    public TextView clientText;
    public EditText contentEdit;
    public TextView okButton;

    /**
     * Set only from the picker result in onActivityResult and reset to null after a successful
     * submit; submit is refused while it is null.
     */
    public DakaUserBean selectedClient; //当前选择的客户
    /**
     * Last fix delivered by DakaLocationCallback; it is null until the first fix arrives, and
     * submit also needs its address to be non-empty.
     */
    public AMapLocation location; //定位信息

    @Override
    public final int getLayoutId() {
        return R.layout.activity_daka;
    }

    /**
     * =====================================================================================
     * 生命周期
     * =====================================================================================
     */

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("拜访客户");
    }

    @Override
    public final void initView() {
        super.initView();
        // initData and initListener dereference these fields, so they depend on initView having
        // filled them first.
        mapView = (GaodeMapView) findViewById(R.id.gaode_map_view);
        imageSelectView = (XXImgSelectView) findViewById(R.id.view_select_img);
        addressOkButton = (ImageView) findViewById(R.id.daka_address_ok);
        addressText = (TextView) findViewById(R.id.daka_address);
        latitudeText = (TextView) findViewById(R.id.daka_lan);
        longitudeText = (TextView) findViewById(R.id.daka_lon);
        clientText = (TextView) findViewById(R.id.daka_client);
        contentEdit = (EditText) findViewById(R.id.daka_content);
        okButton = (TextView) findViewById(R.id.daka_ok);
    }

    @Override
    public final void initData() {
        super.initData();
        // Fixes arrive only through this listener; until one arrives, location stays null and
        // submit is blocked.
        mapView.setOnViewChangeListener(new DakaLocationCallback(this, DEFAULT_CODE));
    }

    @Override
    public final void initListener() {
        // Mode 0 submits and 1 opens the customer picker; 2 falls into the listener's default
        // branch, which re-centres the map.
        okButton.setOnClickListener(new DakaClickListener(this, DEFAULT_CODE));
        clientText.setOnClickListener(new DakaClickListener(this, 1));
        addressOkButton.setOnClickListener(new DakaClickListener(this, 2));
    }


    /**
     * =====================================================================================
     * 全局
     * =====================================================================================
     */

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only code 101, which matches the picker launch in DakaClickListener, together
        // with RESULT_OK and a non-null intent; a cancelled pick keeps the previous selection.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // If the extra has another type the cast throws before assignment, so
                // selectedClient keeps its old value and the error is only logged.
                selectedClient = (DakaUserBean) data.getSerializableExtra("DakaUserBean");
                if (selectedClient != null) {
                    // The client label shows the bean's address field.
                    clientText.setText(selectedClient.address);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both native resources are released here; either may never have been created, hence the
        // null checks.
        GaodeMapView view = this.mapView;
        AMapWrapper mapWrapper = view.mapWrapper;
        if (mapWrapper != null) {
            mapWrapper.onDestroy();
        }
        AMapLocationClient locationClient = view.locationClient;
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the map wrapper is paused; the location client keeps running until onDestroy.
        AMapWrapper mapWrapper = mapView.mapWrapper;
        if (mapWrapper != null) {
            mapWrapper.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AMapWrapper mapWrapper = mapView.mapWrapper;
        if (mapWrapper != null) {
            mapWrapper.onResume();
        }
    }
}
