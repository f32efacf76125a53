// Stand-in for the Flutter engine's io.flutter.embedding.android.FlutterFragmentActivity: a FragmentActivity
// that shows a FlutterFragment (under TAG_FLUTTER_FRAGMENT) for the engine named by getCachedEngineId().
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity implements FlutterEngineConfigurator {
  public static final int FRAGMENT_CONTAINER_ID = 609893468;
  public static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";
  protected static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

  private FlutterFragment flutterFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout container = new FrameLayout(this);
    container.setId(FRAGMENT_CONTAINER_ID);
    container.setLayoutParams(
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    setContentView(container);
    FragmentManager fragmentManager = getSupportFragmentManager();
    flutterFragment = (FlutterFragment) fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
    if (flutterFragment == null) {
      String engineId = getCachedEngineId();
      flutterFragment = engineId != null ? FlutterFragment.withCachedEngine(engineId) : new FlutterFragment();
      fragmentManager.beginTransaction().add(FRAGMENT_CONTAINER_ID, flutterFragment, TAG_FLUTTER_FRAGMENT).commitNow();
    }
  }

  public String getCachedEngineId() {
    return getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
  }

  protected FlutterEngine getFlutterEngine() {
    return flutterFragment != null ? flutterFragment.getFlutterEngine() : null;
  }

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {}

  @Override
  public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {}

  @Override
  public void onBackPressed() {
    if (flutterFragment != null) {
      flutterFragment.onBackPressed();
    } else {
      super.onBackPressed();
    }
  }
}
