/*
 * Screen with a search box above an InfoListView of product records. initView loads the list with
 * an empty keyword. initListener connects row taps to InformationItemClickListener, and the search
 * icon and the keyboard action to router objects built with code 7. search reloads the list from
 * the trimmed text in the box.
 */
package com.daltaro.guoling.main.page_min.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ViewClickRouter;
import androidx.appcompat.widget.SearchActionRouter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

public class InformationActivity extends BaseXActivity {

    public static final int DEFAULT_MODE = 0;

    public EditText searchEdit;
    public ImageView searchImage;

    public InfoListView infoListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("商品资料");
    }

    @Override
    public void initView() {
        super.initView();
        searchEdit = findViewById(R.id.info_search_edt);
        searchImage = findViewById(R.id.info_search_img);

        infoListView = findViewById(R.id.info_list_view);
        infoListView.keyword = "";
        // The keyword must already be set, because the page request reads it when building its
        // parameters.
        infoListView.refreshLoading();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Uses infoListView and its adapter, so it depends on initView having assigned the view.
        infoListView.getAdapter().setOnItemClickListener(new InformationItemClickListener(this));

        searchImage.setOnClickListener(new ViewClickRouter(this,7));
        searchEdit.setOnEditorActionListener(new SearchActionRouter(this, 7));
    }

    /**
     * Hides the keyboard, then always refreshes the list. Text that is blank or only whitespace
     * trims to empty and resets the keyword to an empty string, which removes the filter. Any
     * other text becomes the new keyword.
     */
    public static void search(InformationActivity activity) {
        String key = activity.searchEdit.getText().toString().trim();
        activity.hideSoftKeyboard(activity);
        if(!TextUtils.isEmpty(key)){
            activity.infoListView.keyword = key;
            activity.infoListView.refreshLoading();
        }else {
            activity.infoListView.keyword = "";
            activity.infoListView.refreshLoading();
        }
    }
}
