/*
 * Shows withdrawal history grouped by month. convertData flattens each fetched page of CashRecd
 * groups into one mixed list of month strings and CashRecd.Item records. getRvItemViewType tells
 * the two kinds apart by runtime type, onCreateRvViewHolder inflates the matching layout and
 * holder, and onBindRvViewHolder checks both holder and row types before filling views. Paging,
 * refresh and the empty view come from BaseListFragment.
 */
package com.daltaro.guoling.module.means.other;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.CashRecd;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;
import java.util.List;

public class CashRecordFragment extends BaseListFragment {

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder vh = null;
        // viewType 1 comes from getRvItemViewType for a record. Any other value produces a month
        // header holder.
        if (viewType == 1) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_cashrecd_item, parent, false);
            CashItemViewHolder itemVh = new CashItemViewHolder(view);
            itemVh.titleView = view.findViewById(R.id.tv_title);
            itemVh.timeView = view.findViewById(R.id.tv_time);
            itemVh.priceView = view.findViewById(R.id.tv_price);
            itemVh.statusView = view.findViewById(R.id.tv_state_txt);
            vh = itemVh;
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_cashrecd_month, parent, false);
            CashMonthViewHolder monthVh = new CashMonthViewHolder(view);
            monthVh.monthView = view.findViewById(R.id.tv_month);
            vh = monthVh;
        }
        return vh;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object bean = getData(position);
        // Checking both the holder type and the row type means a mismatch leaves the row unbound
        // instead of throwing ClassCastException.
        if (holder instanceof CashMonthViewHolder) {
            CashMonthViewHolder vh = (CashMonthViewHolder) holder;
            if (bean instanceof String) {
                vh.monthView.setText((String) bean);
            }
        } else if (holder instanceof CashItemViewHolder){
            CashItemViewHolder vh = (CashItemViewHolder) holder;
            if (bean instanceof CashRecd.Item) {
                CashRecd.Item item = (CashRecd.Item) bean;
                // The null is replaced on the item itself before concatenation. Otherwise the
                // title would read "(null)" instead of "()".
                if (item.getAccountNumber() == null) {
                    item.setAccountNumber("");
                }
                vh.titleView.setText("余额提现-到" + item.getAccountName() + "(" + item.getAccountNumber() + ")");
                vh.timeView.setText(item.getCreateTime());
                vh.priceView.setText(PriceFormatter.formatAmount(item.getAmount()));
                // Statuses 0, 1 and 2 map to labels. Any other value clears the text, so a
                // recycled holder does not keep an old label.
                int status = item.getStatus();
                if (status == 0) {
                    vh.statusView.setText("未提现");
                } else if (status == 1) {
                    vh.statusView.setText("已提现");
                } else if (status == 2) {
                    vh.statusView.setText("取消提现");
                } else {
                    vh.statusView.setText("");
                }
            }
        }
    }

    // 1 for a record item, 0 for a month header
    @Override
    public final int getRvItemViewType(int position) {
        Object bean = getData(position);
        if (bean instanceof CashRecd.Item)
            return 1;
        return 0;
    }

    @Override
    public final void requestData(final int page) {
        CommonApi.buildCashRecdApi(page).submit(new RequestBack<ResponseData<JpfPageResult<CashRecd>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<JpfPageResult<CashRecd>> data) {
                if (data.getCode() == 200) {
                    // Each page is flattened before it reaches the base list. If the same month
                    // appears on two pages, its header is added again for the second page.
                    setRequestData(page, convertData(data.getContent().getData()));
                } else {
                    setRequestData(page, null);
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR error) {
                setRequestData(page, null);
                CmToast.showLong(getContext(), "网络错误,请检查网络是否通畅");
            }
        });
    }

    // Flattens to each non-empty month's header followed by its records
    private List<Object> convertData(List<CashRecd> data) {
        List<Object> vdata = new ArrayList<>();
        // Example: groups Jan with 2 records, Feb with none and Mar with 1 become "Jan", record,
        // record, "Mar", record.
        for (CashRecd tdata : data) {
            List<CashRecd.Item> itemList = tdata.getRecordList();
            // Months with no records are skipped, so no header appears without rows under it.
            if (itemList.size() > 0) {
                vdata.add(tdata.getCreateMonth());
                vdata.addAll(itemList);
            }

        }
        return vdata;
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
        return v;
    }

    @Override
    public final void initView() {
        super.initView();
        // Sets the data area background after the base class has built its views.
        setDataViewBackgroundColor(Color.parseColor("#f1f2f6"));
    }
}
