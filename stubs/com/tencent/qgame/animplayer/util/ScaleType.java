// Stand-in for the VAP animation library's com.tencent.qgame.animplayer.util.ScaleType (Tencent VAP, not served).
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
  FIT_XY,
  FIT_CENTER,
  CENTER_CROP
}
