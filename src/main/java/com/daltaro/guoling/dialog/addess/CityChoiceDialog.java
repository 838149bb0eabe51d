/*
 * A single-column popup listing the children of one parent region. iniCreateData reads an optional
 * selected id and parent id, then builds the list and a type-0 CityAdapter. initView binds the
 * adapter and applies the highlight, and initData fetches the children of parentId into the list.
 * Tapping a row returns that AddessItem with code 101 and hides the popup. The close button hides
 * it with no callback.
 */
package com.daltaro.guoling.dialog.addess;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class CityChoiceDialog extends BaseXPopup {
    public static final int DEFAULT_ID = 0;
    public ImageView ivClose;
    public RecyclerView rvCity;
    public ArrayList cityList;
    public CityAdapter adapter;
    public int selectedId, parentId;

    public CityChoiceDialog(Context context, int listenerType, Object[] listeners) {
        super(context, listenerType, listeners);
    }

    @Override
    public final void iniCreateData(Object... listeners) {
        super.iniCreateData(listeners);
        // Both arguments are optional. A missing one leaves its field at the int default of 0.
        if(listeners.length>0) this.selectedId = (int)listeners[0];
        if(listeners.length>1) this.parentId = (int)listeners[1];
        cityList = new ArrayList();
        adapter = new CityAdapter(R.layout.re_city_single_item, 0, cityList);
        // Stays at -1 until initView copies selectedId in, so no row is highlighted before that
        // point.
        adapter.selectedId = -1;
    }

    @Override
    public final void initData() {
        super.initData();
        HashMap hashMap = new HashMap();
        hashMap.put("pid", parentId);

        OKHttp.get(hashMap, "https://www.shop-api.example//api/common/district", new StringCallBack<HttpRoot<List<AddessItem>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<AddessItem>>> response) {
                // A reply without a body or content is ignored, and the list keeps its previous
                // contents.
                if(response.body() == null || response.body().content == null) return;
                // The list is refilled in place because the adapter was built on this same
                // instance.
                cityList.clear();
                cityList.addAll(response.body().content);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        ivClose = findViewById(R.id.btn_close);
        rvCity = findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCity.setAdapter(adapter);
        adapter.selectedId = selectedId;
        adapter.notifyDataSetChanged();

        // The lambda's adapter parameter hides the field. position indexes cityList directly,
        // which is the adapter's data list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            getListener().onCallback(101, cityList.get(position));
            hide();
        });

        ivClose.setOnClickListener(v -> hide());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_city_choice_rv;
    }
}
