/*
 * Returns the language tag of the first locale in the adjusted default LocaleList, or null when
 * that list is empty instead of reading index 0.
 */
package app.compat;

import android.os.LocaleList;

import annotations.KeepClass;
import annotations.KeepMember;
import annotations.Nullable;

@KeepClass
public final class LocaleCompat {

    @KeepMember
    @Nullable
    public static String getDefaultLanguageTag() {
        final LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        if (adjustedDefault.size() > 0) {
            return adjustedDefault.get(0).toLanguageTag();
        }
        return null;
    }
}
