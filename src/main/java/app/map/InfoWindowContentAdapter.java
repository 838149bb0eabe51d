/*
 * Supplies the map's info-window parameters. On first use it builds a vertical layout of two text
 * views over a background decoded from assets. The views are stored in the shared holder, and the
 * parameters are cached and returned by every later call.
 */
package app.map;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.InfoWindowParams;
import com.amap.api.maps.model.BasePointOverlay;

public final class InfoWindowContentAdapter implements AMap.CommonInfoWindowAdapter {
    public final InfoWindowHolder holder;
    public InfoWindowParams params = null;

    public InfoWindowContentAdapter(InfoWindowHolder infoWindowHolder) {
        this.holder = infoWindowHolder;
    }

    @Override
    public final InfoWindowParams getInfoWindowParams(BasePointOverlay basePointOverlay) {
        try {
            // Built only on the first successful call; afterwards the same params and views are
            // reused.
            if (this.params == null) {
                this.params = new InfoWindowParams();
                if (this.holder.background == null) {
                    // Decoded only when the holder has no background yet, so an existing drawable
                    // is kept.
                    this.holder.background = AssetBitmapLoader.decodeDrawableFromAsset(this.holder.context);
                }

                this.holder.container = new LinearLayout(this.holder.context);
                this.holder.container.setBackground(this.holder.background);
                this.holder.titleView = new TextView(this.holder.context);
                this.holder.titleView.setText("标题");
                // -16777216 is opaque black as an ARGB int.
                this.holder.titleView.setTextColor(-16777216);
                this.holder.contentView = new TextView(this.holder.context);
                this.holder.contentView.setTextColor(-16777216);
                this.holder.contentView.setText("内容");
                this.holder.container.setOrientation(LinearLayout.VERTICAL);
                this.holder.container.addView(this.holder.titleView);
                this.holder.container.addView(this.holder.contentView);
                this.params.setInfoWindowType(2);
                this.params.setInfoWindow(this.holder.container);
            }

        } catch (Throwable th) {
            // Any failure while building, including the asset decode, is logged and makes this
            // call return null.
            ErrorLog.error("InfoWindowDelegate", "showInfoWindow decodeDrawableFromAsset", th);
            return null;
        }
        return this.params;
    }
}
