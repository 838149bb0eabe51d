// Stand-in for com.tencent.rtmp.ITXVodPlayListener (Tencent LiteAV player SDK, not served; not the real SDK): player events (codes in TXVodPlayer) and network status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
