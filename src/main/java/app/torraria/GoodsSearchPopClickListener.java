/*
 * Handles button clicks in the goods search popup, choosing the action from clickAction. It saves
 * to the album, shares a screenshot of the popup, or hides the popup.
 */
package app.torraria;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.module.goods.pop.GdelSearchPop;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.tools.ShareUtils;

import androidx.core.content.ContextCompat;

public final class GoodsSearchPopClickListener extends DebouncedClickListener {
    public final GdelSearchPop pop;
    /**
     * 0 saves to the album after a permission check, 1 shares a screenshot, and any other value
     * hides the popup.
     */
    public final int clickAction;


    public GoodsSearchPopClickListener(GdelSearchPop pop, int clickAction) {
        this.clickAction = clickAction;
        this.pop = pop;
    }


    @Override
    public final void onNoDoubleClick(View v) {
        switch (clickAction) {
            case 0:
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                // -1 is PackageManager.PERMISSION_DENIED. Only the read permission is checked; the
                // explanation popup calls requestStoragePermissions when it reports back.
                if (ContextCompat.checkSelfPermission(pop.getContext(), permissions[0]) == -1) {
                    // Explain why storage access is needed before asking for it
                    new XXPopup(pop.getContext(), """
                            保存到相册
                            需要使用存储权限进行操作""", (code, bean) -> pop.requestStoragePermissions()).show();
                } else {
                    pop.requestStoragePermissions();
                }
                break;
            case 1:
                try {
                    // The price text is hidden before the capture so it stays out of the shared
                    // image.
                    pop.priceText.setVisibility(View.GONE);
                    Bitmap bm = CommonUtils.captureView(pop.shareLayout);
                    ShareUtils.shareBitmap(pop.getContext(), bm);
                    pop.hide();
                } catch (Exception ignored) {
                }
                break;
            default:
                pop.hide();
                break;
        }
    }
}
