// Stand-in for the VAP animation library's listener com.tencent.qgame.animplayer.inter.IAnimListener (Tencent VAP, not served).
package com.tencent.qgame.animplayer.inter;

public interface IAnimListener {
  default void onVideoStart() {}

  default void onVideoComplete() {}

  default void onVideoDestroy() {}

  default void onFailed(int errorType, String errorMsg) {}
}
