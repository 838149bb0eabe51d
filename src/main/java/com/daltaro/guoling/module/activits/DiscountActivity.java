/*
 * Screen for the discount area. It shows a title bar with back and more buttons, and places an
 * advert fragment above an ActivitDiscountFragment content fragment. Both fragments go into one
 * committed transaction. An advert request is then sent, and on success it feeds its items into
 * advFragment. A message badge controller is attached to the more button in onCreateUI and
 * unregistered from the event bus in onDestroy.
 */
package com.daltaro.guoling.module.activits;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;
import com.daltaro.guoling.module.activits.fragment.ActivitDiscountFragment;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.ui.base.AdvFragment;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import util.EditTextUtil;

import java.util.HashMap;

/**
 * 折扣专区
 */
public class DiscountActivity extends BaseActivity {

	public static final int DEFAULT_TYPE = 0;
	@BindView(R.id.tv_title_center)
	TextView tvTitleCenter;
	@BindView(R.id.iv_btn_more)
	ImageView ivBtnMore;
	/**
	 * Created on the first tap of the more button and reused on later taps.
	 */
	public ShortcutMenu moreDialog;
	public AdvFragment advFragment;

	@Override
	public void onCreateUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_activits_promotions);
		// Must run before tvTitleCenter and ivBtnMore are touched, since binding fills those
		// fields.
		ButterKnife.bind(this);
		tvTitleCenter.setText("折扣专区");
		ivBtnMore.setVisibility(View.VISIBLE);

		// msgClass belongs to the base class; it is kept so onDestroy can unregister it.
		msgClass = new MsgBadgeController(this, findViewById(R.id.iv_btn_more));

		advFragment = AdvFragment.newInstance();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = EditTextUtil.beginTransaction(fragmentManager, fragmentManager);
		// Both fragment replacements are queued in a single transaction and applied by the one
		// commit below.
		transaction.replace(R.id.fragment_adv, advFragment);
		Bundle compositionsBundle = new Bundle();
		Fragment fragment = new ActivitDiscountFragment();
		// The content fragment receives an empty argument bundle.
		fragment.setArguments(compositionsBundle);
		transaction.replace(R.id.fragment_content, fragment);

		transaction.commit();

		// Requests the "discount" advert set. On code 200, the items under the "discountPoster"
		// key go to the advert fragment. Any other code shows the server message in a long toast.
		CommonApi.buildAdvApi("discount").submit(new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {
			@Override
			public void onSuccess(ResponseData<HashMap<String, HomeUnit>> responseData) {
				if (responseData.getCode() == 200) {
					advFragment.setDatas(responseData.getContent().get("discountPoster").getItems());
				} else {
					CmToast.showLong(DiscountActivity.this, responseData.getMessage());
				}
			}

			// Request failures are not handled, so the advert area keeps whatever it had.
			@Override
			public void onFailed(ERR err) {

			}

			@Override
			public void onStart() {
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters only when the controller exists, which onCreateUI ensures after it has run.
		if (msgClass != null)
			MyEvent.unregister(msgClass);
	}

	@OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
	public void onViewClicked(View view) {
		// Back closes the screen. More builds the shortcut menu on the first tap, then shows it.
		switch (view.getId()) {
			case R.id.iv_btn_back:
				finish();
				break;
			case R.id.iv_btn_more:
				if (moreDialog == null) {
					moreDialog = new ShortcutMenu(this);
				}
				moreDialog.showMenu();
				break;
		}
	}

}
