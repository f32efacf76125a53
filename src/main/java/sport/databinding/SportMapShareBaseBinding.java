/*
 * Abstract binding for the `sport_fragment_detail_tracker` layout. It keeps three `@Bindable`
 * view-model fields and six views, and the constructor sets each view once. Subclasses supply the
 * three abstract setters for the view models. The class declares those public fields but never
 * writes them itself. `inflate` hands the layout, `root` and `attachToRoot` to `inflateInternal`,
 * with null as the last argument.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.a0_2;
import androidx.databinding.Bindable;

import com.transsion.module.sport.view.widget.MapView;
import com.transsion.module.sport.view.widget.ViewPager2Container;
import com.transsion.module.sport.viewmodel.MapViewModel;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public abstract class SportMapShareBaseBinding extends a0_2 {

    public static final int DEFAULT_VALUE;
    @Bindable
    public MapViewModel mapViewModel;
    @Bindable
    public SportActivityShareViewModel activityShareViewModel;
    @Bindable
    public SportRunDetailViewModel viewModel;
    // views
    @NonNull
    public final SportActivityShareBinding2 topBar;
    @NonNull
    public final ViewPager2Container viewPager;
    @NonNull
    public final OSLoadingView loadingView;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView imageView;
    /**
     * `topBar` and `contentBinding` are typed as `SportActivityShareBinding2` and `MapBinding`
     * rather than as plain widget classes.
     */
    @NonNull
    public final MapBinding contentBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each view argument is stored unchanged in its final field; super receives 3 together with
     * root and the binding component.
     */
    public SportMapShareBaseBinding(Object bindingComponent, View root,
        SportActivityShareBinding2 topBar, ViewPager2Container viewPager, OSLoadingView loadingView,
        MapView mapView, ImageView imageView, MapBinding contentBinding) {
        super(3, root, bindingComponent);
        this.topBar = topBar;
        this.viewPager = viewPager;
        this.loadingView = loadingView;
        this.mapView = mapView;
        this.imageView = imageView;
        this.contentBinding = contentBinding;
    }

    public abstract void setActivityShareViewModel(@Nullable SportActivityShareViewModel activityShareViewModel);

    public abstract void setViewModel(@Nullable SportRunDetailViewModel viewModel);

    public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);

    public static SportMapShareBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_fragment_detail_tracker, root, attachToRoot, null);
    }
}
