// Stand-in for a shrunk class of the Flutter engine's Dart messaging (the engine is not rebuilt): its nested g_2 is a
// queued engine task that b() runs; with no engine there is nothing to run.
package io.flutter.embedding.engine.dart;

public final class c_2 {
    public static final class g_2 {
        public void b() {
        }
    }
}
