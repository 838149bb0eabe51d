/*
 * Handles the response to the qualification record request. It stores the record, checks the level
 * tab that matches it, sets editability, tab and submit visibility and status text from authState,
 * and then fills the list for the selected level. With a record, the checked tab is the one whose
 * UserLevelBean id equals userTypeId; without one, the first tab's level is used. onFinish hides
 * the loading view shown by requestQualTypes.
 */
package com.daltaro.guoling.main.page_min.qual_new;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.min_bean.qual_new.QualSanBean;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;
import com.lzy.okgo.model.Response;

class QualSanAddActivity$6 extends StringCallBack<HttpRoot<QualSanBean>> {
    final QualSanAddActivity owner;

    public QualSanAddActivity$6(QualSanAddActivity ownerIn, Context context) {
        super(context);
        owner = ownerIn;
    }

    @Override
    public void onSuccess(Response<HttpRoot<QualSanBean>> response) {
        // If no tab id matches userTypeId, selectedLevel keeps its earlier value, and the fill at
        // the end uses that value or is skipped when it is null.
        if (response.body().content != null) {
            owner.qualBean = response.body().content;
            //数据请求完成，赋值。并显示tab信息
            for (int i = 0; i < owner.tabList.size(); i++) {
                final UserLevelBean item = (UserLevelBean) ((XXTabBean) owner.tabList.get(i)).data;
                if (item.id == owner.qualBean.userTypeId) {
                    //设为被选中的tab
                    owner.selectedLevel = item;
                    //tabs选中
                    owner.tabs.setCheck(i);
                    //退出循环
                    break;
                }
            }
        } else {
            // Needs tabList to have at least one entry.
            owner.selectedLevel = (UserLevelBean) ((XXTabBean) owner.tabList.get(0)).data;
        }
        //根据资质审核信息，判断展示页面信息
        QualSanBean qualBean = owner.qualBean;
        // qualBean is only overwritten when content is non-null, so a null content keeps any
        // record stored by an earlier request, and this branch then takes that record.
        if (qualBean == null) {
            // With no record the tabs are shown and editing is on; submitBtn visibility is left as
            // it was.
            owner.tabs.setVisibility(View.VISIBLE);
            //可编辑
            owner.setEditable(true);
        } else {
            //显示拒绝原因
            owner.statusMsg.setText(qualBean.authRefuseReason);
            owner.statusMsg.setVisibility(TextUtils.isEmpty(qualBean.authRefuseReason)
                    ? View.GONE : View.VISIBLE);
            //未上传资质 0 / 未通过 3 可编辑
            switch (qualBean.authState) {
                case 0:
                    //未上传资质0  ---  可以 编辑，上传
                    owner.tabs.setVisibility(View.VISIBLE);
                    owner.submitBtn.setVisibility(View.VISIBLE);
                    owner.setEditable(true);
                    break;
                case 1:
                    //待审核1  ---  不能 编辑，上传
                    owner.tabs.setVisibility(View.GONE);
                    owner.submitBtn.setVisibility(View.GONE);
                    owner.setEditable(false);
                    break;
                case 3:
                    //未通过3 ---  可以 编辑，不能 上传
                    owner.tabs.setVisibility(View.GONE);
                    owner.submitBtn.setVisibility(View.GONE);
                    owner.setEditable(true);
                    break;
                case 2:
                case 4:
                case 5:
                default:
                    //已通过2 ---  不能 编辑，上传
                    //未确认4 ---  不能 编辑，上传
                    //已确认5  ---  不能 编辑，上传
                    owner.tabs.setVisibility(View.GONE);
                    owner.submitBtn.setVisibility(View.GONE);
                    owner.setEditable(false);
                    break;
            }
            //判断类型展示文字
            switch (qualBean.authState) {
                case 0:
                    owner.statusText.setText("未上传资质");
                    break;
                case 1:
                    owner.statusText.setText("待审核");
                    break;
                case 2:
                    owner.statusText.setText("已通过");
                    break;
                case 3:
                    owner.statusText.setText("未通过");
                    break;
                case 4:
                    owner.statusText.setText("未确认");
                    break;
                case 5:
                    owner.statusText.setText("已确认");
                    break;
                default:
                    break;
            }

        }
        //请求到数据填充
        if (owner.selectedLevel != null)
            QualSanAddActivity.fillItems(owner, owner.selectedLevel);
    }

    @Override
    public void onError(Response<HttpRoot<QualSanBean>> response) {
    }

    @Override
    public void onFinish() {
        //结束等待
        owner.hideLoadingView();
    }
}
