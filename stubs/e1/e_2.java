/*
 * Room's EntityInsertionAdapter (androidx.room.EntityInsertionAdapter) under its renamed name:
 * c is createQuery, e bind (with the statement as an h1.e_2), g insertAndReturnId.
 */
package e1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class e_2<T> extends EntityInsertionAdapter<T> {
    public e_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(h1.e_2 statement, T value);

    public final long g(T entity) {
        return insertAndReturnId(entity);
    }

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T value) {
        e(new h1.e_2(statement), value);
    }
}
