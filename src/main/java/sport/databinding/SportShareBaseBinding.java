/*
 * Abstract binding for a cycling ring share layout. It keeps an icon and four text views, exposes
 * those four text views a second time under tv names, and declares the share view model that a
 * subclass binds. The static inflate creates the sport_share_include_ring_cycling layout without a
 * parent.
 */
package sport.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SportShareBaseBinding extends androidx.databinding.a0_2 {

    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView footerText;
    // The names SportShareStatsBinding binds, set from the same slots.
    @NonNull
    public final android.widget.TextView tvCalories;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvPrimary;
    @NonNull
    public final android.widget.TextView tvSecondary;
    @Bindable
    public com.transsion.module.sport.viewmodel.SportActivityShareViewModel mShareViewModel;

    public SportShareBaseBinding(Object _bindingComponent, android.view.View _root, android.widget.ImageView shareIcon
, android.widget.TextView titleText
, android.widget.TextView timeText
, android.widget.TextView dateText
, android.widget.TextView footerText
) {
        super(6, _root, _bindingComponent);
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.footerText = footerText;
        // Each tv field refers to the same object as its matching descriptive field (for example,
        // tvCalories == titleText), so writing through either name changes the same view.
        this.tvCalories = titleText;
        this.tvDuration = timeText;
        this.tvPrimary = dateText;
        this.tvSecondary = footerText;
    }

    public abstract void setShareViewModel(@Nullable com.transsion.module.sport.viewmodel.SportActivityShareViewModel shareViewModel);

    public static final int sLayoutId = 0;

    /**
     * Inflated with no parent and not attached; the caller must add the root itself.
     */
    public static SportShareBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_share_include_ring_cycling, null, false, null);
    }
}
