/*
 * An order search form with a salesman name, a member name, an order number and a date range from
 * TimeYwyStateView. A search starts from the search button through ViewClickDispatcher, or from
 * the keyboard search action in any of the three inputs. submitSearch hides the keyboard, builds a
 * fresh PostSearchBean from the fields, and hands it to the listener with action 100. setData only
 * pre-fills the salesman name, and the bean it stores is replaced on the next search.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.TimeYwyStateView;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import keyboard.KeyboardUtils;
import util.EditTextUtil;

public class OrderSearchView extends BaseXViewGroup{

    public OrderSearchView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
    }

    public OrderSearchView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    public OrderSearchView(Context mContext) {
        super(mContext);
    }

    public TimeYwyStateView timeView;

    public EditText ywyNameInput;
    public EditText memberNameInput;
    public EditText orderNumberInput;

    public TextView searchButton;

    public PostSearchBean searchBean;

    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_order_search;
    }

    @Override
    public void iniView() {
        super.iniView();

        timeView=findViewById(R.id.time_ywy_view);
        ywyNameInput = findViewById(R.id.oser_edt_ywy);
        memberNameInput = findViewById(R.id.oser_edt_huiy);
        orderNumberInput = findViewById(R.id.oser_edt_ddh);
        searchButton = findViewById(R.id.oser_ok);
    }

    /**
     * Null is accepted: the bean is stored and the inputs are left unchanged.
     */
    public void setData(PostSearchBean bean){
        this.searchBean=bean;

        if(bean !=null){
            ywyNameInput.setText(searchBean.ywy_name);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        searchButton.setOnClickListener(new ViewClickDispatcher(this,4));
        // 输入框按搜索键触发搜索
        ywyNameInput.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        // Indexes 0 to 2 only label the inputs; SearchEditorActionListener runs the same search
        // for each one.
        memberNameInput.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        orderNumberInput.setOnEditorActionListener(new SearchEditorActionListener(this, 2));
    }

    public static void submitSearch(OrderSearchView view) {
        // 触发一次搜索
        KeyboardUtils.hide(view.orderNumberInput);
        // A new bean is made each time, so fields set elsewhere, such as order_type or a page from
        // an earlier load, are not carried over.
        view.searchBean=new PostSearchBean();

        // Whitespace-only input becomes an empty string; for example, "  " sends an empty filter.
        // Any other text is read through EditTextUtil.getText.
        String ywyName = TextUtils.isEmpty(view.ywyNameInput.getText().toString().trim()) ? "" : EditTextUtil.getText(view.ywyNameInput);
        String memberName = TextUtils.isEmpty(view.memberNameInput.getText().toString().trim()) ? "" : EditTextUtil.getText(view.memberNameInput);
        String orderNumber = TextUtils.isEmpty(view.orderNumberInput.getText().toString().trim()) ? "" : EditTextUtil.getText(view.orderNumberInput);
        String dateStart = view.timeView.getSTimeString();
        String dateEnd = view.timeView.getETimeString();

        view.searchBean.ywy_name=ywyName;
        view.searchBean.hy_name=memberName;
        view.searchBean.order_ddh=orderNumber;
        view.searchBean.start_time=dateStart;
        view.searchBean.end_time=dateEnd;
        // Action 100 is the same code that OrderListView uses when it reports loaded content.
        view.getListener().onCallback(100, view.searchBean);
    }
}
