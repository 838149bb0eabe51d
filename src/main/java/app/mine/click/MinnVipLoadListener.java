/*
 * Fills the VIP view from a welfare config response. On code 1001 it shows up to three buttons,
 * one per entry in the config's button list, each with its title and a MinnVipButtonClickListener.
 * An empty list hides the whole view. Code 1003 also hides it, and any other code leaves the view
 * unchanged.
 */
package app.mine.click;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.vip_bean.VipButtom;
import com.daltaro.guoling.bean.vip_bean.WelfConfig;
import com.daltaro.guoling.main.page_min.min_new.view.MinnVipView;
import file.ListUtils;

import java.util.List;

public final class MinnVipLoadListener implements OnAppListener.OnHttpListener {

    public final MinnVipView vipView;

    public MinnVipLoadListener(MinnVipView vipView) {
        this.vipView = vipView;
    }

    @Override
    public void onCallback(int code, Object... objects) {
        switch (code){
            case 1001:
                List<VipButtom> button = ((WelfConfig) objects[0]).button;
                if(ListUtils.isEmpty(button)){
                    vipView.setVisibility(View.GONE);
                }else{
                    // All three slots are hidden first, so slots filled by an earlier response do
                    // not stay visible when the new list is shorter.
                    vipView.firstButton.setVisibility(View.GONE);
                    vipView.secondButton.setVisibility(View.GONE);
                    vipView.thirdButton.setVisibility(View.GONE);
                    // Only indexes 0 to 2 have a slot. With five entries the last two are skipped,
                    // and with two entries the third slot stays hidden.
                    for(int i = 0; i < button.size(); i++){
                        VipButtom vipButtom = button.get(i);
                        if(i == 0){
                            vipView.firstButton.setVisibility(View.VISIBLE);
                            vipView.firstTitle.setText(vipButtom.title);
                            vipView.firstButton.setOnClickListener(new MinnVipButtonClickListener(MinnVipLoadListener.this, vipButtom, 0));

                        }else if(i == 1){
                            vipView.secondButton.setVisibility(View.VISIBLE);
                            vipView.secondTitle.setText(vipButtom.title);
                            vipView.secondButton.setOnClickListener(new MinnVipButtonClickListener(MinnVipLoadListener.this, vipButtom, 1));

                        }else if(i == 2){
                            vipView.thirdButton.setVisibility(View.VISIBLE);
                            vipView.thirdTitle.setText(vipButtom.title);
                            vipView.thirdButton.setOnClickListener(new MinnVipButtonClickListener(MinnVipLoadListener.this, vipButtom, 2));

                        }
                    }
                    // The whole view is made visible only after the slots are set, which undoes an
                    // earlier GONE from an empty list or code 1003.
                    vipView.setVisibility(View.VISIBLE);
                }
                break;

            case 1003:
                vipView.setVisibility(View.GONE);
                break;
        }
    }

}
