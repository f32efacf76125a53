/*
 * Advances GuideActivity's view pager one page every 5000 ms through the activity's handler. It
 * stops on the last page or while the user is touching. With three guide views the pages go 0, 1,
 * 2, and at page 2 the callback is removed and not posted again.
 */
package com.transsion.module.mine.view.activity;

/**
 * 自动播放轮播图
 */
public final class GuideAutoScroller implements Runnable {
    public final GuideActivity activity;

    public GuideAutoScroller(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int currentItem = activity.mBinding.viewPager.getCurrentItem();
        if (currentItem != activity.guideViews.size() - 1&& !activity.isUserTouch) {
            currentItem++;
        }else {
            activity.handler.removeCallbacks(this);
            return;
        }
        currentItem = currentItem % activity.guideViews.size();
        activity.mBinding.viewPager.setCurrentItem(currentItem);
        activity.handler.postDelayed(this, 5000L);
    }
}
