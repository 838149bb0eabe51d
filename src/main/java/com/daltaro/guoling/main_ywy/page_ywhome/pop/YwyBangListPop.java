/*
 * Shows a ranking entry's user details in a popup. The entry passed as the first creation argument
 * is stored, then drawn into a user view and a signature line when the view is built.
 */
package com.daltaro.guoling.main_ywy.page_ywhome.pop;

import util.EditTextUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.ywy.YwyHomeBangBean;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyUserView;

/**
 * 榜单用户信息弹窗
 */
public class YwyBangListPop extends BaseXPopup {

    //整个pop布局
    public LinearLayout popLayout;
    public MinyUserView userView;
    public TextView signText;
    public YwyHomeBangBean bangBean;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_ywy_bang;
    }

    public YwyBangListPop(Context context, int type, Object[] obj) {
        super(context, type, obj);
    }

    @Override
    public final void iniCreateData(Object... obj) {
        super.iniCreateData(obj);

        // initView dereferences bangBean and its item, so it relies on this assignment having run
        // first with a non-null entry.
        bangBean = (YwyHomeBangBean) obj[0];

    }

    @Override
    public final void initView() {
        super.initView();
        popLayout = (LinearLayout) findViewById(R.id.pop_bang_lyout);
        userView = (MinyUserView) findViewById(R.id.miny_user_view);
        signText = (TextView) findViewById(R.id.miny_user_qm);


        //弹窗宽度
        setWidthSize(popLayout, 0.85);

        userView.setData(bangBean.item);
        EditTextUtil.setPrefixedText(new StringBuilder("个性签名: "), bangBean.item.rank_data.sign, signText);
        // An empty or null signature hides the line entirely, instead of showing the "个性签名: "
        // prefix alone.
        signText.setVisibility(TextUtils.isEmpty(bangBean.item.rank_data.sign) ? View.GONE : View.VISIBLE);

    }


}
