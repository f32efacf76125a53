// Stands in for Room's shrunk CoroutinesRoom: hands on to the real Room 2.6.1 createFlow.
package androidx.room;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class e_2 {
    private e_2() {
    }

    public static <R> Flow<R> a(RoomDatabase db, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }
}
