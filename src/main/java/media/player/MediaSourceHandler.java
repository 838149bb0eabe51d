package media.player;

import android.os.Looper;

import com.google.android.exoplayer2.t0_2;
import com.daltaro.guoling.tools.FileDownloader;

import app.player.MinyZichanClickListener;

import event.Event;

import shared.DefaultImpl;

public interface MediaSourceHandler {
    /**
     * Interface fields are implicitly public, static and final, so every implementer and caller
     * shares this single instance.
     */
    public static final DefaultImpl defaultInstance = new DefaultImpl(12);

    public Placeholder getPlaceholder(Event event, t0_2 format);

    public FileDownloader bindDrmSession(Event event, t0_2 format);

    public void init(Looper looper, MinyZichanClickListener minyZichanClickListener);

    public void prepare();

    public void release();

    public int supportsFormat(t0_2 format);
}
