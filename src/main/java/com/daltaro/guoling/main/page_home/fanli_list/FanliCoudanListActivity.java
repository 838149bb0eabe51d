/*
 * Screen for a keyword-searchable rebate goods list with a cart tip banner and a rules button.
 * initView binds the views, initData loads the list with no keyword, and initListener wires the
 * buttons, the search field, the list's view-change callback and item clicks. Every listener holds
 * this activity and reaches its public view fields directly, so those fields must be bound in
 * initView before any listener fires.
 */
package com.daltaro.guoling.main.page_home.fanli_list;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionRouter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

import keyboard.KeyboardUtils;

public class FanliCoudanListActivity extends BaseXActivity {

    public final static int ZERO = 0;

    public FanliCoudanListView listView;
    public LinearLayout backLayout;
    public TextView ruleButton;
    public TextView okButton;
    public EditText searchEdit;
    public TextView cartPriceText;
    public LinearLayout tipLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fanli_list;
    }

    @Override
    public final void initView() {
        super.initView();
        backLayout=findViewById(R.id.fli_cd_back);
        ruleButton=findViewById(R.id.fli_cd_guiz);
        okButton=findViewById(R.id.fli_cd_ok);
        searchEdit=findViewById(R.id.fli_cd_edt);
        cartPriceText=findViewById(R.id.fli_cd_cprice);
        tipLayout=findViewById(R.id.fli_cd_tiplyout);
        listView=findViewById(R.id.fli_list_view);
    }

    @Override
    public final boolean ishideBar() {
        // Returning false keeps the bar handled by the base class's ishideBar switch.
        return false;
    }

    @Override
    public final void initData() {
        super.initData();
        // An empty keyword requests the list without a search filter. This is the same state that
        // searchGoods produces when the edit text is blank or cannot be read.
        listView.keyWords="";
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new FanliCoudanClickListener(this,ZERO));
        // The editor action is handed to SearchActionRouter along with the constant 3.
        searchEdit.setOnEditorActionListener(new SearchActionRouter(this,3));
        backLayout.setOnClickListener(new FanliCoudanClickListener(this,1));
        ruleButton.setOnClickListener(new FanliRuleClickListener(this));
        // After each successful page load the list view calls this listener, which then refreshes
        // the cart tip banner.
        listView.setOnViewChangeListener(new FanliViewChangeListener(this));
        listView.getAdapter().setOnItemChildClickListener(new FanliCoudanItemClickListener(this));
    }

    /**
     * Static so that FanliCoudanClickListener can call it with its stored activity. It hides the
     * keyboard first, then reloads the list from the first refresh using the trimmed text.
     */
    public static void searchGoods(FanliCoudanListActivity activity){
        KeyboardUtils.hideSoftInput(activity,activity.searchEdit);
        String keyword="";
        // Any failure while reading the text falls back to an empty keyword, so the search still
        // runs, unfiltered.
        try{
           keyword= activity.searchEdit.getText().toString().trim();
        }catch (Exception e){
            keyword="";
        }
        // keyWords has to be set before refreshLoading, because httpRequestData reads the field at
        // the moment it builds each page request.
        activity.listView.keyWords=keyword;
        activity.listView.refreshLoading();
    }
}
