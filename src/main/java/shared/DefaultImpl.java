/*
 * Every lifecycle method is empty and both lookups return null, so this handler does no work
 * beyond its format check.
 */
package shared;

import android.os.Looper;

import com.daltaro.guoling.tools.FileDownloader;
import com.google.android.exoplayer2.Format;

import app.player.MinyZichanClickListener;
import event.Event;
import media.player.MediaSourceHandler;
import media.player.Placeholder;

/**
 * Default media source handler, numbered by the site that builds it. Number 12 is the handler for
 * content without protection: it gives no sessions and supports only unprotected formats.
 */
public final class DefaultImpl implements MediaSourceHandler {
    public final int type;

    public DefaultImpl(int type) {
        this.type = type;
    }

    @Override
    public Placeholder getPlaceholder(Event event, Format format) {
        // Always null, so this handler never provides a placeholder.
        return null;
    }

    @Override
    public FileDownloader bindDrmSession(Event event, Format format) {
        // Always null, so no DRM session is ever bound here.
        return null;
    }

    @Override
    public void init(Looper looper, MinyZichanClickListener playerId) {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }

    /** 0 (no protection needed) for formats without DRM data, 1 (unsupported) for protected ones. */
    @Override
    public int supportsFormat(Format format) {
        // The format must not be null, or reading drmInitData throws NullPointerException.
        return format.drmInitData != null ? 1 : 0;
    }
}
