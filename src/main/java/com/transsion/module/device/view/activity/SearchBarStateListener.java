/*
 * Reacts to the weather screen's search bar entering and leaving search mode. Each callback sets
 * the view model's isSearching flag, clones the root layout's current constraints, rewires the
 * toolbar and search bar, applies them back, toggles the check layout and animates the change with
 * 150L.
 */
package com.transsion.module.device.view.activity;

import com.transsion.common.utils.LogUtil;
import com.transsion.module.device.R;
import com.transsion.module.device.view.widget.SearchBar;

public final class SearchBarStateListener implements SearchBar.OnStateChangeListener {
    public final DeviceWeatherActivity activity;

    public SearchBarStateListener(DeviceWeatherActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.module.device.view.widget.SearchBar.OnStateChangeListener
    public final void onSearchStart() {
        int num = DeviceWeatherActivity.DEFAULT_INDEX4;
        DeviceWeatherActivity activity = this.activity;
        activity.getViewModel().isSearching = true;
        LogUtil.INSTANCE.logInfo("doSearchStartAnim");
        // Cloning from the live root first means only the views touched below change; everything
        // else keeps its current layout.
        androidx.constraintlayout.widget.a_2 constraints = new androidx.constraintlayout.widget.a_2();
        constraints.clone(activity.getBinding().root);
        constraints.d(R.id.toolbar, R.id.guideline, 4);
        int searchBarId = R.id.search_bar;
        constraints.d(searchBarId, 0, 3);
        // The search bar is made visible here; onSearchEnd only moves its constraints and sets no
        // visibility.
        constraints.setVisibility(searchBarId, 0);
        constraints.applyTo(activity.getBinding().root);
        // The check layout is disabled while searching and re-enabled in onSearchEnd.
        activity.getBinding().checkLayout.setEnabled(false);
        activity.animateLayoutChange(150L);
    }

    @Override // com.transsion.module.device.view.widget.SearchBar.OnStateChangeListener
    public final void onSearchEnd() {
        int num = DeviceWeatherActivity.DEFAULT_INDEX4;
        DeviceWeatherActivity activity = this.activity;
        // Cleared before the layout change so the view model reflects the end of search right
        // away.
        activity.getViewModel().isSearching = false;
        androidx.constraintlayout.widget.a_2 constraints = new androidx.constraintlayout.widget.a_2();
        constraints.clone(activity.getBinding().root);
        constraints.d(R.id.search_bar, R.id.rl_check, 4);
        constraints.d(R.id.toolbar, 0, 3);
        constraints.applyTo(activity.getBinding().root);
        activity.getBinding().checkLayout.setEnabled(true);
        activity.animateLayoutChange(150L);
    }
}
