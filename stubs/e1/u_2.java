/*
 * Room's RoomSQLiteQuery (androidx.room.RoomSQLiteQuery, whose constructor is private) under its
 * renamed name: u is acquire, G release; g1.c_2 runs the query it holds.
 */
package e1;

import androidx.room.RoomSQLiteQuery;

public final class u_2 {
    public final RoomSQLiteQuery query;

    private u_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static u_2 u(String sql, int argumentCount) {
        return new u_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void G() {
        query.release();
    }
}
