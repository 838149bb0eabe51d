/*
 * Routes a RadioGroup's checked-change event to one screen, chosen by the kind given at
 * construction, and writes the picked button into a public field of that screen. Kinds 0 and 1 set
 * an applicant type of 1 or 2 on QualAddActivity or QualYwyAddActivity, then rebuild its list and
 * reapply its edit state. Kinds 2 and 3, and any other value, set a 0 to 2 index on a fragment and
 * call its refreshAndLoading.
 */
package com.daltaro.guoling.main.page_min.qual;

import android.widget.RadioGroup;

import androidx.appcompat.app.MultiRoleCallback;

import com.daltaro.guoling.R;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual.QualYwyAddActivity;
import com.daltaro.guoling.module.activits.fragment.LadderPriceFragment;
import com.daltaro.guoling.module.activits.fragment.PromotionFragment;
import com.daltaro.guoling.module.columncx.item.LadderFragment;

/**
 * 单选切换监听，按kind区分所属页面
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener
{
    /**
     * Selects the branch in onCheckedChanged: 0, 1, 2 and 3 each have their own case, and any
     * other value falls to the LadderFragment branch.
     */
    public final int kind ;
    /**
     * Held as Object and cast inside each branch, so it must be an instance of the type its kind
     * expects, or the first change throws ClassCastException.
     */
    public final Object activity ;

    public CheckedChangeListener(Object activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (kind){
            case 0://申请身份
                QualAddActivity qualAddActivity = (QualAddActivity)activity ;
                // An id other than the two apply buttons, such as the -1 a RadioGroup reports when
                // it is cleared, leaves authType as it was, yet the list below is still rebuilt.
                switch (checkedId)
                {
                    case R.id.rb_apply_1:
                        qualAddActivity.authType = 1;
                        break;
                    case R.id.rb_apply_2:
                        qualAddActivity.authType = 2;
                        break;
                }

                // The list is fetched again for the new authType, then setEditable stamps the
                // current edit flag onto its items and passes them to authAdapter, so the new
                // items match the screen's editable or read-only state.
                qualAddActivity.authItems = MultiRoleCallback.R().j0(qualAddActivity.authType);
                qualAddActivity.setEditable(qualAddActivity.editable);
                break ;

            case 1:
                QualYwyAddActivity qualYwyAddActivity=(QualYwyAddActivity)activity;
                switch (checkedId)
                {
                    case R.id.rb_apply_1:
                        qualYwyAddActivity.authType = 1;
                        break;
                    case R.id.rb_apply_2:
                        qualYwyAddActivity.authType = 2;
                        break;
                }
                // Same as kind 0, but the list comes from MultiRoleCallback.S() instead of R().
                qualYwyAddActivity.authItems = MultiRoleCallback.S().j0(qualYwyAddActivity.authType);
                qualYwyAddActivity.setEditable(qualYwyAddActivity.editable);
                break ;

            case 2:
                LadderPriceFragment ladderPriceFragment = (LadderPriceFragment)activity ;
                // rb_1 to rb_3 give category 0, 1 and 2; an unmatched id keeps the old category
                // but still triggers the reload.
                switch (checkedId)
                {
                    case R.id.rb_1:
                        ladderPriceFragment.category = 0;
                        break;
                    case R.id.rb_2:
                        ladderPriceFragment.category = 1;
                        break;
                    case R.id.rb_3:
                        ladderPriceFragment.category = 2;
                        break;
                }
                ladderPriceFragment.refreshAndLoading();
                break ;
            case 3:
                PromotionFragment promotionFragment = (PromotionFragment)activity ;
                switch (checkedId)
                {
                    case R.id.rb_1:
                        promotionFragment.promotionType = 0;
                        break;
                    case R.id.rb_2:
                        promotionFragment.promotionType = 1;
                        break;
                    case R.id.rb_3:
                        promotionFragment.promotionType = 2;
                        break;
                }
                promotionFragment.refreshAndLoading();
                break ;
            default:
                // Here rb_2 gives pageNum 2 and rb_3 gives pageNum 1, so checking the third button
                // reloads with pageNum 1.
                LadderFragment ladderFragment = (LadderFragment)activity;
                switch (checkedId)
                {
                    case R.id.rb_1:
                        ladderFragment.pageNum = 0;
                        break;
                    case R.id.rb_2:
                        ladderFragment.pageNum = 2;
                        break;
                    case R.id.rb_3:
                        ladderFragment.pageNum = 1;
                        break;
                }
                ladderFragment.refreshAndLoading();
                break ;

        }
    }
}
