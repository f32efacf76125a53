// Stands in for the cover-screen launcher's com.transsion.secondaryhome.view.TranRemoteInterface (the phone
// maker's secondary-home host, not to be had): the lifecycle calls the host makes on a card's views.
package com.transsion.secondaryhome.view;

import android.os.Bundle;

public interface TranRemoteInterface {
    void onPreShow();

    void onShow();

    void onDismiss();

    void onActivityResume();

    void onActivityPause();

    void onDestroy();

    default void onRemoteReceive(Bundle bundle) {
    }
}
