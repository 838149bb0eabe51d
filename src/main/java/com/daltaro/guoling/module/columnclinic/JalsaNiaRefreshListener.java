/*
 * Retry action for the category load view: it shows loading again and resubmits the category
 * request with a new JalsaNiaRequestBack, which rebuilds cateItems and the tabs from scratch.
 */
package com.daltaro.guoling.module.columnclinic;

import com.daltaro.guoling.base.dao.CommonApi;
import com.lornelio.xbase.ui.load.ILoadRefresh;

public final class JalsaNiaRefreshListener implements ILoadRefresh{

    public final JalsaNiaActivity activity;

    public JalsaNiaRefreshListener(JalsaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        JalsaNiaActivity activity = this.activity;
        activity.vLoad.showLoad();
        CommonApi.buildJalsaNiaApi().submit(new JalsaNiaRequestBack(activity));
    }
}
