// Stand-in for the Flutter engine's io.flutter.plugin.platform.PlatformViewsController. It answers the
// "flutter/platform_views" channel as the engine does: "create" ({id, viewType, params}) builds the view with
// the registered factory and puts it in the attached FlutterView, "dispose" ({id}) removes and disposes it.
// Nothing draws the Dart screen around the views.
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController implements PlatformViewRegistry {
  private final Map<String, PlatformViewFactory> factories = new HashMap<>();
  private final SparseArray<PlatformView> views = new SparseArray<>();
  private Context context;
  private ViewGroup flutterView;

  @Override
  public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
    if (factories.containsKey(viewTypeId)) {
      return false;
    }
    factories.put(viewTypeId, factory);
    return true;
  }

  public PlatformViewRegistry getRegistry() {
    return this;
  }

  public void attach(Context context, BinaryMessenger messenger) {
    this.context = context;
    new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
      Map<?, ?> args = call.arguments();
      switch (call.method) {
        case "create":
          int id = ((Number) args.get("id")).intValue();
          PlatformViewFactory factory = factories.get((String) args.get("viewType"));
          if (factory == null) {
            result.error("error", "Trying to create a platform view of unregistered type: " + args.get("viewType"), null);
            return;
          }
          Object params = null;
          Object encoded = args.get("params");
          if (encoded instanceof byte[] && factory.getCreateArgsCodec() != null) {
            byte[] bytes = (byte[]) encoded;
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
            buffer.put(bytes);
            buffer.rewind();
            params = factory.getCreateArgsCodec().decodeMessage(buffer);
          }
          PlatformView view = factory.create(flutterView != null ? flutterView.getContext() : this.context, id, params);
          views.put(id, view);
          if (flutterView != null) {
            flutterView.addView(view.getView());
          }
          result.success(id);
          break;
        case "dispose":
          int disposeId = ((Number) args.get("id")).intValue();
          PlatformView disposed = views.get(disposeId);
          if (disposed != null) {
            views.remove(disposeId);
            View v = disposed.getView();
            if (v != null && v.getParent() instanceof ViewGroup) {
              ((ViewGroup) v.getParent()).removeView(v);
            }
            disposed.dispose();
          }
          result.success(null);
          break;
        default:
          result.notImplemented();
      }
    });
  }

  public void attachToView(ViewGroup flutterView) {
    this.flutterView = flutterView;
    for (int i = 0; i < views.size(); i++) {
      View v = views.valueAt(i).getView();
      if (v.getParent() == null) {
        flutterView.addView(v);
      }
    }
  }

  public void detachFromView() {
    if (flutterView != null) {
      for (int i = 0; i < views.size(); i++) {
        flutterView.removeView(views.valueAt(i).getView());
      }
    }
    flutterView = null;
  }

  public void onDetachedFromJNI() {
    for (int i = 0; i < views.size(); i++) {
      views.valueAt(i).dispose();
    }
    views.clear();
  }
}
