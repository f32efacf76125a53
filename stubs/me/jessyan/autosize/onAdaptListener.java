// Stands in for AndroidAutoSize's onAdaptListener (not served by Maven Central): called before each
// activity is adapted.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);
}
