/*
 * Shows a paged list of goods rows built on BaseListFragment. requestData fetches page i from the
 * regular-goods API and hands the rows to setRequestData. onCreateRvViewHolder inflates
 * item_regular into a RegularFragment$ItemViewHolder, and onBindRvViewHolder copies one
 * RegularItem into it. An empty-state layout is supplied for the base class to show.
 */
package com.daltaro.guoling.module.regular;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.RegularItem;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

public class RegularListFragment extends BaseListFragment {
    @Override
    public final View createRefreshEmptyView(ViewGroup viewGroup) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, viewGroup, false);
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder viewHolder, int index) {

        // Storing the item on the holder is what lets its click handlers look up the goods id
        // later.
        RegularItem data = (RegularItem) getData(index);
        ((RegularFragment$ItemViewHolder) viewHolder).item = data;
        ((RegularFragment$ItemViewHolder) viewHolder).tvCompany.setText(data.getManufacturer());
        ((RegularFragment$ItemViewHolder) viewHolder).tvModel.setText(data.getSpecification());
        ((RegularFragment$ItemViewHolder) viewHolder).tvNum.setText("已购" + data.getNumber() + "次");
        ((RegularFragment$ItemViewHolder) viewHolder).tvPrice.setText(PriceFormatter.format(data.getSellingPrice()));
        ((RegularFragment$ItemViewHolder) viewHolder).tvName.setText(data.getGoodsName());
        ImageLoader.loadImage(((RegularFragment$ItemViewHolder) viewHolder).ivImg, data.getPicture());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup viewGroup, int i) {
        // Passing this fragment gives the holder a context for toasts, popups and starting the
        // detail page.
        return new RegularFragment$ItemViewHolder(this, LayoutInflater.from(getContext()).inflate(R.layout.item_regular, viewGroup, false));
    }

    @Override
    public final void requestData(int i) {
        CommonApi.buildRegularApi(i).submit(new RequestBack<ResponseData<PageResult<RegularItem>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<PageResult<RegularItem>> responseData) {
                // Three outcomes reach setRequestData: the page data on 200, an empty list on
                // 200929, and null on any other code, so 200929 is treated as a page with no rows
                // rather than as an error.
                if (responseData.getCode() == 200) {
                    setRequestData(i, responseData.getContent().getData());
                } else if (responseData.getCode() == 200929) {
                    setRequestData(i, new ArrayList<>());
                } else {
                    // Passes null rather than the empty list used for 200929, and also shows the
                    // server message.
                    setRequestData(i, null);
                    CmToast.showLong(getContext(), responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // Network failures take the same null path as an error code, but with a fixed
                // toast.
                setRequestData(i, null);
                CmToast.showLong(getContext(), "请检查网络是否通畅");
            }
        });
    }
}
