/*
 * Turns a national ranking response into rows on a YwyHBangListView. For request 24 it appends a
 * title row, then one entry row per item in response order, and passes the accumulated data to
 * simpleRequestData. An empty response adds nothing and skips the refresh. Request 25 asks the
 * view for its next ranking through getShengquTop, and other ids are ignored.
 */
package app.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.BangItemBean;
import com.daltaro.guoling.bean.ywy.YwyBangRoot;
import com.daltaro.guoling.bean.ywy.YwyHomeBangBean;
import com.daltaro.guoling.main_ywy.page_ywhome.view.YwyHBangListView;

import java.util.List;

public final class NationalSalesBangHttpListener implements OnAppListener.OnHttpListener {
    public final YwyHBangListView hBangListView;

    public NationalSalesBangHttpListener(YwyHBangListView bangListView) {
        hBangListView = bangListView;
    }

    @Override
    public void onCallback(int requestId, Object... o) {
        switch (requestId) {
            case 24:
                // o[0] must be a YwyBangRoot with a non-null list, or the cast or the size call
                // throws.
                final List<BangItemBean> list = ((YwyBangRoot) o[0]).list;
                if (list.size() > 0) {
                    // a title row followed by one entry per ranked item
                    YwyHomeBangBean totalTopHomeBangBean = new YwyHomeBangBean(1, 20);
                    totalTopHomeBangBean.title = "全国销售榜TOP1~100";
                    // Rows are appended and never cleared here, so a repeated callback adds a
                    // second copy.
                    hBangListView.data.add(totalTopHomeBangBean);

                    for (int i = 0; i < list.size(); i++) {
                        final YwyHomeBangBean bangBean = new YwyHomeBangBean(2, 4);
                        final BangItemBean item = list.get(i);
                        bangBean.item = item;
                        hBangListView.data.add(bangBean);
                    }

                    hBangListView.simpleRequestData(hBangListView.data, 0, 0);
                }
                break;

            case 25:
                hBangListView.getShengquTop();
                break;

            default:
                break;
        }
    }
}
