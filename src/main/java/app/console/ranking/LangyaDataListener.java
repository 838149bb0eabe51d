/*
 * Applies the Langya ranking request results to the view by callback key, and other keys are
 * ignored. Key 24 carries a YwyBangRoot: its position is written into emptyText through
 * EditTextUtil.setRankText with a "排名 " prefix, and its list then replaces the adapter rows. Key
 * 25 hides the loading indicator.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.YwyBangRoot;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConLangyaBangView;

import util.EditTextUtil;

public final class LangyaDataListener implements OnAppListener.OnHttpListener {
    public final ConLangyaBangView view;

    public LangyaDataListener(ConLangyaBangView view) {
        this.view = view;

    }

    @Override
    public final void onCallback(int key, Object... values) {
        switch (key) {
            case 24:
                YwyBangRoot gaikuangBean = (YwyBangRoot) values[0];
                EditTextUtil.setRankText(new StringBuilder().append("排名 "), gaikuangBean.position, view.emptyText);
                view.adapter.setNewData(gaikuangBean.list);
                break;

            case 25:
                view.hideViewLoading();
                break;
        }
    }
}
