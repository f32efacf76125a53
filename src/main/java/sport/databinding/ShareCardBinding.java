/*
 * Declares the view holder for a watch-style share card with the same icon and four text views as
 * the activity-share layout, also bound to a SportActivityShareViewModel. A subclass supplies the
 * views and implements setViewModel. inflate builds an instance from the
 * sport_share_include_watch_one layout.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;

import annotation.NonNull;
import annotation.Nullable;

public abstract class ShareCardBinding extends androidx.databinding.a0_2 {
    public static final int DEFAULT_FLAGS;
    @Bindable
    public SportActivityShareViewModel viewModel;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView kcalText;
    @NonNull
    public final TextView kmText;
    @NonNull
    public final TextView paceText;
    @NonNull
    public final TextView speedText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ShareCardBinding(Object obj, View view, ImageView iconImage, TextView kcalText, TextView kmText, TextView paceText, TextView speedText) {
        super(6, view, obj);
        this.iconImage = iconImage;
        this.kcalText = kcalText;
        this.kmText = kmText;
        this.paceText = paceText;
        this.speedText = speedText;
    }

    public abstract void setViewModel(@Nullable SportActivityShareViewModel sportActivityShareViewModel);

    public static ShareCardBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself. The trailing null is passed as the binding component.
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_share_include_watch_one, null, false, null);
    }
}
