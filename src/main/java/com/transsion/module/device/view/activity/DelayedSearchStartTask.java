/*
 * Runnable for the weather screen that switches the search bar into search mode when run, unless
 * the activity has already been destroyed.
 */
package com.transsion.module.device.view.activity;

public final class DelayedSearchStartTask implements Runnable {
    public final DeviceWeatherActivity activity;

    public DelayedSearchStartTask(DeviceWeatherActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeviceWeatherActivity activity = this.activity;
        // A destroyed activity turns the run into a no-op instead of touching its binding.
        if (activity.isDestroyed()) {
            return;
        }
        activity.getBinding().searchBar.startSearch();
    }
}
