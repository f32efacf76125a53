// Stand-in for the Flutter engine's io.flutter.embedding.engine.FlutterEngineGroup.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.ArrayList;
import java.util.List;

public class FlutterEngineGroup {
  private final List<FlutterEngine> activeEngines = new ArrayList<>();

  public FlutterEngineGroup(Context context, String[] dartVmArgs) {}

  public FlutterEngine createAndRunEngine(Options options) {
    FlutterEngine engine = new FlutterEngine(options.getContext());
    if (options.getInitialRoute() != null) {
      engine.getNavigationChannel().setInitialRoute(options.getInitialRoute());
    }
    DartExecutor.DartEntrypoint entrypoint = options.getDartEntrypoint();
    engine.getDartExecutor().executeDartEntrypoint(
        entrypoint != null ? entrypoint : DartExecutor.DartEntrypoint.createDefault(), null);
    activeEngines.add(engine);
    return engine;
  }

  public static class Options {
    private final Context context;
    private DartExecutor.DartEntrypoint dartEntrypoint;
    private String initialRoute;

    public Options(Context context) {
      this.context = context;
    }

    public Context getContext() {
      return context;
    }

    public DartExecutor.DartEntrypoint getDartEntrypoint() {
      return dartEntrypoint;
    }

    public String getInitialRoute() {
      return initialRoute;
    }

    public Options setDartEntrypoint(DartExecutor.DartEntrypoint dartEntrypoint) {
      this.dartEntrypoint = dartEntrypoint;
      return this;
    }

    public Options setInitialRoute(String initialRoute) {
      this.initialRoute = initialRoute;
      return this;
    }
  }
}
