/*
 * Maps each zzbt constant's ordinal to a case number: 1 for BACKGROUND, 2 for FOREGROUND and 0 for
 * any other. A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
 */
package app.perfmon;

import com.google.android.gms.internal.firebase_perf.zzbt;

public final class ProcessStateSwitchMap {
    public static final int[] $SwitchMap$com$google$android$gms$internal$firebase_perf$zzbt = new int[zzbt.values().length];

    static {
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_perf$zzbt[zzbt.BACKGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$firebase_perf$zzbt[zzbt.FOREGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
