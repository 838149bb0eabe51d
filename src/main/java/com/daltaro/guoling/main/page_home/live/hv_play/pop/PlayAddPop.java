/*
 * Add-to-cart popup for one live-room product. The product bean arrives through iniCreateData.
 * initView binds each view and fills it from that bean, and initListener attaches the minus and
 * plus quantity handlers and the confirm handler. The quantity field is shared state: the count
 * handlers rewrite it, and the confirm handler parses it and submits the cart request.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.live_bean.VideoPShopBean;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.StockTextWatcher;
import util.EditTextUtil;

public class PlayAddPop extends BaseXPopup {
	public StockTextWatcher quantityHelper; 
	public VideoPShopBean   shopBean;
	public ImageView addButton, minusButton, image;
	public TextView  name, index, spec, manufacturer, expiry, price, stock, message;
	public TextView okButton;
	public EditText numberField;

	@Override public void iniCreateData(Object... objects) {
		super.iniCreateData(objects);
		// Only the first creation argument is read, cast to the product bean; any other type there
		// throws ClassCastException.
		this.shopBean = (VideoPShopBean) objects[0];
	}
	
	@Override public int getLayoutId() {
		return R.layout.pop_play_add;
	}

	/**
	 * Dereferences shopBean throughout, so iniCreateData must already have stored a non-null bean
	 * when this runs.
	 */
	@Override public void initView() {
		super.initView();
		this.index = (TextView) findViewById(R.id.pop_play_index);
		this.image = (ImageView) findViewById(R.id.pop_play_img);
		this.name  = (TextView)findViewById(R.id.pop_play_name);
		this.manufacturer = (TextView) findViewById(R.id.pop_play_gs);
		this.spec = (TextView) findViewById(R.id.pop_play_gg);
		this.expiry = (TextView) findViewById(R.id.pop_play_zzb);
		this.price  = (TextView) findViewById(R.id.pop_play_price);
		this.stock  = (TextView) findViewById(R.id.pop_play_kc);
		this.message= (TextView) findViewById(R.id.pop_play_msg);
		this.okButton = (TextView) findViewById(R.id.pop_play_ok);
		this.numberField = (EditText) findViewById(R.id.pop_play_num);
		this.minusButton = (ImageView) findViewById(R.id.pop_play_min);
		this.addButton   = (ImageView) findViewById(R.id.pop_play_add);
		
		ImageLoader.loadImageWithDefault(this.image, this.shopBean.thumbnail);
		this.name.setText(this.shopBean.name);
		this.index.setText(this.shopBean.sequence);
		this.manufacturer.setText(this.shopBean.manufacturerName);
		EditTextUtil.setLabelText(new StringBuilder("规格:"), this.shopBean.specification, this.spec);
		// An empty or null expiration date is shown as a fixed placeholder label instead of blank
		// text.
		EditTextUtil.setLabelText(new StringBuilder("效期:"), TextUtils.isEmpty(this.shopBean.expirationDate) ? "暂无" : this.shopBean.expirationDate, this.expiry);
		this.stock.setText(this.shopBean.quantity);
		// Combines minimum and maximum, e.g. minimum 2 and maximum 10 give a message that starts
		// with 2 and names 10 as the cap.
		this.message.setText(this.shopBean.minimum + "盒起订，最多购买" + this.shopBean.maximum + "盒");
		this.price.setText(PriceFormatter.formatPrice(this.shopBean.price));
		// The field starts at the minimum order amount, so an untouched confirm submits that
		// amount.
		this.numberField.setText(CommonUtils.formatNumber(this.shopBean.minimum));
		this.numberField.requestFocus();
		// Created last; the confirm handler does nothing while this is still null.
		this.quantityHelper = new StockTextWatcher(this.context, this.numberField, this.shopBean);
	}
	
	@Override
	public void initListener() {
		super.initListener();
		this.minusButton.setOnClickListener(new PlayAddCountListener(this, 0));
		this.addButton  .setOnClickListener(new PlayAddCountListener(this, 1));
		// Index 2 selects the add-to-cart branch of PopButtonClickListener.
		this.okButton   .setOnClickListener(new PopButtonClickListener(this, 2));
	}

	public PlayAddPop(Context context, int type, Object[] objects) {
		super(context, type, objects);
	}
}
