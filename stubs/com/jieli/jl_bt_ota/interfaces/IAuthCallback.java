// Stand-in for the JieLi OTA SDK's authentication callback (not available here): called once the watch has
// passed the SDK's authentication.
package com.jieli.jl_bt_ota.interfaces;

public interface IAuthCallback {
    void onAuthSuccess();
}
