/*
 * Fills the membership header card from the VipInfo cached in VipDataManager: the name, a spend
 * progress bar, and one of two layouts chosen by is_vip. getTopHttp writes to the child views, so
 * it needs the views that iniView binds. Despite its name, getTopHttp makes no request for the
 * member data. Its only network call fetches the VIP config, and VipTopCoverListener then loads
 * the cover into topImage. Click listeners are attached only inside the branch that shows their
 * view.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.vip_bean.VipInfo;
import com.daltaro.guoling.main.page_min.vip.VipDataManager;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.NumberUtils;
import com.lornelio.xbase.view.RatioLayout;

import java.util.Date;

public class VipActTopView extends BaseXViewGroup {
    public VipInfo vipInfo;
    public ImageView topImage;
    public LinearLayout memberLayout, nonMemberLayout;
    public TextView validityText;
    public ProgressBar progressBar;
    public TextView nameText, progressCenterText, progressLeftText, progressRightText;

    public TextView buyMemberText, openRecordText;
public VipActTopView(Context context) {
        super(context);
    }

public VipActTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        }

public VipActTopView(Context context, @Nullable AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_vip_acttop;
    }

    @Override
    public final void iniView() {
        super.iniView();
        RatioLayout ratioLayout = findViewById(R.id.view_vvct_lyout);
        topImage = findViewById(R.id.view_vvct_img);

        memberLayout = findViewById(R.id.view_vvct_okly);
        nonMemberLayout = findViewById(R.id.view_vvct_noly);

//        已是会员
        validityText = findViewById(R.id.view_vvct_yxq);

        progressBar = findViewById(R.id.actt_progress_bar);
        nameText = findViewById(R.id.view_actt_name);
        progressCenterText = findViewById(R.id.actt_progress_txtc);
        progressLeftText = findViewById(R.id.actt_progress_txtl);
        progressRightText = findViewById(R.id.actt_progress_txtr);
        buyMemberText = findViewById(R.id.view_actt_tkhy);
        openRecordText = findViewById(R.id.view_vvct_ktjl);

    }

    @Override
    public final void iniData() {
        super.iniData();
        getTopHttp();
    }

   /**
    * With no cached info a fresh VipInfo is used, so the card still renders from that object's
    * default field values instead of failing on null.
    */
   private void getTopHttp() {
        if (VipDataManager.getInstance().vipInfo == null) {
            vipInfo = new VipInfo();
        } else {
            vipInfo = VipDataManager.getInstance().vipInfo;
        }
        nameText.setText(vipInfo.user_name);
        progressCenterText.setText(vipInfo.text);
        // The bar's left end is fixed at 0 and its right end shows member_money, so it reads as
        // progress from zero toward that amount.
        progressLeftText.setText("0");
        progressRightText.setText(NumberUtils.formatNumber(vipInfo.member_money));


        // This is the percentage of member_money already reached, computed in double and
        // truncated. For example, order_money 30 with member_money 200 gives 3000.0 / 200 = 15.
        int progress = (int) ((vipInfo.order_money * 100.0) / (vipInfo.member_money));
        progressBar.setProgress(progress);


        // When is_vip is true, the view held in nonMemberLayout is shown. The expiry is
        // reformatted as year-month-day after the "valid until" prefix, and openRecordText gets
        // the listener that opens VipKaitongActivity.
        if (vipInfo.is_vip) {
            nonMemberLayout.setVisibility(VISIBLE);
            memberLayout.setVisibility(GONE);
            String beanTime = vipInfo.effective_end_time;
            Date date = DateUtils.parseDate(beanTime);
            String formatDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            validityText.setText("有效期至" + formatDate);
            openRecordText.setOnClickListener(new VipActTopClickListener(this, 0));
        } else {
            memberLayout.setVisibility(VISIBLE);
            nonMemberLayout.setVisibility(GONE);
            // A zero purchase price hides the offer. Otherwise it shows the formatted price
            // followed by "yuan to open membership", and clicking it opens WelfareConfigActivity.
            if (vipInfo.buy_member_money == 0) {
                buyMemberText.setVisibility(GONE);
            } else {
                buyMemberText.setVisibility(VISIBLE);
                buyMemberText.setText(NumberUtils.formatNumber(vipInfo.buy_member_money) + "元开通会员");
                buyMemberText.setOnClickListener(new VipActTopClickListener(this, 1));
            }
        }

        PublicHttp.getInstance().getVipConfig(new VipTopCoverListener(this));
    }
}
