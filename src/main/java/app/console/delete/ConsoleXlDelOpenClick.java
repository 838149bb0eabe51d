/*
 * Debounced click handler that opens the DateUtils picker for the activity. It passes a
 * BrandItemClickListener built around this handler, which can reach the activity through its
 * public field.
 */
package app.console.delete;

import android.view.View;

import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleXLDelActivity;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class ConsoleXlDelOpenClick extends DebouncedClickListener {

  public final ConsoleXLDelActivity activity;

  public ConsoleXlDelOpenClick(ConsoleXLDelActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onNoDoubleClick(View v) {
    DateUtils.showPicker(activity, new BrandItemClickListener(this));
  }
}
