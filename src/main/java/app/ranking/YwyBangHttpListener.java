/*
 * Builds the rows of a ranking screen on a YwyHBangListView, grouping items into bands that get
 * different bean arguments. Request 24 appends a top-ten title and the first item, then items 2–5
 * and items 6–10. With more than ten items it adds a second title and all remaining items, then
 * refreshes the view with the accumulated data. Request 25 hides the loading state and requests
 * the next ranking through getDangyueTop.
 */
package app.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.BangItemBean;
import com.daltaro.guoling.bean.ywy.YwyBangRoot;
import com.daltaro.guoling.bean.ywy.YwyHomeBangBean;
import com.daltaro.guoling.main_ywy.page_ywhome.view.YwyHBangListView;

import java.util.List;

import file.ListUtils;

public final class YwyBangHttpListener implements OnAppListener.OnHttpListener {
    public final YwyHBangListView hBangListView;

    public YwyBangHttpListener(YwyHBangListView bangListView) {
        hBangListView = bangListView;
    }

    // item type 1 is a section title, type 2 a ranking entry
    @Override
    public void onCallback(int requestId, Object... o) {
        switch (requestId) {
            case 24:
                final List<BangItemBean> list = ((YwyBangRoot) o[0]).list;
                //页面第一行
                if (!ListUtils.isEmpty(list)) {
                    // On a non-empty list, subList(0, 1) always holds exactly the first item,
                    // which gets the bean built with (2, 20).
                    final List<BangItemBean> top1List = list.subList(0, 1);
                    YwyHomeBangBean totalTopHomeBangBean = new YwyHomeBangBean(1, 20);
                    totalTopHomeBangBean.title = "琅琊榜TOP10";
                    hBangListView.data.add(totalTopHomeBangBean);

                    if (!ListUtils.isEmpty(top1List)) {
                        final YwyHomeBangBean bangBean = new YwyHomeBangBean(2, 20);
                        final BangItemBean item = top1List.get(0);
                        bangBean.item = item;
                        hBangListView.data.add(bangBean);
                    }
                }

                //页面第二、三行
                if (list.size() > 1) {
                    // Indexes 1 to 4 each get a (2, 5) bean, with the end capped at the list size;
                    // for example, a list of 3 takes indexes 1 and 2.
                    final List<BangItemBean> top2_1List = (list.size() >= 5) ? list.subList(1, 5) : list.subList(1, list.size());

                    if (!ListUtils.isEmpty(top2_1List)) {
                        for (int i = 0; i < top2_1List.size(); i++) {
                            final YwyHomeBangBean bangBean = new YwyHomeBangBean(2, 5);
                            final BangItemBean item = top2_1List.get(i);
                            bangBean.item = item;
                            hBangListView.data.add(bangBean);
                        }
                    }
                }

                //页面第四、五行
                if (list.size() > 5) {
                    // Indexes 5 to 9 get (2, 4) beans; a list of 7 takes indexes 5 and 6, and a
                    // list of 30 stops at 9.
                    final List<BangItemBean> top2_2List = (list.size() <= 10) ? list.subList(5, list.size()) : list.subList(5, 10);

                    if (!ListUtils.isEmpty(top2_2List)) {
                        for (int i = 0; i < top2_2List.size(); i++) {
                            final YwyHomeBangBean bangBean = new YwyHomeBangBean(2, 4);
                            final BangItemBean item = top2_2List.get(i);
                            bangBean.item = item;
                            hBangListView.data.add(bangBean);
                        }
                    }
                }

                // Only beyond ten items does the second title appear, followed by every item from
                // index 10 on; for example, 30 items add 21 rows here.
                if (list.size() > 10) {
                    //页面第三部分
                    final List<BangItemBean> data = list.subList(10, list.size());
                    YwyHomeBangBean totalTopHomeBangBean_2 = new YwyHomeBangBean(1, 20);
                    totalTopHomeBangBean_2.title = "百强榜TOP11~100";
                    hBangListView.data.add(totalTopHomeBangBean_2);
                    for (int i = 0; i < data.size(); i++) {
                        final YwyHomeBangBean bangBean = new YwyHomeBangBean(2, 4);
                        final BangItemBean item = data.get(i);
                        bangBean.item = item;
                        hBangListView.data.add(bangBean);
                    }
                }

                // Runs even when the list was empty, refreshing with whatever data already held.
                // For 7 items it follows 8 new rows: the title, the first item, four items, then
                // two.
                hBangListView.simpleRequestData(hBangListView.data, 0, 0);
                break;

            case 25:
                // Loading is hidden before the next ranking request starts.
                hBangListView.hideLoading();
                hBangListView.getDangyueTop();
                break;

            default:
                break;
        }
    }
}
