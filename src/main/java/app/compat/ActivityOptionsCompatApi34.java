/*
 * Static helper that turns identity sharing on or off for the given ActivityOptions by calling its
 * setShareIdentityEnabled method.
 */
package app.compat;

import android.app.ActivityOptions;

import annotations.KeepClass;
import annotations.KeepMember;

@KeepClass
public final class ActivityOptionsCompatApi34 {

    @KeepMember
    public static void setShareIdentity(final ActivityOptions opts, final boolean enabled) {
        opts.setShareIdentityEnabled(enabled);
    }
}
