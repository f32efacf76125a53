/*
 * Page-scroll callback that slides the two tab dividers in step with the pager, flipping direction
 * in right-to-left locales and doing nothing while the fragment flags the scroll as programmatic.
 */
package com.transsion.module.sport.view;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class TabIndicatorPageListener extends ViewPager2.OnPageChangeCallback {

    public final SportFragment fragment;

    public TabIndicatorPageListener(SportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabCount = SportFragment.requireBinding(fragment).mTabLayout.getTabCount();
        // Returns before touching either divider, so programmatic page changes leave both where
        // they are.
        if(fragment.isProgrammaticScroll) {
            return;
        }
        int selectPosition = SportFragment.requireBinding(fragment).mViewPager.getCurrentItem();
        // On page 0 the first divider is shifted by its full width at offset 0 and comes back to 0
        // as the offset nears 1; on other pages it stays at 0.
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;
        // Slide the dividers out together with the first and the last two tabs
        SportFragment.requireBinding(fragment).mFirstDivider.setTranslationX(
                position == 0 ?
                        (isRtl ? 1 : -1) * SportFragment.requireBinding(fragment).mFirstDivider.getWidth()
                        * (1 - positionOffset) : 0
        );
        // Only the last two pages move the second divider: with 5 tabs, position 3, current item 3
        // and offset 0.5 it shifts by half its width, and at rest on page 4 by its full width.
        SportFragment.requireBinding(fragment).mSecondDivider.setTranslationX(
                position < tabCount - 2 ? 0 :
                        (isRtl ? -1 : 1) * SportFragment.requireBinding(fragment).mSecondDivider.getWidth()
                        * (positionOffset + (selectPosition - (tabCount - 2)))
        );
    }

}
