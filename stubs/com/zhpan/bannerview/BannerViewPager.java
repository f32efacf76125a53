// Stand-in for the banner library's com.zhpan.bannerview.BannerViewPager (not on Maven Central): a plain view
// that keeps the pages' data it is given and draws nothing. `a` is the shrunk name of its posted data refresh,
// the branch that DeferredViewAction holds beside the share card's own.
package com.zhpan.bannerview;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends FrameLayout {
  private final List<Object> data = new ArrayList<>();

  public BannerViewPager(Context context) {
    super(context);
  }


  public static void a(BannerViewPager pager, List<?> list) {
    pager.data.clear();
    if (list != null) pager.data.addAll(list);
  }
}
