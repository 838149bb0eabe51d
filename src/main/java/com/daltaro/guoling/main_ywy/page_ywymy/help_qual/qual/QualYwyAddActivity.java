/*
 * Shows and edits one client's qualification documents for a salesperson, with the client given as
 * a DaikeItem in the intent. initCreate prepares the item lists and adapters. initView binds the
 * views and the client header. initData loads the client's qualification record and rebuilds the
 * tabs, message sections, buttons, status badge and apply-type radio from it. TabChangeListener
 * and SubmitClickListener read and write the public fields userType, items, editable, tabBeans and
 * daikeInfo, so a tab change swaps the item list and a submit sends whatever list is current at
 * that moment.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.MultiRoleCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.base.xxbase.xx_tabs.XXReTabsView;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyBean;
import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyItemBean;
import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyItemList;
import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyMsg;
import com.daltaro.guoling.main.page_min.qual.CheckedChangeListener;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.DaikeItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import animation.AvatarClickListener;
import file.ListUtils;
import log.ToastUtils;
import util.EditTextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：业务员帮助申请资质
 */
public class QualYwyAddActivity extends BaseXActivity {
    /**
     * Marks that no user type is chosen yet. userType starts at this value, and
     * SubmitClickListener sends nothing while userType still equals it.
     */
    public static final int DEFAULT_TYPE = 0;

    public LinearLayout qualLayout, msgLayout;
    public TextView statusText, submitButton, editButton, businessTitle, levelText, timeText;
    public XXReTabsView tabsView;
    public RecyclerView itemList;
    public RadioGroup authGroup;

    public int userType = DEFAULT_TYPE;
    /**
     * Used only to build the first authItems list. Later loads take the apply type from the server
     * record, and this field is never updated.
     */
    public int authType = 1;
    /**
     * The current edit mode, kept so that TabChangeListener can reapply it to the items of a newly
     * selected tab.
     */
    public boolean editable;
    /**
     * Items for the current user type. initData and TabChangeListener replace this list, and
     * SubmitClickListener reads it when it builds the upload.
     */
    public List<QualYwyItemBean> items;
    public ArrayList<QualYwyItemBean> authItems;
    public ArrayList<XXTabBean> tabBeans;
    public DaikeItem daikeInfo;
    public QualMultiItemAdapter itemAdapter, authAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ywy_qual_add;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("上传资质");
        isTitleVisible(true);
        isTopVisible(true);

        try {
            // Expects a DaikeItem under the "DaikeInfo" extra. initView and initData read its
            // fields, and SubmitClickListener reopens this screen with the same extra.
            daikeInfo = (DaikeItem) getIntent().getSerializableExtra("DaikeInfo");
        } catch (Exception ignored) {
        }

        // The lists and adapters are built here, before initView, so that initView can attach
        // itemAdapter to the RecyclerView.
        authItems = MultiRoleCallback.S().j0(authType);
        authAdapter = new QualMultiItemAdapter(R.layout.item_qualification, 13, authItems);
        items = MultiRoleCallback.S().i0(userType);
        itemAdapter = new QualMultiItemAdapter(items, 12);
        tabBeans = new ArrayList<>();
    }

    @Override
    public final void initView() {
        super.initView();
        msgLayout = findViewById(R.id.qual_msglist_layout);
        LinearLayout applyLayout = findViewById(R.id.apply_layout);
        qualLayout = findViewById(R.id.qual_layout);
        authGroup = findViewById(R.id.qual_apply);
        statusText = findViewById(R.id.qual_status_text);
        submitButton = findViewById(R.id.qual_btn_submit);
        editButton = findViewById(R.id.qual_btn_edit);
        businessTitle = findViewById(R.id.re_dk_title);
        levelText = findViewById(R.id.re_dk_dj);
        timeText = findViewById(R.id.re_dk_sj);
        tabsView = findViewById(R.id.qual_xx_tab);
        RecyclerView tabList = findViewById(R.id.qual_user_re);
        itemList = findViewById(R.id.qual_item_re);

        itemList.setAdapter(itemAdapter);
        itemList.setLayoutManager(new LinearLayoutManager(this));
        itemList.setNestedScrollingEnabled(false);

        businessTitle.setText(daikeInfo.business_name);
        // Each header line is built as a label plus a value, for example "会员类型：" followed by
        // daikeInfo.type.
        EditTextUtil.appendAndSet(new StringBuilder("会员类型："), daikeInfo.type, levelText);
        EditTextUtil.appendAndSet(new StringBuilder("注册时间："), daikeInfo.create_time, timeText);

        setOnClick(R.id.qual_btn_submit, R.id.qual_btn_edit);
    }

    @Override
    public final void initData() {
        super.initData();
        // Both onFailed and onSuccess hide the loading view. A failure does nothing else, so the
        // screen stays as initView left it.
        showLoadingView();
        CommonApi.buildGetUserQualification(daikeInfo.clientid).submit(new RequestBack<ResponseData<QualYwyBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
            }

            @Override
            public void onSuccess(ResponseData<QualYwyBean> data) {
                hideLoadingView();
                if (data.getCode() == 200) {
                    QualYwyBean bean = data.getContent();
                    // Every section below reads the authentication block, so when it is missing
                    // nothing is rebuilt and the previous state stays on screen.
                    if (bean == null || bean.authentication == null)
                        return;
                    MultiRoleCallback store = MultiRoleCallback.S();
                    // The bean is assigned to the shared MultiRoleCallback instance before i0 and
                    // j0 are called again below.
                    store.b = bean;
                    store.W();
                    // Clearing first keeps repeated loads from stacking duplicate tabs. Each entry
                    // of bean.info becomes one tab that carries its QualYwyItemList in data.
                    // TabChangeListener and the selection loop below cast that data back.
                    tabBeans.clear();
                    if (!ListUtils.isEmpty(bean.info)) {
                        for (QualYwyItemList listBean : bean.info) {
                            XXTabBean item = new XXTabBean(listBean.name);
                            item.data = listBean;
                            tabBeans.add(item);
                        }
                    }
                    tabsView.setTabData(tabBeans);

                    userType = bean.type;
                    // items and authItems are reassigned here, but they reach the adapters only
                    // when setEditable runs in the button section. That call must therefore stay
                    // after these lines.
                    items = MultiRoleCallback.S().i0(userType);
                    authItems = MultiRoleCallback.S().j0(bean.authentication.authType);

                    int authState = bean.authentication.authState;
                    // 错误信息层
                    msgLayout.setVisibility(View.GONE);
                    // The layout is hidden and emptied first, then shown again as soon as any
                    // section is added. It stays hidden when there is no refusal reason and both
                    // expiry lists are empty.
                    msgLayout.removeAllViews();
                    if (!TextUtils.isEmpty(bean.authentication.authRefuseReason)) {
                        ArrayList<QualYwyMsg> msgList = new ArrayList<>();
                        QualYwyMsg msg = new QualYwyMsg();
                        msg.name = bean.authentication.authRefuseReason;
                        msgList.add(msg);
                        msgLayout.addView(buildListSection("审核失败:", msgList));
                        msgLayout.setVisibility(View.VISIBLE);
                    }

                    if (!ListUtils.isEmpty(bean.expire)) {
                        msgLayout.addView(buildListSection("证照过期:", bean.expire));
                        msgLayout.setVisibility(View.VISIBLE);
                    }

                    if (!ListUtils.isEmpty(bean.expireWill)) {
                        msgLayout.addView(buildListSection("即将过期:", bean.expireWill));
                        msgLayout.setVisibility(View.VISIBLE);
                    }

                    // 按钮层
                    if (bean.authentication.authState == 0) {
                        submitButton.setVisibility(View.VISIBLE);
                        submitButton.setText("上传资质");
                        qualLayout.setVisibility(View.VISIBLE);
                        editButton.setText(bean.expireStatusName);
                        editButton.setVisibility(View.GONE);
                        setEditable(true);
                    } else {
                        submitButton.setVisibility(View.GONE);
                        submitButton.setText("更新资质");
                        qualLayout.setVisibility(View.GONE);
                        editButton.setText(bean.expireStatusName);
                        editButton.setVisibility(TextUtils.isEmpty(bean.expireStatusName) ? View.GONE : View.VISIBLE);
                        setEditable(false);
                    }

                    // 提示层
                    switch (bean.authentication.authState) {
                        // States 1 and 5 share the pending badge. Any state other than 0, 1, 2, 3,
                        // 5 or 6 leaves the badge text and colours from the layout or from the
                        // previous load.
                        case 0:
                            statusText.setText("未上传资质");
                            statusText.setBackgroundResource(R.drawable.icon_zz_state2_bg);
                            statusText.setTextColor(Color.parseColor("#ffbd21"));
                            break;
                        case 1:
                        case 5:
                            statusText.setText("审核中");
                            statusText.setBackgroundResource(R.drawable.icon_zz_state2_bg);
                            statusText.setTextColor(Color.parseColor("#ffbd21"));
                            break;
                        case 2:
                            statusText.setText("审核通过");
                            statusText.setBackgroundResource(R.drawable.icon_zz_state3_bg);
                            statusText.setTextColor(Color.parseColor("#3CBC2B"));
                            break;
                        case 3:
                            statusText.setText("审核未通过");
                            statusText.setBackgroundResource(R.drawable.icon_zz_state4_bg);
                            statusText.setTextColor(Color.parseColor("#FF3D3D"));
                            break;
                        case 6:
                            statusText.setText("证照过期");
                            statusText.setBackgroundResource(R.drawable.icon_zz_state4_bg);
                            statusText.setTextColor(Color.parseColor("#FF3D3D"));
                            break;
                    }

                    // 申请类型
                    switch (bean.authentication.authType) {
                        // Only apply types 1 and 2 map to a radio button. Any other value leaves
                        // the group's selection unchanged.
                        case 1:
                            ((RadioButton) findViewById(R.id.rb_apply_1)).setChecked(true);
                            break;
                        case 2:
                            ((RadioButton) findViewById(R.id.rb_apply_2)).setChecked(true);
                            break;
                    }

                    // 选中当前用户类型的标签
                    for (int i = 0; i < tabBeans.size(); i++) {
                        // Checks the first tab whose type equals userType. For example, with tab
                        // types 3 and 5 and userType 5, index 1 is checked. If no tab matches,
                        // setCheck is never called.
                        if (((QualYwyItemList) (tabBeans.get(i).data)).type == userType) {
                            tabsView.setCheck(i);
                            break;
                        }
                    }
                } else {
                    // A non-200 code only shows the server message and leaves the screen
                    // unchanged.
                    ToastUtils.show(data.getMessage());
                }
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        tabsView.setOnViewChangeListener(new TabChangeListener(this));
        authGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The upload itself runs in SubmitClickListener, which is handed to the confirmation
            // popup, so nothing is sent from this click.
            case R.id.qual_btn_submit:
                new XXPopup(this,
                        "确认上传前请仔细检查资质是否完整！\n是否确认上传？",
                        "确认无误", "返回检查",
                        new SubmitClickListener(this),
                        new AvatarClickListener(12)).show();
                break;

            case R.id.qual_btn_edit:
                // Switches a locked record into edit mode on the device only. Nothing is reloaded
                // or sent until the user submits.
                editButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                setEditable(true);
                break;
        }

    }

    /**
     * Applies the edit flag to the tabs, both apply-type radios and every item in both lists, then
     * pushes both lists to their adapters. A null or empty list is replaced by a new empty one, so
     * the adapters never receive null.
     */
    public final void setEditable(boolean flag) {
        editable = flag;
        tabsView.setEnabled(editable);
        authGroup.setEnabled(editable);
        findViewById(R.id.rb_apply_1).setEnabled(editable);
        findViewById(R.id.rb_apply_2).setEnabled(editable);

        if (ListUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setEdit(editable);
        }
        itemAdapter.setNewData(items);

        if (ListUtils.isEmpty(authItems)) {
            authItems = new ArrayList<>();
        }
        for (int i = 0; i < authItems.size(); i++) {
            authItems.get(i).setEdit(editable);
        }
        authAdapter.setNewData(authItems);
    }


    /**
     * 构造内容列表层
     *
     * @param title 标题
     * @param list  列表
     */
    public final View buildListSection(String title, List<QualYwyMsg> list) {
        // 底层
        View ret = View.inflate(this, R.layout.item_qual_list, null);
        // The inflated container gets one row per entry. The caller adds the returned root to
        // msgLayout.
        LinearLayout layout = ret.findViewById(R.id.qual_list_layout);
        TextView viewTitle = ret.findViewById(R.id.qual_list_title);
        // 标题
        viewTitle.setText(title);
        layout.removeAllViews();
        for (int index = 0; index < list.size(); index++) {
            QualYwyMsg msg = list.get(index);
            View view = View.inflate(this, R.layout.item_qual_item, null);
            TextView name = view.findViewById(R.id.qua_name);
            TextView context = view.findViewById(R.id.qua_contxt);
            TextView time = view.findViewById(R.id.qua_time);

            // Rows are numbered from 1, so the entry at index 0 gets the prefix "1." before its
            // name. An empty name, value or licence time leaves that field of the row as it was
            // inflated.
            if (!TextUtils.isEmpty(msg.name))
                EditTextUtil.appendAndSet(new StringBuilder(index + 1 + "."), msg.name, name);

            if (!TextUtils.isEmpty(msg.value)) context.setText(msg.value);
            if (!TextUtils.isEmpty(msg.licenceTime)) time.setText(msg.licenceTime);
            layout.addView(view);
        }
        return ret;
    }
}
