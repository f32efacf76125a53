/*
 * Abstract binding base that stores three required text views passed in by a subclass, and offers
 * a static inflate helper.
 */
package sport.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SportTextBaseBinding extends androidx.databinding.a0_2 {
   public static final int DEFAULT_VALUE;
   @androidx.annotation.NonNull
   public final TextView primaryText;
   @androidx.annotation.NonNull
   public final TextView secondaryText;
   @androidx.annotation.NonNull
   public final TextView tertiaryText;

   static {
      DEFAULT_VALUE = 0;
   }

   public SportTextBaseBinding(Object bindingComponent, View view, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
      super(0, view, bindingComponent);
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
   }

    /**
     * Inflates the sport_access_fine_dialog layout with a null parent, attachToRoot false and a
     * null binding component.
     */
    public static SportTextBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_access_fine_dialog, null, false, null);
    }
}
