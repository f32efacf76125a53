/*
 * Abstract binding base for a share screen layout. It keeps a root ConstraintLayout, one ImageView
 * and six TextViews, all fixed at construction. It also holds two bindable view models, a
 * SportActivityShareViewModel and a SportRunDetailViewModel, which change only through the
 * abstract setters that subclasses implement. setMapViewModel is declared without a matching field
 * in this class.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.viewmodel.MapViewModel;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SportActivityShareBinding2 extends androidx.databinding.a0_2 {

    @Bindable
    public SportActivityShareViewModel shareViewModel;

    @Bindable
    public SportRunDetailViewModel shareStatus;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    /**
     * Unlike the other abstract bases here, the count given to a0_2 comes from the caller as
     * localFieldCount instead of being fixed. The six TextViews are assigned by position, so
     * callers must pass them in first to sixth order.
     */
    public SportActivityShareBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView shareImage, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView) {
        super( localFieldCount, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.shareImage = shareImage;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }

    public abstract void setShareViewModel(@Nullable SportActivityShareViewModel shareViewModel);

    public abstract void setShareStatus(@Nullable SportRunDetailViewModel shareStatus);

    public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);

}
