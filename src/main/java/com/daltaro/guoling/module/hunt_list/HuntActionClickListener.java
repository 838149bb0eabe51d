/*
 * One click listener whose behaviour is chosen by kind. Kind 0 asks for audio-recording permission
 * through PermissionX for the activity passed in extra. Any other kind forwards the click to the
 * optional listener in a Pair and then dismisses the popup held as owner.
 */
package com.daltaro.guoling.module.hunt_list;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import permission.PermissionCallback;
import razerdp.widget.QuickPopup;

public final class HuntActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object extra;

    public HuntActionClickListener(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClick(View arg2) {
        switch (kind) {
            default:
                // For non-zero kinds, extra must be a Pair and owner a QuickPopup. A null first
                // slot only skips the forwarded click; the popup is still dismissed.
                final Pair pair = (Pair)extra;
                if (pair.first != null) {
                    ((View.OnClickListener) pair.first).onClick(arg2);
                }
                ((QuickPopup)owner).dismiss();
                break;
            case 0:
                //申请录音权限
                PermissionX.init((FragmentActivity)(Context)extra).permissions("android.permission.RECORD_AUDIO").request(new PermissionCallback(2));
                break;
        }
    }
}
