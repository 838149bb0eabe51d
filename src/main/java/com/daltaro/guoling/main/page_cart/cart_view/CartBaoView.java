/*
 * Displays one bundled cart item: its title, pack count, check box, the number of goods inside,
 * their total price, and a nested list of those goods. iniCreate must run before iniView, because
 * iniView attaches the goods adapter. setData binds a CartItem and writes to the views found in
 * iniView, so it must come after iniView. Taps on the check box, count, minus, plus and clear
 * buttons go to CartBaoClickListener and CartBaoStepClickListener. Both read item, and the step
 * listener also replaces timer.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartItem;
import com.daltaro.guoling.tools.CommonUtils;
import log.ToastUtils;

import adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

// 购物车组合商品视图
public class CartBaoView extends BaseXViewGroup {

    public ImageView checkBox;
    public TextView numText;
    public ImageView cutBtn;
    public ImageView addBtn;

    public ImageView clearBtn;
    public RecyclerView recyclerView;

    public TextView titleText;

    public TextView numStrText;
    public TextView allPriceText;

    public MultiTypeAdapter goodsAdapter;

    public CartBaoView(Context context) {
        super(context);
    }

    public CartBaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartBaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_bao_item;
    }

    @Override
    public final void iniView() {
        super.iniView();
        clearBtn = findViewById(R.id.cart_bao_clear);
        cutBtn = findViewById(R.id.iv_btn_cut);
        addBtn = findViewById(R.id.iv_btn_add);
        numText = findViewById(R.id.et_num_in);
        titleText = findViewById(R.id.cb_title);
        checkBox = findViewById(R.id.check_0);
        numStrText = findViewById(R.id.cb_numstr);
        allPriceText = findViewById(R.id.cb_allprice);
        recyclerView = findViewById(R.id.cart_bao_re);
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void initListener() {
        super.initListener();

        // CartBaoClickListener modes 0, 1 and 2 pick its toggle, count-popup and delete branches.
        // The step listener uses mode 0 to subtract and mode 1 to add.
        checkBox.setOnClickListener(new CartBaoClickListener(this, 0));
        numText.setOnClickListener(new CartBaoClickListener(this, 1));
        cutBtn.setOnClickListener(new CartBaoStepClickListener(this, 0));
        addBtn.setOnClickListener(new CartBaoStepClickListener(this, 1));
        clearBtn.setOnClickListener(new CartBaoClickListener(this, 2));
    }

    /**
     * Set by setData. Every click listener reads this field, so it must be bound before taps are
     * handled.
     */
    public CartItem item;

    /**
     * Shared timer for delayed count pushes. CartBaoStepClickListener cancels it and replaces it
     * on each accepted step.
     */
    public Timer timer = new Timer();

    public void setData(CartItem item) {
        this.item = item;

        numText.setText(CommonUtils.formatNumber(item.getPackNum()));

        titleText.setText(item.getMsg());

        checkBox.setImageResource(item.getSelection() == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);

        // Shows how many goods the bundle holds, not the sum of their cart numbers.
        numStrText.setText(item.getList().size() + "");

        // The total is the sum of cartNumber times price over all goods, computed with
        // ToastUtils.add and multiply. For example, 2 × 3.5 plus 1 × 4 gives 11.
        double price = 0;
        for (int i = 0; i < this.item.getList().size(); i++) {
            price = ToastUtils.add(price, ToastUtils.multiply(item.getList().get(i).getCartNumber(), item.getList().get(i).getPrice()));
        }

        allPriceText.setText(price + "");

        List<CartGoods> list = item.getList();

        goodsAdapter.setNewData(list);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        List<CartGoods> list = new ArrayList<>();
        goodsAdapter = new MultiTypeAdapter(R.layout.re_cart_bao, 6, list);
    }
}
