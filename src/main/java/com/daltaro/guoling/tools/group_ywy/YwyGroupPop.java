/*
 * Popup that shows a group tree in a list. iniCreateData takes the AuthGroup passed as the first
 * creation value, wraps it in a one-element TreeNode list and builds a BannerClickListener from
 * it. initView wires the list, its GroupTreeListAdapter and its item clicks, and initListener
 * attaches the OK button handler. initListener dereferences okButton, so it relies on initView
 * having run first. The popup hides itself when the creation values cannot be read.
 */
package com.daltaro.guoling.tools.group_ywy;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.GroupTreeItemClickListener;
import androidx.appcompat.widget.GroupTreeListAdapter;

import app.home.media.BannerClickListener;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.ywy.AuthGroup;
import com.daltaro.guoling.bean.ywy.TreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import listener.ClickListener;

public class YwyGroupPop extends BaseXPopup {

    public TextView okButton;

    public ListView listView;
    public GroupTreeListAdapter adapter;

    public BannerClickListener treeAdapter;

    /**
     * Public raw sets that this class only creates, so any reading or filling of them happens in
     * code that holds a reference to the popup.
     */
    public final HashSet selectedItems = new HashSet<>();
    public final HashSet expandedItems = new HashSet<>();

    /**
     * The values go to BaseXPopup together with the constant 1, and iniCreateData expects an
     * AuthGroup at index 0 of the values it receives.
     */
    public YwyGroupPop(Context context, Object... values) {
        super(context, 1, values);
    }

    @Override
    public final void iniCreateData(Object... values) {
        super.iniCreateData(values);
        try {
            // An empty values array, or a first value that is not an AuthGroup, throws here, and
            // the catch turns that into hiding the popup.
            AuthGroup rootNode = (AuthGroup) values[0];

            List nodes = Arrays.asList(new TreeNode[]{rootNode});

            BannerClickListener treeData = new BannerClickListener(14);
            treeData.mData = new ArrayList<>();
            // The root list is stored as mHost and also passed to addTreeNodes, and mData has just
            // been reset to an empty list.
            treeData.mHost = nodes;
            treeData.addTreeNodes(nodes == null ? new ArrayList<>() : nodes);

            // Assigned only after the tree is built, so a failure above leaves treeAdapter at its
            // previous value, which is null on first creation.
            treeAdapter = treeData;

        } catch (Exception ignored) {
            hide();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new ClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();

        ImageView iv_close = findViewById(R.id.iv_btn_close); //关闭按钮
        okButton = findViewById(R.id.tv_btn_ok);
        listView = findViewById(R.id.list);

        // 设置点击事件监听器
        listView.setOnItemClickListener(new GroupTreeItemClickListener(this, 3));

        // 将适配器应用于ListView
        adapter = new GroupTreeListAdapter(this, 1);

        listView.setAdapter(adapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_choice_gp;
    }
}
