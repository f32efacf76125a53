/*
 * Declares the progress bar, loading view and toolbar of the device_activity_update layout, plus a
 * bindable UpdateViewModel, and leaves the setter to a subclass. inflate builds the layout
 * detached from any parent.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.transsion.module.device.viewmodel.UpdateViewModel;
import com.transsion.widgetslib.view.OSLoadingView;
import com.transsion.module.device.R;

public abstract class UpdateBinding extends androidx.databinding.a0_2 {

    public static final int DEFAULT_FLAGS = 0;

    @androidx.annotation.NonNull
    public final RoundCornerProgressBar progressBar;

    @androidx.annotation.NonNull
    public final OSLoadingView loadingView;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    /**
     * Has no setter in this class; setUpdateViewModel is abstract, so how this field gets filled
     * depends on the subclass.
     */
    @Bindable
    public UpdateViewModel viewModel;

    public UpdateBinding(Object _bindingComponent, View _root, RoundCornerProgressBar progressBar,
                            OSLoadingView loadingView, Toolbar toolbar) {
        super(7, _root, _bindingComponent);
        this.progressBar = progressBar;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }

    public abstract void setUpdateViewModel(@androidx.annotation.Nullable UpdateViewModel updateViewModel);

    public static UpdateBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout is inflated unattached, and no
        // binding component is passed.
        return inflateInternal(inflater, R.layout.device_activity_update, null, false, null);
    }
}
