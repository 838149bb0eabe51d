/*
 * Second step of the time-range flow. It stores the start and end strings from bean[0] and bean[1]
 * on the activity's search params, then reloads the list.
 */
package app.console.delete;

import com.daltaro.guoling.base.OnAppListener;

public final class TimeRangeCallback implements OnAppListener.OnViewChangeListener {

  public final TimeRangePickCallback owner;

  public TimeRangeCallback(TimeRangePickCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void onCallback(int type, Object... bean) {
    var first = (String) bean[0];
    var last = (String) bean[1];
    var cx = owner.activity;
    cx.searchParams.start_time = first;
    cx.searchParams.end_time = last;
    // The list gets the params reference before reloading, so the query carries the new range.
    cx.listView.searchParams = cx.searchParams;
    cx.listView.refreshLoading();
  }
}
