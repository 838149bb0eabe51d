/*
 * Switches the console list between two address scopes, setting address type 1 or 2 from the
 * chosen label and reloading the list only when the value changes.
 */
package app.console.delete;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleXLDelActivity;

public final class AddressTypeCallback implements OnAppListener.OnViewChangeListener {

  public final ConsoleXLDelActivity activity;

  public AddressTypeCallback(ConsoleXLDelActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCallback(int type, Object... bean) {

    // bean[1] must be a String label. Any label other than these two is ignored.
    switch ((String) bean[1]) {
      case "全国":
        if (activity.searchParams.address_type != 1) {
          activity.searchParams.address_type = 1;
          // The list is pointed at the updated params before refreshLoading, so the reload uses
          // the new address type.
          activity.listView.searchParams = activity.searchParams;
          activity.listView.refreshLoading();
        }
        break;
      case "省区":
        if (activity.searchParams.address_type != 2) {
          activity.searchParams.address_type = 2;
          activity.listView.searchParams = activity.searchParams;
          activity.listView.refreshLoading();
        }
        break;
    }
  }
}
