// Stand-in for a shrunk callback of the Flutter plugin camera_android_camerax (io.flutter.plugins.camerax.g0_2, not
// served and not rebuilt): a reply with no value, as the app's merged handlers implement it.
package io.flutter.plugins.camerax;

public interface g0_2 {
    void a();
}
