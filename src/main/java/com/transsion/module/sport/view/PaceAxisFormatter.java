/*
 * Formats axis labels by the fragment's chart view model: in chart mode 2 as a plain two-decimal
 * number, otherwise as minutes and seconds read from an inverted axis.
 */
package com.transsion.module.sport.view;

import com.transsion.common.utils.ContextKt;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportRunDetailChartViewModel;

public final class PaceAxisFormatter extends v9.g_2 {
    public final SportDetailChartFragment fragment;

    public PaceAxisFormatter(SportDetailChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String c(float value) {
        String aLong;
        SportRunDetailChartViewModel viewModel = fragment.getRunDetailChartViewModel();
        if (viewModel.chartMode == 2) {
            aLong = StringFormatKt.format2("%.2f", new Object[]{value});
        } else {
            // The axis value is subtracted from 1500 seconds and floored at 0: 1200 gives 300,
            // passed as 5 and 0, while 1600 gives 0.
            long newValue = Math.max(0, (int) (25 * 60 - value));
            aLong = StringFormatKt.format2(
                    ContextKt.getStringById(viewModel, R.string.sport_pace_format),
                    new Object[]{(int) newValue / 60, (int) newValue % 60});
        }
        return aLong;
    }


}
