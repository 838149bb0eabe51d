/*
 * Handles the reply to a wheel spin request for WheelActivity. On a 200 reply it stores the start
 * data, turns the server's prize position into a wheel slot and animates the pan view's rotation
 * to that slot. Any other reply or a failure leaves the wheel still and clears owner.running.
 */
package com.daltaro.guoling.main.page_home.wheel;

import android.animation.ObjectAnimator;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.wheel.WheStartBean;
import com.daltaro.guoling.main.page_home.wheel.view.WheelAnimListener;
import com.daltaro.guoling.main.page_home.wheel.view.WheelInterpolator;
import com.daltaro.guoling.main.page_home.wheel.view.WheelSurfPanView;
import com.daltaro.guoling.main.page_home.wheel.view.WheelUpdateListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import log.ToastUtils;

class WheelStartRequestCallback extends RequestBack<ResponseData<WheStartBean>>
{
    final WheelActivity owner;

    public WheelStartRequestCallback(WheelActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(ERR err) {
        owner.running=false;
        owner.hideLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<WheStartBean> responseData) {
        owner.hideLoadingView();
        if (responseData.getCode()==200)
        {
            owner.startBean=responseData.getContent();
            // Slots are counted from the other end: with awardNum 8, a server position of 3
            // becomes slot 8 + 1 - 3 = 6, and position 1 becomes slot 8.
            int position = owner.awardNum + 1 - owner.startBean.position;
            WheelSurfPanView panView = owner.surfView.panView;
            if (panView != null) {
                float roundAngle = panView.rounds * 360;
                float itemAngle = panView.itemAngle;
                float currentAngle = panView.currentAngle;
                int lastPosition = panView.lastPosition;
                // full rounds plus the offset from the last stop to the new prize
                float targetAngle = (int) ((position - 1) * itemAngle + roundAngle + currentAngle - (lastPosition == 0 ? 0.0F : (lastPosition - 1) * itemAngle));
                int steps = (int) ((targetAngle - currentAngle) / itemAngle);
                ObjectAnimator animator = ObjectAnimator.ofFloat(panView, "rotation", currentAngle, targetAngle);
                // The stop angle and slot are saved before the animation starts, so the next spin
                // measures from this stop.
                panView.currentAngle = targetAngle;
                panView.lastPosition = position;
                animator.setDuration(steps * panView.itemDuration);
                animator.addUpdateListener(new WheelUpdateListener(panView, 0));
                animator.setInterpolator(new WheelInterpolator(new float[]{0.0F}));
                animator.addListener(new WheelAnimListener(panView, position, 0));
                animator.start();
            }
        }else {
            owner.running=false;
            ToastUtils.show(responseData.getMessage());
        }
    }
}
