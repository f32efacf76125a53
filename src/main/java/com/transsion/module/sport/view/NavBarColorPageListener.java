/*
 * Page-change callback for the share screen that sets the navigation bar to one color on page 1
 * and another on every other page.
 */
package com.transsion.module.sport.view;

import androidx.viewpager2.widget.ViewPager2;

import com.transsion.module.sport.R;

public final class NavBarColorPageListener extends ViewPager2.OnPageChangeCallback {

    public final SportRunShareActivity activity;

    public NavBarColorPageListener(SportRunShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(activity, position == 1 ? R.color.sport_color_FBFBFB_111 : R.color.sport_color_FFF_000));
    }
}
