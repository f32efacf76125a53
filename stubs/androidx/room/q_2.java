// Stands in for Room's shrunk EntityInsertionAdapter: hands the shrunk method names on to the real Room 2.6.1 one.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class q_2<T> extends EntityInsertionAdapter<T> {
    public q_2(RoomDatabase database) {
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

    public final long h(T entity) {
        return insertAndReturnId(entity);
    }
}
