/*
 * Screen for uploading qualification entries for each user level. initData calls requestQualTypes,
 * which shows the loading view, starts the type request, closes the screen when no user levels are
 * stored, and otherwise requests the current record through QualSanLoadCallback. Tab switches go
 * through TabChangeListener to fillItems, which swaps currentItems for the cached list of the
 * chosen level and lays audit data over it. setEditable pushes the edit flag onto the current
 * items and refreshes the list.
 */
package com.daltaro.guoling.main.page_min.qual_new;

import android.os.Bundle;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.base.xxbase.xx_tabs.XXReTabsView;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.bean.min_bean.qual_new.QualSanBean;
import com.daltaro.guoling.bean.min_bean.qual_new.QualSanInfoBean;
import com.daltaro.guoling.bean.min_bean.qual_new.QualSanItemBean;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;
import com.daltaro.guoling.manage.UserStore;

import file.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 资质-三圣上传
 */
public class QualSanAddActivity extends BaseXActivity {

    public TextView submitBtn;
    public TextView statusMsg;
    public TextView statusText;
    public QualItemListView listView;
    public XXReTabsView tabs;

    /**
     * Entries are XXTabBean whose data is a UserLevelBean; tab index i maps to tabList.get(i).
     */
    public ArrayList tabList;
    public UserLevelBean selectedLevel;
    public QualSanBean qualBean;
    /**
     * The list the list view shows: either the same cached list instance for the level, so edits
     * stay in the cache, or a new empty list.
     */
    public List currentItems;
    /**
     * Keyed by the level id turned into a string, for example id 7 becomes "7"; values are lists
     * of QualSanItemBean.
     */
    public HashMap itemCache;
    public static final int INITIAL_INDEX = 0;
    /**
     * The last edit mode applied; fillItems copies it onto items so switching tabs keeps the same
     * mode.
     */
    public boolean editable = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_qual_san_add;
    }

    @Override
    public final void initView() {
        super.initView();

        submitBtn = findViewById(R.id.qual_btn_submit);
        statusMsg = findViewById(R.id.qual_status_msg);
        statusText = findViewById(R.id.qual_status_text);
        listView = findViewById(R.id.qual_list_view);
        tabs = findViewById(R.id.qual_title_tab);
    }

    @Override
    public final void initListener() {
        super.initListener();
        submitBtn.setOnClickListener(new QualSanSubmitListener(this,1));
        //tabs选择切换
        tabs.setOnViewChangeListener(new TabChangeListener(this));
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("上传资质");
        tabList = new ArrayList();
    }

    @Override
    public final void initData() {
        super.initData();
        requestQualTypes();
    }

    /**
     * 请求最新资质信息
     */
    public final void requestQualTypes() {
        //开始加载等待动画
        showLoadingView();
        // The level check below runs right after this call, on whatever UserStore holds at that
        // moment.
        PublicHttp.getInstance().getQualType(null);
        //没有资质类型时关闭页面
        if (ListUtils.isEmpty(UserStore.getUserLevels())) {
            // With no user levels the screen closes without requesting the record.
            finish();
            return;
        }
        //获取资质类型
        PublicHttp.getInstance().getQualTypeDel(new QualSanLoadCallback(this));
    }

    /**
     * 控制设置 可编辑/不可编辑 功能
     */
    public final void setEditable(boolean isEdit) {
        this.editable = isEdit;
        // Disabling tabs when not editable keeps the user on the current level.
        tabs.setEnabled(editable);
        // A null or empty list is replaced, so the list view never gets a null items list.
        if (ListUtils.isEmpty(currentItems)) {
            currentItems = new ArrayList();
        }
        //设置三圣位三星资质信息添加还是编辑状态
        for (int i = 0; i < currentItems.size(); i++) {
            ((QualSanItemBean) currentItems.get(i)).setEdit(editable);
        }
        //刷新页面
        listView.items = currentItems;
        listView.refresh();
    }


    /**
     * 填充需要显示的条目，并且绑定被保存修改过的最新记录（只要被修过都会被保存）
     *
     * @param item 三星图片上传的子目录存在项目
     */
    public static void fillItems(QualSanAddActivity ui, UserLevelBean item) {
        /**
         * 资质 tab 被点击时，
         * 预判是否需要填充
         */
        final String key = item.id + "";
        // A missing or empty cache entry shows an empty list and skips the audit data.
        if (ListUtils.isEmpty((Collection) ui.itemCache.get(key))) {
            ui.currentItems = new ArrayList<>();
        } else {
            ui.currentItems = (List) ui.itemCache.get(key);
            if (ListUtils.isEmpty(ui.currentItems)) {
                ui.currentItems = new ArrayList();
            }
            //遍历编辑显示属性
            for (int i = 0; i < ui.currentItems.size(); i++) {
                ((QualSanItemBean) ui.currentItems.get(i)).setEdit(ui.editable);
            }
            // Audit data is applied only when the record belongs to this tab's level. Each audit
            // entry is matched to an item by userQualificationId. The matching item gets dateTime
            // and number, and its qualifyPicture is rebuilt from the audit pictures on every call,
            // which replaces any pictures picked earlier for that item.
            if ((ui.qualBean != null) && (ui.qualBean.userTypeId == item.id)) {
                //绑定审核信息
                List items = (List) ui.itemCache.get(key);
                for (int i = 0; i < ui.qualBean.auditInfo.size(); i++) {
                    QualSanInfoBean audit = ui.qualBean.auditInfo.get(i);
                    for (int f = 0; f < items.size(); f++) {
                        QualSanItemBean itemBean = (QualSanItemBean) items.get(f);
                        if (itemBean.id == audit.userQualificationId) {
                            itemBean.dateTime = audit.dateTime;
                            itemBean.number = audit.number;
                            //找到了匹配的资质项
                            itemBean.qualifyPicture = new ArrayList<>();
                            for (int a = 0; a < audit.picture.size(); a++) {
                                // Each audit picture url becomes a new PictureItem built with the
                                // current edit mode.
                                PictureItem picBean = new PictureItem(ui.editable);
                                picBean.url = audit.picture.get(a);
                                itemBean.qualifyPicture.add(picBean);
                            }
                        }
                    }
                }
            }
        }
        //数据绑定检查并刷新
        ui.listView.items = ui.currentItems;
        ui.listView.refresh();
    }

}
