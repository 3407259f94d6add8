/*
 * SupportSQLiteStatement (androidx.sqlite.db.SupportSQLiteStatement) under its renamed name, holding
 * the real statement: V is bindLong, x bindNull, n bindString, r executeUpdateDelete.
 */
package h1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class e_2 {
    public final SupportSQLiteStatement statement;

    public e_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void V(int index, long value) {
        statement.bindLong(index, value);
    }

    public void x(int index) {
        statement.bindNull(index);
    }

    public void n(int index, String value) {
        statement.bindString(index, value);
    }

    public int r() {
        return statement.executeUpdateDelete();
    }
}
