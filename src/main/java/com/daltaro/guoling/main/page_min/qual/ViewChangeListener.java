/*
 * Applies a tab click on QualAddActivity: the position in data[0] picks an entry of tabBeans, its
 * QualItemList supplies the new userType and typeItems, and setEditable shows that list with the
 * current edit flag.
 */
package com.daltaro.guoling.main.page_min.qual;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.min_bean.qual.QualItemList;

/**
 * 点击tab，切换内容
 */
public final class ViewChangeListener implements OnAppListener.OnViewChangeListener
{
    public final QualAddActivity activity;

    public ViewChangeListener(QualAddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int what, Object... data)
    {
        try
        {
            int pos = (Integer) data[0];
            XXTabBean tabBean = (XXTabBean) activity.tabBeans.get(pos);
            QualItemList item = (QualItemList) tabBean.data;
            activity.userType = item.type;
            // typeItems now refers to the tab's own list, so setEditable writes the edit flag into
            // those same item objects.
            activity.typeItems = item.item; //tab对应的资质列表
            activity.setEditable(activity.editable);
        } catch (Exception e)
        {
            LogUtils.e(e);

        }
    }
}
