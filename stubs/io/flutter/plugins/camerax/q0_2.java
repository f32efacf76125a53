// Stand-in for a shrunk callback of the Flutter plugin camera_android_camerax (io.flutter.plugins.camerax.q0_2, not
// served and not rebuilt): a reply with no value, as the app's merged handlers implement it.
package io.flutter.plugins.camerax;

public interface q0_2 {
    void a();
}
