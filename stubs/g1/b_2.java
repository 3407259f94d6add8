/*
 * Room's CursorUtil (androidx.room.util.CursorUtil) under its renamed name: a is
 * getColumnIndexOrThrow.
 */
package g1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
