/*
 * Abstract binding base for a running-record map screen. It holds the map views, two included
 * bindings and two bindable view models, and the static inflate method builds one from the
 * sport_fragment_sport_run_map layout. A generated subclass passes every view through the
 * constructor, which stores each in a final field. bottomBar is also stored under the name model,
 * so both fields point at one RelativeLayout.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.view.widget.MapView;
import com.transsion.module.sport.viewmodel.MapViewModel;
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel;

/**
 * Base class used by data binding
 */
public abstract class SportRunningMapBinding extends androidx.databinding.a0_2 {

    /**
     * Assigned once, to 0, in the static block below rather than at its declaration.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Bindable
    public MapViewModel mapModel;

    @Bindable
    public SportRunningRecordActivityViewModel runningModel;

    @NonNull
    public final RelativeLayout bottomBar;

    // The same bar under the name SportRecordingMapBinding binds.
    @NonNull
    public final RelativeLayout model;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout mapContainer;

    @NonNull
    public final ImageView settingsButton;

    @NonNull
    public final SportRunningRecordBinding includedLayout;

    @NonNull
    public final MapBinding includedBar;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final View overlay;

    public abstract void setMapModel(@Nullable MapViewModel model);

    public abstract void setRunningModel(@Nullable SportRunningRecordActivityViewModel model);

    /**
     * Parameters arrive in a different order from the field declarations. The three ImageView
     * arguments (back, share, settings) share a type, so swapping two of them still compiles but
     * wires the wrong buttons.
     */
    public SportRunningMapBinding(Object bindingComponent, View root,
            SportRunningRecordBinding includedLayout, RelativeLayout mapContainer,
            ImageView backButton, ImageView shareButton, ImageView settingsButton,
            MapView mapView, View overlay, MapBinding includedBar, RelativeLayout bottomBar) {
        super(5, root, bindingComponent);
        this.includedLayout = includedLayout;
        this.mapContainer = mapContainer;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.settingsButton = settingsButton;
        this.mapView = mapView;
        this.overlay = overlay;
        this.includedBar = includedBar;
        this.bottomBar = bottomBar;
        // This is the same object as bottomBar, so visibility or listeners set through either name
        // change the one bar.
        this.model = bottomBar;
    }

    public static SportRunningMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The binding component is passed as null, and attachToRoot is passed through unchanged.
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_fragment_sport_run_map, root, attachToRoot, null);
    }
}
