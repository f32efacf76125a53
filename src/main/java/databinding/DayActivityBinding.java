package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Plain view binding of the day picker (widgetlib_activity_day): the days, the weekday row, the toolbar. */
public final class DayActivityBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView rvDate;
  public final RecyclerView rvWeek;
  public final Toolbar toolbar;

  public DayActivityBinding(LinearLayout rootView, RecyclerView rvDate, RecyclerView rvWeek, Toolbar toolbar) {
    this.rootView = rootView;
    this.rvDate = rvDate;
    this.rvWeek = rvWeek;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
