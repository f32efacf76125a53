/*
 * Abstract binding for an activity-sharing screen. It holds the screen's views and four bindable
 * view models: share, run detail, user info and map. Two public constructors serve two layout
 * shapes. The first takes a refresh icon and a heart-rate text and passes null for sport time and
 * share pace; the second takes a map logo, sport time and share pace and passes null for heart
 * rate. Both delegate to one private constructor, which also fills the alias fields mapLogo,
 * flShare, btnShare and shareLayout from views it already received. Subclasses implement the four
 * view-model setters.
 */
package sport.databinding;

import android.view.View;

public abstract class ShareActivityBinding extends androidx.databinding.a0_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView shareIcon;
    /**
     * Holds the same object as btnShare, which the private constructor copies from this parameter.
     */
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView shareCard;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mapContainer;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Holds the same object as flShare.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout dataContainer;
    @androidx.annotation.NonNull
    public final android.widget.ImageView mapIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView backIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvShareTitle;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivMapMarker;
    /**
     * Whichever public constructor runs, this field and mapLogo hold the same view: the second
     * constructor passes its mapLogo argument into this slot.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivRefresh;
    @androidx.annotation.NonNull
    public final com.transsion.module.sport.view.widget.MapView mapView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDistance;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDuration;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPace;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCalories;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSteps;
    /**
     * Only the first public constructor supplies this view; the second passes null here.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHeartRate;
    // The tablet layout's map logo (in ivRefresh's slot), sport time and share pace, which
    // SportActivityShareBinding binds; the phone layout has no sport time or share pace.
    @androidx.annotation.NonNull
    public final android.widget.ImageView mapLogo;
    /**
     * Null when the first public constructor was used, since it passes null for this parameter.
     */
    @androidx.annotation.Nullable
    public final android.widget.TextView tvSportTime;
    /**
     * Also null through the first public constructor; only the second supplies it.
     */
    @androidx.annotation.Nullable
    public final android.widget.TextView tvSharePace;
    // The tracker card's share frame (fl_share, in dataContainer's slot), share button (btn_share,
    // in shareCard's slot) and the layout's root, as SportTrackerShareFragment names them.
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flShare;
    /**
     * Copied from shareCard, so both fields name one card view.
     */
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView btnShare;
    @androidx.annotation.NonNull
    public final android.view.ViewGroup shareLayout;
    // variables
    @androidx.databinding.Bindable
    public com.transsion.module.sport.viewmodel.SportActivityShareViewModel shareViewModel;
    /**
     * No constructor assigns any of the four view-model fields, so each starts null until its
     * abstract setter is called.
     */
    @androidx.databinding.Bindable
    public com.transsion.module.sport.viewmodel.SportRunDetailViewModel activityViewModel;
    @androidx.databinding.Bindable
    public com.transsion.module.sport.viewmodel.UserInfoViewModel userInfoViewModel;
    @androidx.databinding.Bindable
    public com.transsion.module.sport.viewmodel.MapViewModel mapViewModel;

    /**
     * Constructor for the layout that has a refresh icon and a heart-rate text but no sport time
     * or share pace.
     */
    public ShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView shareIcon, androidx.cardview.widget.CardView shareCard
        , android.widget.FrameLayout mapContainer, androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.FrameLayout dataContainer, android.widget.ImageView mapIcon
        , android.widget.ImageView backIcon, android.widget.TextView tvShareTitle
        , android.widget.ImageView ivMapMarker, android.widget.ImageView ivRefresh
        , com.transsion.module.sport.view.widget.MapView mapView, android.widget.TextView tvDistance
        , android.widget.TextView tvDuration, android.widget.TextView tvPace
        , android.widget.TextView tvCalories, android.widget.TextView tvSteps
        , android.widget.TextView tvHeartRate) {
        // Forwards ivRefresh into the shared icon slot and tvHeartRate into its own slot, then
        // appends two nulls for tvSportTime and tvSharePace.
        this(_bindingComponent, _root, _localFieldCount, shareIcon, shareCard, mapContainer, contentLayout, dataContainer,
                mapIcon, backIcon, tvShareTitle, ivMapMarker, ivRefresh, mapView, tvDistance, tvDuration, tvPace, tvCalories,
                tvSteps, tvHeartRate, null, null);
    }

    /**
     * Constructor for the layout with a map logo, sport time and share pace but no heart-rate
     * text; its parameter list has the same length as the first constructor's.
     */
    public ShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView shareIcon, androidx.cardview.widget.CardView shareCard
        , android.widget.FrameLayout mapContainer, androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.FrameLayout dataContainer, android.widget.ImageView mapIcon
        , android.widget.ImageView backIcon, android.widget.TextView tvShareTitle
        , android.widget.ImageView ivMapMarker, android.widget.ImageView mapLogo
        , com.transsion.module.sport.view.widget.MapView mapView, android.widget.TextView tvDistance
        , android.widget.TextView tvDuration, android.widget.TextView tvPace
        , android.widget.TextView tvCalories, android.widget.TextView tvSteps
        , android.widget.TextView tvSportTime, android.widget.TextView tvSharePace) {
        // mapLogo goes into the icon slot that the first constructor fills with ivRefresh, and
        // null takes tvHeartRate's place.
        this(_bindingComponent, _root, _localFieldCount, shareIcon, shareCard, mapContainer, contentLayout, dataContainer,
                mapIcon, backIcon, tvShareTitle, ivMapMarker, mapLogo, mapView, tvDistance, tvDuration, tvPace, tvCalories,
                tvSteps, null, tvSportTime, tvSharePace);
    }

    /**
     * Single place where all fields are assigned, so both public constructors leave every final
     * field set, some of them to null.
     */
    private ShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView shareIcon, androidx.cardview.widget.CardView shareCard
        , android.widget.FrameLayout mapContainer, androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.FrameLayout dataContainer, android.widget.ImageView mapIcon
        , android.widget.ImageView backIcon, android.widget.TextView tvShareTitle
        , android.widget.ImageView ivMapMarker, android.widget.ImageView ivRefresh
        , com.transsion.module.sport.view.widget.MapView mapView, android.widget.TextView tvDistance
        , android.widget.TextView tvDuration, android.widget.TextView tvPace
        , android.widget.TextView tvCalories, android.widget.TextView tvSteps
        , android.widget.TextView tvHeartRate, android.widget.TextView tvSportTime, android.widget.TextView tvSharePace) {
        // Unlike the other bindings, which fix their local field count, this one takes it from the
        // caller.
        super(_localFieldCount, _root, _bindingComponent);
        this.shareIcon = shareIcon;
        this.shareCard = shareCard;
        this.mapContainer = mapContainer;
        this.contentLayout = contentLayout;
        this.dataContainer = dataContainer;
        this.mapIcon = mapIcon;
        this.backIcon = backIcon;
        this.tvShareTitle = tvShareTitle;
        this.ivMapMarker = ivMapMarker;
        this.ivRefresh = ivRefresh;
        this.mapView = mapView;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvPace = tvPace;
        this.tvCalories = tvCalories;
        this.tvSteps = tvSteps;
        this.tvHeartRate = tvHeartRate;
        // mapLogo is not a separate view: it reuses the icon passed in the ivRefresh slot, so
        // writes through either field affect the same ImageView.
        this.mapLogo = ivRefresh;
        this.tvSportTime = tvSportTime;
        this.tvSharePace = tvSharePace;
        // flShare and btnShare alias existing views under the names SportTrackerShareFragment
        // uses, so callers may use either name.
        this.flShare = dataContainer;
        this.btnShare = shareCard;
        // The cast requires the root to be a ViewGroup; any other root type throws
        // ClassCastException during construction.
        this.shareLayout = (android.view.ViewGroup) _root;
    }
    /**
     * Each setter gets a nullable model; implementations must accept null.
     */
    public abstract void setShareViewModel(@androidx.annotation.Nullable com.transsion.module.sport.viewmodel.SportActivityShareViewModel shareViewModel);
    public abstract void setActivityViewModel(@androidx.annotation.Nullable com.transsion.module.sport.viewmodel.SportRunDetailViewModel activityViewModel);
    public abstract void setUserInfoViewModel(@androidx.annotation.Nullable com.transsion.module.sport.viewmodel.UserInfoViewModel userInfoViewModel);
    public abstract void setMapViewModel(@androidx.annotation.Nullable com.transsion.module.sport.viewmodel.MapViewModel mapViewModel);


}
