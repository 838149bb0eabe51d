/*
 * Loads pages of goods matching a GoodsWords filter and binds each item to a row that shows the
 * image, stock state, expiry, price, a coin badge and a retail price. requestData uses the filter
 * held in this fragment or, if none is set, the one on a hosting ExplosiveGoldActivity. Without a
 * filter it passes the page to setRequestData with null data and makes no network call.
 * onCreateRvViewHolder builds GoodsViewHolder rows, and onBindRvViewHolder fills them by position
 * from the base list's data.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.lornelio.xbase.qk.impi.NetApi;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.activits.ExplosiveGoldActivity;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.ui.old.BaseListFragment;

public class ExplosiveGoldFragment extends BaseListFragment {

    /**
     * Filter sent with every page request. While it is null, requestData copies it from the host
     * activity, and once it is set that copy never replaces it.
     */
    public GoodsWords goodsWords;

    @Override
    public int getBackgroundColor() {
        return getResources().getColor(R.color.bg_color_2);
    }

    @Override
    public View createRefreshEmptyView(ViewGroup viewGroup) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_goods_list_empty,viewGroup,false);
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public boolean canLoadmore() {
        return true;
    }

    @Override
    public void requestData(int page) {
        if(getAllData().size()>0){
            loadView.showLoading();;
        }
        // Falls back to the host's filter only when none is set and the host is an
        // ExplosiveGoldActivity. Any other host leaves the field null, so the next check reports
        // this page with null data and skips the request.
        if (goodsWords == null){
            FragmentActivity activity = getActivity();
            if (activity instanceof ExplosiveGoldActivity){
                ExplosiveGoldActivity goldActivity = (ExplosiveGoldActivity) activity;
                this.goodsWords = goldActivity.goodsWords;
            }
        }

        if (goodsWords == null) {
            setRequestData(page, null);
            return;
        }
        // The filter's current toString form is stored on it on every request, so the stored
        // string always matches the filter as last sent.
        goodsWords.setOldString(goodsWords.toString());
        NetApi commonApi = CommonApi.buildGoodsList1Api(page,goodsWords);
        commonApi.submit(new ExplosiveGoldGoodsFragment$1(this, page));
    }


    @Override
    public void onBindRvViewHolder(RecyclerView.ViewHolder wholder, int position) {
        GoodsViewHolder holder = (GoodsViewHolder) wholder;
        // Only the first row shows the top spacer. The else branch is needed because a holder
        // recycled from the first row would otherwise keep it visible.
        if(position == 0){
            holder.vTopSpan.setVisibility(View.VISIBLE);
        }else{
            holder.vTopSpan.setVisibility(View.GONE);
        }

        Goods goods = (Goods) holder.fragment.getData(position);
        holder.goods = goods;


        // Uses the first entry's thumbnail. A null or empty list sets the default icon, so a
        // recycled row never keeps another item's image.
        if(goods.getList()!=null && goods.getList().size()>0){
            ImageLoader.loadImage(holder.ivIcon, goods.getList().get(0).getThumbnail());
        }else{
            holder.ivIcon.setImageResource(R.drawable.icon_default_goods);
        }

        // Zero or negative stock shows the out-of-stock tag and the disabled add icon.
        if(goods.getStockNum()>0){
            holder.tvStockTag.setVisibility(View.GONE);
            holder.ivBtnAdd.setImageResource(R.drawable.icon_list_goods_add);
        }else{
            holder.tvStockTag.setVisibility(View.VISIBLE);
            holder.ivBtnAdd.setImageResource(R.drawable.icon_list_goods_add_un);
        }

        holder.tvName.setText( goods.getName() );
        holder.tvCompany.setText( goods.getManufacturerName() );
        holder.tvModel.setText("规格："+goods.getSpecification());

        if(TextUtils.isEmpty(goods.getExpirationDate())){
            holder.tvTime.setVisibility(View.GONE);
        }else{
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText("效期：" + goods.getExpirationDate());
        }


        if (goods.isPriceEnable()) {
            holder.tvPrice.setText(PriceFormatter.formatPriceText(goods.getSellingPrice()));
        }else{
            holder.tvPrice.setText("审核中");
        }

        // A positive coin count shows the badge with its number and description. Otherwise both
        // are hidden and the number is cleared, so recycled rows do not keep stale values.
        if(goods.getInVogueCoin()>0){
            holder.ivBpj.setVisibility(View.VISIBLE);
            holder.tvTagInfo.setVisibility(View.VISIBLE);
            holder.tvBpjNum.setText(""+goods.getInVogueCoin());
            holder.tvTagInfo.setText(""+goods.getInVogueDesc());
        }else{
            holder.ivBpj.setVisibility(View.GONE);
            holder.tvTagInfo.setVisibility(View.GONE);
            holder.tvBpjNum.setText("");
        }

        // The selling price arrives as text. An unparsable value leaves price at 0, which fails
        // the 0.009 check and hides the retail price. Example: selling "12.50" with retail 15.0
        // shows the formatted 15.0, while retail 12.0 hides it.
        double price = 0;
        try {
            price = Double.parseDouble(goods.getSellingPrice());
        }catch (Exception e1){}
        if (goods.isPriceEnable() && goods.getRetailPrice() != null && price > 0.009 && goods.getRetailPrice()>price) {
            holder.tvPriceCost.setText(PriceFormatter.formatPrice(goods.getRetailPrice()));
            holder.tvPriceCost.setVisibility( View.VISIBLE);
        } else {
            holder.tvPriceCost.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_list_explosivegold, viewGroup, false);
        return new GoodsViewHolder(this, itemView);
    }

}
