/*
 * A three-column province, city and area picker built on BaseXPopup. iniCreateData takes the
 * starting ids and creates three lists, initView wraps each list in an AddressAdapter and attaches
 * the click listeners, and initData loads the province list and, when starting ids are given, the
 * matching cities and areas. requestDistricts fills one column from the district endpoint, keyed
 * by a parent id. The click listeners in this package write the public fields directly and request
 * the next level, and the area listener returns the final choice.
 */
package com.daltaro.guoling.dialog.addess;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.address_bean.AddessItem;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressChoiceDiaLog extends BaseXPopup  {
    public AddressChoiceDiaLog(Context context, int listenerType, Object[] listeners) {
        super(context, listenerType, listeners);
    }
    public int provinceId, cityId, areaId;
    public ArrayList provinceList, cityList , areaList;
    public AddressAdapter provinceAdapter, cityAdapter, areaAdapter;
    public TextView tvProvince;
    public TextView tvCity;
    public TextView tvArea;
    public ListView lvProvince;
    public ListView lvCity;
    public ListView lvArea;

    @Override
    public final void iniCreateData(Object... listeners) {
        super.iniCreateData(listeners);
        // The first three listener arguments are unboxed to int. If fewer than three are passed,
        // or a value is not an Integer, an exception is thrown here.
        provinceId = (int)listeners[0];
        cityId= (int)listeners[1];
        areaId = (int)listeners[2];

        // initView hands these same list instances to the adapters. Later loads use clear and
        // addAll instead of replacing the lists, so each adapter keeps reading current data.
        provinceList = new ArrayList();
        cityList = new ArrayList();
        areaList = new ArrayList();
    }



    /**
     * Searches by id in a linear pass. When nothing matches, it returns the fixed prompt string,
     * for example for id -1 or for a list that has not loaded yet.
     */
    public static String getNameById(int id, ArrayList arrayList){
        for(int i=0;i<arrayList.size();i++){
            AddessItem address = (AddessItem) arrayList.get(i);
            if(address.getId()==id)  return address.getName();
        }
        return "请选择";
    }

    /**
     * Falls back to 0 when the id is absent, so the column scrolls to the top. For example, ids
     * [11, 12, 13] with id 12 give position 1.
     */
    public static int findPositionById(int id, ArrayList arrayList){
        int selectPosition = 0;
        for(int i=0;i<arrayList.size();i++){
            AddessItem address = (AddessItem) arrayList.get(i);
            if(address.getId()==id){
                selectPosition = i;
                break;
            }
        }
        return selectPosition;
    }

    /**
     * @param type 0：省 1：市 2：地区
     * @param pid 父id
     */
    public final void requestDistricts(int type, int pid){
        HashMap hashMap = new HashMap();
        // pid chooses which children the endpoint returns. initData asks for the provinces with
        // pid 1.
        hashMap.put("pid", pid);

        OKHttp.get(hashMap, "https://www.shop-api.example//api/common/district", new StringCallBack<HttpRoot<List<AddessItem>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<AddessItem>>> response) {
                try {
                    List<AddessItem> result = response.body().content;
                    if (type==0) {
                        provinceList.clear();
                        provinceList.addAll(result);
                        provinceAdapter.notifyDataSetChanged();
                        tvProvince.setText(getNameById(provinceId, provinceList));
                        lvProvince.smoothScrollToPosition(findPositionById(provinceId, provinceList));
                    } else if (type==1) {
                        // A city reply is applied only while its parent still equals provinceId. A
                        // reply for a province the user has since moved away from is dropped, so a
                        // late, out-of-order reply cannot overwrite the newer list.
                        if(pid==provinceId){
                            cityList.clear();
                            cityList.addAll(result);
                            cityAdapter.notifyDataSetChanged();

                            tvCity.setText(getNameById(cityId, cityList));
                            lvCity.smoothScrollToPosition(findPositionById(cityId, cityList));
                        }
                    } else if (type==2) {
                        // Area replies are guarded against the current cityId in the same way.
                        if(pid==cityId){
                            areaList.clear();
                            areaList.addAll(result);
                            areaAdapter.notifyDataSetChanged();

                            tvArea.setText(getNameById(areaId, areaList));
                            lvArea.smoothScrollToPosition(findPositionById(areaId, areaList));
                        }
                    }
                } catch (Exception e) {
                    // Any failure while applying a reply closes the picker, for example a null
                    // body or content.
                    AddressChoiceDiaLog.this.hide();
                }
            }


            @Override
            public void onError(Response<HttpRoot<List<AddessItem>>> response) {
                // A failed request also closes the whole picker rather than leaving a column
                // empty.
                AddressChoiceDiaLog.this.hide();
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.deft_address_choice;
    }

    @Override
    public final void initView() {
        super.initView();
        tvProvince = findViewById(R.id.tv_province);
        tvCity = findViewById(R.id.tv_ctiy);
        tvArea = findViewById(R.id.tv_area);

        lvProvince = findViewById(R.id.lv_province);
        lvCity = findViewById(R.id.lv_ctiy);
        lvArea = findViewById(R.id.lv_area);

        provinceAdapter = new AddressAdapter(this, getContext(), provinceList);
        cityAdapter = new AddressAdapter(this, getContext(), cityList);
        areaAdapter = new AddressAdapter(this, getContext(), areaList);

        lvProvince.setAdapter(provinceAdapter);
        lvCity.setAdapter(cityAdapter);
        lvArea.setAdapter(areaAdapter);

        lvProvince.setOnItemClickListener(new AddressItemClickListener(this, 0));
        lvCity.setOnItemClickListener(new AddressItemClickListener(this,1));
        lvArea.setOnItemClickListener(new AreaItemClickListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        provinceList.clear();
        // selectedId is set before the request so that the matching row is highlighted as soon as
        // the data arrives.
        provinceAdapter.selectedId = provinceId;
        requestDistricts(0, 1);

        // Cities are loaded only when a starting province was given (0 or more). Areas
        // additionally need cityId above -1. The notifyDataSetChanged calls right after each
        // request show the cleared lists, and the callbacks show the filled ones later.
        if (provinceId>=0) {
            cityList.clear();
            cityAdapter.selectedId = cityId;
            requestDistricts(1, provinceId);
            cityAdapter.notifyDataSetChanged();

            areaList.clear();
            areaAdapter.selectedId = areaId;
            if (cityId>-1)
                requestDistricts(2, cityId);
            areaAdapter.notifyDataSetChanged();
        }
        provinceAdapter.notifyDataSetChanged();
    }
}
