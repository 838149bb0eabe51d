/*
 * Handles list HTTP callbacks. Type 24 carries a List in bean[0] and fills the view, type 25 only
 * hides loading, and every other type is ignored.
 */
package app.console.delete;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleXlListView;

import java.util.List;

public final class ConsoleXlListHttpListener implements OnAppListener.OnHttpListener {

  public final ConsoleXlListView listView;

  public ConsoleXlListHttpListener(ConsoleXlListView listView) {
    this.listView = listView;
  }

  @Override
  public final void onCallback(int type, Object... bean) {
    ConsoleXlListView cx = listView;
    if (type == 24) {
      // The header is added only while none exists, so repeated type-24 callbacks never stack
      // duplicate headers.
      if (cx.getAdapter().getHeaderLayoutCount() == 0) {
        cx.getAdapter().addHeaderView(ConsoleXlListView.topViewOf(cx));
      }
      cx.simpleRequestData((List) bean[0], 0, 0);
    } else if (type == 25) {
      cx.hideLoading();
    }
  }
}
