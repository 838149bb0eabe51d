/*
 * Shows and submits a user's qualification documents: it loads the saved record from the server,
 * fills the tabs, two item lists, warning sections and a status label from it, and switches the
 * screen between read-only and editable. initCreate must run before initView and initListener,
 * because initView attaches typeAdapter and setEditable uses both adapters together with views
 * bound in initView. The public fields are shared with CheckedChangeListener, ViewChangeListener
 * and QualClickListener, which change authType, userType and the lists and then call setEditable
 * to push them back into the adapters.
 */
package com.daltaro.guoling.main.page_min.qual;

import android.content.Context;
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

import adapter.MultiTypeAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.base.xxbase.xx_tabs.XXReTabsView;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.min_bean.qual.QualBean;
import com.daltaro.guoling.bean.min_bean.qual.QualItemBean;
import com.daltaro.guoling.bean.min_bean.qual.QualItemList;
import com.daltaro.guoling.bean.min_bean.qual.QualMsg;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

import file.ListUtils;

import log.ToastUtils;

import util.EditTextUtil;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class QualAddActivity extends BaseXActivity
{
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout qual_layout;
    public LinearLayout qual_msglist_layout;
    public TextView     qual_status_text;  //审核状态的文字，根据状态显示不同的状态及不同颜色的字
    public TextView     qual_btn_submit;   //提交按钮，可编辑状态就显示提交按钮
    public TextView     qual_btn_edit;     //编辑按钮，点击后隐藏编辑按钮并显示提交按钮，将布局更改为可编辑状态
    public RecyclerView item_re;
    public RadioGroup   qual_apply;
    /**
     * Replaced as a whole rather than edited: initCreate, the server response and
     * CheckedChangeListener each assign the list for the current applicant type, and setEditable
     * puts a new ArrayList in its place when it is empty.
     */
    public ArrayList    authItems;         //填写资质页面 显示的列表
    public MultiTypeAdapter authAdapter;
    /**
     * Every element must be a QualItemBean, since setEditable and QualClickListener cast each one;
     * ViewChangeListener points this at the selected tab's own item list.
     */
    public List         typeItems;         //当前tab对应的资质列表
    public MultiTypeAdapter typeAdapter;
    /**
     * The listeners pass this value back to setEditable unchanged, so they can refresh a list
     * without switching the mode.
     */
    public boolean      editable;          //资质布局是否可编辑（true可编辑，false不可编辑）
    public XXReTabsView tabs_view;         //自定义的xxtabsview，用来显示资质的多种，点击后切换资质布局
    /**
     * Each element is an XXTabBean whose data is a QualItemList; the tab position indexes this
     * list, and ViewChangeListener and the default-tab loop in initData cast on that basis.
     */
    public ArrayList    tabBeans;
    /**
     * Starts at 1, the value rb_apply_1 maps to, and initCreate uses it before any server data
     * exists.
     */
    public int          authType = 1;      //申请身份，对应单选按钮(1或2)
    /**
     * Stays 0 until a server response or a tab click sets it; QualClickListener posts nothing
     * while it is still 0.
     */
    public int          userType = 0;      //用户类型

    //跳转上传资质 页面
    public static void start(Context context)
    {
        EditTextUtil.startActivity(context, QualAddActivity.class);
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_qual_add;
    }


    @Override
    public final void initView()
    {
        super.initView();
        qual_msglist_layout = findViewById(R.id.qual_msglist_layout);
        LinearLayout qual_apply_ll = findViewById(R.id.apply_layout);
        qual_layout = findViewById(R.id.qual_layout);
        qual_apply = findViewById(R.id.qual_apply);
        qual_status_text = findViewById(R.id.qual_status_text);
        qual_btn_submit = findViewById(R.id.qual_btn_submit);
        qual_btn_edit = findViewById(R.id.qual_btn_edit);
        tabs_view = findViewById(R.id.qual_xx_tab);
        RecyclerView user_re = findViewById(R.id.qual_user_re);
        item_re = findViewById(R.id.qual_item_re);
        // typeAdapter is created in initCreate, so that hook must already have run or the
        // RecyclerView gets a null adapter.
        item_re.setAdapter(typeAdapter);
        item_re.setLayoutManager(new LinearLayoutManager(this));
        item_re.setNestedScrollingEnabled(false);

        setOnClick(new int[]{R.id.qual_btn_submit, R.id.qual_btn_edit}); //提交,编辑按钮

    }


    //设置是否可编辑
    public final void setEditable(boolean editable)
    {
        // The tab strip, the radio group and both radio buttons are switched one by one, because
        // setEnabled on a RadioGroup does not pass down to its child buttons.
        this.editable = editable;
        tabs_view.setEnabled(editable);  //tab

        qual_apply.setEnabled(this.editable); //单选是否可选
        findViewById(R.id.rb_apply_1).setEnabled(this.editable);
        findViewById(R.id.rb_apply_2).setEnabled(this.editable);

        // An empty list is replaced so the loop and the adapter always get a list object; every
        // element is cast to QualItemBean, so any other type throws here, and the same steps
        // follow for authItems.
        if (ListUtils.isEmpty(typeItems))
        {
            typeItems = new ArrayList<>();
        }
        for (int i = 0; i < typeItems.size(); i++)
        {
            QualItemBean qualItemBean = (QualItemBean) typeItems.get(i);
            qualItemBean.setEdit(this.editable);  //布局是否可编辑
        }
        typeAdapter.setNewData(typeItems); //用户资质列表


        if (ListUtils.isEmpty(authItems))
        {
            authItems = new ArrayList<>();
        }
        for (int i = 0; i < authItems.size(); i++)
        {
            QualItemBean qualItemBean = (QualItemBean) authItems.get(i);
            qualItemBean.setEdit(this.editable);
        }
        authAdapter.setNewData(authItems);  //认证资质列表
    }


    @Override
    public final void initCreate(Bundle savedInstanceState)
    {
        super.initCreate(savedInstanceState);
        setTitleText("上传资质");
        // authType is still its default 1 here, so the first list is the one for rb_apply_1;
        // initData replaces both lists once the server answers.
        authItems = MultiRoleCallback.R().j0(authType);
        authAdapter = new MultiTypeAdapter(R.layout.item_qualification, 29, authItems); //认证资质列表

        typeItems = MultiRoleCallback.R().i0(userType);
        typeAdapter = new MultiTypeAdapter(typeItems, 28); //用户资质列表

        // Starts empty so initData can clear and refill it, and a tab click before the response
        // finds no entry and is only logged by ViewChangeListener.
        tabBeans = new ArrayList();
    }


    @Override
    public final void initListener()
    {
        super.initListener();
        // Both listeners write into this activity's public fields and call setEditable, so
        // tabs_view and qual_apply must already be bound by initView.
        tabs_view.setOnViewChangeListener(new ViewChangeListener(this)); //改变tab
        // Kind 0 makes CheckedChangeListener cast its target to QualAddActivity and read lists
        // through MultiRoleCallback.R().
        qual_apply.setOnCheckedChangeListener(new CheckedChangeListener(this, 0)); //申请身份

    }


    @Override
    public final void initData()
    {
        super.initData();
        // The loading view is hidden in onFinish rather than on success, so it also goes away when
        // the request fails.
        showLoadingView();
        OKHttp.get("https://www.app-server.example//api/user/qualification/getUserQualification", new StringCallBack<HttpRoot<QualBean>>(this)
        {
            @Override
            public void onError(Response<HttpRoot<QualBean>> response)
            {
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish()
            {
                hideLoadingView();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<QualBean>> response)
            {
                // A missing content or authentication record ends handling here, leaving the tabs,
                // lists and buttons as initCreate and initView set them.
                QualBean qualBean = response.body().content;
                if (qualBean == null || qualBean.authentication == null)
                {
                    return;
                }
                MultiRoleCallback manager = MultiRoleCallback.R();
                manager.b = qualBean;
                manager.W();

                //************************tab*******************************//
                tabBeans.clear();
                if (!ListUtils.isEmpty(qualBean.info))
                {
                    for (QualItemList item : qualBean.info)
                    {
                        XXTabBean tabBean = new XXTabBean(item.name);
                        tabBean.data = item;
                        tabBeans.add(tabBean);
                    }
                }
                tabs_view.setTabData(tabBeans);

                //************************资质列表*******************************//
                userType = qualBean.type_app;
                // userType comes from type_app, and authItems comes from the record's authType,
                // not from the authType field; that field changes only if the radio check further
                // down changes the group's selection and CheckedChangeListener runs.
                typeItems = MultiRoleCallback.R().i0(userType);
                authItems = MultiRoleCallback.R().j0(qualBean.authentication.authType); //申请身份对应的资质列表
                int state = qualBean.authentication.authState; //审核状态(0未上传，1/5审核中，2审核通过，3未通过，6证照过期)


                //************************显示隐藏审核失败，过期，即将过期布局*******************************//
                qual_msglist_layout.setVisibility(View.GONE);
                qual_msglist_layout.removeAllViews();
                //是否显示:审核失败（字段有值显示，没值不显示）
                if (!TextUtils.isEmpty(qualBean.authentication.authRefuseReason))
                {
                    // The single refuse reason is wrapped in a one-element QualMsg list so
                    // createSection can treat it like the two expiry lists.
                    List list = new ArrayList();
                    QualMsg msg = new QualMsg();
                    msg.name = qualBean.authentication.authRefuseReason;
                    list.add(msg);
                    qual_msglist_layout.addView(createSection("审核失败:", list));
                    qual_msglist_layout.setVisibility(View.VISIBLE);
                }
                //是否显示:证照过期（有数据显示，没数据不显示）
                if (!ListUtils.isEmpty(qualBean.expire))
                {
                    qual_msglist_layout.addView(createSection("证照过期:", qualBean.expire));
                    qual_msglist_layout.setVisibility(View.VISIBLE);
                }
                //是否显示:即将过期
                if (!ListUtils.isEmpty(qualBean.expireWill))
                {
                    qual_msglist_layout.addView(createSection("即将过期:", qualBean.expireWill));
                    qual_msglist_layout.setVisibility(View.VISIBLE);
                }


                //************************是否显示上传编辑按钮及是否可编辑*******************************//
                if (qualBean.authentication.authState == 0)
                {//未上传资质
                    // Status 0 means nothing has been uploaded yet, so submit is labelled for a
                    // first upload and the form opens editable; the edit button gets its text but
                    // stays hidden.
                    qual_btn_submit.setVisibility(View.VISIBLE);
                    qual_btn_submit.setText("上传资质");
                    qual_layout.setVisibility(View.VISIBLE);
                    qual_btn_edit.setText(qualBean.expireStatusName);
                    qual_btn_edit.setVisibility(View.GONE);
                    setEditable(true);
                } else
                {//已上传资质
                    // Any other status opens read-only with submit hidden; the edit button appears
                    // only when expireStatusName has text, and tapping it in onClick shows submit
                    // and unlocks the form.
                    qual_btn_submit.setVisibility(View.GONE);
                    qual_btn_submit.setText("更新资质");
                    qual_layout.setVisibility(View.GONE);
                    qual_btn_edit.setText(qualBean.expireStatusName);
                    qual_btn_edit.setVisibility(TextUtils.isEmpty(qualBean.expireStatusName) ? View.GONE : View.VISIBLE);//编辑按钮
                    setEditable(false);
                }


                //************************审核状态(0未上传，1/5审核中，2审核通过，3未通过，6证照过期)*******************************//
                int authState = qualBean.authentication.authState;
                // A state outside this list, such as 4, leaves the label unchanged; authState 5,
                // for example, falls through to the case for 1 and shows 审核中 in yellow.
                switch (authState)
                {
                    case 0:
                        qual_status_text.setText("未上传资质");
                        qual_status_text.setBackgroundResource(R.drawable.icon_zz_state2_bg);
                        qual_status_text.setTextColor(Color.parseColor("#ffbd21")); //黄色
                        break;
                    case 1:
                    case 5:
                        qual_status_text.setText("审核中");
                        qual_status_text.setBackgroundResource(R.drawable.icon_zz_state2_bg);
                        qual_status_text.setTextColor(Color.parseColor("#ffbd21")); //黄色
                        break;
                    case 2:
                        qual_status_text.setText("审核通过");
                        qual_status_text.setBackgroundResource(R.drawable.icon_zz_state3_bg);
                        qual_status_text.setTextColor(Color.parseColor("#3CBC2B"));  //绿色
                        break;
                    case 3:
                        qual_status_text.setText("审核未通过");
                        qual_status_text.setBackgroundResource(R.drawable.icon_zz_state4_bg);
                        qual_status_text.setTextColor(Color.parseColor("#FF3D3D")); //红色
                        break;
                    case 6: //证照过期
                        qual_status_text.setText("证照过期");
                        qual_status_text.setBackgroundResource(R.drawable.icon_zz_state4_bg);
                        qual_status_text.setTextColor(Color.parseColor("#FF3D3D")); //红色
                        break;
                }


                //************************申请身份*******************************//
                switch (qualBean.authentication.authType)
                {
                    // If this changes the group's selection, CheckedChangeListener kind 0 runs: it
                    // sets authType, rebuilds authItems and calls setEditable again with the flag
                    // chosen just above. Any authType other than 1 or 2 checks neither button.
                    case 1:
                        ((RadioButton) findViewById(R.id.rb_apply_1)).setChecked(true);
                        break;
                    case 2:
                        ((RadioButton) findViewById(R.id.rb_apply_2)).setChecked(true);
                        break;
                }


                //************************默认tab*******************************//
                for (int i = 0; i < tabBeans.size(); i++)
                {
                    // Checks the first tab whose QualItemList type equals userType, and the return
                    // ends the callback at that match; if no tab matches, none is checked here.
                    XXTabBean tabBean = (XXTabBean) tabBeans.get(i);
                    QualItemList item = (QualItemList) tabBean.data;
                    if (item.type == userType)
                    {
                        tabs_view.setCheck(i);
                        return;
                    }
                }
            }
        });

    }

    //创建一个模块
    public final View createSection(String msg_title, List msg_list)
    {
        // Builds one titled block in which each QualMsg becomes a numbered row; the block is only
        // returned, and the caller adds it to qual_msglist_layout.
        View parentView = View.inflate(this, R.layout.item_qual_list, null);
        LinearLayout qual_list_layout = parentView.findViewById(R.id.qual_list_layout);
        TextView qual_list_title = parentView.findViewById(R.id.qual_list_title);

        qual_list_title.setText(msg_title);
        qual_list_layout.removeAllViews();

        for (int j = 0; j < msg_list.size(); j++)
        {
            // Every element must be a QualMsg, or this cast throws.
            QualMsg msg = (QualMsg) msg_list.get(j);
            View itemView = View.inflate(this, R.layout.item_qual_item, null);
            TextView qua_name = itemView.findViewById(R.id.qua_name);
            TextView qua_contxt = itemView.findViewById(R.id.qua_contxt);
            TextView qua_time = itemView.findViewById(R.id.qua_time);

            // Empty fields are skipped, so that TextView keeps whatever text the row layout gives
            // it.
            if (!TextUtils.isEmpty(msg.name))
            {
                // The prefix is the 1-based position and a dot, so the second expired licence in a
                // list gets 2. before its name.
                EditTextUtil.setAppendedText(new StringBuilder().append(j + 1).append("."), msg.name, qua_name);
            }
            if (!TextUtils.isEmpty(msg.value))
            {
                qua_contxt.setText(msg.value);
            }
            if (!TextUtils.isEmpty(msg.licenceTime))
            {
                qua_time.setText(msg.licenceTime);
            }

            qual_list_layout.addView(itemView);
        }

        return parentView;
    }


    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        // super.onBackPressed runs first; then finish is called if AppManager still tracks a
        // QualActivity, and MainActivity.start is called if it does not.
        if (AppManager.getInstance().contains(QualActivity.class))
        {
            finish();
        } else
        {
            MainActivity.start(this, 0, 1);
        }
    }


    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.qual_btn_submit)
        {//提交按钮
            // With pos 0 this listener checks typeItems and posts them; the popup also gets a
            // second listener whose onNoDoubleClick is empty, so only this one submits.
            QualClickListener listener = new QualClickListener(this, 0);
            new XXPopup(this, "确认上传前请仔细检查资质是否完整！\n是否确认上传？", "确认无误", "返回检查", listener, new DebouncedClickListener()
            {
                @Override
                public void onNoDoubleClick(View v)
                {
                }
            }).show();
        } else if (id == R.id.qual_btn_edit)
        {//编辑按钮
            // Unlocking takes three steps: the edit button is hidden, submit is shown, and
            // setEditable(true) enables the tabs, the radio buttons and both lists.
            qual_btn_edit.setVisibility(View.GONE);
            qual_btn_submit.setVisibility(View.VISIBLE);
            setEditable(true);
        }
    }


}
