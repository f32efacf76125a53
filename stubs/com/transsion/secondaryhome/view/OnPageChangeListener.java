// Stands in for the cover-screen launcher's com.transsion.secondaryhome.view.OnPageChangeListener (the phone
// maker's secondary-home host, not to be had).
package com.transsion.secondaryhome.view;

public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
