/*
 * Panel showing up to six summary figures. Each setData overload ignores null input and leaves the
 * current texts in place. The GaikuangBean overload fills four fields and leaves commission and
 * new-customer counts untouched. The Top1DTO overload fills all six fields. String amounts pass
 * through valueOrZero, so a missing value shows "0", while count fields are shown through
 * String.valueOf.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.GaikuangBean;
import com.daltaro.guoling.bean.ywy.data_ywy.Top1DTO;

public class DataTop1View extends BaseXViewGroup {
    public TextView saleAmount;
    public TextView commissionAmount;
    public TextView orderCount;
    public TextView newCustomerCount;
    public TextView firstOrderCount;
    public TextView goodsKindCount;


    public DataTop1View(Context context) {
        super(context);
    }


    public DataTop1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataTop1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_statistics_data;
    }

    @Override
    public final void iniView() {
        super.iniView();
        saleAmount = findViewById(R.id.tv_sale_amount);
        commissionAmount = findViewById(R.id.tv_commission_amount);
        orderCount = findViewById(R.id.tv_order_count);
        newCustomerCount = findViewById(R.id.tv_new_customer_count);
        firstOrderCount = findViewById(R.id.tv_first_order_count);
        goodsKindCount = findViewById(R.id.tv_goods_kind_count);
    }

    public void setData(GaikuangBean content) {
        // A null content returns before any text is changed, so the previous figures stay on
        // screen.
        if (content == null) return;

        // The GaikuangBean path never writes commissionAmount or newCustomerCount, so those keep
        // whatever a previous call showed.
        saleAmount.setText(valueOrZero(content.order_amount));
        orderCount.setText(valueOrZero(content.order_count));
        firstOrderCount.setText(valueOrZero(content.first_order_num));
        goodsKindCount.setText(valueOrZero(content.goods_number));
    }

    public void setData(Top1DTO dto) {
        if (dto == null) return;

        saleAmount.setText(valueOrZero(dto.total_price));
        commissionAmount.setText(valueOrZero(dto.commission_price));
        orderCount.setText(String.valueOf(dto.order_num));
        newCustomerCount.setText(String.valueOf(dto.user_num));
        firstOrderCount.setText(String.valueOf(dto.new_customer_order_num));
        goodsKindCount.setText(String.valueOf(dto.goods_num));
    }


    /**
     * Returns "0" for null or "" and returns the value itself otherwise; " " stays " " because
     * isEmpty does not trim, and "12.50" is returned unchanged.
     */
    public static String valueOrZero(String value) {
        return (value == null || value.isEmpty()) ? "0" : value;
    }
}
