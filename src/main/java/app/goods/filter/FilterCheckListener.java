/*
 * Keeps two pairs of filter check boxes on GoodsScreenFragment mutually exclusive and mirrors them
 * into that fragment's GoodsWords. Mode 0 and 1 drive the preferential pair, and mode 2 and any
 * other value drive the coupon pair. Each handler records its box's checked flag on the fragment.
 * When its box becomes checked, it unchecks the sibling and then writes the pair's code; the
 * sibling's own handler runs nested inside that setChecked call. When both flags of a pair are
 * false, the pair's field falls back to its "nothing chosen" value.
 */
package app.goods.filter;

import android.widget.CompoundButton;

import com.daltaro.guoling.bean.common.GoodsWords;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the box this instance serves: 0 and 1 are the first and second preferential boxes, 2
     * is the first coupon box, and any other value is the second coupon box.
     */
    public final int mode;
    public final GoodsScreenFragment fragment;

    public FilterCheckListener(GoodsScreenFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // If getWords() returns null, the event is ignored entirely, so the fragment's checked
        // flags are not updated either.
        switch (mode) {
            case 0:
                GoodsScreenFragment goodsScreenFragment = fragment;
                GoodsWords words = goodsScreenFragment.getWords();
                if (words != null) {
                    // The flag is stored before the sibling is unchecked, so the sibling's nested
                    // handler sees this flag as true and leaves preferential alone. Example:
                    // checking box 1 while box 2 is on sets preferentialChecked1, box 2's handler
                    // clears preferentialChecked2 and returns, and then preferential becomes 1.
                    goodsScreenFragment.preferentialChecked1 = isChecked;
                    if (isChecked) {
                        goodsScreenFragment.checkPreferential2.setChecked(false);
                        // Written after the sibling is cleared, so this is the last write of the
                        // event.
                        words.preferential = 1;
                    }
                    // Both flags are false only after an uncheck that leaves the sibling off too;
                    // 0 means no preferential filter.
                    if (!goodsScreenFragment.preferentialChecked1 && !goodsScreenFragment.preferentialChecked2) {
                        words.preferential = 0;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                GoodsScreenFragment goodsScreenFragment1 = fragment;
                GoodsWords words1 = goodsScreenFragment1.getWords();
                if (words1 != null) {
                    goodsScreenFragment1.preferentialChecked2 = isChecked;
                    if (isChecked) {
                        goodsScreenFragment1.checkPreferential1.setChecked(false);
                        words1.preferential = 2;
                    }
                    if (!goodsScreenFragment1.preferentialChecked1 && !goodsScreenFragment1.preferentialChecked2) {
                        words1.preferential = 0;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                GoodsScreenFragment goodsScreenFragment2 = fragment;
                GoodsWords words2 = goodsScreenFragment2.getWords();
                if (words2 != null) {
                    goodsScreenFragment2.couponChecked1 = isChecked;
                    if (isChecked) {
                        goodsScreenFragment2.checkCoupon2.setChecked(false);
                        words2.isCoupon = 1;
                    }
                    // The coupon pair uses -1 for none, because 0 is the code the second coupon
                    // box writes.
                    if (!goodsScreenFragment2.couponChecked1 && !goodsScreenFragment2.couponChecked2) {
                        words2.isCoupon = -1;
                        return;
                    }
                    return;
                }
                return;
            default:
                GoodsScreenFragment goodsScreenFragment3 = fragment;
                GoodsWords words3 = goodsScreenFragment3.getWords();
                if (words3 != null) {
                    goodsScreenFragment3.couponChecked2 = isChecked;
                    if (isChecked) {
                        goodsScreenFragment3.checkCoupon1.setChecked(false);
                        words3.isCoupon = 0;
                    }
                    if (!goodsScreenFragment3.couponChecked1 && !goodsScreenFragment3.couponChecked2) {
                        words3.isCoupon = -1;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
