/*
 * Shows a clickable strip only when the current user has other accounts to share with. setData
 * stores the goods detail and fetches the account list over HTTP. The handler removes the
 * logged-in user's own entry and keeps the rest in shopAccounts. The view starts hidden, becomes
 * visible only when that list is non-empty, and an error response hides it again. Clicks go to
 * GdelShopClickListener, which can read shopAccounts and goodsDetail through the public fields.
 */
package com.daltaro.guoling.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.GoodsDetail;
import com.daltaro.guoling.bean.min_bean.AccountData;
import com.daltaro.guoling.bean.min_bean.AccountItem;
import com.daltaro.guoling.manage.UserStore;
import com.lzy.okgo.model.Response;

import file.ListUtils;

import java.util.List;

public class GDelShopLyoutView extends BaseXViewGroup {
    public LinearLayout linearLayout;
    public List shopAccounts;
    public GoodsDetail goodsDetail;


    public GDelShopLyoutView(Context context) {
        super(context);
    }

    public GDelShopLyoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelShopLyoutView(Context context, AttributeSet attrs, int index) {
        super(context, attrs, index);
    }


    @Override
    public final void iniView() {
        super.iniView();
        linearLayout = findViewById(R.id.shoply_lyout);
        // Kept hidden until a successful response shows that there are other accounts.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        linearLayout.setOnClickListener(new GdelShopClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_shop_lyout;
    }

    /**
     * Each call sends a new request. The goods detail is stored before the request so that the
     * click listener can use it.
     */
    public void setData(GoodsDetail detail) {
        this.goodsDetail = detail;
        getHttp();

    }

    private void getHttp() {
        OKHttp.get("https://www.shop.example//api/user/common/multipleList", new StringCallBack<HttpRoot<AccountData>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<AccountData>> response) {
                AccountData accountData = response.body().content;
                if (!ListUtils.isEmpty(accountData.getList())) {
                    for (int i = 0; i < accountData.getList().size(); i++) {
                        // Compares the stored user's contact id with each item's id using equals.
                        // Only the first match is removed, and the loop stops right after the
                        // removal so the shifted indices are never walked. A list holding only the
                        // current user ends up empty, which keeps the view hidden.
                        if (UserStore.getUser().contact_info.id.equals(((AccountItem) accountData.getList().get(i)).id)) {
                            //去除自己
                            accountData.getList().remove(i);
                            break;
                        }
                    }
                }
                shopAccounts = accountData.getList();
                if (ListUtils.isEmpty(shopAccounts)) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Response<HttpRoot<AccountData>> response) {
                super.onError(response);
                setVisibility(GONE);
            }
        });
    }

}
