/*
 * Screen for the explosive-gold goods area. It has a title bar, an advert fragment, a goods
 * fragment, a four-tab sort menu and a search box that slides open. onCreateUI binds the views and
 * commits both fragments in one transaction. It hands click, text, touch and editor events to
 * small helper listener classes that each hold this activity. It then fires two requests: one
 * fills numText with the user's coin count, and one fills the adverts. updateSlideOffset is a
 * static routine that sizes and shifts the search box and cancel button for a given open fraction.
 */
package com.daltaro.guoling.module.activits;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.AboutBean;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.module.activits.fragment.ExplosiveGoldFragment;
import com.daltaro.guoling.ui.base.AdvFragment;
import com.lornelio.xbase.badge.DisplayUtil;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.sort.SortScreenMenu;
import com.lornelio.xbase.sort.model.TabMenu;
import com.lornelio.xbase.ui.other.CmToast;

import util.EditTextUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 爆品金专区
 */
public class ExplosiveGoldActivity extends BaseActivity {

	public static final int DEFAULT_TYPE = 0;
	public TextView huntButton;
	public SortScreenMenu sortMenu;
	public ExplosiveGoldFragment goodsFragment;
	public AdvFragment advFragment;
	public EditText searchInput;
	/**
	 * Query settings for this area; onCreateUI sets columnType to 8.
	 */
	public GoodsWords goodsWords;
	public LinearLayout inputUnitLayout;
	public TextView cancelButton, numText;
	/**
	 * Extra width the search box gains when fully open, set once in onCreateUI from the screen
	 * width.
	 */
	public int unitMaxWidth = 0;
	public int lastPosition = -1;

	@Override
	public void onCreateUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_explosive_gold);

		goodsWords = new GoodsWords();
		goodsWords.columnType = 8;

		sortMenu = findViewById(R.id.sm_order);
		huntButton = findViewById(R.id.tv_btn_hunt);
		searchInput = findViewById(R.id.et_in);
		inputUnitLayout = findViewById(R.id.ll_in_unit);
		cancelButton = findViewById(R.id.tv_btn_cancel);
		numText = findViewById(R.id.tv_num);
		((TextView) findViewById(R.id.tv_title_center)).setText("爆品金专区");
		//
		ArrayList<TabMenu> tms = new ArrayList<>();
		// Four sort tabs; only the price tab passes true as its first flag.
		tms.add(TabMenu.buildDoubleOrderTab("销量", false, false));
		tms.add(TabMenu.buildDoubleOrderTab("人气", false, false));
		tms.add(TabMenu.buildDoubleOrderTab("价格", true, false));
		tms.add(TabMenu.buildDoubleOrderTab("爆品金", false, false));
		sortMenu.setTabMenuViewButtom(tms);
		//
		Bundle compositionsBundle = new Bundle();
		goodsFragment = new ExplosiveGoldFragment();
		goodsFragment.setArguments(compositionsBundle);
		//
		advFragment = AdvFragment.newInstance();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = EditTextUtil.beginTransaction(fragmentManager, fragmentManager);
		transaction.replace(R.id.fragment_adv, advFragment);
		transaction.replace(R.id.fragment_goods, goodsFragment);
		transaction.commit();
		// Screen width minus 161 dp. On a 1080 px screen at density 3, this gives 1080 - 483 = 597
		// px.
		unitMaxWidth = getResources().getDisplayMetrics().widthPixels - DisplayUtil.dp2px(this, 125 + 36);


		// Each of the five views gets its own ExplosiveGoldClickListener with a distinct index
		// from 0 to 4.
		inputUnitLayout.setOnClickListener(new ExplosiveGoldClickListener(this, 0));
		cancelButton.setOnClickListener(new ExplosiveGoldClickListener(this, 1));
		findViewById(R.id.iv_btn_back).setOnClickListener(new ExplosiveGoldClickListener(this, 2));
		numText.setOnClickListener(new ExplosiveGoldClickListener(this, 3));
		findViewById(R.id.tv_btn_shop).setOnClickListener(new ExplosiveGoldClickListener(this, 4));
		sortMenu.setMenuOnClickListener(new ExplosiveGoldActivityListener(this));
		searchInput.addTextChangedListener(new ExplosiveGoldTextWatcher(this));
		huntButton.setOnTouchListener(new ExplosiveGoldTouchListener(this));
		searchInput.setOnEditorActionListener(new ExplosiveGoldEditorActionListener(this));
		// Fetches the user's info. On code 200 with assets present, the in-vogue coin count is
		// written into numText as text. A failed request shows a network error toast.
		CommonApi.buildMyInfoApi().submit(new RequestBack<ResponseData<AboutBean>>() {
			@Override
			public void onSuccess(ResponseData<AboutBean> responseData) {
				if (responseData.getCode() == 200) {
					if (responseData.getContent().getMyAssets() != null) {
						numText.setText("" + responseData.getContent().getMyAssets().getInVogueCoin());
					}
				}
			}

			@Override
			public void onFailed(ERR err) {
				CmToast.showLong(ExplosiveGoldActivity.this, "网络错误,请检查网络是否通畅");
			}

			@Override
			public void onStart() {
			}
		});
		// Advert request for the "inVogue" set, fed from the "inVogueBanner" entry. Unlike the
		// info request, a failure here is silent.
		CommonApi.buildAdvApi("inVogue").submit(new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {
			@Override
			public void onSuccess(ResponseData<HashMap<String, HomeUnit>> responseData) {
				if (responseData.getCode() == 200) {
					advFragment.setDatas(responseData.getContent().get("inVogueBanner").getItems());
				} else {
					CmToast.showLong(ExplosiveGoldActivity.this, responseData.getMessage());
				}
			}

			@Override
			public void onFailed(ERR err) {
			}

			@Override
			public void onStart() {
			}
		});
	}

	/**
	 * 按展开比例调整搜索框宽度与位移，以及取消按钮的位移
	 */
	public static void updateSlideOffset(ExplosiveGoldActivity activity, float offset) {
		ViewGroup.LayoutParams params = activity.inputUnitLayout.getLayoutParams();
		// At offset 0 the width is 75 dp; at offset 1 it is 75 dp plus unitMaxWidth. At density 3
		// with unitMaxWidth 597, offset 0.5 gives (int)(225 + 298.5) = 523 px.
		params.width = (int) (DisplayUtil.dp2px(activity, 12 + 63) + offset * activity.unitMaxWidth);
		activity.inputUnitLayout.setLayoutParams(params);

		// The box moves left by offset × 30 dp, and the cancel button sits 40 dp × (1 - offset) to
		// the right. So at offset 1 the cancel button is back in place. At density 3, offset 0.5
		// gives -45 px and 60 px.
		float translationX = -offset * DisplayUtil.dp2px(activity, 30);
		activity.inputUnitLayout.setTranslationX(translationX);
		activity.cancelButton.setTranslationX(DisplayUtil.dp2px(activity, 40) * (1 - offset));
	}

}
