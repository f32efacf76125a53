/*
 * Declares the binding for the about screen. It holds the app icon, the version text, the toolbar
 * and four ItemView rows for feedback, privacy, terms and version, plus a bindable AboutViewModel.
 * Every view field is final and is fixed in the constructor. The view model is applied through the
 * abstract setViewModel, and inflate builds an instance from the about-screen layout.
 */
package mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.mine.viewmodel.AboutViewModel;
import com.sybenex.widgetlib.ItemView;

import annotation.NonNull;
import annotation.Nullable;

public abstract class AboutBinding extends androidx.databinding.a0_2 {

    public static final int DEFAULT_VALUE;

    @Bindable
    public AboutViewModel viewModel;

    @NonNull
    public final ImageView ivIconApp;

    @NonNull
    public final ItemView itemFeedback;

    @NonNull
    public final ItemView itemPrivacy;

    @NonNull
    public final ItemView itemTerms;

    @NonNull
    public final ItemView itemVersion;

    @NonNull
    public final TextView textVersion;

    @NonNull
    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public AboutBinding(Object _bindingComponent, View _root, ImageView icon,
                        ItemView itemFeedback, Toolbar toolbar, ItemView itemPrivacy, ItemView itemTerms,
                        ItemView itemVersion, TextView textVersion) {
        super(1, _root, _bindingComponent);
        this.ivIconApp = icon;
        this.itemFeedback = itemFeedback;
        this.toolbar = toolbar;
        this.itemPrivacy = itemPrivacy;
        this.itemTerms = itemTerms;
        this.itemVersion = itemVersion;
        this.textVersion = textVersion;
    }

    public abstract void setViewModel(@Nullable AboutViewModel aboutViewModel);

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot()
        // itself. With a null parent, the layout parameters written on the root in the XML are not
        // applied.
        return DataBindingUtil.inflate(inflater, com.transsion.module.mine.R.layout.mine_activity_about, null, false);
    }

}
