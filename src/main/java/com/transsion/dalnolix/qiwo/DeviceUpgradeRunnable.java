/*
 * An RxJava Action whose run calls DeviceUpgradeManager.onUpgradeComplete; reply, required by the
 * callback interface, discards its argument.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import io.reactivex.functions.Action;

public final class DeviceUpgradeRunnable implements Action, GeneratedCameraXLibrary.d0_2.a_2 {
    @Override
    public final void run() {
        DeviceUpgradeManager.onUpgradeComplete();
    }

    @Override
    public final void reply(Object obj) {
    }
}
