/*
 * Binder interface with nothing beyond IInterface's asBinder, restricted to the library group.
 */
package app.ipc;

import android.os.IInterface;

import androidx.annotation.RestrictTo;

@RestrictTo({ RestrictTo.Scope.LIBRARY_GROUP })
public interface RemoteCallback extends IInterface {
}
