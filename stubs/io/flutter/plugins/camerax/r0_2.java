// Stand-in for a shrunk callback of the Flutter plugin camera_android_camerax (io.flutter.plugins.camerax.r0_2, not
// served and not rebuilt): the reply of one host API call.
package io.flutter.plugins.camerax;

public interface r0_2 {
    void reply(Object reply);
}
