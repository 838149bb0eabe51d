/*
 * Handles taps in the province and city columns of AddressChoiceDiaLog by writing its public
 * fields directly. Level 0 picks a province and resets the city and area columns. Any other level
 * picks a city and resets only the area column. Each branch requests the children of the tapped
 * item, and the dialog applies that reply only while the tapped id is still current.
 */
package com.daltaro.guoling.dialog.addess;

import android.view.View;
import android.widget.AdapterView;

import com.daltaro.guoling.bean.address_bean.AddessItem;

public final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    public final int level;
    public final AddressChoiceDiaLog dialog;

    public AddressItemClickListener(AddressChoiceDiaLog dialog, int level) {
        this.level = level;
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
        switch (level){
            case 0:
                // The new provinceId is stored before requestDistricts is called, because the
                // reply handler compares its pid against this field.
                dialog.provinceId = ((AddessItem) dialog.provinceList.get(position)).getId();
                dialog.tvProvince.setText(AddressChoiceDiaLog.getNameById(dialog.provinceId, dialog.provinceList));
                dialog.provinceAdapter.selectedId = dialog.provinceId;
                dialog.provinceAdapter.notifyDataSetChanged();

                dialog.tvCity.setText("请选择");
                // -1 marks that no city is chosen. AreaItemClickListener rejects area taps while
                // cityId holds this value.
                dialog.cityId = -1;
                dialog.cityList.clear();
                dialog.cityAdapter.selectedId = -1;
                dialog.requestDistricts(1, dialog.provinceId);
                dialog.cityAdapter.notifyDataSetChanged();

                // The area label is blanked instead of showing the prompt. The area list stays
                // empty until a city is tapped, since no request is made for it here.
                dialog.tvArea.setText("");
                dialog.areaList.clear();
                dialog.areaAdapter.selectedId = -1;
                dialog.areaAdapter.notifyDataSetChanged();
                break;
            // Any level other than 0 is handled as the city column. Area taps go to
            // AreaItemClickListener instead.
            default:
                dialog.cityId = ((AddessItem) dialog.cityList.get(position)).getId();
                dialog.tvCity.setText(AddressChoiceDiaLog.getNameById(dialog.cityId, dialog.cityList));
                dialog.cityAdapter.selectedId = dialog.cityId;
                dialog.cityAdapter.notifyDataSetChanged();

                dialog.tvArea.setText("请选择");
                dialog.areaList.clear();
                dialog.areaAdapter.selectedId = -1;
                dialog.requestDistricts(2, dialog.cityId);
                dialog.areaAdapter.notifyDataSetChanged();
                break;
        }
    }

}
