/*
 * A filter panel with an address picker, a name field and an OK button, all writing into one
 * PostSearchBean. Address picks are stored in the bean right away through BeiwlAddressListener but
 * do not start a search. Tapping OK, or the keyboard action routed through SearchActionRouter,
 * calls search. search hides the keyboard, stores the trimmed name and fires callback type 100
 * with the bean.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionRouter;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.AddressYwyStateView;

import app.util2.AppUtils;

public class BeiwlSearchView extends BaseXViewGroup {

    public AddressYwyStateView addressView;
    public TextView okButton;
    public EditText nameEdit;

    public PostSearchBean postBean;

    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_beiwl_search;
    }

    // Stores the entered name in the search bean and reports it to the listener
    public static void search(BeiwlSearchView view) {
        // Any exception is logged and swallowed, so a failed search sends no callback and does not
        // crash the screen.
        try {
            if (view.postBean == null) {
                view.postBean = new PostSearchBean();
            }
            AppUtils.hideSoftInputForView(view.nameEdit);
            // The text is trimmed before it is stored. For example, "  abc " becomes "abc", and
            // whitespace-only input becomes "".
            String edt_string = TextUtils.isEmpty(view.nameEdit.getText().toString().trim()) ? "" : view.nameEdit.getText().toString().trim();
            view.postBean.edt_string = edt_string;
            if (view.getListener() != null) {
                // Sends the bean object this view keeps changing, so the receiver and this view
                // end up sharing that same instance.
                view.getListener().onCallback(100, view.postBean);
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
    }

    @Override
    public void iniView() {
        super.iniView();
        addressView = findViewById(R.id.address_ywy_view);
        okButton = findViewById(R.id.tl_btn_ok);
        nameEdit = findViewById(R.id.et_name);
    }

    @Override
    public void initListener() {
        super.initListener();
        okButton.setOnClickListener(v -> search(this));
        nameEdit.setOnEditorActionListener(new SearchActionRouter(this, 9));
        // Address choices are only written to the bean here. They take effect on the next search
        // or list reload.
        addressView.setOnViewChangeListener(new BeiwlAddressListener(this));
    }

    public void setPostBean(PostSearchBean postBean) {
        this.postBean = postBean;
    }

    public BeiwlSearchView(Context context) {
        super(context);
    }

    public BeiwlSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeiwlSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
