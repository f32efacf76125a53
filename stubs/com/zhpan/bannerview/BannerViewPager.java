// Stand-in for the banner library's com.zhpan.bannerview.BannerViewPager (not on Maven Central): a plain
// view that keeps the pages' data it is given and shows them one under another through its adapter (no
// paging, scrolling or indicator drawing). `a` is the shrunk name of its posted data refresh, the branch
// that DeferredViewAction holds beside the share card's own. The setters are the builder calls the
// device banner page makes; they keep their values and return the pager.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.lifecycle.Lifecycle;
import com.zhpan.indicator.IndicatorView;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends LinearLayout {
  private final List<Object> data = new ArrayList<>();
  private BaseBannerAdapter<?> adapter;
  private IndicatorView indicatorView;
  private int indicatorVisibility = View.VISIBLE;
  private int indicatorSlideMode;
  private int scrollDuration;
  private int normalSliderColor;
  private int checkedSliderColor;
  private Lifecycle lifecycle;

  public BannerViewPager(Context context) {
    this(context, null);
  }

  public BannerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public static void a(BannerViewPager pager, List<?> list) {
    pager.data.clear();
    if (list != null) pager.data.addAll(list);
  }

  public BaseBannerAdapter<?> getAdapter() {
    return adapter;
  }

  public void setAdapter(BaseBannerAdapter<?> adapter) {
    this.adapter = adapter;
  }

  public BannerViewPager setIndicatorView(IndicatorView indicatorView) {
    this.indicatorView = indicatorView;
    return this;
  }

  public BannerViewPager setIndicatorVisibility(int visibility) {
    indicatorVisibility = visibility;
    if (indicatorView != null) indicatorView.setVisibility(visibility);
    return this;
  }

  public BannerViewPager setIndicatorSlideMode(int mode) {
    indicatorSlideMode = mode;
    return this;
  }

  public BannerViewPager setScrollDuration(int duration) {
    scrollDuration = duration;
    return this;
  }

  public BannerViewPager setIndicatorSliderColor(int normalColor, int checkedColor) {
    normalSliderColor = normalColor;
    checkedSliderColor = checkedColor;
    return this;
  }

  public BannerViewPager setLifecycleRegistry(Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
    return this;
  }

  public void create() {
    refreshData(new ArrayList<>(data));
  }

  public List<Object> getData() {
    return data;
  }

  /** Keeps the list and shows one page for each item through the adapter. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void refreshData(List<?> list) {
    a(this, list);
    removeAllViews();
    if (adapter == null) return;
    for (int i = 0; i < data.size(); i++) {
      View page = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(0), this, false);
      ((BaseBannerAdapter) adapter).bindData(new BaseViewHolder(page), data.get(i), i, data.size());
      addView(page);
    }
  }
}
