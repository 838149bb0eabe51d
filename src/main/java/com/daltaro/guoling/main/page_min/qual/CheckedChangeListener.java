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
    public final int kind ;
    public final Object activity ;

    public CheckedChangeListener(Object activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // 0 is QualAddActivity, 1 is QualYwyAddActivity, 2 is LadderPriceFragment, 3 is
        // PromotionFragment, and any other value is LadderFragment.
        switch (kind){
            case 0://申请身份
                QualAddActivity activity0 = (QualAddActivity)activity ;
                switch (checkedId)
                {
                    case R.id.rb_apply_1:
                        activity0.authType = 1;
                        break;
                    case R.id.rb_apply_2:
                        activity0.authType = 2;
                        break;
                }

                // After authType changes, the auth list is reloaded and setEditable is called with
                // the current flag, so the adapter rebinds and the edit state carries over.
                activity0.authItems = MultiRoleCallback.R().j0(((QualAddActivity) activity0).authType);
                activity0.setEditable(((QualAddActivity) activity0).editable);
                break ;

            case 1:
                QualYwyAddActivity activity1=(QualYwyAddActivity)activity;
                switch (checkedId)
                {
                    case R.id.rb_apply_1:
                        activity1.authType = 1;
                        break;
                    case R.id.rb_apply_2:
                        activity1.authType = 2;
                        break;
                }
                // Same as kind 0, but the list comes from MultiRoleCallback.S() instead of R().
                activity1.authItems = MultiRoleCallback.S().j0(activity1.authType);
                activity1.setEditable(activity1.editable);
                break ;

            case 2:
                LadderPriceFragment activity2 = (LadderPriceFragment)activity ;
                switch (checkedId)
                {
                    case R.id.rb_1:
                        activity2.category = 0;
                        break;
                    case R.id.rb_2:
                        activity2.category = 1;
                        break;
                    case R.id.rb_3:
                        activity2.category = 2;
                        break;
                }
                activity2.refreshAndLoading();
                break ;
            case 3:
                PromotionFragment activity3 = (PromotionFragment)activity ;
                switch (checkedId)
                {
                    case R.id.rb_1:
                        activity3.promotionType = 0;
                        break;
                    case R.id.rb_2:
                        activity3.promotionType = 1;
                        break;
                    case R.id.rb_3:
                        activity3.promotionType = 2;
                        break;
                }
                activity3.refreshAndLoading();
                break ;
            default:
                LadderFragment activity4 = (LadderFragment)activity;
                switch (checkedId)
                {
                    case R.id.rb_1:
                        activity4.pageNum = 0;
                        break;
                    case R.id.rb_2:
                        activity4.pageNum = 2;
                        break;
                    case R.id.rb_3:
                        activity4.pageNum = 1;
                        break;
                }
                activity4.refreshAndLoading();
                break ;

        }
    }
}
