// Stand-in for the VAP animation library's com.tencent.qgame.animplayer.AnimView (Tencent VAP, not served):
// a plain view that decodes nothing; a play that does not loop reports start and completion at once.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;
import java.io.File;

public class AnimView extends FrameLayout {
  private IAnimListener animListener;
  private ScaleType scaleType = ScaleType.FIT_XY;
  private boolean autoDismiss = true;

  public AnimView(Context context) {
    this(context, null, 0);
  }

  public AnimView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setAnimListener(IAnimListener listener) {
    animListener = listener;
  }

  public void setScaleType(ScaleType type) {
    scaleType = type;
  }

  public void setAutoDismiss(boolean autoDismiss) {
    this.autoDismiss = autoDismiss;
  }

  public void startPlay(AssetManager assetManager, String assetsPath) {
    startPlayLoop(assetManager, assetsPath, false);
  }

  public void startPlayLoop(AssetManager assetManager, String assetsPath, boolean loop) {
    played(loop);
  }

  public void startPlayLoop(File file, boolean loop) {
    played(loop);
  }

  public void stopPlay() {
    if (animListener != null) {
      animListener.onVideoDestroy();
    }
  }

  private void played(boolean loop) {
    if (animListener == null) {
      return;
    }
    animListener.onVideoStart();
    if (!loop) {
      animListener.onVideoComplete();
    }
  }
}
