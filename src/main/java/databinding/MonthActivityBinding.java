package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Plain view binding of the month picker (widgetlib_activity_month): the months and the toolbar. */
public final class MonthActivityBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView rvMonth;
  public final Toolbar toolbar;

  public MonthActivityBinding(LinearLayout rootView, RecyclerView rvMonth, Toolbar toolbar) {
    this.rootView = rootView;
    this.rvMonth = rvMonth;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
