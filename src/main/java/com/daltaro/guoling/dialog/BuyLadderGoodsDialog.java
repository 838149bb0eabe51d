/*
 * Shows one goods item with its tiered prices and a quantity field, and lets the user step the
 * quantity and add it to the cart. initWidget binds the views, fills them from the goods (closing
 * at once when goods is null), inflates one row per ladder price, presets the field to the minimum
 * number and attaches a StockTextWatcher. onViewClicked routes the four bound buttons. Cut and add
 * rewrite the field through MergedHelpers.i and h, the confirm button adjusts through j and posts
 * an add-to-cart request, and close dismisses. Each dismissal that follows setup hides the soft
 * keyboard.
 */
package com.daltaro.guoling.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.LadderPrice;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.NumberFormatter;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.StockTextWatcher;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.dialog.BaseDialog;
import com.lornelio.xbase.ui.other.CmToast;
import cart.CartNumberResult;
import keyboard.KeyboardUtils;
import util.EditTextUtil;

public final class BuyLadderGoodsDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    /*创建商品详情阶梯价格的时候*/
    public final Goods goods;
    /**
     * Serves as the context for inflating ladder rows, for toasts and for hiding the keyboard; the
     * constructor takes a FragmentActivity.
     */
    public final Activity activity;

    public BuyLadderGoodsDialog(FragmentActivity activity, Goods goods) {
        super(activity, R.style.dialog_goods_buy);
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initWidget() {
        // The @BindView fields are read right below, so binding has to happen before any of them
        // is touched.
        ButterKnife.bind(this);

        Goods current = goods;

        // With no goods the dialog closes at once and all the setup below is skipped, including
        // the dismiss listener.
        if (current == null) {
            dismiss();
            return;
        }

        // The first entry of the goods list supplies the thumbnail; a null or empty list falls
        // back to the default goods icon.
        if (current.getList() != null && current.getList().size() > 0) {
            ImageLoader.loadImage(ivImg, current.getList().get(0).getThumbnail());
        } else {
            ivImg.setImageResource(R.drawable.icon_default_goods);
        }

        tvName.setText(current.getName());
        tvCompany.setText(current.getManufacturerName());
        tvModel.setText(current.getSpecification());
        tvPrice0.setText("原价：" + PriceFormatter.formatSellingPrice(current.getSellingPrice()));

        //天加阶梯价格

        for (LadderPrice ladderPrice : current.getTieredPricingList()) {
            // Inflating with llLadderPrice as parent but attachToRoot false applies its layout
            // params while leaving the actual add to addView below.
            View ladderPriceItemView = LayoutInflater.from(activity)
                    .inflate(R.layout.item_goods_buy_ladder_price, llLadderPrice, false);
            TextView tvPrice = ladderPriceItemView.findViewById(R.id.tv_price);
            TextView tvNum = ladderPriceItemView.findViewById(R.id.tv_num);

            tvPrice.setText(PriceFormatter.formatPrice(ladderPrice.getPrice()));
            // A ladder quantity of 10 shows as "x≥10", beside the price formatted by
            // PriceFormatter.formatPrice.
            tvNum.setText("x≥" + ladderPrice.getQuantity());

           llLadderPrice.addView(ladderPriceItemView);
        }

        // The field starts at the goods' minimum number and then takes focus so it is ready for
        // input.
        etIn.setText(NumberFormatter.formatNumber(current.getMinNum()));
        EditTextUtil.moveCursorToEnd(etIn);

        etIn.requestFocus();

        StockTextWatcher stockTextWatcher = new StockTextWatcher(activity, etIn, current);


        // Registering this dialog as its own dismiss listener makes later dismissals, from the
        // close button or a successful add, run onDismiss.
        setOnDismissListener(this);

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        KeyboardUtils.hideKeyboard(activity);
    }

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_price_0)
    TextView tvPrice0;
    @BindView(R.id.ll_ladder_price)
    LinearLayout llLadderPrice;
   
    @BindView(R.id.et_in)
    EditText etIn;


    @Override
    public final void initWindow() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_buy_ladder_goods;
    }

    /**
     * Each branch that reads the field parses it first; a parse failure shows a toast and changes
     * nothing.
     */
    @OnClick({R.id.iv_btn_cut, R.id.iv_btn_add, R.id.tv_btn, R.id.iv_btn_close})
    public void onViewClicked(View view) {
        Goods current = goods;
        Context context = activity;
        double changeNum;
        CartNumberResult result;
        switch (view.getId()) {
            case R.id.iv_btn_cut:
                try {
                    changeNum = Double.parseDouble(etIn.getText().toString().trim());
                } catch (Exception ignore) {
                    CmToast.showLong(context, "请输入正确的购买数量");
                    break;
                }

                getContext();
                // The field always takes the number MergedHelpers.i returns for the goods and
                // typed value, with the cursor moved to the end.
                result = android.support.v4.media.session.MergedHelpers.i(current, changeNum);
                etIn.setText(NumberFormatter.formatNumber(result.number));
                EditTextUtil.moveCursorToEnd(etIn);
                break;
            case R.id.iv_btn_add:
                try {
                    changeNum = Double.parseDouble(etIn.getText().toString().trim());
                } catch (Exception ignore) {
                    CmToast.showLong(context, "请输入正确的购买数量");
                    break;
                }

                getContext();
                // As the cut branch, but the new number comes from MergedHelpers.h.
                result = android.support.v4.media.session.MergedHelpers.h(current, changeNum);
                etIn.setText(NumberFormatter.formatNumber(result.number));
                EditTextUtil.moveCursorToEnd(etIn);
                break;
            case R.id.tv_btn:
                try {
                    changeNum = Double.parseDouble(etIn.getText().toString().trim());
                } catch (Exception ignore) {
                    CmToast.showLong(context, "请输入正确的购买数量");
                    break;
                }
                // MergedHelpers.j gives the number to submit; the field is rewritten only when
                // that number differs from what was typed.
                CartNumberResult result2 = android.support.v4.media.session.MergedHelpers.j(current, changeNum);

                if (result2.number != changeNum) {
                    etIn.setText(NumberFormatter.formatNumber(result2.number));
                    EditTextUtil.moveCursorToEnd(etIn);
                }


                // This checks the raw entered value, not the adjusted result; the adjusted value
                // is the one submitted.
                if (changeNum <= 0) {
                    CmToast.showLong(context, "购买数量不能为0");
                    break;
                }


                // The request is sent with the adjusted value; the dialog closes only when the
                // server reports success.
                CommonApi.buildAddCartApi(current.getId(), result2.number, current.getCartBasketType())
                        .submit(new NewBuyGoodsDialog.AppBaseSimpleListener() {
                            @Override
                            public void successHandle(Object data0, String json) {
                                // The toast shows before dismiss, whose listener then hides the
                                // keyboard.
                                CmToast.showShort(activity, "购物车添加成功");
                                dismiss();
                            }

                            @Override
                            public void errorHandle(String errorCode, String errorMessage) {
                                // On failure the server's message is shown centered and the dialog
                                // stays open so the quantity can be changed.
                                CmToast.showLongCenter(activity, errorMessage);
                            }
                        });
                break;
            case R.id.iv_btn_close:
                dismiss();
                break;
        }
    }


}
