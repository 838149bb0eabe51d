/*
 * Popup showing the promoter authorization agreement, with the promoter's name, phone and ID
 * number highlighted, and an OK button that opens disabled behind a countdown. initView binds the
 * views, builds the text from the three public fields, puts the button in its countdown state and
 * starts a CountDownHelper. fillAgreementText rebuilds the whole text from the current field
 * values, so a caller that sets the fields later calls it again, as RegisterYwyActivity does.
 * onDestroy cancels the countdown.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.register_ywy;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import app.map.TypedHolder;
import app.mapui.ClickDispatcher;
import res.ColorResUtils;
import app.timer.CountDownHelper;

public class AgreementPop extends BaseXPopup {

    public TextView agreementText;
    public String promoterName;   // 推广人
    public String phoneNumber;    // 电话
    public String idCardNumber;   // 身份证

    /**
     * Count shown on the disabled OK button when the popup opens, giving the label "(5) 我已阅读并同意".
     */
    public static final int DEFAULT_VALUE = 5;

    public CountDownHelper countDownHelper;
    public TextView okButton;

    public AgreementPop(@NonNull Context context,int style) {
        super(context,style);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_agreement;
    }

    @Override
    public void initView(){
        super.initView();
        okButton = findViewById(R.id.pop_agre_ok);
        agreementText = findViewById(R.id.pop_agre_text);
        setHideId(R.id.pop_agre_clear);
        setHideId(R.id.pop_agre_no);

        fillAgreementText();


        // The button is switched to its disabled countdown state before the helper starts, so it
        // cannot be tapped from the moment the popup appears.
        countDownHelper = new CountDownHelper(new TypedHolder(this,7));
        //开始倒计时
        updateAgreeButton(AgreementPop.DEFAULT_VALUE,false);
        countDownHelper.start();
    }

    @Override
    public void initListener(){
        super.initListener();
        okButton.setOnClickListener(new ClickDispatcher(this,6));
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        // countDownHelper is only created in initView, so a destroy before that would otherwise
        // throw here.
        if(countDownHelper != null){
            countDownHelper.cancel();
        }
    }

    public void fillAgreementText() {
        // If the view is not bound yet, nothing is built and the fields are simply kept for a
        // later call.
        if (agreementText == null) return;

        SpannableStringBuilder sb = new SpannableStringBuilder();

        // 1. 企业信息 (固定)
        sb.append("企业名称：  【");
        appendHighlightedField(sb, "示例商贸集团");
        sb.append("】\n\n");

        // 2. 推广人信息 (动态填充)
        sb.append("推广人：    【");
        // A null field appends nothing, so the line shows empty brackets "【】".
        appendHighlightedField(sb, promoterName); // 变量
        sb.append("】\n\n");

        sb.append("身份证号：  【");
        appendHighlightedField(sb, idCardNumber); // 变量
        sb.append("】\n\n");

        sb.append("电话号码：  【");
        appendHighlightedField(sb, phoneNumber); // 变量
        sb.append("】\n\n");

        // 3. 协议正文内容
        sb.append("授权推广人代表我单位在贵公司进行我单位相关业务事宜。包含：开户建档、补充更新我单位首营资质，采购/预订贵司许可经营范围内的药品、医药器械、非药品等产品，并授权推广人或推广人所属团队/单位在我司未按合同约定支付货款时代为垫付采购费用。\n");
        sb.append("本授权推广人在本授权范围内的所有行为均对我司有约束力。超出本授权范围及在有效期外被授权人行使的行为，视为被授权人个人行为，由其独立承担相应法律责任。");
        // The whole text is replaced on every call, so repeated calls don't stack content.
        agreementText.setText(sb);
    }

    /**
     * Appends text and styles exactly that range: start and end are the builder length before and
     * after the append. For example, a builder of length 8 plus a two-character name gives a span
     * of 8 to 10. EXCLUSIVE_EXCLUSIVE keeps the closing bracket appended next unstyled. Null text
     * adds nothing and sets no span.
     */
    public void appendHighlightedField(SpannableStringBuilder builder, String text) {
        // 如果传入的文字为空，直接返回
        if (text == null) {
            return;
        }

        int start = builder.length();

        // 1. 直接拼接填入的数据
        builder.append(text);

        int end = builder.length();

        // 2. 设置加粗
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 3. 设置颜色
        builder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.C8)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * When canClick is true, the count is ignored and the plain label is shown. Otherwise the
     * count is prefixed, so 3 gives "(3) 我已阅读并同意". The two states also use different background
     * colours.
     */
    public void updateAgreeButton(int defaultValue,boolean canClick){
        okButton.setEnabled(canClick);
        if(canClick){
            okButton.setText("我已阅读并同意");
            okButton.setBackgroundColor(ColorResUtils.getColor(getContext(),R.color.C1));
        }else {
            String textString = String.format("(%d) %s", defaultValue, "我已阅读并同意");
            okButton.setText(textString);
            okButton.setBackgroundColor(ColorResUtils.getColor(getContext(),R.color.C0));
        }

    }
}
