// Stands in for Room's shrunk EntityDeletionOrUpdateAdapter: hands the shrunk method names on to the real Room 2.6.1 one.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class p_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public p_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(SupportSQLiteStatement statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        e(statement, entity);
    }

    public final int f(T entity) {
        return handle(entity);
    }

    public final int g(Iterable<? extends T> entities) {
        return handleMultiple(entities);
    }
}
