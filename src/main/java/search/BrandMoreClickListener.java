/*
 * Debounced click handler that launches the code scanner.
 */
package search;

import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.main.page_home.home.view.search_quee.HomeSearchView;
import com.daltaro.guoling.module.qr.CaptureActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

/** The home search box's scan button: opens the QR code scanner. */
public final class BrandMoreClickListener extends DebouncedClickListener {
    public final HomeSearchView searchView;

    public BrandMoreClickListener(HomeSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Uses the search view's own context, so the scanner is started from whatever context the
        // view was created with.
        searchView.getContext().startActivity(new Intent(searchView.getContext(), CaptureActivity.class));
    }
}
