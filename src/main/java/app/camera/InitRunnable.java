/*
 * Bundles four small task bodies into one Runnable: run() casts the stored target to the type its
 * case number expects. Case 0 is queued by TaskRunnable case 0 to complete the Camera2Controls'
 * pending completer. Case 1 completes a bare completer. Case 2 builds emoji font data and reports
 * success or failure through loader.h. Any other number stores the screen size in dp and the
 * default locale in LibraryInitialize statics.
 */
package app.camera;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.DisplayMetrics;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.k0_2;
import androidx.core.os.s_2;
import androidx.emoji2.text.m_2;
import androidx.emoji2.text.o_2;
import androidx.emoji2.text.p_2;
import com.transsion.common.global.LibraryInitialize;
import com.transsion.common.utils.LogUtil;
import java.nio.MappedByteBuffer;
import java.util.Locale;

public final class InitRunnable implements Runnable {
    /**
     * Any number other than 0, 1 or 2 runs the default body, which needs an Application target.
     */
    public final int classId;
    public final Object target;

    public InitRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Object obj = this.target;
        // classId selects which of the merged task bodies runs
        switch (i) {
            case 0:
                Camera2Controls camera2Controls = (Camera2Controls) obj;
                CallbackToFutureAdapter.Completer pendingCompleter = camera2Controls.pendingCompleter;
                // Nulling the field after completing it means a later run, or TaskRunnable case 0,
                // finds nothing left to complete; with no completer pending this case does
                // nothing.
                if (pendingCompleter != null) {
                    pendingCompleter.set(null);
                    camera2Controls.pendingCompleter = null;
                    return;
                }
                return;
            case 1:
                ((CallbackToFutureAdapter.Completer) obj).set(null);
                return;
            case 2:
                m_2.b_2 loader = (m_2.b_2) obj;
                // Returns before any font work when loader.h is already null, since both outcomes
                // below report only through it.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    androidx.core.provider.m_2 fontInfo = loader.d();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any nonzero code throws here and is caught at the end, so it takes the
                    // failure path.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    p_2 metadataRepo;
                    // Each Trace section ends in a finally, which keeps begin and end balanced
                    // when a step throws.
                    try {
                        int traceState = s_2.a;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = androidx.core.graphics.f_2.a.b(loader.a, new androidx.core.provider.m_2[]{fontInfo}, 0);
                        MappedByteBuffer buffer = k0_2.e(loader.a, fontInfo.a);
                        // A null typeface or a null buffer becomes an exception, so it joins the
                        // same failure path.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new p_2(typeface, o_2.a(buffer));
                        } finally {
                            int innerTraceState = s_2.a;
                            Trace.endSection();
                        }
                    } finally {
                        int outerTraceState = s_2.a;
                        Trace.endSection();
                    }
                    // loader.h is read again under the monitor because the earlier check ran
                    // before the unlocked font work.
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.j_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    loader.b();
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.j_2 failureCallback = loader.h;
                        if (failureCallback != null) {
                            failureCallback.a(th);
                        }
                    }
                    loader.b();
                }
                return;
            default:
                Application application = (Application) obj;
                int previousWidth = LibraryInitialize.screenWidth;
                DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
                LogUtil.log("metrics:" + displayMetrics);
                // Sizes are stored in dp and truncated: 1080 px wide at density 2.75 gives 392.7,
                // which is stored as 392.
                float width = displayMetrics.widthPixels;
                float density = displayMetrics.density;
                LogUtil.log("screenWidth:" + (LibraryInitialize.screenWidth = (int) (width / density)) + " screenHeight:"
                        + (LibraryInitialize.screenHeight = (int) (displayMetrics.heightPixels / density)));
                Locale locale = Locale.getDefault();
                LibraryInitialize.defaultLocale = locale;
                LogUtil.log("old locale:" + locale);
                return;
        }
    }
}
