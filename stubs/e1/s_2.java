/*
 * Room's RoomDatabase (androidx.room.RoomDatabase, room-runtime 2.3.0) under its renamed name, as
 * UsersDatabase_Impl and UserDaoImpl call it: a thin subclass that hands each renamed member on to
 * the real one. e is the invalidation tracker; d, c and e() are createOpenHelper,
 * createInvalidationTracker and getRequiredTypeConverters; a, b, g, l and h() are assertNotMainThread,
 * assertNotSuspendingTransaction, beginTransaction, setTransactionSuccessful and endTransaction.
 */
package e1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;

public abstract class s_2 extends RoomDatabase {
    public final j_2 e;

    public s_2() {
        e = (j_2) getInvalidationTracker();
    }

    public abstract h1.b_2 d(c_2 configuration);

    public abstract j_2 c();

    public abstract Map<Class<?>, List<Class<?>>> e();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return d(new c_2(configuration));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return e();
    }

    /** The schema code has no clearAllTables, and nothing in the app calls it. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    public void a() {
        assertNotMainThread();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void g() {
        beginTransaction();
    }

    public void l() {
        setTransactionSuccessful();
    }

    public void h() {
        endTransaction();
    }
}
