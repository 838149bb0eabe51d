/*
 * Shows one IGood in a popup. initView looks up the views, and bindGoods fills them with image,
 * name, manufacturer, specification, purchase limits, date and price and prepares the quantity
 * field. initListener hooks the buttons with ids iv_btn_close, iv_btn_cut, iv_btn_add and tv_btn.
 * The optional MultiTargetCallback source is read by NewBuyGoodsDialog$1 after a successful
 * request. The nested AppBaseSimpleListener turns a reply envelope into a successHandle or
 * errorHandle call.
 */
package com.daltaro.guoling.dialog;

import android.app.Activity;
import android.support.v4.media.session.MergedHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.MultiTargetCallback;
import com.daltaro.guoling.bean.goods.IGood;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.StockTextWatcher;
import com.google.android.exoplayer2.StringConcat;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import keyboard.KeyboardUtils;
import util.EditTextUtil;

public class NewBuyGoodsDialog extends BaseXPopup {

   public final IGood goods;
   /**
    * Null when built with the Activity constructor; NewBuyGoodsDialog$1 checks for null before
    * updating a list row.
    */
   public MultiTargetCallback source;
   /**
    * These fields have no initializers; a field initializer would run only after super(...)
    * returns and overwrite any value an overridden initView set during the superclass constructor.
    */
   public TextView nameView;
   public TextView companyView;
   public TextView modelView;
   public TextView priceView;
   public TextView infoView;
   public TextView timeView;
   public ImageView imageView;
   public EditText inputView;


   public NewBuyGoodsDialog(Activity activity, IGood goods) {
      super(activity, 2);
      this.goods = goods;
      this.bindGoods();
   }

   public NewBuyGoodsDialog(FragmentActivity activity, IGood goods, MultiTargetCallback source) {
      super(activity, 2);
      this.goods = goods;
      this.source = source;
      this.bindGoods();
   }

   /**
    * Reads the view fields set in initView, so those lookups must already have run, or the first
    * setText throws NullPointerException.
    */
   public final void bindGoods() {
      ImageView image = this.imageView;
      IGood goods = this.goods;
      ImageLoader.loadImage(image, goods.getImg());
      this.nameView.setText(goods.getName());
      this.companyView.setText(goods.getManufacturerName());
      this.modelView.setText(goods.getSpecification());
      String minInfo = "";
      // The minimum text appears only for a positive minimum: a minimum of 10 with unit 盒 gives
      // the formatted 10, then 盒起购 and a trailing space.
      if(goods.getMinNum() > 0.0D) {
         minInfo = "" + CommonUtils.formatNumber(goods.getMinNum()) + goods.getUnit() + "起购 ";
      }

      String info = minInfo;
      // The limit text is added only when buyMax > 0 and Restriction() == 1; for example, minimum
      // 0, buyMax 20 and Restriction 1 give 限购 plus the formatted 20 and the unit, otherwise info
      // stays minInfo.
      if(goods.getBuyMax() > 0.0D) {
         info = minInfo;
         if(goods.Restriction() == 1) {
            info = StringConcat.u(minInfo, "限购").append(CommonUtils.formatNumber(goods.getBuyMax())).append(goods.getUnit()).toString();
         }
      }

      // An empty info string hides the row.
      if(info != null && info.length() > 0) {
         this.infoView.setText(info);
         this.infoView.setVisibility(View.VISIBLE);
      } else {
         this.infoView.setVisibility(View.GONE);
      }

      // TextUtils.isEmpty covers both null and an empty string, so a missing date hides the row
      // instead of showing the label alone.
      if(TextUtils.isEmpty(goods.getDateTime())) {
         this.timeView.setVisibility(View.GONE);
      } else {
         this.timeView.setVisibility(View.VISIBLE);
         this.timeView.setText("效期：" + goods.getDateTime());
      }

      // When isPriceEnable() is false, the label 审核中 replaces the formatted buy price.
      if(goods.isPriceEnable()) {
         this.priceView.setText(PriceFormatter.formatPrice(goods.getBuyPrice()));
      } else {
         this.priceView.setText("审核中");
      }

      this.inputView.setText(MergedHelpers.q(goods));
      EditTextUtil.prepareInput(this.inputView);
      this.inputView.requestFocus();
      // The watcher is created only after the field has its prefilled text and focus; this dialog
      // keeps no reference to it.
      new StockTextWatcher(this.context, this.inputView, goods);
   }

   @Override
   public final void dismiss() {
      // The keyboard is hidden after super.dismiss(), with inputView as the target, on every
      // dismiss call.
      super.dismiss();
      KeyboardUtils.hideKeyboard(this.context, this.inputView);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.dialog_layout_buy_goods;
   }

   @Override
   public final void initData() {}

   @Override
   public final void initListener() {
      super.initListener();
      // Every button gets a BuyDialogClickListener bound to this dialog with a distinct code:
      // close 1, iv_btn_cut 2, iv_btn_add 3 and tv_btn 0.
      this.findViewById(R.id.iv_btn_close).setOnClickListener(new BuyDialogClickListener(this, 1));
      this.findViewById(R.id.iv_btn_cut).setOnClickListener(new BuyDialogClickListener(this, 2));
      this.findViewById(R.id.iv_btn_add).setOnClickListener(new BuyDialogClickListener(this, 3));
      this.findViewById(R.id.tv_btn).setOnClickListener(new BuyDialogClickListener(this, 0));
   }

   @Override
   public final void initView() {
      // super.initView() runs first; setKeyBoard is called only after all view lookups.
      super.initView();
      this.imageView = (ImageView)this.findViewById(R.id.iv_img);
      this.nameView = (TextView)this.findViewById(R.id.tv_name);
      this.companyView = (TextView)this.findViewById(R.id.tv_company);
      this.modelView = (TextView)this.findViewById(R.id.tv_model);
      this.timeView = (TextView)this.findViewById(R.id.tv_time);
      this.priceView = (TextView)this.findViewById(R.id.tv_price);
      this.infoView = (TextView)this.findViewById(R.id.tv_info);
      this.inputView = (EditText)this.findViewById(R.id.et_in);
      ConstraintLayout layout = (ConstraintLayout)this.findViewById(R.id.buy_dialog_layout);
      this.setKeyBoard();
   }

   /**
    * Callback of a simple request whose reply needs no bean: successHandle gets the content of a
    * code 200 reply, errorHandle (by default a toast) the code and message of any other reply or
    * of a failed request. The reply envelope is read into an instance of this class itself, so
    * anonymous subclasses need no type argument.
    */
   public static class AppBaseSimpleListener extends RequestBack<AppBaseSimpleListener> {
      public int code;
      public String message;
      public Object content;

      @Override
      public void onStart() {
      }

      @Override
      public void onSuccess(AppBaseSimpleListener reply) {
         // A null reply or any code other than 200 goes to errorHandle: a reply with code 500 and
         // message x gives errorHandle("500", "x"), and a null reply gives errorHandle("", null).
         if (reply != null && reply.code == 200) {
            // json is null when content is null; otherwise it is the JSON serialization of
            // content.
            successHandle(reply.content, reply.content == null ? null : JSON.toJSONString(reply.content));
         } else {
            errorHandle(reply == null ? "" : String.valueOf(reply.code), reply == null ? null : reply.message);
         }
      }

      @Override
      public void onFailed(ERR err) {
         // For a request that did not complete, err.name() stands in as the error code and err.msg
         // as the message.
         errorHandle(err.name(), err.msg);
      }

      public void successHandle(Object data, String json) {
      }

      /**
       * The default toast uses MyApp.instance as its context, so it needs no activity; subclasses
       * override this to handle errors another way.
       */
      public void errorHandle(String errorCode, String errorMessage) {
         CmToast.showLong(MyApp.instance, errorMessage);
      }
   }
}
