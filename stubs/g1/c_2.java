/*
 * Room's DBUtil (androidx.room.util.DBUtil) under its renamed name: a is dropFtsSyncTriggers,
 * c query (of the RoomSQLiteQuery an e1.u_2 holds).
 */
package g1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import e1.u_2;

public final class c_2 {
    private c_2() {
    }

    public static void a(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    public static Cursor c(RoomDatabase db, u_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}
