// Stand-in for the Flutter engine's io.flutter.embedding.android.FlutterView: a plain container that holds the
// engine's platform views; nothing draws the Dart screen.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
  private FlutterEngine flutterEngine;

  public FlutterView(Context context) {
    super(context);
  }

  public void attachToFlutterEngine(FlutterEngine flutterEngine) {
    this.flutterEngine = flutterEngine;
    flutterEngine.getPlatformViewsController().attachToView(this);
  }

  public void detachFromFlutterEngine() {
    if (flutterEngine != null) {
      flutterEngine.getPlatformViewsController().detachFromView();
      flutterEngine = null;
    }
  }

  public FlutterEngine getAttachedFlutterEngine() {
    return flutterEngine;
  }
}
