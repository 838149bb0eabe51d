/*
 * Debounced click handler bound to one home section title; every tap opens that title's link.
 */
package titleclick;

import android.view.View;

import com.daltaro.guoling.bean.home_bean.HomeDiyTitle;
import com.daltaro.guoling.tools.DebouncedClickListener;

import app.util2.AppUtils;
import recycler.adapter.MultiTypeAdapter;

/**
 * Click on a home section's banner image (kind 1) or its "more" link (kind 0): both open the
 * section's link by target_type and url.
 */
public final class TitleClickListener extends DebouncedClickListener {

    public final MultiTypeAdapter adapter;
    public final HomeDiyTitle title;
    public final int kind;

    public TitleClickListener(MultiTypeAdapter adapter, HomeDiyTitle title, int kind) {
        this.adapter = adapter;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // Reads target_type and url at tap time and uses the adapter's context, so the handling is
        // the same whichever view the listener is attached to.
        AppUtils.openLinkByType(adapter.getContext(), title.target_type, title.url);
    }
}
