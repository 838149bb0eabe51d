/*
 * Shows a flash-sale list in which section title rows and goods rows share one RecyclerView:
 * getRvItemViewType types each row and onBindRvViewHolder fills it. Each goods row's buy button
 * text and enabled state come from the goods' sale status, cart status, stock and legality status.
 * A CountTimer is restarted with a new SeckillTimerListener on every onResume and stopped in
 * onStop and onDestroy. updateCartStatus looks up a goods code in codes, sets that goods' cart
 * status, drops the entry and rebinds the list so the button shows the change.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.SeckilTitle;
import com.daltaro.guoling.bean.common.SeckillCode;
import com.daltaro.guoling.bean.common.SeckillItem;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceUtils;
import com.lornelio.xbase.plug.CountTimer;
import com.lornelio.xbase.tools.CommitLock;
import com.lornelio.xbase.ui.old.DataListFragment;
import com.google.android.exoplayer2.StringConcat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 秒杀
 */
public class SeckillFragment extends DataListFragment {

    /**
     * Holds SeckillCode entries, each pairing a code string with its goods. updateCartStatus casts
     * every element to SeckillCode, so nothing else may be stored here. An entry is removed once
     * its cart status has been applied.
     */
    public final ArrayList codes = new ArrayList();

    /**
     * Created in initView and created again in onResume if it is null. The lifecycle methods
     * null-check it before stopping it.
     */
    public CountTimer countTimer;

    public long lastRequestTime = 0;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public final CommitLock commitLock = new CommitLock();

    /**
     * Milliseconds added to the local clock by currentServerTime. It starts at 0, so until it is
     * assigned the result equals System.currentTimeMillis().
     */
    public long timeOffset;

    @Override
    public final int getBackgroundColor() {
        return Color.parseColor("#f1f2f6");
    }

    @Override
    public final int getRvItemViewType(int i) {
        // Any object that is neither a title nor goods gets type 0, which onCreateRvViewHolder
        // treats like type 2 because only type 1 is special-cased there.
        Object obj = getData(i);
        if (obj instanceof SeckilTitle) {
            return 1;
        } else if (obj instanceof SeckillItem.Goods){
            return 2;
        }
        return 0;
    }

    @Override
    public final void initView() {
        super.initView();
        setDataViewBackgroundColor(getContext().getColor(R.color.C6));
        // The timer exists from view creation but is only started in onResume.
        countTimer = new CountTimer();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup viewGroup, int viewType) {
        // Only type 1 gets the title layout; types 2 and 0 both get the goods layout and holder.
        if (viewType == 1){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_activits_seckill_title, viewGroup, false);
            ImageTextViewHolder holder = new ImageTextViewHolder(view);
            holder.ivIcon = (ImageView) view.findViewById(R.id.iv_img);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            return holder;
        }
        return new SeckillGoodsViewHolder(this, LayoutInflater.from(getContext()).inflate(R.layout.item_activits_seckill_goods, viewGroup, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Branches on the holder class, then re-checks the item class. When the two disagree, the
        // whole adapter is refreshed with notifyDataSetChanged instead of binding mismatched data.
        if (viewHolder instanceof ImageTextViewHolder){
            Object obj = getData(i);
            if (obj instanceof SeckilTitle){
                ImageTextViewHolder holder = (ImageTextViewHolder) viewHolder;
                SeckilTitle titleItem = (SeckilTitle) obj;
                // Type 1 titles use the first icon and every other type value uses the second. In
                // both branches an empty or null desc hides the text view and a non-empty one
                // shows it, so a recycled holder never keeps an earlier title.
                if (titleItem.type == 1){
                    holder.ivIcon.setImageResource(R.drawable.icon_activits_seckill_type_1);
                    if (TextUtils.isEmpty(titleItem.desc)){
                        holder.tvTitle.setVisibility(View.GONE);
                    } else {
                        holder.tvTitle.setVisibility(View.VISIBLE);
                        holder.tvTitle.setText(titleItem.desc + "");
                    }
                } else {
                    holder.ivIcon.setImageResource(R.drawable.icon_activits_seckill_type_2);
                    if (TextUtils.isEmpty(titleItem.desc)){
                        holder.tvTitle.setVisibility(View.GONE);
                    } else {
                        holder.tvTitle.setVisibility(View.VISIBLE);
                        holder.tvTitle.setText(titleItem.desc + "");
                    }
                }
            } else {
                notifyDataSetChanged();
            }
        } else if (viewHolder instanceof SeckillGoodsViewHolder){
            Object obj = getData(i);
            if (obj instanceof SeckillItem.Goods){
                SeckillGoodsViewHolder holder = (SeckillGoodsViewHolder) viewHolder;
                SeckillItem.Goods goods = (SeckillItem.Goods) obj;
                // Stored on the holder so SeckillGoodsViewHolder can reach the goods this row
                // currently shows.
                holder.goods = goods;
                ImageLoader.loadImage(holder.ivImg, goods.getPicture());
                // INVISIBLE rather than GONE keeps the price area's space, so rows line up whether
                // or not a price is shown.
                if (goods.isShowPrice==1){
                    holder.tv_price_lyout.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_price_lyout.setVisibility(View.INVISIBLE);
                }
                holder.tvName.setText(""+ goods.getName());
                holder.tvModel.setText("规格：" + goods.getSpecification());
                holder.tvCompany.setText("厂家：" + goods.getManufacturerName());
                holder.tvNum.setText("" + goods.getMaximum());
                holder.tvDate.setText("效期：" + goods.getExpirationDate());
                holder.tvStock.setText(""+ goods.getQuantity());
                //0：即将开始，1：正在开拍，2：结束

                int goingStatus = goods.getGoingStatus();

                // Each listed status sets both the text and the enabled state because holders are
                // recycled. Example: goingStatus 1, cartBasketStatus 0, quantity 5 and
                // legalityStatus 3 reach the qualification-expired label with the button disabled.
                // The same goods with quantity 0 shows sold out whatever its legality status.
                switch (goingStatus) {
                    case 0:
                        holder.tvBtnBuy.setEnabled(false);
                        holder.tvBtnBuy.setText("即将开始");
                        break;
                    case 1:
                        // Cart statuses 1 and 2 disable the button with their own labels before
                        // stock or legality are looked at.
                        int cartBasketStatus = goods.getCartBasketStatus();
                        switch (cartBasketStatus) {
                            case 0:
                                if (goods.getQuantity() > 0) {
                                    // Legality statuses 2 to 5 each block buying with their own
                                    // label; any other value enables the buy-now button.
                                    if (goods.getLegalityStatus() == 2) {
                                        holder.tvBtnBuy.setEnabled(false);
                                        holder.tvBtnBuy.setText("仅限终端");
                                    } else if (goods.getLegalityStatus() == 3) {
                                        holder.tvBtnBuy.setEnabled(false);
                                        holder.tvBtnBuy.setText("资质失效");
                                    } else if (goods.getLegalityStatus() == 4) {
                                        holder.tvBtnBuy.setEnabled(false);
                                        holder.tvBtnBuy.setText("限购");
                                    } else if (goods.getLegalityStatus() == 5) {
                                        holder.tvBtnBuy.setEnabled(false);
                                        holder.tvBtnBuy.setText("无资质");
                                    } else {
                                        holder.tvBtnBuy.setEnabled(true);
                                        holder.tvBtnBuy.setText("立即抢购");
                                    }
                                } else {
                                    holder.tvBtnBuy.setEnabled(false);
                                    holder.tvBtnBuy.setText("已售罄");
                                }
                                break;
                            case 1:
                                holder.tvBtnBuy.setEnabled(false);
                                holder.tvBtnBuy.setText("已抢购");
                                break;
                            case 2:
                                holder.tvBtnBuy.setEnabled(false);
                                holder.tvBtnBuy.setText("抢购中");
                                break;

                        }

                        break;
                    case 2:
                        holder.tvBtnBuy.setEnabled(false);
                        holder.tvBtnBuy.setText("已结束");
                        break;
                }
                // The original price goes through PriceUtils.formatPrice, while the sale price
                // uses the shared priceFormat formatter with no prefix.
                holder.tvPrice0.setText("原价 " + PriceUtils.formatPrice(goods.getOriginalPrice()));
                holder.tvPrice.setText(PriceUtils.priceFormat.format(goods.getPrice()));
                holder.tvPrice0.setVisibility(View.VISIBLE);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    // local clock corrected by the stored offset
    public final long currentServerTime(){
        return System.currentTimeMillis() + timeOffset;
    }

    @Override
    public final View onCreateTopView(ViewGroup viewGroup) {
        // Inflates the header and keeps references in the fields below. The going and soon groups
        // each have their own hour, minute and second views, and tvStatusEnd is a separate
        // end-state view.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_activits_seckill_top, viewGroup, false);
        tvStatusEnd = (TextView) view.findViewById(R.id.tv_status_end);
        llStatusGoing = (LinearLayout) view.findViewById(R.id.ll_status_going);
        llStatusSoon = (LinearLayout) view.findViewById(R.id.ll_status_soon);
        tvGoingHh = (TextView) view.findViewById(R.id.tv_going_hh);
        tvGoingMm = (TextView) view.findViewById(R.id.tv_going_mm);
        tvGoingSs = (TextView) view.findViewById(R.id.tv_going_ss);
        tvSoonHh = (TextView) view.findViewById(R.id.tv_soon_hh);
        tvSoonMm = (TextView) view.findViewById(R.id.tv_soon_mm);
        tvSoonSs = (TextView) view.findViewById(R.id.tv_soon_ss);
        return view;
    }

    public SeckillItem seckillItem;

    /**
     * Set in onCreateTopView; null until the top view has been created.
     */
    public TextView tvStatusEnd;

    public LinearLayout llStatusGoing;

    public LinearLayout llStatusSoon;

    public TextView tvGoingHh;

    public TextView tvGoingMm;

    public TextView tvGoingSs;

    public TextView tvSoonHh;

    public TextView tvSoonMm;

    public TextView tvSoonSs;

    /**
     * Values 0 to 9 are passed to StringConcat.l with "0"; values above 9 are returned as they are.
     */
    public static String formatTwoDigits(long value){
        // Negative values also take the StringConcat.l path, since only values above 9 return
        // early.
        if (value > 9) return "" + value;
        return StringConcat.l(value,"0");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Stopping first means a resume never leaves an earlier timer running alongside the new
        // one.
        if (countTimer != null)countTimer.stopCountTimer();
        if (countTimer == null)countTimer = new CountTimer();
        // 4 * 60 * 60 * 1000 is 14,400,000, four hours in milliseconds, and it is passed with 200.
        // A new SeckillTimerListener bound to this fragment is made on each resume.
        countTimer.startCountTimer(4 * 60 * 60 * 1000, 200, new SeckillTimerListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopped so the countdown does not run while the fragment is stopped; onResume starts it
        // again.
        if (countTimer != null)countTimer.stopCountTimer();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countTimer != null)countTimer.stopCountTimer();
    }

    public long lastRefreshTime = -1;

    /**
     * Searches codes for goodsCode. true sets the goods' cart status to 1, which
     * onBindRvViewHolder shows as a disabled already-bought label. false sets it to 0, so the
     * button is decided again from stock and legality. Only the first match is handled: the entry
     * is removed, the list is rebound and the loop is left at once, so removing during the loop
     * never skips an element. A code with no entry changes nothing.
     */
    public static void updateCartStatus(SeckillFragment fragment, String goodsCode, boolean cartStatus) {

        if (cartStatus) {

            for (int i = 0; i < fragment.codes.size(); i++) {

                SeckillCode code = (SeckillCode)fragment.codes.get(i);
                if (code.code.equals(goodsCode)) {
                    code.goods.setCartBasketStatus(1);
                    // Removing the entry means a repeated call with the same code finds nothing
                    // and leaves the status as it was set.
                    fragment.codes.remove(code);

                    fragment.notifyDataSetChanged();
                    break;
                }
            }

        } else {

            for (int i = 0; i < fragment.codes.size(); i++) {

                SeckillCode code = (SeckillCode)fragment.codes.get(i);
                if (code.code.equals(goodsCode)) {
                    code.goods.setCartBasketStatus(0);
                    fragment.codes.remove(code);

                    fragment.notifyDataSetChanged();
                    break;
                }
            }

        }
    }
}
