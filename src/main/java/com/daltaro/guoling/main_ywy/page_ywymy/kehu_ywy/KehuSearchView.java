/*
 * Search panel for customer prices, with a time range, goods and member name fields, a status
 * chooser and a confirm button. The confirm button or an editor action on either text field leads
 * to submitSearch, which copies the inputs into searchBean and reports it to the listener. setData
 * works the other way, filling the fields and status label from a bean. The status popup listeners
 * update statusIndex and the label.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionRouter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.TimeYwyStateView;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

import keyboard.KeyboardUtils;
import util.EditTextUtil;

public class KehuSearchView extends BaseXViewGroup {
    public TimeYwyStateView timeView;
    public TextView okButton;
    public EditText goodsEdit;
    public TextView statusText;
    public EditText memberEdit;
    public PostSearchBean searchBean;
    public KehuSearchView(Context context) {
        super(context);
    }
    public KehuSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public KehuSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_kehu_search;
    }
    @Override
    public final void iniView() {
        super.iniView();
        timeView=(TimeYwyStateView) findViewById(R.id.time_ywy_view);
        goodsEdit=(EditText) findViewById(R.id.kehu_edt_spm);
        statusText=(TextView) findViewById(R.id.kehu_txt_atate);
        memberEdit=(EditText) findViewById(R.id.kehu_edt_khm);
        okButton=(TextView) findViewById(R.id.kehu_ok);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new ViewClickDispatcher(this, 3));
        statusText.setOnClickListener(new KehuStatusClickListener(this));
        // One router instance serves both text fields, so the action key in either field triggers
        // the same search.
        SearchActionRouter editorActionListener = new SearchActionRouter(this, 11);
        goodsEdit.setOnEditorActionListener(editorActionListener);
        memberEdit.setOnEditorActionListener(editorActionListener);
    }


    /**
     * statusNames and statusValues are parallel arrays: the name at an index is shown and the
     * value at the same index is sent as check_status, so both must keep the same length and
     * order. For example, index 4 shows 变更不通过 and sends "40".
     */
    public final String[] statusNames = new String[]{"全部","待审核(新建)", "待审核(变更)", "已通过", "变更不通过","不通过","已撤销"};
    public final String[] statusValues = new String[]{""  ,"1"               ,"20"             ,  "30"    ,  "40"         ,"2"           ,"50"};
    /**
     * Starts at 0, so a search with no status chosen sends statusValues[0].
     */
    public int statusIndex=0;

    public static void submitSearch(KehuSearchView view) {
        KeyboardUtils.showSoftInputForView(view.memberEdit);
        // The bean is created once and reused, so the same object goes to the listener on every
        // submit.
        if(view.searchBean==null) view.searchBean=new PostSearchBean();
        view.searchBean.goods_name=EditTextUtil.getText(view.goodsEdit);
        view.searchBean.hy_name=EditTextUtil.getText(view.memberEdit);
        view.searchBean.start_time=view.timeView.getSTimeString();
        view.searchBean.end_time=view.timeView.getETimeString();
        view.searchBean.check_status=view.statusValues[view.statusIndex];
        // Without a listener, the bean is still filled but no search runs.
        if(view.getListener()!=null) view.getListener().onCallback(100, view.searchBean);

    }

    /**
     * Stores the bean and, when it is non-null, mirrors it into the fields. A null bean only
     * replaces the reference and leaves the views as they are.
     */
    public void setData(PostSearchBean searchBean) {
        this.searchBean=searchBean;

        if(this.searchBean!=null){
            goodsEdit.setText(searchBean.goods_name);
            memberEdit.setText(this.searchBean.hy_name);

            // Scans for the stored check_status. The first match sets statusIndex and the label
            // and returns; for example, "30" selects index 3. With no match, the label shows the
            // 选择状态 prompt and statusIndex keeps its old value.
            for (int i = 0; i < statusValues.length; i++) {
                String vs = statusValues[i];
                if(vs.equals(this.searchBean.check_status)){
                    statusIndex=i;
                    statusText.setText(statusNames[statusIndex]);
                    return;
                }
            }
            statusText.setText("选择状态");

        }
    }

}
