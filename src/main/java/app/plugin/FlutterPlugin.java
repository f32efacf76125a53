/*
 * Defines the two lifecycle callbacks a plugin receives from an engine, and the immutable binding
 * handed to both. The binding gathers the context, the engine and the engine services into final
 * public fields, so a plugin reads everything it needs from one object on attach and again on
 * detach.
 */
package app.plugin;

import android.content.Context;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.TextureRegistry;

import nullness.NonNull;

import registry.EngineRegistry;

public interface FlutterPlugin {
  public void onAttachedToEngine(@NonNull FlutterPluginBinding binding);

  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding);

  /**
   * Empty marker type; the binding's holder field is typed to it, so plugins reach none of the
   * holder's own members through the binding.
   */
  interface PluginMarker {}

  final class FlutterPluginBinding {
    public final Context context;
    public final io.flutter.embedding.engine.a_2 engine;
    public final BinaryMessenger messenger;
    public final TextureRegistry textures;
    public final PlatformViewRegistry platformViews;
    public final PluginMarker pluginHolder;

    /**
     * Takes concrete engine types but stores them in interface-typed fields, so users of the
     * binding depend only on BinaryMessenger, TextureRegistry and PluginMarker.
     */
    public FlutterPluginBinding(

        @NonNull Context context,

        @NonNull io.flutter.embedding.engine.a_2 engine,

        @NonNull io.flutter.embedding.engine.dart.a_2 messenger,

        @NonNull FlutterRenderer textures,

        @NonNull PlatformViewRegistry platformViewRegistry,

        @NonNull EngineRegistry.PluginHolder pluginHolder) {
      this.context = context;
      this.engine = engine;
      this.messenger = messenger;
      this.textures = textures;
      this.platformViews = platformViewRegistry;
      this.pluginHolder = pluginHolder;
    }
  }
}
