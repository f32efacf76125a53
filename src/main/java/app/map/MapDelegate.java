/*
 * Wraps an IMapDelegate passed at construction and groups the listener and callback interfaces
 * used across the map package. Most nested interfaces are empty. Only OnMapReadyCallback,
 * OnCameraMoveStartedListener and OnSnapshotReadyCallback declare a method, and three of the stub
 * classes store their handlers under these types.
 */
package app.map;

import android.graphics.Bitmap;

import java.util.HashMap;

import mapinternal.IMapDelegate;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MapDelegate
{
    public final IMapDelegate delegate;

    /**
     * The constructor does not set this, so it stays null until assigned from outside.
     */
    public MapHandle mapHandle;

    public MapDelegate(@NonNull IMapDelegate delegate)
    {
        new HashMap<>();
        new HashMap<>();
        com.google.android.gms.common.internal.p_2.i(delegate);
        this.delegate = delegate;
    }

    /**
     * Empty interfaces carry no methods and serve only as types.
     */
    public interface OnPoiClickListener {}
    public interface OnMyLocationButtonListener {}

    public interface OnMapLoadedListener {}

    public interface OnInfoWindowClickListener {}
    public interface OnInfoWindowLongClickListener {}
    public interface OnMarkerClickListener {}
    public interface OnMarkerDragListener {}
    public interface OnGroundOverlayClickListener {}

    public interface OnCircleClickListener {}

    public interface OnPolylineClickListener {}

    public interface OnPolygonClickListener {}

    public interface OnIndoorStateListener {}

    public interface OnMapReadyCallback {
        void onReady();
    }

    public interface OnCameraIdleListener {}

    public interface OnMyLocationClickListener {}
    public interface OnTileClickListener {}
    public interface OnMapPanListener {}
    public interface OnMarkerInfoListener {}
    public interface OnMapLongClickListener {}
    public interface OnMapClickListener {}
    @Deprecated
    public interface OnMapTouchListener {}
    @Deprecated
    public interface OnCameraChangeListener {}
    public interface OnCameraMoveListener {}

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted();
    }

    public interface OnStreetViewPanoramaChangeListener {}

    /**
     * The bitmap argument may be null, so implementations must handle a snapshot that has no
     * image.
     */
    public interface OnSnapshotReadyCallback {
        void onSnapshotReady(@Nullable Bitmap bitmap);
    }
}
