/*
 * Runs once the storage permission request reports back: it captures the popup's bitmapLayout,
 * saves the image to the gallery and hides the popup.
 */
package app.homepop;

import android.graphics.Bitmap;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main.page_home.home.pop.HomeKefuPop;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.ShareUtils;

public final class ScreenshotSaveListener implements OnAppListener.OnViewChangeListener {
    public final HomeKefuPop pop;


    public ScreenshotSaveListener(HomeKefuPop pop) {
        this.pop = pop;
    }


    @Override
    public final void onCallback(int code, Object... bean) {
            // The code and arguments are ignored. If capture or save throws, the exception is
            // dropped and the popup stays open.
            try {
                Bitmap bm = CommonUtils.captureView(pop.bitmapLayout);
                ShareUtils.saveBitmapToGallery(pop.getContext(), bm);
                pop.hide();
            } catch (Exception ignored) {
            }
    }
}
