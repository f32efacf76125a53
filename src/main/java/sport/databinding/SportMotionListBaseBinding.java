/*
 * Abstract binding for the motion list screen that holds the arrow icon, content layout,
 * RecyclerView, included title bar binding and type label as final fields. Each field is set once
 * from the constructor, which passes 1 to the superclass along with the root view and binding
 * component.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SportMotionListBaseBinding extends androidx.databinding.a0_2 {
  public static final int DEFAULT_VALUE;

  static  {
    DEFAULT_VALUE = 0;
  }

  // views
  @androidx.annotation.NonNull
  public final ImageView mArrowIcon;
  @androidx.annotation.NonNull
  public final SportTitleBarBinding mTitleBar;
  @androidx.annotation.NonNull
  public final RelativeLayout mContentLayout;
  @androidx.annotation.NonNull
  public final RecyclerView mMotionList;
  @androidx.annotation.NonNull
  public final TextView mTypeText;

  /**
   * Parameter order differs from field order: contentLayout comes before motionList and the title
   * bar binding, so subclasses must pass views in exactly this sequence.
   */
  public SportMotionListBaseBinding(Object bindingComponent, View root
        , ImageView arrowIcon, RelativeLayout contentLayout, RecyclerView motionList, SportTitleBarBinding bindingTitleBar, TextView typeText
        ) {
    super(1, root, bindingComponent);
    this.mArrowIcon = arrowIcon;
    this.mContentLayout = contentLayout;
    this.mMotionList = motionList;
    this.mTitleBar = bindingTitleBar;
    this.mTypeText = typeText;
  }
}
