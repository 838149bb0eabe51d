/*
 * Popup that shows the user's current VIP rank and progress toward the next rank, read from
 * UserStore.getVipBean. initView binds the views and sizes the layout with a factor of 0.85, and
 * the close image is wired to ViewClickDispatcher with code 22. initData fills in the rank icon,
 * name and remarks. When a next rank exists it shows an HTML message with the amount still needed
 * and a progress bar; otherwise both are hidden.
 */
package com.daltaro.guoling.main.page_min.vip.pop;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.vip_bean.VipBean;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.goods.view.GDelHtmlView;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;

public class VipQuanyiPop extends BaseXPopup {
    public VipQuanyiPop(Context context, int type) {
        super(context, type);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_vip_quanyi;
    }

    public TextView nextRankText, levelText;
    public RelativeLayout layout;
    public ImageView hideView, iconView;
    public GDelHtmlView htmlView;
    public ProgressBar progressBar;

    @Override
    public final void initView() {
        super.initView();
        nextRankText = findViewById(R.id.pop_qy_contxt);
        layout = findViewById(R.id.pop_qy_lyout);
        hideView = findViewById(R.id.pop_qy_hide);
        levelText = findViewById(R.id.pop_qy_level);
        iconView = findViewById(R.id.pop_qy_icon);
        htmlView = findViewById(R.id.view_qy_html);
        progressBar = findViewById(R.id.progressBar);
        setWidthSize(layout, 0.85);
    }

    @Override
    public final void initListener() {
        super.initListener();
        hideView.setOnClickListener(new ViewClickDispatcher(this, 22));
    }

    @Override
    public final void initData() {
        super.initData();
        VipBean vipInfo = UserStore.getVipBean();
        // current_rank_info is used without a check, so it must be non-null. Only next_rank_info
        // is tested below.
        ImageLoader.loadImageWithDefault(iconView, vipInfo.current_rank_info.icon_url);
        levelText.setText(vipInfo.current_rank_info.name);
        htmlView.setUrl(vipInfo.current_rank_info.remarks);

        if (vipInfo.next_rank_info == null) {
            progressBar.setVisibility(View.GONE);
            nextRankText.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            nextRankText.setVisibility(View.VISIBLE);
            // Builds colored HTML that puts the rank name in quotes in brown and the formatted
            // next_amount in red. Html.fromHtml turns it into styled text for the TextView.
            String rankName = "<font color='#864F28'>“" + vipInfo.next_rank_info.name + "”</font>";
            String total_amount = "<font color='#E92222'>" + PriceFormatter.format(vipInfo.next_amount) + "</font>";
            String result = "<font color='#864F28'>距离下一个段位</font>" + rankName + "<font color='#864F28'>还差进货额：</font>" + total_amount;
            nextRankText.setText(Html.fromHtml(result));
            // Divides before multiplying by 100.0, then the cast drops the fraction. With double
            // amounts, 333 out of 1000 gives 0.333 × 100.0 = 33.3, which becomes 33.
            int progress = (int) (vipInfo.current_amount / vipInfo.next_rank_info.total_amount * 100.0);
            LogUtils.e(progress);
            progressBar.setProgress(progress);
        }
    }
}
