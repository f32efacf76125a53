// Stand-in for the Flutter engine's io.flutter.embedding.engine.FlutterEngine: a Dart executor whose channels
// reach the app's handlers, the plugin registry and the platform views; no Dart code runs and nothing draws.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();
  private final PlatformViewsController platformViewsController = new PlatformViewsController();
  private final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor);
  private final PluginRegistry pluginRegistry;

  public FlutterEngine(Context context) {
    this(context, null);
  }

  public FlutterEngine(Context context, String[] dartVmArgs) {
    Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    platformViewsController.attach(applicationContext, dartExecutor);
    pluginRegistry =
        new PluginRegistry(
            new FlutterPlugin.FlutterPluginBinding(
                applicationContext, this, dartExecutor, platformViewsController.getRegistry()));
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  public PluginRegistry getPlugins() {
    return pluginRegistry;
  }

  public NavigationChannel getNavigationChannel() {
    return navigationChannel;
  }

  public PlatformViewsController getPlatformViewsController() {
    return platformViewsController;
  }

  public void destroy() {
    pluginRegistry.removeAll();
    platformViewsController.onDetachedFromJNI();
  }
}
