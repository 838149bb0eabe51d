/*
 * Shows the order confirmation screen. It reads the order preview and the chosen goods from the
 * launching intent, fills the goods list, price breakdown, invoice, payment, discount and gift
 * views, and loads the delivery address from the server. bindSureData is the one place that turns
 * the current sureData into UI. requestPreview fetches a new preview with the user's current
 * payment, discount and gift choices and then reruns bindSureData. The hint dialog waits for both
 * the address response and onResume, whichever comes last. toSubmit checks the address, invoice
 * and payment choices, blocks double submission with commitLock, and on success opens the
 * placed-order screen and closes this one.
 */
package com.daltaro.guoling.module.place;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.base.AmountItem;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.cart_bean.ChoiceGoods;
import com.daltaro.guoling.bean.goods.PlaceGoods;
import com.daltaro.guoling.bean.place_bean.DiscInfo;
import com.daltaro.guoling.bean.place_bean.PlaceAddress;
import com.daltaro.guoling.bean.place_bean.PlaceAmount;
import com.daltaro.guoling.bean.place_bean.PlaceOrder;
import com.daltaro.guoling.bean.place_bean.PlaceSureData;
import com.daltaro.guoling.dialog.DownListDialogData;
import com.daltaro.guoling.dialog.DropDownAdapter;
import com.daltaro.guoling.dialog.DialogClickListener;
import com.daltaro.guoling.dialog.PlaceSurePayTypeDialog;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.module.place.view.SureListGiftView;
import com.daltaro.guoling.module.place.view.SureYouhuiView;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.ui.fragments.PlaceGoodsFragment;
import com.lornelio.xbase.dialog.DialogUI;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.tools.CommitLock;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.other.CmToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.cart.CartGoodsAdapter;
import file.ListUtils;
import util.EditTextUtil;

/**
 * State lives in public fields, and listener objects such as OrderSureRefreshListener and
 * PayTypeChangeListener are built with this activity instance.
 */
public class OrderSureActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView    tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView   ivBtnMore;
    @BindView(R.id.tv_name)
    TextView    tvName;
    @BindView(R.id.tv_address)
    TextView    tvAddress;
    @BindView(R.id.tv_post)
    TextView    tvPost;
    @BindView(R.id.ll_post_info)
    LinearLayout llPostInfo;
    @BindView(R.id.tv_post_info)
    TextView    tvPostInfo;
    @BindView(R.id.iv_help_post)
    ImageView ivHelpPost;
    @BindView(R.id.v_load)
    DefaultLoadView vLoad;

    @BindView(R.id.iv_ads)
    ImageView ivAds;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    @BindView(R.id.tv_price_sum)
    TextView    tvPriceSum;
    @BindView(R.id.tv_price_yh)
    TextView    tvPriceYh;
    @BindView(R.id.et_recommend)
    EditText    etRecommend;
    @BindView(R.id.et_remark)
    EditText    etRemark;
    @BindView(R.id.ll_price_content)
    LinearLayout llPriceContent;
    @BindView(R.id.tv_invoice)
    TextView    tvInvoice;
    @BindView(R.id.iv_help_invoice)
    ImageView   ivHelpInvoice;
    @BindView(R.id.tv_pay_type)
    TextView    tvPayType;
    @BindView(R.id.tv_pay_sum)
    TextView    tvPaySum;
    @BindView(R.id.tv_sure_submit)
    TextView    tvSureSubmit;
    @BindView(R.id.sure_tip_msg)
    TextView sure_tip_msg;

    @BindView(R.id.sure_tip_lyout)
    LinearLayout sure_tip_lyout;
    @BindView(R.id.tv_btn_open)
    TextView    tvBtnOpen;
    @BindView(R.id.sure_youhui_view)
    SureYouhuiView sure_youhui_view;
    @BindView(R.id.sure_gift_view)
    SureListGiftView sure_gift_view;

    /**
     * Blocking progress view shown while a submit or preview request runs; it is created in
     * onCreateUI, so toSubmit and requestPreview depend on that having run.
     */
    public LoadingView loadingView;
    /**
     * Stays null until the address request succeeds with code 200; toSubmit closes the screen
     * while it is null, and showHintDialog waits for it.
     */
    public PlaceAddress address;
    /**
     * Current order preview, first taken from the "placeData" extra and later replaced by
     * requestPreview; bindSureData renders it.
     */
    public PlaceSureData        sureData;
    /**
     * Money detail copied from sureData in bindSureData; the invoice and payment click handlers
     * read their option lists from it.
     */
    public PlaceAmount amount;

    /**
     * -1 means no method chosen yet; bindSureData overwrites it with the preview's method and
     * falls back to 1 for codes it does not map.
     */
    public  int payType = -1;
    /**
     * -1 until an invoice type is set; once set, bindSureData keeps it and only refreshes the
     * label, so a chosen invoice survives a preview refresh.
     */
    public int invoiceId = -1;

    /**
     * Created on the first tap of the more button and reused for later taps.
     */
    public ShortcutMenu  moreMenu;

    /**
     * Set to true in onResume; it is one of the two conditions showHintDialog waits for.
     */
    public boolean resumed = false;//是否显示

    /**
     * Cleared by showHintDialog the first time both of its conditions hold, so the hint is tried
     * at most once per activity instance.
     */
    public boolean hintPending = true;//是否等待提示窗状态

    /**
     * Goods list fragment; it starts collapsed and is toggled by the open button.
     */
    public CartGoodsAdapter goodsFragment;

    /**
     * Parsed from the "choiceGoods" JSON extra as a list of ChoiceGoods; every preview request
     * sends it, and it is attached to each refreshed preview, whose getChoiceGoods() toSubmit
     * sends.
     */
    public List choiceGoods;

    /**
     * Builds the screen in a fixed order: bind views, read extras, mount the goods fragment,
     * render sureData, then start the address request. Because rendering comes first, the price,
     * invoice and payment rows are already filled while the address loads.
     */
    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_sure);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // With a null intent both fields stay null, and the null check below closes the screen.
        if (intent != null){
            sureData     = (PlaceSureData)intent.getSerializableExtra("placeData");
            choiceGoods = JSONTools.fromJson(intent.getStringExtra("choiceGoods"), new TypeToken<List<ChoiceGoods>>() {}.getType());
        }

        // finish() does not return from this method, so the steps below still run; the goods fill
        // and bindSureData each check sureData again before using it.
        if (sureData == null){
            finish();
        }

        tvTitleCenter.setText("订单确定");
        ivBtnMore.setVisibility(View.VISIBLE);

        // Fragment setup and the list fill share one try block, so a failure here is only logged
        // and the rest of the screen still loads.
        try {
            llRecommend.setVisibility(View.GONE);

            loadingView = new LoadingView(this);

            Bundle   bundle        = new Bundle();
            CartGoodsAdapter fragment = new CartGoodsAdapter(); //商品列表
            fragment.setArguments(bundle);
            goodsFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

            // commit() schedules the transaction rather than running it at once; setExpanded and
            // the list fill below act on the fragment object directly.
            transaction.replace(R.id.fragment_goods, fragment);
            transaction.commit();

            goodsFragment.setExpanded(false);

            if (this.sureData != null){
                PlaceGoodsFragment listFragment = goodsFragment;
                List<PlaceGoods> goods = this.sureData.getList();
                // The fragment's own items list is cleared and refilled with a copy of the
                // preview's goods, then redrawn. A null goods list throws here and is caught
                // below, which leaves the list empty.
                ArrayList copy = new ArrayList<>();
                for (PlaceGoods item : goods){
                    copy.add(item);
                }
                ArrayList current = listFragment.items;
                current.clear();
                current.addAll(copy);
                listFragment.updateView();
            }
        } catch (Exception e){
            LogUtils.e(e);
        }

        bindSureData();

        vLoad.setLoadRefresh(new OrderSureRefreshListener(this));

        // The load view stays in its loading state until the address response arrives; on failure
        // it switches to its retry state.
        vLoad.showLoad();
        // Kept in a field so that the retry view's refresh sends the same request and callback.
        CommonApi.buildUserPostApi().submit(addressCallback = new RequestBack<ResponseData<PlaceAddress>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                vLoad.showFaill();
                CmToast.showLong(OrderSureActivity.this, "提交失败,请检查网络是否通畅");
            }

            @Override
            public void onSuccess(ResponseData<PlaceAddress> data) {
                // Any code other than 200 closes the screen and shows the server's message,
                // because toSubmit cannot proceed without an address.
                if (data.getCode() == 200){
                    address = data.getContent();

                    tvName.setText(address.getConsignee() + " " + address.getMobile());
                    tvAddress.setText(address.getDistrict() + " " + address.getAddress());
                    tvPost.setText(address.getExpressDeliveryName());

                    // The freight note row appears only when the description has non-blank text.
                    // For example, "  " hides the row, and " free over 99 " shows "*free over 99".
                    if (!TextUtils.isEmpty(address.getFreightDescription()) && !TextUtils.isEmpty(address.getFreightDescription().trim())){
                        tvPostInfo.setText("*" + address.getFreightDescription().trim());
                        llPostInfo.setVisibility(View.VISIBLE);
                    } else {
                        tvPostInfo.setText("");
                        llPostInfo.setVisibility(View.GONE);
                    }

                    // The address is now set, so this is one of the two triggers for the hint; if
                    // onResume has already run, the hint shows from here.
                    showHintDialog();
                } else {
                    finish();
                    CmToast.showLong(OrderSureActivity.this, data.getMessage());
                }

                // This runs in both branches, so the load view leaves its loading state even when
                // the screen is closing.
                vLoad.showData();
            }
        });
    }


    /**
     * Assigned in onCreateUI when the address request starts; it is null before that.
     */
    public RequestBack<ResponseData<PlaceAddress>> addressCallback;

    /**
     * AmountItem type for a row with no sign; positive types get "+ " and negative types get "- ".
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Renders sureData into every price-related view and can be rerun after requestPreview,
     * because it clears the old price rows and sets invoiceId only while it is unset. An exception
     * is logged and may leave the views partly filled.
     */
    public final void bindSureData(){
        try{
            if (sureData != null){
                amount = sureData.getMoneyDetail();

                // The invoice label is set only when the preview names a default invoice (not -1)
                // and offers a list. Example: invoice 5 with ids [3,5] and invoiceId -1 sets
                // invoiceId to 5 and shows the second name. A later call with invoiceId 3 shows
                // the first name and ignores the preview's default.
                if (amount.getInvoice() != -1) {
                    if (!ListUtils.isEmpty(amount.getInvoiceList())){
                        for (int i = 0; i < amount.getInvoiceList().size(); i++){
                            if (invoiceId == -1) {
                                if (amount.getInvoice() == amount.getInvoiceList().get(i).id){
                                    invoiceId = amount.getInvoiceList().get(i).id;
                                    tvInvoice.setText(amount.getInvoiceList().get(i).name);

                                    tvInvoice.setCompoundDrawablesWithIntrinsicBounds(
                                            null, null, null, null);

                                }
                            } else if (invoiceId == amount.getInvoiceList().get(i).id) {
                                tvInvoice.setText(amount.getInvoiceList().get(i).name);
                                tvInvoice.setCompoundDrawablesWithIntrinsicBounds(
                                        null, null, null, null);

                            }
                        }
                    }
                }

                // The order gift tip is shown only when the gift object exists and has a non-empty
                // remark.
                if (sureData.getOrder_full_gift() != null && !TextUtils.isEmpty(sureData.getOrder_full_gift().remark)){
                    sure_tip_lyout.setVisibility(View.VISIBLE);
                    sure_tip_msg.setText(sureData.getOrder_full_gift().remark);
                } else {
                    sure_tip_lyout.setVisibility(View.GONE);
                }

                // Rows are added in display order. The second argument is the sign type (0 none, 1
                // added, -1 deducted) and the last is the text color.
                ArrayList<AmountItem> amounts = new ArrayList<>();
                amounts.add(new AmountItem("商品总价"   , DEFAULT_VALUE   , amount.getTotalAmount()         ,
                        "#666666"));
                amounts.add(new AmountItem("运费"          , 1 , amount.getFreightAmount()       ,
                        "#666666"));
                amounts.add(new AmountItem("优惠券抵扣"    , -1, amount.getCouponAmount()      ,
                        "#666666"));
                amounts.add(new AmountItem("红包抵扣"      , -1, amount.getRedPacketAmount()   ,
                        "#666666"));
                amounts.add(new AmountItem("红包抵扣"      , -1, amount.getHongbaoAmount()   ,
                        "#666666"));
                // Order-level and single-item reductions share one row; for example, 10 and 5 show
                // as "- " followed by the formatted 15.
                amounts.add(new AmountItem("满减抵扣"      , -1, amount.getDiscountAmount() + amount.getSingleReduceAmount()   ,
                        "#666666"));
                amounts.add(new AmountItem("金币抵扣"      , -1, amount.getGoldCoinAmount()    ,
                        "#E62129"));
                amounts.add(new AmountItem("返利抵扣"      , -1, amount.getRebate_money()    ,
                        "#E62129"));
                amounts.add(new AmountItem("余额抵扣"      , -1, amount.getAccountAmount()     ,
                        "#E62129"));
                amounts.add(new AmountItem("组合购优惠"    , -1, amount.getCombinationSaleAmount() ,
                        "#E62129"));
                amounts.add(new AmountItem("充值余额"      , -1, amount.getDebitAmount()       ,
                        "#E62129"));
                amounts.add(new AmountItem("账期余额"      , -1, amount.getCreditAmount()       ,
                        "#E62129"));
                amounts.add(new AmountItem("优惠金额"      , -1, amount.getPreferentialAmount()       ,
                        "#E62129"));

                // Old rows are removed first so that a rebind after requestPreview does not stack
                // a second breakdown.
                llPriceContent.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(this);

                for (AmountItem item : amounts){
                    // Rows whose value is zero or negative are skipped; for example, freight 0
                    // produces no freight row.
                    if (item.getValue() > 0) {
                        View view = inflater.inflate(R.layout.item_place_amount, llPriceContent, false);
                        TextView tvName = view.findViewById(R.id.tv_title);
                        TextView tvPrice = view.findViewById(R.id.tv_price);
                        LinearLayout tv_tip_lyout = view.findViewById(R.id.tv_tip_lyout);
                        TextView tv_tip_txt = view.findViewById(R.id.tv_tip_txt);

                        tvName.setText(item.getName());
                        // For example, type 1 with value 8 gives "+ " followed by the formatted 8,
                        // while the goods total (type 0) has no prefix.
                        tvPrice.setText((item.getType() != DEFAULT_VALUE ? (item.getType() > DEFAULT_VALUE ? "+ " : "- ") : "") +
                                PriceFormatter.formatPrice(item.getValue()));
                        tvPrice.setTextColor(Color.parseColor(item.getColor()));

                        // Only the coupon row shows the usage tip, which counts the coupons the
                        // preview lists; two coupons give "已用2张".
                        if(item.getName().equals("优惠券抵扣") && !ListUtils.isEmpty(amount.getCouponList())){
                            tv_tip_lyout.setVisibility(View.VISIBLE);
                            tv_tip_txt.setText("已用"+amount.getCouponList().size()+"张");
                        }else
                            tv_tip_lyout.setVisibility(View.GONE);

                        // Every row's tip area gets a click dispatcher, but the tip is visible,
                        // and so tappable, only on the coupon row.
                        tv_tip_lyout.setOnClickListener(new ViewClickDispatcher(this, 15));

                        llPriceContent.addView(view);
                    }
                }
                
                // The rebate also gets its own row from a separate layout, appended after the
                // breakdown, with "-" and no space before the amount and with its message hidden.
                if (amount.getRebate_money() > 0) {
                    View view = inflater.inflate(R.layout.item_place_fanli_amount, llPriceContent, false);
                    TextView tv_fanli_price   = view.findViewById(R.id.tv_fanli_price);
                    TextView tv_fanli_msg     = view.findViewById(R.id.tv_fanli_msg);
                    tv_fanli_msg.setVisibility(View.GONE);
                    tv_fanli_price.setText("-"+PriceFormatter.formatPrice(amount.getRebate_money()));

                    llPriceContent.addView(view);
                }

                // The bottom bar and the price summary both show the payable amount.
                tvPaySum.setText(PriceFormatter.formatPrice(amount.getPayAmount()));
                tvPriceSum.setText(PriceFormatter.formatPrice(amount.getPayAmount()));

                // Codes 0, 1, 3 and 4 map to labels. Any other code, such as 2, becomes 1 and
                // shows online payment, so payType is not negative after this switch.
                payType = amount.getPaymentMethod();
                switch (amount.getPaymentMethod()){
                    case 0:{
                        tvPayType.setText("对公转账");
                        break;
                    }

                    case 1:{
                        tvPayType.setText("在线支付");
                        break;
                    }

                    case 3:{
                        tvPayType.setText("货到付款");
                        break;
                    }

                    case 4:{
                        tvPayType.setText("账期支付");
                        break;
                    }

                    default:{
                        payType = 1;
                        tvPayType.setText("在线支付");
                        break;
                    }
                }

                SureYouhuiView youhuiView = sure_youhui_view;
                List<DiscInfo> activityDiscountList = amount.getActivityDiscountList();
                int activityDiscount = amount.getActivityDiscount();
                // The discount view appears only when the preview offers activity discounts; the
                // entry whose id equals the preview's activity discount is marked as selected.
                if (!ListUtils.isEmpty(activityDiscountList)){
                    youhuiView.setVisibility(View.VISIBLE);
                    //标记当前选中的活动优惠
                    for (int i = 0; i < activityDiscountList.size(); i++){
                        if (activityDiscountList.get(i).id == activityDiscount){
                            activityDiscountList.get(i).select = 1;
                        }
                    }
                } else {
                    youhuiView.setVisibility(View.GONE);
                }
                // The list is passed to the view even when it is null or empty, so the adapter
                // holds the latest preview's list.
                youhuiView.discountList = activityDiscountList;
                youhuiView.discountAdapter.setNewData(activityDiscountList);
                sure_youhui_view.setOnViewChangeListener(new OrderSureStateListener(this));

                sure_gift_view.setData(sureData.getFull_combination_gift());
            }
        }catch (Exception e){
            LogUtils.e(e);
        }
    }

    /**
     * Handles the header and option buttons; an id with no matching case below does nothing.
     */
    @OnClick({R.id.iv_btn_more,
            R.id.iv_btn_back       ,
            R.id.tv_btn_open       ,
            R.id.tv_invoice        ,
            R.id.tv_pay_type       ,
            R.id.iv_help_invoice   ,
            R.id.iv_help_post      ,
            2131364631             })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_more: {
                if (this.moreMenu == null){
                    this.moreMenu = new ShortcutMenu(this);
                }

                this.moreMenu.showMenu();
                break;
            }

            case R.id.iv_btn_back:{
                finish();
                break;
            }

            case R.id.tv_btn_open:{
                // The expanded state is read from the button text, so the label and the fragment
                // always flip together: "展开" expands and switches the label to "收起", and any other
                // text collapses.
                if("展开".equals(tvBtnOpen.getText().toString())){
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_up_2);

                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvBtnOpen.setText("收起");
                    goodsFragment.setExpanded(true);
                }
                else {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_down_2);

                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvBtnOpen.setText("展开");
                    goodsFragment.setExpanded(false);
                }
                break;
            }

            case R.id.iv_help_invoice:{
                DialogUI.createHintOne(this,
                        "发票选择后只能由客服人员修改，如需修改请联系客服。 选择增值税专用发票，请先下载开增值税专票需要信息，填好信息后打印盖上公章截图给客服人员",
                        "确定", new DismissDialogListener());

                break;
            }

            case R.id.iv_help_post:{
                DialogUI.createHintOne(this, "配送方式只能由客服人员修改，\n如需修改请联系客服",
                        "确定", new DismissDialogButtonListener());

                break;
            }

            case R.id.tv_invoice:{
                // With no invoice types, the tap does nothing.
                if (ListUtils.isEmpty(amount.getInvoiceList())){
                    break;
                }

                // Names are shown in list order, and DownListDialogData carries the current
                // invoiceId as selectId.
                String[] items = new String[amount.getInvoiceList().size()];
                for (int i = 0; i < amount.getInvoiceList().size(); i++){
                    items[i] = amount.getInvoiceList().get(i).name;
                }

                DownListDialogData listData = new DownListDialogData();
                listData.items = items;
                listData.selectId = invoiceId;
                listData.listener = new OrderSureRefreshListener(this);

                //底部弹出的发票类型选择列表
                Dialog dialog = new Dialog(this, R.style.dialog_downlist);
                dialog.setContentView(R.layout.dialog_layout_downlist);
                Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // Full display width plus bottom gravity make the dialog span the screen along its
                // bottom edge.
                attributes.width = display.getWidth();
                attributes.gravity = Gravity.BOTTOM;
                dialog.getWindow().setAttributes(attributes);
                dialog.setCanceledOnTouchOutside(true);

                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                // The title check is always given null, so the title and its divider line are
                // hidden.
                if (!TextUtils.isEmpty(null)){
                    tvTitle.setText(null);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                    dialog.findViewById(R.id.v_line).setVisibility(View.GONE);
                }

                OrderSureRefreshListener refreshListener = (OrderSureRefreshListener) listData.listener;
                // One DialogClickListener serves the cancel button, item clicks and dismissal, and
                // holds both the dialog and the refresh listener built above.
                DialogClickListener clickListener = new DialogClickListener();
                clickListener.dialog = dialog;
                clickListener.listener = refreshListener;

                TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setTextColor(Color.rgb(51, 51, 51));
                btnCancel.setOnClickListener(clickListener);

                ListView listView = dialog.findViewById(R.id.dialog_listView);
                listView.setAdapter(new DropDownAdapter(listData, this));
                listView.setOnItemClickListener(clickListener);
                dialog.setOnDismissListener(clickListener);
                dialog.show();
                break;
            }

            case R.id.tv_pay_type:{
                // The payment picker opens only when the preview lists payment methods; the choice
                // comes back through PayTypeChangeListener.
                if (ListUtils.isEmpty(amount.getPaymentMethodList())){
                    break;
                }

                BaseXPopup dialog = new PlaceSurePayTypeDialog(this, 1, new Object[]{amount.getPaymentMethodList()});
                dialog.setOnViewChangeListener(new PayTypeChangeListener(this));
                dialog.show();
                break;
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: a missing address closes the screen, and
     * a missing invoice or payment choice shows a toast. The lock is taken only after these
     * checks, so a failed check never leaves it held.
     */
    @OnClick(R.id.tv_sure_submit)
    public void toSubmit(){
        if (address == null){
            finish();
            return;
        }

        if(invoiceId < 0){
            CmToast.showLong(this, "请选择发票类型");
            return;
        }

        if(payType < 0){
            CmToast.showLong(this, "请选择支付方式");
            return;
        }

        final String remark = EditTextUtil.getText(etRemark);
        final String recommend = EditTextUtil.getText(etRecommend);//推荐码

        // A second tap while a request is in flight is refused; both callbacks below release the
        // lock before doing anything else.
        if (!commitLock.getCommitLock()){
            CmToast.showLong(this, "订单提交中,请勿重复提交");
            return;
        }

        loadingView.show();

        // Sends the goods, invoice, payment, remark, recommend code, and the discount and gift
        // selections currently held by their views.
        CommonApi.buildPlaceApi(sureData.getChoiceGoods(),invoiceId, payType, remark, recommend, sure_youhui_view.getActivityDiscount(),sure_gift_view.getStateList()).submit(new RequestBack<ResponseData<PlaceOrder>>() {
            @Override
            public void onStart() {}

            @Override
            public void onFailed(ERR err) {
                commitLock.setCommitUnLock();

                loadingView.dismiss();
                CmToast.showLong(OrderSureActivity.this, "提交失败,请检查网络是否通畅");
            }

            @Override
            public void onSuccess(ResponseData<PlaceOrder> data) {
                commitLock.setCommitUnLock();

                if (data.getCode() == 200){
                    PlaceOrder placeOrder = data.getContent();

                    MyEvent.sendEvent(332133);

                    Intent intent = new Intent(OrderSureActivity.this, OrderPlaceNewActivity.class);
                    intent.putExtra("PlaceOrder", placeOrder);

                    startActivity(intent);
                    finish();
                } else {
                    // On a non-200 answer the screen stays open with the loading view hidden, so
                    // the user can change choices and submit again.
                    loadingView.dismiss();

                    CmToast.showLong(OrderSureActivity.this, data.getMessage());
                }
            }
        });
    }

    /**
     * Asks the server for a new preview using choiceGoods and the current payment, discount and
     * gift choices. On code 200 it replaces sureData and reruns bindSureData; on failure the old
     * preview stays on screen.
     */
    public final void requestPreview(){
        loadingView.show();
        CommonApi.buildSubmitApi(choiceGoods,payType, sure_youhui_view.getActivityDiscount(),sure_gift_view.getStateList()).submit(new RequestBack<ResponseData<PlaceSureData>>() {
            @Override
            public void onStart() {}

            @Override
            public void onFailed(ERR err) {
                loadingView.dismiss();
                CmToast.showLong(OrderSureActivity.this, "提交失败,请检查网络是否通畅");
            }

            @Override
            public void onSuccess(ResponseData<PlaceSureData> data) {
                loadingView.dismiss();
                if (data.getCode() == 200){
                    // choiceGoods is attached before sureData is replaced, so toSubmit's
                    // sureData.getChoiceGoods() sends the same goods.
                    data.getContent().setChoiceGoods(choiceGoods);
                    sureData = data.getContent();
                    bindSureData();
                } else {
                    CmToast.showLong(OrderSureActivity.this, data.getMessage());
                }
            }
        });
    }

    @Override
    public final void onResume(){
        super.onResume();
        this.resumed = true;
        showHintDialog();
    }

    /**
     * Called from onResume and from the address callback, it acts only once both address and
     * resumed are set; synchronized keeps the check and the clearing of hintPending together.
     */
    public final synchronized void showHintDialog(){
        if (!hintPending){//等待提示窗状态
            return;
        }

        if (address == null || !resumed){
            return;
        }

        // hintPending is cleared before the message check, so a preview with no message still ends
        // the pending state, and a later rebind with a message shows nothing.
        hintPending = false;

        if (sureData != null && amount != null && !TextUtils.isEmpty(amount.getMsg())){
            DialogUI.createHint(this, "温馨提示", amount.getMsg(),
                    "关闭", "返回购物车", new OrderSureExitDialogListener(this));
        }
    }

    /**
     * Guards toSubmit against a second order request; both submit callbacks release it.
     */
    public final CommitLock commitLock = new CommitLock();

}
