/*
 * Writes the picker's chosen text, taken from bean[1], into the start-time label of the activity
 * reached through the owning click handler.
 */
package app.console.delete;

import com.daltaro.guoling.base.OnAppListener;

public final class ZdTitleCallback implements OnAppListener.OnViewChangeListener {

  public final ConsoleZdXlDelClick owner;

  public ZdTitleCallback(ConsoleZdXlDelClick owner) {
    this.owner = owner;
  }

  @Override
  public final void onCallback(int type, Object... bean) {
    owner.activity.startTimeText.setText((CharSequence) bean[1]);
  }
}
