/*
 * Declares the calls a media-source handler offers: setup with a Looper and a listener, prepare
 * and release, and a per-Format support level as an int. It also declares getPlaceholder and
 * bindDrmSession, which take an Event and a Format.
 */
package media.player;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.daltaro.guoling.tools.FileDownloader;

import app.player.MinyZichanClickListener;

import event.Event;

import shared.DefaultImpl;

public interface MediaSourceHandler {
    public static final DefaultImpl defaultInstance = new DefaultImpl(12);

    public Placeholder getPlaceholder(Event event, Format format);

    public FileDownloader bindDrmSession(Event event, Format format);

    public void init(Looper looper, MinyZichanClickListener minyZichanClickListener);

    public void prepare();

    public void release();

    public int supportsFormat(Format format);
}
