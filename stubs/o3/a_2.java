// Stands in for Room's shrunk CursorUtil (androidx.room.util): hands on to the real Room 2.6.1 runtime.
package o3;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a_2 {
    private a_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
