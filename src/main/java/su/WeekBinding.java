package su;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Plain view binding of the week picker (widgetlib_activity_week): the weeks and the toolbar. */
public final class WeekBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView rvWeek;
  public final Toolbar toolbar;

  public WeekBinding(LinearLayout rootView, RecyclerView rvWeek, Toolbar toolbar) {
    this.rootView = rootView;
    this.rvWeek = rvWeek;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
