/*
 * Shows a promotions screen in one of two forms chosen by the "type" extra that start() puts into
 * the Intent: "discountNormal" or any other value. onCreateUI sets the title from the type and
 * places an AdvFragment banner and a PromotionFragment into the layout, passing the same type to
 * the PromotionFragment as an argument. It then requests banner data, and both the request key and
 * the response key also follow the type. The message badge controller created in onCreateUI is
 * unregistered from MyEvent in onDestroy.
 */
package com.daltaro.guoling.module.activits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import util.EditTextUtil;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;
import com.daltaro.guoling.module.activits.fragment.PromotionFragment;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.ui.base.AdvFragment;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.HashMap;

public class PromotionsAreaActivity extends BaseActivity {


    /**
     * Kept in a field so the banner request's callback can fill it once the response arrives.
     */
    public AdvFragment advFragment;
    public PromotionFragment contentFragment;

    /**
     * Read from the Intent in onCreateUI; the title, the banner request and the banner key all
     * compare it with "discountNormal".
     */
    public String type;

    /**
     * type must be non-null, because onCreateUI calls type.equals on it without a check.
     */
    public static void start(Context context, String type){
        Intent in=new Intent(context, PromotionsAreaActivity.class);in.putExtra("type",type);
        context.startActivity(in);
    }

    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    /**
     * Created on the first tap of the more button and reused on later taps.
     */
    public ShortcutMenu moreDialog;


    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activits_promotions);ButterKnife.bind(this);

        Intent intent=getIntent();
        if (intent!=null){
            type=intent.getStringExtra("type");
        }
        // Any type other than "discountNormal" gets the activity title here and the activity
        // banners below.
        if (type.equals("discountNormal")){
            tvTitleCenter.setText("商品特价");
        }else {
            tvTitleCenter.setText("活动特价");
        }


        // The badge controller is stored in msgClass so that onDestroy can unregister it.
        ivBtnMore.setVisibility(View.VISIBLE);msgClass=new MsgBadgeController(this,findViewById(R.id.iv_btn_more));
        advFragment= AdvFragment.newInstance();
        Bundle args = new Bundle();
        PromotionFragment fragment = new PromotionFragment();
        // The content fragment gets the same type string as the screen under the "type" key.
        args.putString("type", type);
        fragment.setArguments(args);
        contentFragment= fragment;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = EditTextUtil.newTransaction(fm, fm);
        transaction.replace(R.id.fragment_adv, advFragment);
        transaction.replace(R.id.fragment_content, contentFragment);
        transaction.commit();

        // The request key follows the same rule: "normalPromotional" for "discountNormal" and
        // "activityPromotional" otherwise, and the response map is read under the matching banner
        // key.
        CommonApi.buildAdvApi(type.equals("discountNormal")?"normalPromotional":
                "activityPromotional").submit(new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<HashMap<String, HomeUnit>> responseData) {
                // Only code 200 fills the banner; any other code shows the server's message, and
                // onFailed leaves the banner unchanged.
                if (responseData.getCode()==200){
                    if (type.equals("discountNormal")){
                        advFragment.setDatas(responseData.getContent().get("normalPromotionalBanner").getItems());

                    }else {
                        advFragment.setDatas(responseData.getContent().get("activityPromotionalBanner").getItems());

                    }
                }else{
                    CmToast.showLong(PromotionsAreaActivity.this, responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MsgBadgeController msgClass = this.msgClass;
        // msgClass is set only in onCreateUI, so the null check covers a screen destroyed before
        // that point.
        if (msgClass!=null){
            MyEvent.unregister(msgClass);
        }
    }
    /**
     * Back closes the screen; more shows the shortcut menu and creates it on the first tap.
     */
    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:this.finish();break;
            case R.id.iv_btn_more:
                if (moreDialog == null) {
                    moreDialog = new ShortcutMenu(this);
                }
                moreDialog.showMenu();
                break;
        }
    }



}
