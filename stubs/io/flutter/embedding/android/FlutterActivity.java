// Stand-in for the Flutter engine's io.flutter.embedding.android.FlutterActivity: an Activity showing a
// FlutterView for the engine named by getCachedEngineId() (or a new one) and letting subclasses configure it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity implements FlutterEngineConfigurator {
  protected static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

  private FlutterEngine flutterEngine;
  private FlutterView flutterView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String engineId = getCachedEngineId();
    flutterEngine = engineId != null ? FlutterEngineCache.getInstance().get(engineId) : new FlutterEngine(this);
    if (flutterEngine == null) {
      throw new IllegalStateException(
          "The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + engineId + "'");
    }
    configureFlutterEngine(flutterEngine);
    flutterView = new FlutterView(this);
    flutterView.attachToFlutterEngine(flutterEngine);
    setContentView(flutterView);
  }

  @Override
  protected void onDestroy() {
    if (flutterView != null) {
      flutterView.detachFromFlutterEngine();
    }
    if (flutterEngine != null) {
      cleanUpFlutterEngine(flutterEngine);
    }
    super.onDestroy();
  }

  public String getCachedEngineId() {
    return getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
  }

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {}

  @Override
  public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {}
}
