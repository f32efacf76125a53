// Stand-in for the indicator library's com.zhpan.indicator.IndicatorView (not on Maven Central): a plain
// view the banner pager shows or hides; it draws no dots.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
  public IndicatorView(Context context) {
    this(context, null);
  }

  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
