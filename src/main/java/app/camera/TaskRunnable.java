/*
 * Runs one of five small task bodies chosen by classId, and each body casts first and second to
 * its own types. Case 0 swaps in a new completer on a Camera2Controls and cancels the old one;
 * when the controls are active it chains InitRunnable case 0 to finish the new one. Case 2 returns
 * one page of an Sqflite cursor or cancels it. Cases 1 and 3 forward both inputs to a static
 * method, and any other number sets an app-download QR code on a share binding.
 */
package app.camera;

import android.database.Cursor;
import android.os.IBinder;
import androidx.camera.camera2.internal.i_2;
import androidx.camera.camera2.internal.s_2;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.m_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.jieli.jl_rcsp.task.GetFileTask$4;
import com.tekartik.sqflite.e_2;
import com.tekartik.sqflite.l_2;
import com.transsion.common.global.Contants;
import com.transsion.hubsdk.core.os.TranThubPowerManager;
import com.transsion.module.sport.view.SportTrackerShareFragment;
import java.util.HashMap;
import app.util.HashCombiner;
import operation.Operation;
import sport.databinding.ShareActivityBinding;
import unnamed.QrCodeBitmaps;

public final class TaskRunnable implements Runnable {
    public final int classId;
    public final Object first;
    public final Object second;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        // The local names are swapped: obj holds second and obj2 holds first, and every case
        // treats first as its main object.
        Object obj = this.second;
        Object obj2 = this.first;
        // classId selects which of the merged task bodies runs
        switch (i) {
            case 0:
                Camera2Controls camera2Controls = (Camera2Controls) obj2;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) obj;
                // This flag is cleared only on the active path below, so it stays true while the
                // controls are inactive.
                camera2Controls.pendingUpdate = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                // An older pending completer is failed with OperationCanceledException rather than
                // overwritten while still unfinished.
                CallbackToFutureAdapter.Completer previousCompleter = camera2Controls.pendingCompleter;
                if (previousCompleter != null) {
                    previousCompleter.setException(operationCanceledException);
                    camera2Controls.pendingCompleter = null;
                }
                camera2Controls.pendingCompleter = completer;
                if (camera2Controls.isActive) {
                    s_2 cameraControl = camera2Controls.cameraControl;
                    // InitRunnable case 0 is passed along with the controls' executor; when it
                    // runs, it completes whichever completer is pending at that time with null.
                    m_2.e(CallbackToFutureAdapter.getFuture(new i_2(cameraControl))).a(new InitRunnable(camera2Controls, 0), camera2Controls.executor);
                    camera2Controls.pendingUpdate = false;
                    return;
                }
                return;
            case 1:
                GetFileTask$4.a((GetFileTask$4) obj2, (byte[]) obj);
                return;
            case 2:
                e_2 database = (e_2) obj2;
                Operation operation = (Operation) obj;
                // cursorId is a required argument and is read before the try below.
                int intValue = ((Integer) operation.getArgument("cursorId")).intValue();
                boolean cancel = Boolean.TRUE.equals(operation.getArgument("cancel"));
                if (HashCombiner.isVerbose(database.d)) {
                    LrcCallback.appendAndLog(new StringBuilder().append(database.h()).append("cursor ").append(intValue), cancel ? " cancel" : " next", "Sqflite");
                }
                HashMap hashMap = database.g_4;
                // A cancel replies null even when no cursor has that id; a cursor that is found is
                // first handed to database.b.
                if (cancel) {
                    l_2 cancelledCursor = (l_2) hashMap.get(Integer.valueOf(intValue));
                    if (cancelledCursor != null) {
                        database.b(cancelledCursor);
                    }
                    operation.success(null);
                    return;
                }
                l_2 sqfliteCursor = (l_2) hashMap.get(Integer.valueOf(intValue));
                boolean hasMore = false;
                try {
                    if (sqfliteCursor == null) {
                        throw new IllegalStateException("Cursor " + intValue + " not found");
                    }
                    Cursor cursor = sqfliteCursor.c;
                    HashMap results = e_2.c(cursor, sqfliteCursor.b);
                    // Rows remain only when the cursor is neither on nor past its last row, and
                    // only then does the reply carry cursorId for requesting the next page.
                    hasMore = !cursor.isLast() && !cursor.isAfterLast();
                    if (hasMore) {
                        results.put("cursorId", Integer.valueOf(intValue));
                    }
                    operation.success(results);
                } catch (Exception e) {
                    database.i(e, operation);
                    if (sqfliteCursor != null) {
                        database.b(sqfliteCursor);
                        // Nulling the local keeps the finally block from handing the same cursor
                        // to database.b a second time.
                        sqfliteCursor = null;
                    }
                } finally {
                    // Example: a page that ends on the last row gives hasMore false, no cursorId
                    // in the reply, and the cursor handed to database.b here.
                    if (!hasMore && sqfliteCursor != null) {
                        database.b(sqfliteCursor);
                    }
                }
                return;
            case 3:
                TranThubPowerManager.a((TranThubPowerManager) obj2, (IBinder) obj);
                return;
            default:
                SportTrackerShareFragment sportTrackerShareFragment = (SportTrackerShareFragment) obj2;
                ShareActivityBinding shareActivityBinding = (ShareActivityBinding) obj;
                int defaultIndex = SportTrackerShareFragment.DEFAULT_INDEX;
                shareActivityBinding.ivMapMarker.setImageBitmap(QrCodeBitmaps.encodeQrCode(Contants.appDownloadUrl, "L", "0", null));
                return;
        }
    }
}
