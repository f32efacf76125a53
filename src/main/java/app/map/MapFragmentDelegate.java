/*
 * Holds the container, context and optional GoogleMapOptions given at construction. It also keeps
 * an initially empty list of pending callbacks and a dynamic fragment reference that the
 * constructor leaves null.
 */
package app.map;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;

import java.util.ArrayList;

import z0.j1_2;
import androidx.annotation.Nullable;

@j1_2
public final class MapFragmentDelegate extends com.google.android.gms.dynamic.a_2
{
    public com.google.android.gms.dynamic.f_2 dynamicFragment;
    public final Context context;
    /**
     * May be null when no options are supplied.
     */
    @Nullable
    public final GoogleMapOptions options;
    public final ViewGroup container;
    public final ArrayList pendingCallbacks = new ArrayList();

    @j1_2
    public MapFragmentDelegate(final ViewGroup container, final Context context, @Nullable final GoogleMapOptions options) {
        this.container = container;
        this.context = context;
        this.options = options;
    }

}
