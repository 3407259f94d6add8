/*
 * Room's SharedSQLiteStatement (androidx.room.SharedSQLiteStatement) under its renamed name:
 * c is createQuery, a acquire, d release.
 */
package e1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class x_2 extends SharedSQLiteStatement {
    public x_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public h1.e_2 a() {
        return new h1.e_2(acquire());
    }

    public void d(h1.e_2 statement) {
        release(statement.statement);
    }
}
