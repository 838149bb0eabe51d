/*
 * Displays one order, fetched by the id passed in the launch intent, and lets the user act on it.
 * loadOrder requests the detail, and showOrder rebuilds the status header, logistics rows, price
 * breakdown, info rows and button visibility from it. The goods list is fetched separately into
 * the OrderGoodsRenderer, until goodsLoaded is set. The fields order, maxBalance, goodsLoaded and
 * loadingDialog are shared between these methods, the click handler and the $4 and $6 callbacks,
 * which reach them through the activity. Payment events on the event bus for the shown order
 * trigger a reload without refetching goods.
 */
package com.daltaro.guoling.module.order;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import animation.AvatarClickListener;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.AmountItem;
import com.daltaro.guoling.bean.base.NameVal;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.OrderCommon;
import com.daltaro.guoling.bean.common.OrderPay;
import com.daltaro.guoling.bean.common.WuliuItem;
import com.daltaro.guoling.bean.goods.OrderGoods;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.order.fragment.OrderGoodsRenderer;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.ui.fragments.PlaceGoodsFragment;
import com.daltaro.guoling.web.CommonWebActivity;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.other.CmToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import util.EditTextUtil;

public class OrderDetailActivity extends BaseActivity
{
    /**
     * The most the user may add from account balance to this order. It is reset to 0 at the end of
     * every showOrder and raised only by OrderDetailActivity$4, so until that reply arrives every
     * top-up amount above 0 is refused.
     */
    public double maxBalance = 0;
    /**
     * Set once a goods reply has filled the goods fragment. The expand button fetches goods only
     * while this is false, while loadOrder(false) fetches them regardless of it.
     */
    public boolean goodsLoaded;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.v_load)
    DefaultLoadView loadingView;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_price_content)
    LinearLayout llPriceContent;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    /**
     * Read from the "orderId" intent extra; a null or empty value closes the screen before any
     * request is sent.
     */
    public String orderId;//订单号
    /**
     * The last order passed to showOrder, including null. It stays null until the first successful
     * detail reply, and the goods callbacks, payment-event check and click cases read its status,
     * id and number.
     */
    public OrderCommon order;
    public OrderGoodsRenderer goodsFragment;

    @BindView(R.id.order_wuliu_lyout)
    LinearLayout order_wuliu_lyout;

    @BindView(R.id.tv_btn_sqsh)
    TextView tv_btn_sqsh;

    @BindView(R.id.tv_btn_cancel)
    TextView tvBtnCancel;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;

    @BindView(R.id.tv_btn_buy)
    TextView tvBtnBuy;
    @BindView(R.id.tv_btn_open)
    TextView tvBtnOpen;
    @BindView(R.id.tv_btn_otime)
    TextView tv_btn_otime;

    @BindView(R.id.unit_zjye_in)
    LinearLayout llZjyeIn;
    @BindView(R.id.unit_zjye_all)
    LinearLayout llZjyeAll;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Created lazily by the first buy-again or balance click and reused afterwards; the cancel
     * callback in OrderDetailActivity$6 also dismisses it.
     */
    public LoadingView loadingDialog;

    /**
     * The "orderId" key must match the one onCreateUI reads, or the screen finishes at once.
     */
    public static void start(Context context, String orderId)
    {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Inflates and binds the layout and installs a goods fragment with empty arguments. It then
     * either finishes on a missing id, or starts collapsed with the loading view shown and calls
     * loadOrder(false), which fetches the detail and then the goods.
     */
    @Override
    public final void onCreateUI(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        tvTitleCenter.setText("订单详情");
        ivBtnMore.setVisibility(View.GONE);
        goodsFragment = new OrderGoodsRenderer();
        Bundle bundle = new Bundle();
        goodsFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = EditTextUtil.beginTransaction(fragmentManager, fragmentManager);
        fragmentTransaction.replace(R.id.fragment_goods, goodsFragment);
        fragmentTransaction.commit();
        loadingView.setLoadRefresh(new OrderDetailRefreshListener(this));
        Intent intent = getIntent();
        if (intent != null)
        {
            orderId = intent.getStringExtra("orderId");
        }
        if (TextUtils.isEmpty(orderId))
        {
            finish();
        } else
        {
            // The "展开" label is what the tv_btn_open click compares against to pick the next
            // toggle direction, so this initial text and the collapsed fragment must agree.
            tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_2), null);
            tvBtnOpen.setText("展开");
            goodsFragment.setExpanded(false);
            loadingView.showLoad();
            loadOrder(false);
        }
        // Registered in both branches, matching the unconditional unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads only when the event carries status 0 and the same order number as the shown order.
     * Events that arrive before the first detail reply, while order is null, are dropped. It
     * passes true so the goods list is not requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay orderPay)
    {
        if (orderPay.getStatus() == 0)
        {
            if (order != null)
            {
                if (orderPay.getOrderNumber().equals(order.getOrderNumber()))
                {
                    loadOrder(true);
                }
            }
        }
    }

    /**
     * With hasGoodsData false, the goods request is sent only after a 200 detail reply has gone
     * through showOrder, so order is already set when the goods callback reads its status. Non-200
     * replies and network failures switch the load view to its failure state and toast.
     */
    public final void loadOrder(boolean hasGoodsData)
    {
        CommonApi.buildOrderDetailApi(orderId).submit(new RequestBack<ResponseData<OrderCommon>>()
        {
            @Override
            public void onStart()
            {

            }

            @Override
            public void onSuccess(ResponseData<OrderCommon> responseData)
            {
                if (responseData.getCode() == 200)
                {
                    // The content area is switched from loading to data before showOrder fills it.
                    loadingView.showData();
                    showOrder(responseData.getContent());
                    if (hasGoodsData == false)
                    {
                        CommonApi.buildOrderGoodsApi(orderId).submit(new RequestBack<ResponseData<List<OrderGoods>>>()
                        {
                            @Override
                            public void onStart()
                            {

                            }

                            @Override
                            public void onSuccess(ResponseData<List<OrderGoods>> listResponseData)
                            {
                                if (listResponseData.getCode() == 200)
                                {


                                    // Each goods item is tagged with the order's status before it
                                    // reaches the fragment; for example, a cancelled order tags
                                    // every item with -1.
                                    for (int i = 0; i < listResponseData.getContent().size(); i++)
                                    {
                                        listResponseData.getContent().get(i).setOrderType(order.getStatus());
                                    }

                                    PlaceGoodsFragment fragment = goodsFragment;
                                    List<OrderGoods> content = listResponseData.getContent();
                                    ArrayList<OrderGoods> goodsList = new ArrayList<>();
                                    for (OrderGoods goods : content)
                                    {
                                        goodsList.add(goods);
                                    }
                                    // Clearing before addAll replaces the fragment's items rather
                                    // than appending, so repeated loads do not duplicate rows;
                                    // updateView then redraws them.
                                    fragment.items.clear();
                                    fragment.items.addAll(goodsList);
                                    fragment.updateView();

                                    goodsLoaded = true;
                                } else
                                {
                                    CmToast.showLong(OrderDetailActivity.this, listResponseData.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(ERR err)
                            {
                                // A goods failure only toasts. The detail already shown stays, and
                                // goodsLoaded stays false, so the expand button will request the
                                // goods again.
                                CmToast.showLong(OrderDetailActivity.this, "商品数据加载失败，请检查网络是否通畅");
                            }
                        });
                    }
                } else
                {
                    loadingView.showFaill();
                    CmToast.showLong(OrderDetailActivity.this, responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err)
            {
                loadingView.showFaill();
                CmToast.showLong(OrderDetailActivity.this, "加载失败，请检查网络是否通畅");
            }
        });
    }


    /**
     * Rebuilds every section from the given order. Each container is emptied before it is
     * refilled, so calling this again after a reload or cancellation does not stack rows. A null
     * order is stored and nothing is redrawn.
     */
    public final void showOrder(OrderCommon cash)
    {
        this.order = cash;
        if (cash == null)
        {
            return;
        }
        tvName.setText(cash.getConsignee() + " " + cash.getMobile());
        tvAddress.setText("" + cash.getAddress());
        tvOrder.setText("" + cash.getOrderNumber());
        // The header depends first on payment, then on status. With payment 1, a status below 0
        // reads cancelled, 0 pending, 1 to 3 awaiting dispatch, 4 dispatched and 5 completed; a
        // status of 6 or more sets nothing and leaves the previous header. Payment 0 splits into
        // cancelled or awaiting payment, and payment -1 into cancelled or refunded. Any other
        // payment value leaves the header untouched.
        if (cash.getPayment() == 1)
        {
            if (cash.getStatus() < 0)
            {
                tvStatus.setText("已取消");
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_status_00, 0, 0, 0);
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            } else if (cash.getStatus() == 0)
            {
                tvStatus.setText("待处理");
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_status_1, 0, 0, 0);
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            } else if (cash.getStatus() < 4)
            {
                tvStatus.setText("待出库");
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_status_3, 0, 0, 0);
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            } else if (cash.getStatus() < 5)
            {
                tvStatus.setText("已出库");
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_status_2, 0, 0, 0);
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            } else if (cash.getStatus() < 6)
            {
                tvStatus.setText("已完成");
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_status_4, 0, 0, 0);
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            }
        } else if (cash.getPayment() == 0)
        {
            if (cash.getStatus() < 0)
            {
                tvStatus.setText("已取消");
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_status_00, 0, 0, 0);
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            } else
            {
                tvStatus.setText("待付款");
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_status_0, 0, 0, 0);
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            }
        } else if (cash.getPayment() == -1)
        {
            if (cash.getStatus() < 0)
            {
                tvStatus.setText("已取消");
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_status_00, 0, 0, 0);
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            } else
            {
                tvStatus.setText("已退款");
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_status_00, 0, 0, 0);
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            }
        }
        //物流信息
        order_wuliu_lyout.removeAllViews();
        //多物流信息显示
        for (int c = 0; c < cash.getLogisticsinfo().size(); c++)
        {
            // One inflated row is added per logistics entry, so getLogisticsinfo must not be null.
            // With several entries, titles carry the 0-based index; two entries give "物流信息0" and
            // "物流信息1", while a single entry gets no suffix.
            WuliuItem logisticsinfo = cash.getLogisticsinfo().get(c);
            // Rows are inflated with the container as parent only for layout params; the addView
            // at the end of the loop attaches them.
            View view = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.order_detail_wuliu, order_wuliu_lyout, false);
            TextView wl_title = (TextView) view.findViewById(R.id.wl_title);
            TextView wl_kd = (TextView) view.findViewById(R.id.wl_kd);
            TextView wl_id = (TextView) view.findViewById(R.id.wl_id);
            TextView wl_fz = view.findViewById(R.id.wl_fz);
            LinearLayout wl_id_lyout = (LinearLayout) view.findViewById(R.id.wl_id_lyout);
            if (cash.getLogisticsinfo().size() > 1)
            {
                wl_title.setText("物流信息" + c);
            } else
            {
                wl_title.setText("物流信息");
            }
            wl_kd.setText(logisticsinfo.getDeliveryCompany());
            // An empty or null tracking number hides the whole number row instead of showing a
            // blank.
            if (TextUtils.isEmpty(logisticsinfo.getDeliverySn()))
            {
                wl_id_lyout.setVisibility(View.GONE);
            } else
            {
                wl_id_lyout.setVisibility(View.VISIBLE);
                wl_id.setText(logisticsinfo.getDeliverySn());
            }
            wl_fz.setOnClickListener(new ActionClickListener(this, 7, logisticsinfo));
            order_wuliu_lyout.addView(view);
        }

        // Each AmountItem holds a title, a sign type, the amount and a colour. Type 0 prints no
        // sign, positive types print "+ " and negative types print "- ". The list order here is
        // the display order.
        ArrayList<AmountItem> priceList = new ArrayList<>();
        double total = cash.getTotalAmount();
        priceList.add(new AmountItem("商品总价", 0, total, "#666666"));
        double freightAmount = cash.getFreightAmount();
        priceList.add(new AmountItem("运费", 1, freightAmount, "#666666"));
        double couponAmount = cash.getCouponAmount();
        priceList.add(new AmountItem("优惠券抵扣", -1, couponAmount, "#666666"));
        double redPacketAmount = cash.getRedPacketAmount();
        priceList.add(new AmountItem("红包抵扣", -1, redPacketAmount, "#666666"));
        // Two separate fields share the red-packet title, so both can appear as rows with the same
        // label.
        double hongbaoAmount = cash.getHongbaoAmount();
        priceList.add(new AmountItem("红包抵扣", -1, hongbaoAmount, "#666666"));
        double discountAmount = cash.getDiscountAmount();
        double singleReduceAmount = cash.getSingleReduceAmount();
        // Full-reduction and single-item reductions merge into one row; for example, 5 plus 3
        // shows as "- " followed by the formatted 8.
        double mj = discountAmount + singleReduceAmount;
        priceList.add(new AmountItem("满减抵扣", -1, mj, "#666666"));
        double goldCoinAmount = cash.getGoldCoinAmount();
        priceList.add(new AmountItem("金币抵扣", -1, goldCoinAmount, "#E62129"));
        double rebateMoney = cash.getRebateMoney();
        priceList.add(new AmountItem("返利抵扣", -1, rebateMoney, "#E62129"));
        double accountAmount = cash.getAccountAmount();
        priceList.add(new AmountItem("余额抵扣", -1, accountAmount, "#E62129"));
        double combinationSaleAmount = cash.getCombinationSaleAmount();
        priceList.add(new AmountItem("组合购优惠", -1, combinationSaleAmount, "#E62129"));
        double debitAmount = cash.getDebitAmount();
        priceList.add(new AmountItem("充值余额", -1, debitAmount, "#E62129"));
        double creditAmount = cash.getCreditAmount();
        priceList.add(new AmountItem("账期余额", -1, creditAmount, "#E62129"));
        double preferentialAmount = cash.getPreferentialAmount();
        priceList.add(new AmountItem("优惠金额", -1, preferentialAmount, "#E62129"));
        double payableAmount = cash.getPayableAmount();
        priceList.add(new AmountItem("应付金额", 0, payableAmount, "#E62129"));
        double paidAmount = cash.getPaidAmount();
        priceList.add(new AmountItem("实付金额", 0, paidAmount, "#E62129"));
        llPriceContent.removeAllViews();
        for (AmountItem item : priceList)
        {
            // Only amounts above 0 get a row. For example, freight 8 shows "+ " with the formatted
            // 8, while a coupon of 0 adds nothing.
            if (item.getValue() > 0)
            {
                View view = LayoutInflater.from(this).inflate(R.layout.item_place_amount, llPriceContent, false);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvPrice = view.findViewById(R.id.tv_price);
                // Colours are the hex strings given in the list above, a format Color.parseColor
                // accepts.
                tvPrice.setTextColor(Color.parseColor(item.getColor()));
                tvTitle.setText(item.getName());
                tvPrice.setText((item.getType() == 0 ? "" : (item.getType() > 0 ? "+ " : "- ")) + PriceFormatter.format(item.getValue()));
                llPriceContent.addView(view);
            }
        }
        /**
         * 支付方式：1.在线支付,2.余额支付,3.货到付款,4.账期余额支付
         */
        List<NameVal> infoList = new ArrayList();
        // Payment methods 1 to 4 add a payment row; any other value adds none.
        switch (cash.getPaymentMethod())
        {
            case 1:
            {
                infoList.add(new NameVal("支付方式", "在线支付"));
            }
            break;
            case 2:
            {
                infoList.add(new NameVal("支付方式", "余额"));
            }
            break;
            case 3:
            {
                infoList.add(new NameVal("支付方式", "货到付款"));
            }
            break;
            case 4:
            {
                infoList.add(new NameVal("支付方式", "账期"));
            }
            break;
        }
        /**
         * 发票类型1.增值税普通发票,2.增值税专用发票,3.增值税电子普通发票,4.单独开发票
         */
        switch (cash.getElectronicInvoice())
        {
            // Invoice types -1 and 1 to 4 each add a row; any other value adds none.
            case -1:
            {
                infoList.add(new NameVal("发票类型", "未设置"));
            }
            break;
            case 1:
            {
                infoList.add(new NameVal("发票类型", "增值税普通发票"));
            }
            break;
            case 2:
            {
                infoList.add(new NameVal("发票类型", "增值税专用发票"));
            }
            break;
            case 3:
            {
                infoList.add(new NameVal("发票类型", "增值税电子普通发票"));
            }
            break;
            case 4:
            {
                infoList.add(new NameVal("发票类型", "单独开发票"));
            }
            break;
        }
        // The order time row is added unconditionally.
        String orderTime = cash.getCreateTime();
        infoList.add(new NameVal("下单时间", orderTime));
        // The referral row appears only for a non-empty id other than "0".
        if (TextUtils.isEmpty(cash.getReferralUserId()) == false && "0".equals(cash.getReferralUserId()) == false)
        {
            String inviteCode = cash.getReferralUserId();
            infoList.add(new NameVal("推荐码", inviteCode));
        }
        // An empty remark or a lone "-" is shown as "无", so the remark row is always present.
        if (TextUtils.isEmpty(cash.getRemark()) == false && "-".equals(cash.getRemark()) == false)
        {
            String remark = cash.getRemark();
            infoList.add(new NameVal("备注留言", remark));
        } else
        {
            infoList.add(new NameVal("备注留言", "无"));
        }
        // Info rows are rendered as title and value pairs in the order they were added: payment,
        // invoice, time, referral, remark.
        llContent.removeAllViews();
        for (NameVal nv : infoList)
        {
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_detail_info, llContent, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvVal = view.findViewById(R.id.tv_val);
            tvTitle.setText(nv.getName());
            tvVal.setText(nv.getValue());
            llContent.addView(view);
        }
        // The amount-due footer shows only for an unpaid order that is not cancelled.
        if (cash.getStatus() > -1 && cash.getPayment() == 0)
        {
            tvPayPrice.setText(PriceFormatter.format(cash.getPayableAmount()));
            tvPayTitle.setVisibility(View.VISIBLE);
            tvPayPrice.setVisibility(View.VISIBLE);
        } else
        {
            tvPayTitle.setVisibility(View.GONE);
            tvPayPrice.setVisibility(View.GONE);
        }
        // Buy-again stays hidden for unpaid, uncancelled orders; for all other orders it is hidden
        // only for salesman accounts.
        if (cash.getPayment() == 0 && cash.getStatus() >= 0)
        {
            tvBtnBuy.setVisibility(View.GONE);
        } else
        {
            tvBtnBuy.setVisibility(UserStore.isSalesman() ? View.GONE : View.VISIBLE);
        }
        //申请售后
        if (cash.getStatus() > 3 && cash.getPaymentMethod() != 4 && !UserStore.isSalesman())
        {
            // The after-sale entry needs a status above 3, a payment method other than 4 and a
            // non-salesman user.
            tv_btn_sqsh.setVisibility(View.VISIBLE);
        } else
        {
            tv_btn_sqsh.setVisibility(View.GONE);
        }
        // Pay shows only for an unpaid, uncancelled order whose payment method is neither 3 nor 4,
        // viewed by a non-salesman.
        if (cash.getStatus() > -1 && cash.getPayment() == 0)
        {//字待付款 货到付款
            if (cash.getPaymentMethod() == 4 || cash.getPaymentMethod() == 3 || UserStore.isSalesman())
            {
                tvBtnPay.setVisibility(View.GONE);
            } else
            {
                tvBtnPay.setVisibility(View.VISIBLE);
            }
        } else
        {
            tvBtnPay.setVisibility(View.GONE);
        }
        // Cancel shows only for status 0 or 1, unpaid, with a payment method other than 3 or 4.
        // For example, status 2 hides it even when the order is unpaid.
        if (cash.getStatus() > -1 && cash.getStatus() < 2 && cash.getPayment() == 0 && cash.getPaymentMethod() != 3 && cash.getPaymentMethod() != 4)
        {
            //货到付款隐藏
            tvBtnCancel.setVisibility(View.VISIBLE);
        } else
        {
            tvBtnCancel.setVisibility(View.GONE);
        }
        if (cash.getStatus() >= 3)
        {
            tv_btn_otime.setVisibility(View.GONE);
        } else
        {
            tv_btn_otime.setVisibility(View.GONE);
        }

        // The balance top-up panel starts hidden with a 0 limit on every render; an order that can
        // be paid here asks for the usable balance, and only a positive limit from
        // OrderDetailActivity$4 shows it again.
        maxBalance = 0;
        llZjyeIn.setVisibility(View.GONE);
        llZjyeAll.setVisibility(View.GONE);
        // Reading tvBtnPay here relies on the pay-button branch above having run first, so only
        // orders with a visible pay button ask for the account balance.
        if (tvBtnPay.getVisibility() == View.VISIBLE)
        {
            // The reply lands in OrderDetailActivity$4, which may raise maxBalance and reveal the
            // rows hidden just above.
            CommonApi.buildAccountBalanceApi().submit(new OrderDetailActivity$4(this));
        }
    }

    /**
     * One handler for all ids in the OnClick list; each case acts on the order last passed to
     * showOrder.
     */
    @OnClick({R.id.iv_btn_back, R.id.tv_btn_cancel, R.id.tv_btn_pay, R.id.tv_btn_sqsh, R.id.tv_btn_order,
            R.id.tv_btn_buy, R.id.tv_btn_balance, R.id.tv_btn_otime, R.id.tv_btn_balance_all,
            R.id.tv_btn_open})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_btn_back:
            {
                finish();
            }
            break;
            case R.id.tv_btn_buy:
            {
                if (order != null)
                {
                    if (loadingDialog == null)
                    {
                        // Shared with the balance flow, so whichever of the two clicks comes first
                        // creates it.
                        loadingDialog = new LoadingView(this);
                    }
                    loadingDialog.show();
                    CommonApi.buildOrderBuyApi(order.getOrderNumber()).submit(new RequestBack<ResponseData<String>>()
                    {
                        @Override
                        public void onStart()
                        {

                        }

                        @Override
                        public void onSuccess(ResponseData<String> responseData)
                        {
                            // The dialog shown above is dismissed in both callbacks before any
                            // toast.
                            loadingDialog.dismiss();
                            if (responseData.getCode() == 200)
                            {
                                CmToast.showLong(OrderDetailActivity.this, "已添加到购物车");
                                //通知购物车改变
                                MyEvent.sendEvent(332133);
                            } else
                            {
                                CmToast.showLong(OrderDetailActivity.this, responseData.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(ERR err)
                        {
                            loadingDialog.dismiss();
                            CmToast.showLong(OrderDetailActivity.this, "再次购买失败，请检查网络是否通畅");
                        }
                    });
                }
            }
            break;
            case R.id.tv_btn_pay:
            {
                if (order != null)
                {
                    // Category 0 offers pay options 1, 2 and 3 to CommonUtils.loadPayList, and any
                    // other category offers only 3. The numeric id is passed as a string.
                    if (order.getCategory() == 0)
                    {
                        CommonUtils.loadPayList(this, 1, order.getId() + "", order.getOrderNumber(), order.getPayableAmount(),
                                Arrays.asList(1, 2, 3));
                    } else
                    {
                        CommonUtils.loadPayList(this, 1, order.getId() + "", order.getOrderNumber(), order.getPayableAmount(),
                                Arrays.asList(3));
                    }
                }
            }
            break;
            case R.id.tv_btn_balance:
            {
                // Checks run in this order: non-empty, parseable, at most two decimals, not above
                // the payable amount, not above maxBalance. The first failure toasts and returns
                // without a request.
                String value = EditTextUtil.getText(etBalance);
                if (TextUtils.isEmpty(value))
                {
                    CmToast.showLong(this, "请输入追加余额");
                    return;
                }
                double balance = 0;
                try
                {
                    balance = Double.parseDouble(value);
                } catch (Exception e)
                {
                    CmToast.showLong(this, "请输入正确的金额");
                    return;
                }
                //只能判断2位小数
                if (!Double.isNaN(balance) && !Double.isInfinite(balance)
                        && BigDecimal.valueOf(balance).stripTrailingZeros().scale() > 2)
                {
                    // BigDecimal.valueOf would throw on NaN or infinity, hence the guards before
                    // it. stripTrailingZeros lets "12.50" pass with scale 1, while "12.345" has
                    // scale 3 and is refused.
                    CmToast.showLong(this, "请输入正确的金额");
                    return;
                }
                if (balance > order.getPayableAmount())
                {
                    CmToast.showLong(this, "追加余额不能超过应付金额");
                    return;
                }
                // For example, a payable amount of 50 and a maxBalance of 30 let an input of 40
                // pass the previous check, but it fails here with 30 shown as the limit.
                if (balance > maxBalance)
                {
                    CmToast.showLong(this, "最大追加余额为" + PriceFormatter.decimalFormat.format(maxBalance));
                    return;
                }
                if (loadingDialog == null)
                {
                    loadingDialog = new LoadingView(this);
                }
                loadingDialog.show();
                CommonApi.buildOrderBalanceApi(order.getOrderNumber(), balance).submit(new RequestBack<ResponseData<String>>()
                {
                    @Override
                    public void onStart()
                    {

                    }

                    @Override
                    public void onSuccess(ResponseData<String> responseData)
                    {
                        loadingDialog.dismiss();
                        if (responseData.getCode() == 200)
                        {
                            // On success the page shows its loading state and reloads with true.
                            // The goods stay, and showOrder resets maxBalance and asks for the
                            // balance again if the pay button is still visible.
                            loadingView.showLoading();
                            loadOrder(true);
                        } else
                        {
                            CmToast.showLong(OrderDetailActivity.this, responseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ERR err)
                    {
                        loadingDialog.dismiss();
                        CmToast.showLong(OrderDetailActivity.this, "订单取消失败，请检查网络是否通畅");
                    }
                });
            }
            break;
            case R.id.tv_btn_balance_all:
            {
                // Fills the field with the smaller of maxBalance and the payable amount without
                // submitting; for example, payable 20 and balance 35 give 20.
                if (maxBalance > order.getPayableAmount())
                {
                    etBalance.setText(PriceFormatter.decimalFormat.format(order.getPayableAmount()));
                } else
                {
                    etBalance.setText(PriceFormatter.decimalFormat.format(maxBalance));
                }
            }
            break;
            case R.id.tv_btn_order:
            {
                if (order != null)
                {
                    // Copies the order number, not the numeric id.
                    CommonUtils.copyToClipboard(this, order.getOrderNumber());
                    CmToast.showLong(this, "复制成功");
                }
            }
            break;
            case R.id.tv_btn_otime:
            {
                // Opens OrderXluActivity with the order number under the "orderNo" key.
                String orderNumber = order.getOrderNumber();
                Intent intent = new Intent(OrderDetailActivity.this, OrderXluActivity.class);
                intent.putExtra("orderNo", orderNumber);
                startActivity(intent);
            }
            break;
            case R.id.tv_btn_cancel:
            {
                // Shows a confirmation popup; the cancellation itself is left to
                // OrderCancelClickListener.
                new XXPopup(this, "是否确认取消订单",
                        new OrderCancelClickListener(OrderDetailActivity.this),
                        new AvatarClickListener(14)).show();
            }
            break;

            case R.id.tv_btn_sqsh:
            {
                // Opens the after-sale web page with the order's numeric id, not its order number,
                // as the orderId parameter.
                String url = "https://appweb.shop.example/#/sqsh?orderId=" + order.getId();
                CommonWebActivity.openUrl(OrderDetailActivity.this, url);
            }
            break;
            case R.id.tv_btn_open:
            {
                // Goods are requested only when not yet loaded. The toggle below runs straight
                // away, so the fragment may expand before the list arrives.
                if (!goodsLoaded)
                {
                    CommonApi.buildOrderGoodsApi(orderId).submit(new RequestBack<ResponseData<List<OrderGoods>>>()
                    {
                        @Override
                        public void onStart()
                        {

                        }

                        @Override
                        public void onSuccess(ResponseData<List<OrderGoods>> listResponseData)
                        {
                            if (listResponseData.getCode() == 200)
                            {
                                // Same handling as the goods reply in loadOrder: tag each item
                                // with the order status, replace the fragment items, then set
                                // goodsLoaded.
                                for (int i = 0; i < listResponseData.getContent().size(); i++)
                                {
                                    listResponseData.getContent().get(i).setOrderType(order.getStatus());
                                }

                                PlaceGoodsFragment fragment = goodsFragment;
                                List<OrderGoods> content = listResponseData.getContent();
                                ArrayList<OrderGoods> goodsList = new ArrayList<>();
                                for (OrderGoods goods : content)
                                {
                                    goodsList.add(goods);
                                }
                                fragment.items.clear();
                                fragment.items.addAll(goodsList);
                                fragment.updateView();

                                goodsLoaded = true;
                            } else
                            {
                                CmToast.showLong(OrderDetailActivity.this, listResponseData.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(ERR err)
                        {
                            CmToast.showLong(OrderDetailActivity.this, "商品数据加载失败，请检查网络是否通畅");
                        }
                    });
                }
                // The toggle direction comes from the button's current label, so the "展开" and "收起"
                // strings here and in onCreateUI must stay identical.
                if ("展开".equals(tvBtnOpen.getText().toString()))
                {
                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_up_2), null);
                    tvBtnOpen.setText("收起");
                    goodsFragment.setExpanded(true);
                } else
                {
                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_2), null);
                    tvBtnOpen.setText("展开");
                    goodsFragment.setExpanded(false);
                }
            }
            break;
        }
    }
}
