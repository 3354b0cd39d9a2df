// Stand-in for LiteAV's ITXVodPlayListener (the SDK is native, not loadable here): told of a VOD player's events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
