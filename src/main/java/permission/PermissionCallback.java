/*
 * PermissionX result callback. onResult ignores allGranted and both lists for every kind, so a
 * grant has no effect until the user acts again.
 */
package permission;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * PermissionX result callback; kind 2 is the search page's microphone request: nothing is done
 * with the answer, the user presses the talk button again once it is granted.
 */
public final class PermissionCallback implements RequestCallback {

    public final int kind;

    public PermissionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
    }
}
