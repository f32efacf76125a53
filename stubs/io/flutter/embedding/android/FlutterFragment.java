// Stand-in for the Flutter engine's io.flutter.embedding.android.FlutterFragment: shows a FlutterView for a
// cached (or new) engine and lets the host configure the engine.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
  protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
  protected static final String ARG_SHOULD_AUTOMATICALLY_HANDLE_ON_BACK_PRESSED = "should_automatically_handle_on_back_pressed";

  private FlutterEngine flutterEngine;
  private FlutterView flutterView;
  private boolean frameworkHandlesBack;

  public static FlutterFragment withCachedEngine(String engineId) {
    FlutterFragment fragment = new FlutterFragment();
    Bundle args = new Bundle();
    args.putString(ARG_CACHED_ENGINE_ID, engineId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    String engineId = getArguments() != null ? getArguments().getString(ARG_CACHED_ENGINE_ID) : null;
    if (engineId != null) {
      flutterEngine = FlutterEngineCache.getInstance().get(engineId);
      if (flutterEngine == null) {
        throw new IllegalStateException(
            "The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + engineId + "'");
      }
    } else {
      flutterEngine = new FlutterEngine(context);
    }
    if (getActivity() instanceof FlutterEngineConfigurator) {
      ((FlutterEngineConfigurator) getActivity()).configureFlutterEngine(flutterEngine);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    flutterView = new FlutterView(requireContext());
    flutterView.attachToFlutterEngine(flutterEngine);
    return flutterView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (flutterView != null) {
      flutterView.detachFromFlutterEngine();
      flutterView = null;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (getActivity() instanceof FlutterEngineConfigurator && flutterEngine != null) {
      ((FlutterEngineConfigurator) getActivity()).cleanUpFlutterEngine(flutterEngine);
    }
  }

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  public void setFrameworkHandlesBack(boolean frameworkHandlesBack) {
    this.frameworkHandlesBack = frameworkHandlesBack;
  }

  public void onBackPressed() {
    if (flutterEngine != null) {
      flutterEngine.getNavigationChannel().popRoute();
    }
  }
}
