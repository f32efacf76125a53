/*
 * Page-change callback for the running detail screen: on each selected page it sets an opaque
 * window format, uses one navigation bar color for page 0 and another for the rest, and shows the
 * title bar's right button only on page 0.
 */
package com.transsion.module.sport.view;

import android.graphics.PixelFormat;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.transsion.module.sport.R;

public final class DetailPageListener extends ViewPager2.OnPageChangeCallback {
    public final SportRunningDetailActivity activity;

    public DetailPageListener(SportRunningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.getWindow().setFormat(PixelFormat.OPAQUE);
        activity.getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(activity, position == 0 ? R.color.sport_color_FFF_000 : R.color.sport_color_FFF_111));
        activity.getMBinding().sportTitleBar.rightButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }
}
