/*
 * Abstract binding base for a watch workout layout that holds the root ConstraintLayout, a card, a
 * nested scroll view, a frame, an icon, a title and two ViewStubProxy stubs. Binding of the
 * SportWatchDetailViewModel is left to a subclass through the abstract setViewModel. The static
 * inflate method creates the binding from a layout.
 */
package sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;

public abstract class SportWatchDetailLayoutBinding2 extends androidx.databinding.a0_2 {
   public static final int DEFAULT_VALUE;
   @androidx.annotation.NonNull
   public final CardView cardView;
   @androidx.annotation.NonNull
   public final FrameLayout frameLayout;
   @androidx.annotation.NonNull
   public final ImageView iconView;
   @androidx.annotation.NonNull
   public final ConstraintLayout rootLayout;
   @androidx.annotation.NonNull
   public final NestedScrollView scrollView;
   @androidx.annotation.NonNull
   public final TextView titleView;
   /**
    * A Bindable property holding the view model. Like any object field it is null until something
    * assigns it.
    */
   @Bindable
   public SportWatchDetailViewModel mViewModel;
   @androidx.annotation.NonNull
   public final ViewStubProxy bottomStub;
   @androidx.annotation.NonNull
   public final ViewStubProxy chartStub;

   static {
      DEFAULT_VALUE = 0;
   }

   public SportWatchDetailLayoutBinding2(Object bindingComponent, View view, ConstraintLayout rootLayout, CardView cardView, NestedScrollView scrollView, FrameLayout frameLayout, ImageView iconView, TextView titleView, ViewStubProxy chartStub, ViewStubProxy bottomStub) {
      super(4, view, bindingComponent);
      this.rootLayout = rootLayout;
      this.cardView = cardView;
      this.scrollView = scrollView;
      this.frameLayout = frameLayout;
      this.iconView = iconView;
      this.titleView = titleView;
      this.chartStub = chartStub;
      this.bottomStub = bottomStub;
   }

   public abstract void setViewModel(@androidx.annotation.Nullable SportWatchDetailViewModel viewModel);

    /**
     * Inflates sport_watch_home_fragment into root, attaching it only when attachToRoot is true,
     * with a null binding component.
     */
    public static SportWatchDetailLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_watch_home_fragment, root, attachToRoot, null);
    }
}
