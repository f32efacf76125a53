// Stand-in for the Flutter engine's io.flutter.embedding.engine.plugins.PluginRegistry: the engine's plugins,
// each attached to the engine when added.
package io.flutter.embedding.engine.plugins;

import java.util.HashMap;
import java.util.Map;

public class PluginRegistry {
  private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new HashMap<>();
  private final FlutterPlugin.FlutterPluginBinding binding;

  public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
    this.binding = binding;
  }

  public void add(FlutterPlugin plugin) {
    if (has(plugin.getClass())) {
      return;
    }
    plugins.put(plugin.getClass(), plugin);
    plugin.onAttachedToEngine(binding);
  }

  public boolean has(Class<? extends FlutterPlugin> pluginClass) {
    return plugins.containsKey(pluginClass);
  }

  public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
    return plugins.get(pluginClass);
  }

  public void remove(Class<? extends FlutterPlugin> pluginClass) {
    FlutterPlugin plugin = plugins.remove(pluginClass);
    if (plugin != null) {
      plugin.onDetachedFromEngine(binding);
    }
  }

  public void removeAll() {
    for (Class<? extends FlutterPlugin> pluginClass : new java.util.ArrayList<>(plugins.keySet())) {
      remove(pluginClass);
    }
  }
}
