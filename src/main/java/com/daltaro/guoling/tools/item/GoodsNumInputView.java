/*
 * Quantity picker of a goods row: bindGoods converts the goods into a PopAddBean, shows the picker
 * and starts the number at the bean's minimum. The minus and plus buttons step that number through
 * helper calls on the stored bean. Stepping and button enabling do nothing until a bind has stored
 * addBean. The show flag from setShow decides whether bindGoods shows the view at all.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.base.PopAddBean;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.CommonUtils;

import cart.CartNumberResult;
import log.ToastUtils;

public class GoodsNumInputView extends BaseXViewGroup {

    public TextView numText;
    public ImageView minButton, addButton;
    public LinearLayout inputLayout;
    public GoodsAddView addView;
    /**
     * Last converted bean; it stays from the earlier bind when a later bind hides the view.
     */
    public PopAddBean addBean;

    public GoodsNumInputView(Context context) {
        super(context);
    }

    public GoodsNumInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsNumInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        TextView tipText = findViewById(R.id.adp_tip_lyout);
        LinearLayout tiptLayout = findViewById(R.id.adp_pt_lyout);
        inputLayout = findViewById(R.id.adp_numi_lyout);
        minButton = findViewById(R.id.adp_min);
        addButton = findViewById(R.id.adp_add);
        numText = findViewById(R.id.adp_num);

        addView = findViewById(R.id.regmn_add_view);
    }

    @Override
    public final void initListener() {
        super.initListener();

        // One listener class serves both buttons, told apart by the false and true flag.
        minButton.setOnClickListener(new QuantityStepClickListener(this, false));
        addButton.setOnClickListener(new QuantityStepClickListener(this, true));

    }

    /**
     * When false, bindGoods hides this view instead of binding; the item view clears it for its
     * hiding modes.
     */
    public boolean show = true;

    public void setShow(boolean show) {
        this.show = show;
    }

    public final void bindGoods(Goods goods, BaseViewHolder helper) {
        PopAddBean bean = JSONTools.modelAconvertoB(goods, PopAddBean.class);
        // A failed conversion or a false show flag sets GONE instead.
        if (null != bean && show) {
            if (helper != null) {
                helper.addOnClickListener(R.id.regmn_add_view,
                        R.id.adp_num);
            }
            setVisibility(VISIBLE);
            this.addBean = bean;
            addView.setData(bean);

            // The plus/minus row shows only for type 0 goods with quantity above zero; INVISIBLE
            // rather than GONE keeps its space in the layout.
            if (this.addBean.ac_type == 0 && this.addBean.quantity > 0) {
                inputLayout.setVisibility(VISIBLE);
            } else {
                inputLayout.setVisibility(INVISIBLE);
            }
            //设置默认值
            double defaultNum = addBean.getMinNum();
            numText.setText(CommonUtils.formatNumber(defaultNum));
            updateButtonsEnabled();
            updateButtonsEnabled();
        } else {
            setVisibility(GONE);
        }

    }

    /**
     * 调整数量：isPlus 为 true 表示加，否则表示减
     */
    public final void stepNumber(boolean isPlus) {
        // Reads the shown number, passes it with the bean to the plus or minus helper, shows the
        // number from the result, and reports that number to the listener with code 100 after the
        // text is updated.
        if (addBean == null) return;

        double currentNum = parseNumber(numText.getText().toString());
        CartNumberResult result = isPlus
                ? android.support.v4.media.session.MergedHelpers.h(addBean, currentNum)
                : android.support.v4.media.session.MergedHelpers.i(addBean, currentNum);


        double newNum =  result.number;
        numText.setText(CommonUtils.formatNumber(newNum));
        updateButtonsEnabled();
        if (getListener() != null)
        getListener().onCallback(100, result.number);
    }

    /**
     * 解析数字文本
     */
    public final double parseNumber(String str) {
        // Text that is not a number, e.g. "abc", gives the bean's minimum, or 0 before any bind.
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return addBean != null ? addBean.getMinNum() : 0;
        }
    }

    /**
     * 库存为0时禁用按钮
     */
    public final void updateButtonsEnabled() {
        // Stock of zero or less disables both buttons and the number; any positive stock enables
        // them again, so a reused view does not keep a disabled state.
        if (addBean == null) return;
        boolean isOutOfStock = addBean.getStockNum() <= 0;
        minButton.setEnabled(!isOutOfStock);
        addButton.setEnabled(!isOutOfStock);
        numText.setEnabled(!isOutOfStock);
    }

    /**
     * Never returns null: before a bind it gives a fresh bean that is not stored.
     */
    public PopAddBean getAddBean() {
        return addBean != null ? addBean : new PopAddBean();
    }

    /**
     * Parsed from the text each time, so it reflects the last step or setEdtText.
     */
    public double getNowNumber() {
        return parseNumber(numText.getText().toString());
    }

    /**
     * Passes the requested number with the bean to a helper, shows the number it returns, and
     * shows a toast with its message only when the two differ, e.g. asking for 7 and getting 6
     * shows 6 with the message. Unlike stepNumber, it does not call the listener.
     */
    public void setEdtText(double num) {
        CartNumberResult result = android.support.v4.media.session.MergedHelpers.j(addBean, num);
        double newNum = result.number;
        numText.setText(CommonUtils.formatNumber(newNum));
        updateButtonsEnabled();
        if (num != result.number) { //提示
            ToastUtils.show(result.message);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_num_input;
    }
}
