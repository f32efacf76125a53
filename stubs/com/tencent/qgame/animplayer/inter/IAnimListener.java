// Stand-in for the VAP animation library's listener com.tencent.qgame.animplayer.inter.IAnimListener (Tencent VAP, not served).
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
  default boolean onVideoConfigReady(AnimConfig config) {
    return true;
  }

  default void onVideoRender(int frameIndex, AnimConfig config) {}

  default void onVideoStart() {}

  default void onVideoComplete() {}

  default void onVideoDestroy() {}

  default void onFailed(int errorType, String errorMsg) {}
}
