// Stand-in for the Flutter engine's io.flutter.embedding.engine.FlutterEngineGroupCache.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngineGroupCache {
  private static FlutterEngineGroupCache instance;
  private final Map<String, FlutterEngineGroup> cachedEngineGroups = new HashMap<>();

  public static FlutterEngineGroupCache getInstance() {
    if (instance == null) {
      instance = new FlutterEngineGroupCache();
    }
    return instance;
  }

  public FlutterEngineGroup get(String engineGroupId) {
    return cachedEngineGroups.get(engineGroupId);
  }

  public void put(String engineGroupId, FlutterEngineGroup engineGroup) {
    if (engineGroup != null) {
      cachedEngineGroups.put(engineGroupId, engineGroup);
    } else {
      cachedEngineGroups.remove(engineGroupId);
    }
  }
}
