/*
 * Writes a chosen value into its owner's activity and ignores type. bean must hold at least two
 * entries with a CharSequence second, or the index or the cast throws.
 */
package app.console.delete;

import com.daltaro.guoling.base.OnAppListener;

/**
 * Day picked for the goods sales page: bean[1] ("yyyy-MM-dd") goes into its start time text.
 */
public final class BrandItemClickListener implements OnAppListener.OnViewChangeListener {

  public final ConsoleXlDelOpenClick owner;

  public BrandItemClickListener(ConsoleXlDelOpenClick owner) {
    this.owner = owner;
  }

  @Override
  public final void onCallback(int type, Object... bean) {
    owner.activity.startTimeText.setText((CharSequence) bean[1]);
  }
}
