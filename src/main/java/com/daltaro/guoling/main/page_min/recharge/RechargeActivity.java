/*
 * Recharge screen: loads offer tiers into a vertical list with quick-pick amounts in a horizontal
 * list, and refetches the account balance on each resume. The base hooks build the lists and
 * adapters (initCreate), bind views (initView), attach listeners (initListener) and request the
 * tiers (initData). Tier taps, amount chips and typed-amount hints all meet in selectPrize and
 * fillPriceList, which mark one tier in prizes and rebuild priceList for it. The listener classes
 * read and write this activity's public fields directly.
 */
package com.daltaro.guoling.main.page_min.recharge;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TextWatcherRouter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.rec_bean.RecBean;
import com.daltaro.guoling.bean.rec_bean.RecListBean;
import com.daltaro.guoling.bean.rec_bean.RecPriceBean;
import com.daltaro.guoling.bean.user_bean.AssetsBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lzy.okgo.model.Response;

import app.map.Callback;
import file.ListUtils;
import log.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseXActivity {
    public static final int DEFAULT_INDEX = 0;

    public LinearLayout recLayout;
    public TextView balanceText;
    public EditText priceEdit;
    public TextView messageText;
    public LinearLayout backLayout;
    public TextView okText;
    public TextView titleText;
    public TextView desText;

    public RecyclerView prizeRecycler;
    public QualMultiItemAdapter prizeAdapter;
    /**
     * Replaced by the server's list in initData; listeners read it through this field, so they see
     * the new one.
     */
    public List<RecListBean> prizes;
    public RecyclerView priceRecycler;
    public QualMultiItemAdapter priceAdapter;
    /**
     * Only cleared and refilled in place, so priceAdapter stays bound to it and
     * notifyDataSetChanged is enough.
     */
    public ArrayList<RecPriceBean> priceList;

    public final Handler handler = new Handler();

    /**
     * Removed from handler in onDestroy when set, so a posted task cannot run after the activity
     * is destroyed.
     */
    public Callback pendingTask;

    /**
     * Read by the OK button; at 0 or less no order is sent.
     */
    public double payAmount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("充值");
        isTitleVisible(false);
        isTopVisible(false);

        prizes = new ArrayList<>();
        // initView attaches these adapters, so they must exist before it runs.
        prizeAdapter = new QualMultiItemAdapter(R.layout.re_rec_list, 22, prizes);
        priceList = new ArrayList<>();
        priceAdapter = new QualMultiItemAdapter(R.layout.re_rec_price, 23, priceList);
    }

    @Override
    public final void initData() {
        super.initData();

        showLoadingView();
        CommonApi.buildrecharge().submit(new RequestBack<ResponseData<List<RecBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<RecBean>> bean) {

                hideLoadingView();
                // Other codes are dropped silently, and empty content leaves recLayout's
                // visibility unchanged.
                if (bean.getCode() == 200) {
                    if (ListUtils.isEmpty(bean.getContent())) {
                        return;
                    }

                    recLayout.setVisibility(View.VISIBLE);

                    if (!ListUtils.isEmpty(bean.getContent())) {
                        desText.setText(bean.getContent().get(0).des);
                        titleText.setText(bean.getContent().get(0).name);
                        // Only the first offer is used: its tiers replace prizes, each stamped
                        // with the offer's type, which buildPriceHint checks as root_type to pick
                        // the hint wording.
                        prizes = bean.getContent().get(0).prize;
                        for (int i = 0; i < prizes.size(); i++) {
                            prizes.get(i).root_type = bean.getContent().get(0).type;
                        }

                        if (!ListUtils.isEmpty(prizes)) {
                            fillPriceList(prizes.get(0), (prizes.size() > 1 ? prizes.get(1) : null));
                        }

                        // setNewData points the adapter at the newly assigned list, which it would
                        // not see through a plain notify.
                        prizeAdapter.setNewData(prizes);
                    }

                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
            }
        });

    }

    @Override
    public final void initListener() {
        super.initListener();

        okText.setOnClickListener(new RechargeClickListener(this, 0));
        backLayout.setOnClickListener(new RechargeClickListener(this, 1));
        prizeAdapter.setOnItemClickListener(new PrizeItemClickListener(this));
        priceAdapter.setOnItemClickListener(new PriceItemClickListener(this));
        priceEdit.setOnKeyListener(new EditKeyListener(this, 0));
        priceEdit.addTextChangedListener(new TextWatcherRouter(this, 2));
    }

    @Override
    public final void initView() {
        super.initView();

        recLayout = (LinearLayout) findViewById(R.id.rec_re_lyout);
        balanceText = (TextView) findViewById(R.id.rec_mprice);
        messageText = (TextView) findViewById(R.id.rec_msg);
        priceEdit = (EditText) findViewById(R.id.rec_cprice_edt);
        backLayout = (LinearLayout) findViewById(R.id.rec_back);
        okText = (TextView) findViewById(R.id.rec_ok);
        titleText = findViewById(R.id.rec_title);
        desText = findViewById(R.id.rec_des);

        prizeRecycler = (RecyclerView) findViewById(R.id.rec_re);
        prizeRecycler.setAdapter(prizeAdapter);
        prizeRecycler.setLayoutManager(new LinearLayoutManager(prizeRecycler.getContext()));
        prizeRecycler.setNestedScrollingEnabled(false);

        priceRecycler = (RecyclerView) findViewById(R.id.rec_price_re);
        priceRecycler.setAdapter(priceAdapter);
        priceRecycler.setLayoutManager(new LinearLayoutManager(priceRecycler.getContext(), RecyclerView.HORIZONTAL, false));
        priceRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
    }

    /**
     * Marks one tier and rebuilds the quick-pick amounts for it, using the following tier, if any,
     * as the upper bound. A call for the tier already marked returns at once without refilling
     * anything.
     */
    public final void selectPrize(int index) {

        if (prizes.get(index).isClick) {
            return;
        }
        for (int i = 0; i < prizes.size(); i++) {
            prizes.get(i).isClick = false;
        }
        prizes.get(index).isClick = true;
        prizeAdapter.notifyDataSetChanged();

        fillPriceList(prizes.get(index), prizes.size() > (index + 1) ? prizes.get(index + 1) : null);
    }

    // Offers up to four amounts above the tier's threshold that stay below the next tier.
    public final void fillPriceList(RecListBean self, RecListBean next) {
        priceList.clear();
        for (int i = 0; i < 4; i++) {
            // Example: moneyPass 100, moneyStep 50 and a next tier at 250 give candidates 150,
            // 200, 250 and 300; only 150 and 200 pass the strict < test, while with no next tier
            // all four are kept. Each is stored as double-to-string text such as "150.0".
            double v = self.moneyPass + (self.moneyStep * (i + 1));
            if (next == null) {
                priceList.add(new RecPriceBean(self.moneyPass + (self.moneyStep * (i + 1)) + ""));
            } else {
                if (v < next.moneyPass) {
                    priceList.add(new RecPriceBean(self.moneyPass + (self.moneyStep * (i + 1)) + ""));
                }
            }
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the bonus hint for a typed amount and, as a side effect, selects the tier it falls
     * in. Returns an empty string when there are no tiers, the amount is 0 or less, or it is below
     * every threshold.
     */
    public static String buildPriceHint(RechargeActivity activity, double price) {
        String priceText = "";

        if (!ListUtils.isEmpty(activity.prizes) && price > 0) {
            for (int i = 0; i < activity.prizes.size(); i++) {
                if (price >= activity.prizes.get(i).moneyPass) {
                    // A tier matches when the amount reaches its threshold and the next tier's
                    // threshold is still higher, or when it is the last tier. With ascending
                    // thresholds at most one matches: tiers at 100 and 500 with 300 entered match
                    // index 0 only.
                    if (i == activity.prizes.size() - 1 || activity.prizes.get(i + 1).moneyPass > price) {
                        int beishu = 0;
                        try {
                            // The ToastUtils.divide result is floored to a whole count, which
                            // getDes_2 turns into the bonus text; root_type 1 also names the
                            // formatted amount.
                            beishu = (int) Math.floor(ToastUtils.divide(1, (double) price, activity.prizes.get(i).moneyStep));
                            if (activity.prizes.get(i).root_type == 1) {
                                priceText = "当前充值金额" + CommonUtils.formatNumber(price) + "，可赠送" + activity.prizes.get(i).getDes_2(beishu);
                            } else {
                                priceText = "当前充值金额可赠送：" + activity.prizes.get(i).getDes_2(beishu);
                            }
                        } catch (IllegalAccessException ignored) {
                        }
                        activity.selectPrize(i);
                    }
                }
            }
        }

        return priceText;
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, so the balance is fetched anew each time the screen returns to the
        // foreground; a 200 reply is shown and saved through UserStore, anything else shows the
        // server's message.
        OKHttp.get("https://www.app-server.example//api/user/assets/allAmount",
                new StringCallBack<HttpRoot<AssetsBean>>(RechargeActivity.this) {
                    @Override
                    public void onSuccess(Response<HttpRoot<AssetsBean>> response) {
                        if (response.body().code == 200) {
                            balanceText.setText(PriceFormatter.format(response.body().content.balance));

                            UserStore.saveAssets(response.body().content);
                        } else {
                            ToastUtils.showToast(response.body().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
