/*
 * Static wrapper that returns a plain ActivityOptions built by ActivityOptions.makeBasic.
 */
package app.compat;

import android.app.ActivityOptions;

import annotations.KeepClass;
import annotations.KeepMember;

@KeepClass
public final class ActivityOptionsCompat {

    @KeepMember
    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }
}
