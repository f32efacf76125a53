/*
 * Chart label formatter that returns an empty string for every value, so its labels render blank.
 */
package com.transsion.module.health.view.fragment;

import chart.LabelFormatter;

import app.annotation3.NonNull2;

public final class EmptyLabelFormatter extends LabelFormatter {
    @Override
    @NonNull2
    public final String formatValue(float value) {
        return "";
    }
}
