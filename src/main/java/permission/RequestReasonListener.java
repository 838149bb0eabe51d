/*
 * Whatever the kind, the denied permissions go to PermissionTools.explainRequestReason, so every
 * request using this callback shows the same explanation.
 */
package permission;

import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * PermissionX reason callback; every kind (8: saving the share picture) shows the app's common
 * reason dialog.
 */
public final class RequestReasonListener implements ExplainReasonCallback {

    public final int kind;

    public RequestReasonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        // The scope is passed along so the shared dialog can ask again for the denied permissions.
        PermissionTools.explainRequestReason(scope, deniedList);
    }
}
