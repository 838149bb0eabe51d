/*
 * First step of the time-range flow. It hands the value in bean[1] to DateUtils.pickRange, whose
 * result goes to a TimeRangeCallback that reaches the activity through this object.
 */
package app.console.delete;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleXLDelActivity;
import com.daltaro.guoling.tools.DateUtils;

public final class TimeRangePickCallback implements OnAppListener.OnViewChangeListener {

  public final ConsoleXLDelActivity activity;

  public TimeRangePickCallback(ConsoleXLDelActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCallback(int type, Object... bean) {
    DateUtils.pickRange((String) bean[1], new TimeRangeCallback(this));
  }
}
