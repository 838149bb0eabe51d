/*
 * Popup listing items in a vertical RecyclerView through a MultiItemAdapter, with a clear view.
 * iniCreateData takes the list from the first creation argument and builds the adapter. initView
 * attaches that adapter and initListener wires it, so iniCreateData has to run before both.
 */
package com.daltaro.guoling.main.page_home.home.pop;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import adapter3.MultiItemAdapter;

import app.homepop.LoginListCloseClickListener;
import app.homepop.LoginListItemClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LoginListPop extends BaseXPopup {
    public MultiItemAdapter adapter;
    public List items;
    public ImageView clearView;
    public RecyclerView recyclerView;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_login_pop;
    }

    public LoginListPop(Context context, int i, Object[] objArr) {
        super(context, i, objArr);
    }

    @Override
    public final void iniCreateData(Object... objArr) {
        super.iniCreateData(objArr);
        // A missing first argument, a null argument array or an argument that is not a List throws
        // here. In those cases the popup falls back to an empty list instead of failing.
        try {
            this.items = (List) objArr[0];
        } catch (Exception unused) {
            this.items = new ArrayList();
        }
        // The adapter is given the same list object that the popup holds in items.
        this.adapter = new MultiItemAdapter(this.items, 19);
        // Auto-hide is turned off and priority raised to HIGH at creation, before any view work.
        setAutoHide(false);
        setPriority(BasePopupWindow.Priority.HIGH);
    }

    @Override
    public final void initView() {
        super.initView();
        this.clearView = (ImageView) findViewById(R.id.login_list_clear);
        this.recyclerView = (RecyclerView) findViewById(R.id.login_list_re);
        this.recyclerView.setAdapter(this.adapter);
        // A LinearLayoutManager built with only a context lays the rows out vertically.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Item taps and the clear view each go to a listener that receives this popup.
        this.adapter.setOnItemClickListener(new LoginListItemClickListener(this));
        this.clearView.setOnClickListener(new LoginListCloseClickListener(this));
    }
}
