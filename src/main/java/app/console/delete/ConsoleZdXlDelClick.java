/*
 * Debounced click handler that opens the DateUtils picker. The result goes to a ZdTitleCallback,
 * which reaches this activity's start-time label through this handler.
 */
package app.console.delete;

import android.view.View;

import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleZdXLDelActivity;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class ConsoleZdXlDelClick extends DebouncedClickListener {

  public final ConsoleZdXLDelActivity activity;

  public ConsoleZdXlDelClick(ConsoleZdXLDelActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onNoDoubleClick(View v) {
    DateUtils.showPicker(activity, new ZdTitleCallback(this));
  }
}
