/*
 * Handles debounced clicks on the portrait live-play screen, and the action code fixed at
 * construction picks the branch: 1 opens the keyboard on inputEdit without the full-screen editor,
 * 0 sends the typed barrage text, 2 hides the keyboard, 3 calls finish2(false), and any other code
 * calls finish2(true).
 */
package listeners.livepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

import app.util2.AppUtils;

/**
 * 竖屏监听
 */
public final class VerticalPlayClickListener extends DebouncedClickListener {

    public final VerticalPlayActivity activity;
    public final int action;

    public VerticalPlayClickListener(@NonNull VerticalPlayActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {

        VerticalPlayActivity activity = this.activity;
        switch (action) {
            case 1:
                if (activity != null) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // 禁用全屏输入界面
                activity.inputEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                // 请求键盘
                activity.inputEdit.requestFocus();
                break;
            case 3:
                // The flag passed to finish2 is the only difference between action 3 and the
                // default branch.
                activity.finish2(false);
                break;
            case 0:
                // Nothing is sent when the field is empty, and the keyboard is hidden in both
                // cases.
                if (!TextUtils.isEmpty(activity.inputEdit.getText())) {
                    BaseLiveActivity.sendBarrage(String.valueOf(activity.inputEdit.getText()));
                    activity.inputEdit.setText("");
                }
                AppUtils.hideActivitySoftInput(activity);
                break;

            case 2:
                AppUtils.hideActivitySoftInput(activity);
                break;
            default:
                activity.finish2(true);
                break;
        }
    }

}
