package listeners.checked;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import app.map.Callback;

import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_min.news.NewsActivity;
import com.lornelio.xbase.tools.SPUtils;
import com.google.android.material.chip.ChipGroup;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Its real type depends on kind: NewsActivity for 0, LoginActivity for 1, ChipGroup otherwise;
     * a mismatch throws ClassCastException.
     */
    public final KeyEvent.Callback target;
    public final int kind;

    public CheckedChangeListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (kind) {

            case 0:

                NewsActivity activity = (NewsActivity) target;

                if (isChecked) {

                    // "dxts" is stored inverted: checked writes 0, unchecked writes 1.
                    SPUtils.put(activity, "dxts", 0);

                } else {

                    SPUtils.put(activity, "dxts", 1);

                }

                activity.showLoadingView();
                // The loading view stays up while Callback with code 9 runs after 900 ms on
                // the thread that built this Handler.
                new Handler().postDelayed(new Callback(this, 9), 900);

                break;

            case 1:

                LoginActivity activity1 = (LoginActivity) target;

                if (isChecked) {

                    SPUtils.put(activity1, "remember", 1);

                } else {

                    SPUtils.put(activity1, "remember", 0);

                }

                break;

            default:

                ChipGroup group = (ChipGroup) target;

                // Keeps single selection in the group: when required and none is left checked,
                // this chip is checked again; otherwise a newly checked chip unchecks the previous
                // one. The group's own guard against re-entrant changes is internal to it now, so
                // the chips are changed through the group's public checks.
                {
                    if (group.getCheckedChipIds().isEmpty() && group.isSelectionRequired()) {
                        buttonView.setChecked(true);
                        group.check(buttonView.getId());
                    } else {
                        int id = buttonView.getId();
                        if (isChecked) {
                            int checkedId = group.getCheckedChipId();
                            if (checkedId != View.NO_ID && checkedId != id && group.isSingleSelection()) {
                                ((CompoundButton) group.findViewById(checkedId)).setChecked(false);
                            }
                            group.check(id);
                        } else {
                            // Only clears the stored id when the chip being unchecked is the one
                            // recorded, so a stale uncheck does not wipe a newer selection.
                            if (group.getCheckedChipId() == id) {
                                group.clearCheck();
                            }
                        }
                    }
                }

                break;
        }

    }
}
