/*
 * Completes the address picker. A tap in the area column records the area id, shows its name,
 * passes the three names and three ids to the dialog's listener, then hides the dialog.
 */
package com.daltaro.guoling.dialog.addess;

import android.view.View;
import android.widget.AdapterView;

import com.daltaro.guoling.bean.address_bean.AddessItem;

import log.ToastUtils;

public final class AreaItemClickListener implements AdapterView.OnItemClickListener {
    public final AddressChoiceDiaLog dialog;

    public AreaItemClickListener(AddressChoiceDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Refuses the tap while no city is chosen, so an area can never be returned without a city
        // id.
        if(dialog.cityId == -1) {
            ToastUtils.showToast("还未选择市区");
            return;
        }
        AddessItem address = (AddessItem) dialog.areaList.get(position);
        dialog.areaId = address.getId();

        String content = address.getName();
        dialog.tvArea.setText(content);
        // Sends callback code 101, then the province, city and area names as currently shown in
        // the labels, then the three ids in the same order.
        dialog.getListener().onCallback(
                101,
                dialog.tvProvince.getText().toString(),dialog.tvCity.getText().toString(),dialog.tvArea.getText().toString(),
                dialog.provinceId, dialog.cityId, dialog.areaId
        );
        dialog.hide();
    }
}
