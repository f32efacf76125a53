/*
 * Forwards Android lifecycle calls from a map view host to an IMapViewCore and rethrows each
 * RemoteException as an unchecked RuntimeRemoteException. onCreate passes the core a separate
 * Bundle, then fetches the core's view and places it as the only child of the container. The view
 * field stays null until then. The other lifecycle methods only forward the call and never touch
 * the view or the container.
 */
package app.map;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapinternal.BundleUtil;
import mapinternal.IMapViewCore;
import mapinternal.IMapViewDelegate;

import z0.j1_2;
import androidx.annotation.Nullable;

@j1_2
public final class MapViewDelegate implements IMapViewDelegate
{
    public final IMapViewCore delegate;
    /**
     * Null until onCreate stores the view obtained from the core.
     */
    public View view;
    public final ViewGroup container;

    public MapViewDelegate(ViewGroup container, IMapViewCore delegate) {
        this.delegate = delegate;
        com.google.android.gms.common.internal.p_2.i(container);
        this.container = container;
    }

    @Override
    public final void onCreate(@Nullable final Bundle bundle) {
        final IMapViewCore delegate = this.delegate;
        try {
            // The core gets its own Bundle rather than the caller's. BundleUtil.copy runs from the
            // caller's bundle into it beforehand, and from it back into the caller's bundle
            // afterward.
            final Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            delegate.onCreate(bundle2);
            BundleUtil.copy(bundle2, bundle);
            this.view = (View) com.google.android.gms.dynamic.e_2.n1(delegate.getView());
            // Clearing first leaves the map view as the only child. It also detaches the view if a
            // repeated onCreate returns the same view, since addView throws for a view that
            // already has a parent.
            this.container.removeAllViews();
            this.container.addView(this.view);
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    @Override
    public final void onResume() {
        final IMapViewCore delegate = this.delegate;
        try {
            delegate.onResume();
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    @Override
    public final void onPause() {
        final IMapViewCore delegate = this.delegate;
        try {
            delegate.onPause();
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    @Override
    public final void onDestroy() {
        final IMapViewCore delegate = this.delegate;
        try {
            delegate.onDestroy();
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    @Override
    public final void onStart() {
        final IMapViewCore delegate = this.delegate;
        try {
            delegate.onStart();
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    @Override
    public final void onStop() {
        final IMapViewCore delegate = this.delegate;
        try {
            delegate.onStop();
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

}
