/*
 * Handles debounced clicks in the flexbox view, choosing the action by the type fixed at
 * construction. Type 0 deletes stored HuntKey rows and then refreshes the view. Every other type
 * passes the clicked view to HuntFlexboxView.handleClick.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.view.View;

import com.daltaro.guoling.base.dao.dbtab.HuntKey;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.db.DbManger;

public final class HuntFlexboxClickListener extends DebouncedClickListener {
    public final int type;
    public final HuntFlexboxView flexboxView;

    public HuntFlexboxClickListener(HuntFlexboxView flexboxView, int type) {
        this.type = type;
        this.flexboxView = flexboxView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (type) {
            case 0:
                {
                    // Clears every stored search key, then refreshes the view
                    HuntFlexboxView flexboxView = this.flexboxView;
                    // The delete is skipped when the database manager reports that isCreate is
                    // false, but refresh still runs in both cases.
                    if (DbManger.getInstance().isCreate()) {
                        DbManger.getInstance().createDelete(HuntKey.class).dell("key!=?", new String[]{""});
                    }
                    flexboxView.refresh();
                    return;
                }
            case 1:
                // Types 1 and 2 and any other value all take this same path.
                HuntFlexboxView.handleClick(this.flexboxView, view);
                return;
            case 2:
                HuntFlexboxView.handleClick(this.flexboxView, view);
                return;
            default:
                HuntFlexboxView.handleClick(this.flexboxView, view);
                return;
        }
    }
}
