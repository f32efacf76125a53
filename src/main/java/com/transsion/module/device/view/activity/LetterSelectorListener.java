/*
 * Links the letter index bar on the weather screen's city list to list scrolling. On a qualifying
 * selection it highlights the letter in the selector view, looks up that letter's position in the
 * city list adapter's letter map, and scrolls the linear layout manager so that row sits at the
 * top with zero offset. The end of a selection needs no handling.
 */
package com.transsion.module.device.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.transsion.common.utils.LogUtil;
import com.transsion.module.device.view.adapter.CityListAdapter;
import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

import java.util.Map;

import app.annotation3.Nullable2;

public final class LetterSelectorListener implements LetterSelectorLayout.Selector.Listener {
    public final LetterSelectorLayout.Selector letterSelector;
    public final DeviceWeatherActivity activity;
    public final LinearLayoutManager layoutManager;

    public LetterSelectorListener(LetterSelectorLayout.Selector selector, DeviceWeatherActivity activity, LinearLayoutManager layoutManager) {
        this.letterSelector = selector;
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override // com.transsion.widgetslib.view.letter.LetterSelectorLayout.Selector.Listener
    public final void onSelectEnd() {
    }

    @Override // com.transsion.widgetslib.view.letter.LetterSelectorLayout.Selector.Listener
    public final void onLetterSelected(int index, int action, @Nullable2 String letter, boolean selected) {
        StringBuilder sb = new StringBuilder("LetterSelectorListener ");
        sb.append(letter);
        sb.append(",");
        sb.append(index);
        LogUtil.INSTANCE.logInfo(sb.toString());
        // Only selected events with action 1 or 3 move the list; every other event is just logged.
        if (selected && (action == 1 || action == 3)) {
            this.letterSelector.selectorView.setSelectedLetter(letter);
            if (letter != null) {
                int num = DeviceWeatherActivity.DEFAULT_INDEX4;
                CityListAdapter adapter = this.activity.getCityListAdapter();
                Map<String, Integer> map = adapter != null ? adapter.getLetterMap() : null;
                Integer position = map != null ? map.get(letter) : null;
                // A missing adapter, map or entry all collapse to -1, which the check below treats
                // as no scroll; for example a letter absent from the map leaves the list where it
                // is.
                int intValue = position != null ? position.intValue() : -1;
                if (intValue > -1) {
                    this.layoutManager.scrollToPositionWithOffset(intValue, 0);
                }
            }
        }
    }
}
