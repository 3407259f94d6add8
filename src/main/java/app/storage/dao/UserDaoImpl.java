/*
 * Maps the SQLite tables user and user_archived to User and UserArchived objects with Room's
 * runtime classes. Insert adapters bind fields to positional parameters, shared statements run
 * fixed updates and deletes, and cursor loops rebuild objects from rows. One-shot reads run on the
 * calling thread and release their query at once. LiveData reads keep their query and rerun it
 * whenever Room's invalidation tracker sees a write to the watched table. Every write marks its
 * transaction successful only after a normal return and ends it in finally, and the replace and
 * batch-insert methods wrap logic inherited from UserDao in that same transaction.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pribevan.base.storage.database.User;
import com.pribevan.base.storage.database.UserArchived;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one insert adapter per table and one shared statement per fixed update or delete, all
 * built in the constructor against the same RoomDatabase. Every method here therefore works on
 * that one database and its single invalidation tracker.
 */
public final class UserDaoImpl extends UserDao {
    /**
     * Every transaction, query and LiveData in this class goes through this instance, and each
     * adapter and statement is tied to it by its constructor.
     */
    public final RoomDatabase db;
    /**
     * Used only by insertArchivedUser(); writes user_archived rows with OR IGNORE.
     */
    public final EntityInsertionAdapter<UserArchived> userArchivedInsertionAdapter;
    /**
     * Used only by insertUser(); writes user rows with OR IGNORE.
     */
    public final EntityInsertionAdapter<User> userInsertionAdapter;

    /**
     * Builds each adapter and statement once, and their SQL is compiled only when a statement is
     * first acquired. The seven statement fields are declared further down but, being final, must
     * be assigned here and nowhere else; leaving one out is a compile error.
     */
    public UserDaoImpl(RoomDatabase database) {
        this.db = database;
        this.userInsertionAdapter = new UserInsertionAdapter(database);
        this.userArchivedInsertionAdapter = new UserArchivedInsertionAdapter(database);
        this.updateArchivedStatement = new UpdateArchivedStatement(database);
        this.updateFollowingStatement = new UpdateFollowingStatement(database);
        this.updateFollowerStatement = new UpdateFollowerStatement(database);
        this.updateStalkerStatement = new UpdateStalkerStatement(database);
        this.deleteAllUsersStatement = new DeleteAllUsersStatement(database);
        this.deleteAllArchivedStatement = new DeleteAllArchivedStatement(database);
        this.deleteStalkersStatement = new DeleteStalkersStatement(database);
    }

    /**
     * Writes one User as one row of user. Room's insert methods call createQuery() to compile the
     * SQL and bind() to fill the parameters for each entity.
     */
    class UserInsertionAdapter extends EntityInsertionAdapter<User> {
        UserInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        /**
         * With OR IGNORE, a row that violates a constraint on user, such as a duplicate key, is
         * skipped rather than replacing the stored row or raising an error, so the existing row
         * keeps its flags and counts.
         */
        @Override
        public String createQuery() {
            // The fifteen placeholders line up with the fifteen named columns. The indices in
            // bind() are 1-based positions in this list, so adding or reordering a column means
            // renumbering every bind after it.
            return "INSERT OR IGNORE INTO `User` (`pk`,`username`,`full_name`,`is_private`,`profile_pic_url`,`profile_pic_id`,`media_count`,`geo_media_count`,`follower_count`,`following_count`,`following_tag_count`,`is_follower`,`is_following`,`is_stalker`,`is_me`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        /**
         * Only the four string fields have a null branch. pk, the five counts and the four flags
         * are always bound with bindLong().
         */
        @Override
        public void bind(SupportSQLiteStatement statement, User value) {
            // pk has no null branch, so position 1 always receives a number.
            statement.bindLong(1, value.getPk());
            // A null username becomes SQL NULL rather than an empty string, and every reader maps
            // NULL back to null, so the value round-trips unchanged. Positions 3, 5 and 6 repeat
            // this pattern.
            if (value.getUsername() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getUsername());
            }
            if (value.getFull_name() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.getFull_name());
            }
            // Booleans are stored as 1 or 0. A private account, for example, binds 1 at position
            // 4, and the readers turn any non-zero value back into true.
            statement.bindLong(4, value.is_private() ? 1L : 0L);
            if (value.getProfile_pic_url() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.getProfile_pic_url());
            }
            if (value.getProfile_pic_id() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, value.getProfile_pic_id());
            }
            // Positions 7 to 11 carry the five counts in column order, and the readers fetch them
            // back with getInt().
            statement.bindLong(7, value.getMedia_count());
            statement.bindLong(8, value.getGeo_media_count());
            statement.bindLong(9, value.getFollower_count());
            statement.bindLong(10, value.getFollowing_count());
            statement.bindLong(11, value.getFollowing_tag_count());
            // Positions 12 to 15 hold the four flags, encoded like is_private. The queries and
            // update statements in this class compare these columns with literal 1 and 0, which
            // matches this encoding.
            statement.bindLong(12, value.is_follower() ? 1L : 0L);
            statement.bindLong(13, value.is_following() ? 1L : 0L);
            statement.bindLong(14, value.is_stalker() ? 1L : 0L);
            statement.bindLong(15, value.is_me() ? 1L : 0L);
        }
    }

    /**
     * Writes one UserArchived as one row of user_archived. The row holds three archive columns
     * followed by a flattened copy of the fifteen User columns.
     */
    class UserArchivedInsertionAdapter extends EntityInsertionAdapter<UserArchived> {
        UserArchivedInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Bind positions in bind() follow this column order. pkUser is position 1, the two
            // archive flags are 2 and 3, and the embedded user starts at 4 with pk. A new column
            // in the middle shifts every later index.
            return "INSERT OR IGNORE INTO `user_archived` (`pkUser`,`is_unfollower`,`is_newfollower`,`pk`,`username`,`full_name`,`is_private`,`profile_pic_url`,`profile_pic_id`,`media_count`,`geo_media_count`,`follower_count`,`following_count`,`following_tag_count`,`is_follower`,`is_following`,`is_stalker`,`is_me`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        /**
         * Every path binds all eighteen positions, so nothing bound for an earlier entity on the
         * reused compiled statement is carried into this row.
         */
        @Override
        public void bind(SupportSQLiteStatement statement, UserArchived value) {
            // pkUser is always bound as a number, whether or not an embedded user is present.
            statement.bindLong(1, value.getPkUser());
            statement.bindLong(2, value.is_unfollower() ? 1L : 0L);
            statement.bindLong(3, value.is_newfollower() ? 1L : 0L);
            // The embedded user decides which of the two binding paths runs. The first three
            // positions are already filled on either path.
            User user = value.getUser();
            if (user != null) {
                // Each user column sits three positions later than in the user insert. For
                // example, username is 2 there and 5 here, and is_me is 15 there and 18 here.
                statement.bindLong(4, user.getPk());
                if (user.getUsername() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.getUsername());
                }
                if (user.getFull_name() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, user.getFull_name());
                }
                statement.bindLong(7, user.is_private() ? 1L : 0L);
                if (user.getProfile_pic_url() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, user.getProfile_pic_url());
                }
                if (user.getProfile_pic_id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, user.getProfile_pic_id());
                }
                statement.bindLong(10, user.getMedia_count());
                statement.bindLong(11, user.getGeo_media_count());
                statement.bindLong(12, user.getFollower_count());
                statement.bindLong(13, user.getFollowing_count());
                statement.bindLong(14, user.getFollowing_tag_count());
                statement.bindLong(15, user.is_follower() ? 1L : 0L);
                statement.bindLong(16, user.is_following() ? 1L : 0L);
                statement.bindLong(17, user.is_stalker() ? 1L : 0L);
                statement.bindLong(18, user.is_me() ? 1L : 0L);
                // Returning here keeps the bindNull() calls below from overwriting the values just
                // bound.
                return;
            }
            // With no embedded user, all fifteen user positions go through bindNull(), the same
            // call used for null strings, including pk and the flags. The readers below return a
            // null user only when all fifteen user columns read as NULL, so leaving out any
            // position here would break that round trip.
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
        }
    }

    /**
     * Sets both archive flags on the user_archived rows that match one pkUser. Only
     * updateArchived() uses it.
     */
    class UpdateArchivedStatement extends SharedSQLiteStatement {
        UpdateArchivedStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Takes three parameters: is_unfollower, then is_newfollower, then the pkUser key. A
            // pkUser with no matching row changes nothing and raises no error.
            return "update user_archived set is_unfollower = ? , is_newfollower = ? where pkUser = ?";
        }
    }

    /**
     * Rewrites is_following on the user row whose pk matches. Parameter 1 is the flag and
     * parameter 2 the pk. Only setFollowing() uses it.
     */
    class UpdateFollowingStatement extends SharedSQLiteStatement {
        UpdateFollowingStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "update user set is_following = ? where pk=?";
        }
    }

    /**
     * Has the same shape as the is_following update but writes is_follower. Only setFollower()
     * uses it.
     */
    class UpdateFollowerStatement extends SharedSQLiteStatement {
        UpdateFollowerStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "update user set is_follower = ? where pk=?";
        }
    }

    /**
     * Has the same shape again and writes is_stalker. setRestricted() is the method that uses it,
     * so that method's flag ends up in the is_stalker column.
     */
    class UpdateStalkerStatement extends SharedSQLiteStatement {
        UpdateStalkerStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "update user set is_stalker = ? where pk=?";
        }
    }

    /**
     * Empties the user table, since the statement has no WHERE clause. user_archived is left
     * alone, and its rows keep their own copies of the user columns.
     */
    class DeleteAllUsersStatement extends SharedSQLiteStatement {
        DeleteAllUsersStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "delete from user";
        }
    }

    /**
     * Empties user_archived and leaves user untouched.
     */
    class DeleteAllArchivedStatement extends SharedSQLiteStatement {
        DeleteAllArchivedStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "delete from user_archived";
        }
    }

    /**
     * Removes only the user rows whose is_stalker is exactly 1, such as rows that
     * setRestricted(true, pk) marked.
     */
    class DeleteStalkersStatement extends SharedSQLiteStatement {
        DeleteStalkersStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "delete from user where is_stalker = 1";
        }
    }

    /**
     * setTransactionSuccessful() is reached only when the insert returns normally. If it throws,
     * setTransactionSuccessful() is skipped and endTransaction() still runs in finally.
     */
    @Override
    public long insertUser(User user) {
        // Both checks run before the transaction opens. assertNotMainThread() throws on the main
        // thread unless the database was built to allow main-thread queries.
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        // The single insert still runs inside an explicit transaction. Room's invalidation tracker
        // refreshes observers when the transaction ends, so LiveData reads see the new row after
        // this method returns.
        this.db.beginTransaction();
        try {
            // When OR IGNORE skips the row, nothing is inserted and the returned id is -1 rather
            // than a row id. A caller can use this to tell a new row from an ignored one.
            long id = this.userInsertionAdapter.insertAndReturnId(user);
            this.db.setTransactionSuccessful();
            return id;
        } finally {
            // endTransaction() runs on every path. Without a prior setTransactionSuccessful() it
            // rolls the insert back, and the exception still reaches the caller.
            this.db.endTransaction();
        }
    }

    /**
     * Follows the same check, transaction and return pattern as insertUser(), against
     * user_archived. A constraint conflict makes the insert a no-op and the result -1.
     */
    @Override
    public long insertArchivedUser(UserArchived userArchived) {
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            long id = this.userArchivedInsertionAdapter.insertAndReturnId(userArchived);
            this.db.setTransactionSuccessful();
            return id;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns every user row with is_following = 1, including the is_me row if it carries that
     * flag. The query has no ORDER BY, so the list order is whatever SQLite returns.
     */
    @Override
    public List<User> getFollowings() {
        // acquire() takes a pooled query object with zero bound arguments. The finally block gives
        // it back with release(), and it must not be used after that.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where is_following = 1", 0);
        this.db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory, and null means there is no
        // cancellation signal. The loop therefore reads straight from the live cursor, which the
        // finally block closes.
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop.
            // getColumnIndexOrThrow() throws IllegalArgumentException for a missing name, so a
            // schema rename that skips these strings fails here instead of reading the wrong
            // column.
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
            int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
            int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
            int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
            int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
            int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
            int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
            int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
            int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
            int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
            // The list is sized to the row count, and an empty result gives an empty list, never
            // null.
            ArrayList<User> users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // pk is read without a null check. Android's cursor returns 0 from getLong() for a
                // NULL field.
                long pk = cursor.getLong(pkIndex);
                // isNull() is tested first because getString() on a NULL field returns null only
                // by cursor convention. The explicit check keeps absent text as null.
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                // Any non-zero stored value reads as true, so 1 becomes true and 0 becomes false.
                // A NULL also reads as false, because getInt() returns 0 for it.
                boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                String profilePicId = cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex);
                // The five counts are read as int, whatever width they were bound with.
                int mediaCount = cursor.getInt(mediaCountIndex);
                int geoMediaCount = cursor.getInt(geoMediaCountIndex);
                int followerCount = cursor.getInt(followerCountIndex);
                int followingCount = cursor.getInt(followingCountIndex);
                int followingTagCount = cursor.getInt(followingTagCountIndex);
                boolean isFollower = cursor.getInt(isFollowerIndex) != 0;
                boolean isFollowing = cursor.getInt(isFollowingIndex) != 0;
                boolean isStalker = cursor.getInt(isStalkerIndex) != 0;
                // The constructor arguments follow the User column order, and the fifteenth,
                // is_me, is decoded inline.
                users.add(new User(pk, username, fullName, isPrivate, profilePicUrl, profilePicId, mediaCount, geoMediaCount, followerCount, followingCount, followingTagCount, isFollower, isFollowing, isStalker, cursor.getInt(isMeIndex) != 0));
            }
            return users;
        } finally {
            // The cursor is closed before the query is released, on both normal and exception
            // paths.
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<User>> observeFollowings() {
        // The filter differs from getFollowings(). It selects rows with is_follower = 1 and
        // is_following = 0, minus the is_me row. A row with both flags set to 1, for example, is
        // left out here but returned by getFollowings() and getFollowers().
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where is_following = 0 and is_follower = 1 and is_me=0", 0);
        // The LiveData watches the user table. Any committed change to it makes Room rerun call()
        // on a background executor while the LiveData has active observers. false means call() is
        // not wrapped in a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<List<User>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<User> call() {
                // Each rerun opens a fresh cursor on the retained query and closes it in finally,
                // but never releases the query itself.
                Cursor cursor = DBUtil.query(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
                    int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
                    int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
                    int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
                    int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
                    int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
                    int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
                    int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
                    int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
                    int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
                    int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
                    // A rerun that finds no matching rows delivers an empty list to observers
                    // rather than null.
                    ArrayList<User> users = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long pk = cursor.getLong(pkIndex);
                        String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                        String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                        String profilePicId = cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex);
                        int mediaCount = cursor.getInt(mediaCountIndex);
                        int geoMediaCount = cursor.getInt(geoMediaCountIndex);
                        int followerCount = cursor.getInt(followerCountIndex);
                        int followingCount = cursor.getInt(followingCountIndex);
                        int followingTagCount = cursor.getInt(followingTagCountIndex);
                        boolean isFollower = cursor.getInt(isFollowerIndex) != 0;
                        boolean isFollowing = cursor.getInt(isFollowingIndex) != 0;
                        boolean isStalker = cursor.getInt(isStalkerIndex) != 0;
                        users.add(new User(pk, username, fullName, isPrivate, profilePicUrl, profilePicId, mediaCount, geoMediaCount, followerCount, followingCount, followingTagCount, isFollower, isFollowing, isStalker, cursor.getInt(isMeIndex) != 0));
                    }
                    // Each call builds a new list, which becomes the LiveData's next value.
                    // Observers never receive a list that a later rerun modifies.
                    return users;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<User> getFollowers() {
        // Selects rows with is_follower = 1, with no is_me exclusion, and reads them with the same
        // steps as getFollowings().
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where is_follower = 1", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
            int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
            int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
            int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
            int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
            int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
            int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
            int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
            int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
            int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
            ArrayList<User> users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long pk = cursor.getLong(pkIndex);
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                String profilePicId = cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex);
                int mediaCount = cursor.getInt(mediaCountIndex);
                int geoMediaCount = cursor.getInt(geoMediaCountIndex);
                int followerCount = cursor.getInt(followerCountIndex);
                int followingCount = cursor.getInt(followingCountIndex);
                int followingTagCount = cursor.getInt(followingTagCountIndex);
                boolean isFollower = cursor.getInt(isFollowerIndex) != 0;
                boolean isFollowing = cursor.getInt(isFollowingIndex) != 0;
                // The last two flags are decoded inside the constructor call instead of into
                // locals; the argument order is unchanged.
                users.add(new User(pk, username, fullName, isPrivate, profilePicUrl, profilePicId, mediaCount, geoMediaCount, followerCount, followingCount, followingTagCount, isFollower, isFollowing, cursor.getInt(isStalkerIndex) != 0, cursor.getInt(isMeIndex) != 0));
            }
            return users;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public User getCurrentUser() {
        User user;
        // Looks for the row flagged is_me = 1, reading the same fifteen columns as the list
        // queries.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where is_me = 1", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
            int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
            int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
            int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
            int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
            int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
            int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
            int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
            int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
            int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
            // Only the first matching row is read. If several rows have is_me = 1, the rest are
            // ignored, and because the query has no ORDER BY, which row comes first is not fixed.
            if (cursor.moveToFirst()) {
                long pk = cursor.getLong(pkIndex);
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                String profilePicId = cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex);
                int mediaCount = cursor.getInt(mediaCountIndex);
                int geoMediaCount = cursor.getInt(geoMediaCountIndex);
                int followerCount = cursor.getInt(followerCountIndex);
                int followingCount = cursor.getInt(followingCountIndex);
                int followingTagCount = cursor.getInt(followingTagCountIndex);
                boolean isFollower = cursor.getInt(isFollowerIndex) != 0;
                boolean isFollowing = cursor.getInt(isFollowingIndex) != 0;
                user = new User(pk, username, fullName, isPrivate, profilePicUrl, profilePicId, mediaCount, geoMediaCount, followerCount, followingCount, followingTagCount, isFollower, isFollowing, cursor.getInt(isStalkerIndex) != 0, cursor.getInt(isMeIndex) != 0);
            } else {
                // When no row has is_me = 1, the method returns null instead of throwing.
                user = null;
            }
            return user;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<User> observeCurrentUser() {
        // Uses the same query as getCurrentUser(), kept for the LiveData's lifetime and rerun
        // after each change to user.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where is_me = 1", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public User call() {
                User user;
                Cursor cursor = DBUtil.query(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
                    int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
                    int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
                    int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
                    int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
                    int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
                    int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
                    int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
                    int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
                    int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
                    int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
                    // As in getCurrentUser(), only the first row counts. The LiveData value turns
                    // null whenever no row carries is_me = 1, for example right after
                    // deleteAllUsers().
                    if (cursor.moveToFirst()) {
                        long pk = cursor.getLong(pkIndex);
                        String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                        String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                        String profilePicId = cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex);
                        int mediaCount = cursor.getInt(mediaCountIndex);
                        int geoMediaCount = cursor.getInt(geoMediaCountIndex);
                        int followerCount = cursor.getInt(followerCountIndex);
                        int followingCount = cursor.getInt(followingCountIndex);
                        int followingTagCount = cursor.getInt(followingTagCountIndex);
                        boolean isFollower = cursor.getInt(isFollowerIndex) != 0;
                        boolean isFollowing = cursor.getInt(isFollowingIndex) != 0;
                        boolean isStalker = cursor.getInt(isStalkerIndex) != 0;
                        boolean isMe = cursor.getInt(isMeIndex) != 0;
                        user = new User(pk, username, fullName, isPrivate, profilePicUrl, profilePicId, mediaCount, geoMediaCount, followerCount, followingCount, followingTagCount, isFollower, isFollowing, isStalker, isMe);
                    } else {
                        user = null;
                    }
                    return user;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<User>> observeMutualUsers() {
        // Uses the same filter as getFollowers, is_follower = 1, with no is_me exclusion.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where is_follower = 1", 0);
        // The watch is table-level, so the list is recomputed after any change to user, even one
        // that touches no row with is_follower = 1.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<List<User>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<User> call() {
                // The query is reused on each rerun, so this anonymous Callable and the LiveData
                // that holds it keep one pooled query object out of the pool until finalization.
                Cursor cursor = DBUtil.query(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
                    int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
                    int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
                    int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
                    int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
                    int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
                    int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
                    int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
                    int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
                    int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
                    int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
                    ArrayList<User> users = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long pk = cursor.getLong(pkIndex);
                        String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                        String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                        String profilePicId = cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex);
                        int mediaCount = cursor.getInt(mediaCountIndex);
                        int geoMediaCount = cursor.getInt(geoMediaCountIndex);
                        int followerCount = cursor.getInt(followerCountIndex);
                        int followingCount = cursor.getInt(followingCountIndex);
                        int followingTagCount = cursor.getInt(followingTagCountIndex);
                        boolean isFollower = cursor.getInt(isFollowerIndex) != 0;
                        boolean isFollowing = cursor.getInt(isFollowingIndex) != 0;
                        boolean isStalker = cursor.getInt(isStalkerIndex) != 0;
                        users.add(new User(pk, username, fullName, isPrivate, profilePicUrl, profilePicId, mediaCount, geoMediaCount, followerCount, followingCount, followingTagCount, isFollower, isFollowing, isStalker, cursor.getInt(isMeIndex) != 0));
                    }
                    return users;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<User> getUsersNotArchived() {
        // Selects rows with is_stalker = 1, excluding the is_me row. setRestricted() and
        // deleteStalkers() act on the same column.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where is_stalker = 1 and is_me = 0", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
            int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
            int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
            int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
            int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
            int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
            int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
            int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
            int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
            int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
            ArrayList<User> users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long pk = cursor.getLong(pkIndex);
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                String profilePicId = cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex);
                int mediaCount = cursor.getInt(mediaCountIndex);
                int geoMediaCount = cursor.getInt(geoMediaCountIndex);
                int followerCount = cursor.getInt(followerCountIndex);
                int followingCount = cursor.getInt(followingCountIndex);
                int followingTagCount = cursor.getInt(followingTagCountIndex);
                boolean isFollower = cursor.getInt(isFollowerIndex) != 0;
                boolean isFollowing = cursor.getInt(isFollowingIndex) != 0;
                users.add(new User(pk, username, fullName, isPrivate, profilePicUrl, profilePicId, mediaCount, geoMediaCount, followerCount, followingCount, followingTagCount, isFollower, isFollowing, cursor.getInt(isStalkerIndex) != 0, cursor.getInt(isMeIndex) != 0));
            }
            return users;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<User>> observeUnfollowers() {
        // Uses the same filter as getUsersNotArchived: is_stalker = 1 and is_me = 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where is_stalker = 1 and is_me = 0", 0);
        // Like the other user observers, this one reruns after any change to user. Each new list
        // matches what getUsersNotArchived() would return at that moment.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<List<User>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<User> call() {
                Cursor cursor = DBUtil.query(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
                    int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
                    int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
                    int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
                    int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
                    int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
                    int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
                    int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
                    int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
                    int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
                    int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
                    ArrayList<User> users = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long pk = cursor.getLong(pkIndex);
                        String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                        String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                        String profilePicId = cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex);
                        int mediaCount = cursor.getInt(mediaCountIndex);
                        int geoMediaCount = cursor.getInt(geoMediaCountIndex);
                        int followerCount = cursor.getInt(followerCountIndex);
                        int followingCount = cursor.getInt(followingCountIndex);
                        int followingTagCount = cursor.getInt(followingTagCountIndex);
                        boolean isFollower = cursor.getInt(isFollowerIndex) != 0;
                        boolean isFollowing = cursor.getInt(isFollowingIndex) != 0;
                        boolean isStalker = cursor.getInt(isStalkerIndex) != 0;
                        users.add(new User(pk, username, fullName, isPrivate, profilePicUrl, profilePicId, mediaCount, geoMediaCount, followerCount, followingCount, followingTagCount, isFollower, isFollowing, isStalker, cursor.getInt(isMeIndex) != 0));
                    }
                    return users;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<User>> observeFollowers() {
        // Selects rows with is_following = 1 and is_follower = 0. A row with both flags set to 1
        // is excluded, and so is any row with is_following = 0. Unlike observeFollowings(), the
        // is_me row is not filtered out.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where is_following = 1 and is_follower = 0", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<List<User>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<User> call() {
                // Builds users exactly as the other user readers do, so any change to the column
                // set has to be made in each of these copies.
                Cursor cursor = DBUtil.query(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
                    int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
                    int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
                    int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
                    int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
                    int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
                    int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
                    int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
                    int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
                    int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
                    int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
                    ArrayList<User> users = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long pk = cursor.getLong(pkIndex);
                        String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                        String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                        String profilePicId = cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex);
                        int mediaCount = cursor.getInt(mediaCountIndex);
                        int geoMediaCount = cursor.getInt(geoMediaCountIndex);
                        int followerCount = cursor.getInt(followerCountIndex);
                        int followingCount = cursor.getInt(followingCountIndex);
                        int followingTagCount = cursor.getInt(followingTagCountIndex);
                        boolean isFollower = cursor.getInt(isFollowerIndex) != 0;
                        boolean isFollowing = cursor.getInt(isFollowingIndex) != 0;
                        boolean isStalker = cursor.getInt(isStalkerIndex) != 0;
                        users.add(new User(pk, username, fullName, isPrivate, profilePicUrl, profilePicId, mediaCount, geoMediaCount, followerCount, followingCount, followingTagCount, isFollower, isFollowing, isStalker, cursor.getInt(isMeIndex) != 0));
                    }
                    return users;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<UserArchived> getAllArchived() {
        // The filter is on the flattened is_follower column of user_archived. A row stored without
        // an embedded user has NULL there, and NULL = 1 is not true in SQL, so such rows never
        // appear and every returned item has a non-null user.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user_archived where is_follower = 1", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // These are the three archive columns. The fifteen after them are the embedded user's,
            // under the same names as in the user table.
            int pkUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkUser");
            int isUnfollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_unfollower");
            int isNewfollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_newfollower");
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
            int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
            int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
            int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
            int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
            int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
            int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
            int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
            int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
            int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
            ArrayList<UserArchived> archivedUsers = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // pkUser comes from its own column and does not depend on the embedded user.
                long pkUser = cursor.getLong(pkUserIndex);
                boolean isUnfollower = cursor.getInt(isUnfollowerIndex) != 0;
                boolean isNewfollower = cursor.getInt(isNewfollowerIndex) != 0;
                // the embedded user stays null when all of its columns are null
                User user = null;
                // The tests use short-circuit OR, so the first non-NULL column ends the check, and
                // a row with pk set passes on the first test.
                if (!cursor.isNull(pkIndex) || !cursor.isNull(usernameIndex) || !cursor.isNull(fullNameIndex) || !cursor.isNull(isPrivateIndex) || !cursor.isNull(profilePicUrlIndex) || !cursor.isNull(profilePicIdIndex) || !cursor.isNull(mediaCountIndex) || !cursor.isNull(geoMediaCountIndex) || !cursor.isNull(followerCountIndex) || !cursor.isNull(followingCountIndex) || !cursor.isNull(followingTagCountIndex) || !cursor.isNull(isFollowerIndex) || !cursor.isNull(isFollowingIndex) || !cursor.isNull(isStalkerIndex) || !cursor.isNull(isMeIndex)) {
                    // When only some user columns are non-NULL, the rest still go through
                    // getLong() and getInt(), which return 0 for NULL. A row with only username
                    // set, for example, yields pk 0, all counts 0 and every flag false.
                    user = new User(cursor.getLong(pkIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex), cursor.getInt(isPrivateIndex) != 0, cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex), cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex), cursor.getInt(mediaCountIndex), cursor.getInt(geoMediaCountIndex), cursor.getInt(followerCountIndex), cursor.getInt(followingCountIndex), cursor.getInt(followingTagCountIndex), cursor.getInt(isFollowerIndex) != 0, cursor.getInt(isFollowingIndex) != 0, cursor.getInt(isStalkerIndex) != 0, cursor.getInt(isMeIndex) != 0);
                }
                // The UserArchived constructor takes pkUser, the user, then the two flags, which
                // is not the column order of the table.
                archivedUsers.add(new UserArchived(pkUser, user, isUnfollower, isNewfollower));
            }
            return archivedUsers;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<UserArchived> getArchivedUsers() {
        // Filters on an archive column, is_unfollower = 1, instead of an embedded one, so rows
        // stored without a user are included and come back with user = null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user_archived where is_unfollower = 1", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int pkUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkUser");
            int isUnfollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_unfollower");
            int isNewfollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_newfollower");
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
            int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
            int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
            int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
            int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
            int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
            int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
            int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
            int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
            int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
            // An empty match yields an empty list, which callers can iterate without a null check.
            ArrayList<UserArchived> archivedUsers = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long pkUser = cursor.getLong(pkUserIndex);
                boolean isUnfollower = cursor.getInt(isUnfollowerIndex) != 0;
                boolean isNewfollower = cursor.getInt(isNewfollowerIndex) != 0;
                // the embedded user stays null when all of its columns are null
                User user = null;
                if (!cursor.isNull(pkIndex) || !cursor.isNull(usernameIndex) || !cursor.isNull(fullNameIndex) || !cursor.isNull(isPrivateIndex) || !cursor.isNull(profilePicUrlIndex) || !cursor.isNull(profilePicIdIndex) || !cursor.isNull(mediaCountIndex) || !cursor.isNull(geoMediaCountIndex) || !cursor.isNull(followerCountIndex) || !cursor.isNull(followingCountIndex) || !cursor.isNull(followingTagCountIndex) || !cursor.isNull(isFollowerIndex) || !cursor.isNull(isFollowingIndex) || !cursor.isNull(isStalkerIndex) || !cursor.isNull(isMeIndex)) {
                    user = new User(cursor.getLong(pkIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex), cursor.getInt(isPrivateIndex) != 0, cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex), cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex), cursor.getInt(mediaCountIndex), cursor.getInt(geoMediaCountIndex), cursor.getInt(followerCountIndex), cursor.getInt(followingCountIndex), cursor.getInt(followingTagCountIndex), cursor.getInt(isFollowerIndex) != 0, cursor.getInt(isFollowingIndex) != 0, cursor.getInt(isStalkerIndex) != 0, cursor.getInt(isMeIndex) != 0);
                }
                archivedUsers.add(new UserArchived(pkUser, user, isUnfollower, isNewfollower));
            }
            return archivedUsers;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<UserArchived>> observeFollowRequests() {
        // Selects rows with is_newfollower = 1. As in getArchivedUsers(), an item's user can be
        // null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user_archived where is_newfollower = 1", 0);
        // This LiveData watches user_archived only. Changes to user alone never rerun it, even
        // though its rows carry copies of user columns.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"user_archived"}, false, new Callable<List<UserArchived>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<UserArchived> call() {
                Cursor cursor = DBUtil.query(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkUser");
                    int isUnfollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_unfollower");
                    int isNewfollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_newfollower");
                    int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
                    int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
                    int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
                    int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
                    int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
                    int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
                    int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
                    int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
                    int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
                    int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
                    int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
                    // Each rerun rebuilds every UserArchived from the current rows, so observers
                    // get fresh objects rather than updates to earlier ones.
                    ArrayList<UserArchived> archivedUsers = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long pkUser = cursor.getLong(pkUserIndex);
                        boolean isUnfollower = cursor.getInt(isUnfollowerIndex) != 0;
                        boolean isNewfollower = cursor.getInt(isNewfollowerIndex) != 0;
                        // the embedded user stays null when all of its columns are null
                        User user = null;
                        if (!cursor.isNull(pkIndex) || !cursor.isNull(usernameIndex) || !cursor.isNull(fullNameIndex) || !cursor.isNull(isPrivateIndex) || !cursor.isNull(profilePicUrlIndex) || !cursor.isNull(profilePicIdIndex) || !cursor.isNull(mediaCountIndex) || !cursor.isNull(geoMediaCountIndex) || !cursor.isNull(followerCountIndex) || !cursor.isNull(followingCountIndex) || !cursor.isNull(followingTagCountIndex) || !cursor.isNull(isFollowerIndex) || !cursor.isNull(isFollowingIndex) || !cursor.isNull(isStalkerIndex) || !cursor.isNull(isMeIndex)) {
                            user = new User(cursor.getLong(pkIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex), cursor.getInt(isPrivateIndex) != 0, cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex), cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex), cursor.getInt(mediaCountIndex), cursor.getInt(geoMediaCountIndex), cursor.getInt(followerCountIndex), cursor.getInt(followingCountIndex), cursor.getInt(followingTagCountIndex), cursor.getInt(isFollowerIndex) != 0, cursor.getInt(isFollowingIndex) != 0, cursor.getInt(isStalkerIndex) != 0, cursor.getInt(isMeIndex) != 0);
                        }
                        archivedUsers.add(new UserArchived(pkUser, user, isUnfollower, isNewfollower));
                    }
                    return archivedUsers;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<UserArchived>> observeArchivedUsers() {
        // Uses the same filter as getArchivedUsers(), is_unfollower = 1, kept live for observers.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user_archived where is_unfollower = 1", 0);
        // Watches user_archived, so rows changed by updateArchived(), insertArchivedUser() or
        // deleteAllArchived() lead to a rerun.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"user_archived"}, false, new Callable<List<UserArchived>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<UserArchived> call() {
                Cursor cursor = DBUtil.query(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkUser");
                    int isUnfollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_unfollower");
                    int isNewfollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_newfollower");
                    int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
                    int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
                    int mediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_count");
                    int geoMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geo_media_count");
                    int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
                    int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
                    int followingTagCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_tag_count");
                    int isFollowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_follower");
                    int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
                    int isStalkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stalker");
                    int isMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_me");
                    // As in the one-shot archived readers, the embedded user is built only when at
                    // least one of its fifteen columns is non-NULL.
                    ArrayList<UserArchived> archivedUsers = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long pkUser = cursor.getLong(pkUserIndex);
                        boolean isUnfollower = cursor.getInt(isUnfollowerIndex) != 0;
                        boolean isNewfollower = cursor.getInt(isNewfollowerIndex) != 0;
                        // the embedded user stays null when all of its columns are null
                        User user = null;
                        if (!cursor.isNull(pkIndex) || !cursor.isNull(usernameIndex) || !cursor.isNull(fullNameIndex) || !cursor.isNull(isPrivateIndex) || !cursor.isNull(profilePicUrlIndex) || !cursor.isNull(profilePicIdIndex) || !cursor.isNull(mediaCountIndex) || !cursor.isNull(geoMediaCountIndex) || !cursor.isNull(followerCountIndex) || !cursor.isNull(followingCountIndex) || !cursor.isNull(followingTagCountIndex) || !cursor.isNull(isFollowerIndex) || !cursor.isNull(isFollowingIndex) || !cursor.isNull(isStalkerIndex) || !cursor.isNull(isMeIndex)) {
                            user = new User(cursor.getLong(pkIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex), cursor.getInt(isPrivateIndex) != 0, cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex), cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex), cursor.getInt(mediaCountIndex), cursor.getInt(geoMediaCountIndex), cursor.getInt(followerCountIndex), cursor.getInt(followingCountIndex), cursor.getInt(followingTagCountIndex), cursor.getInt(isFollowerIndex) != 0, cursor.getInt(isFollowingIndex) != 0, cursor.getInt(isStalkerIndex) != 0, cursor.getInt(isMeIndex) != 0);
                        }
                        archivedUsers.add(new UserArchived(pkUser, user, isUnfollower, isNewfollower));
                    }
                    return archivedUsers;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Assigned once in the constructor. Each field is a reusable compiled statement that acquire()
     * hands out and release() returns.
     */
    public final SharedSQLiteStatement updateArchivedStatement;
    public final SharedSQLiteStatement updateFollowingStatement;
    public final SharedSQLiteStatement updateFollowerStatement;
    public final SharedSQLiteStatement updateStalkerStatement;
    public final SharedSQLiteStatement deleteAllUsersStatement;
    public final SharedSQLiteStatement deleteAllArchivedStatement;
    public final SharedSQLiteStatement deleteStalkersStatement;

    /**
     * The parameters bind in SQL order: unfollow goes to is_unfollower, follow to is_newfollower,
     * and pkUser to the WHERE. The statement is handed back through release() in finally, whether
     * executeUpdateDelete() succeeds or throws.
     */
    @Override
    public void updateArchived(boolean unfollow, boolean follow, long pkUser) {
        // Unlike the inserts, this method binds parameters before any transaction exists, so
        // binding errors surface before beginTransaction().
        this.db.assertNotSuspendingTransaction();
        // Binding happens before beginTransaction() and outside the try. Only
        // executeUpdateDelete() and setTransactionSuccessful() run inside it.
        SupportSQLiteStatement statement = this.updateArchivedStatement.acquire();
        // For updateArchived(true, false, 7), the three positions get 1, 0 and 7. That sets
        // is_unfollower to 1 and is_newfollower to 0 on the row whose pkUser is 7.
        statement.bindLong(1, unfollow ? 1L : 0L);
        statement.bindLong(2, follow ? 1L : 0L);
        statement.bindLong(3, pkUser);
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // The affected-row count is discarded, so a pkUser that matches no row returns
            // normally and the transaction still commits.
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // release() runs after endTransaction(), so the statement goes back to the shared slot
            // whether the update committed or rolled back.
            this.updateArchivedStatement.release(statement);
        }
    }

    @Override
    public void setFollowing(boolean following, long pk) {
        // Follows the same acquire, bind, transaction and release order as updateArchived().
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateFollowingStatement.acquire();
        // setFollowing(true, 42), for example, binds 1 and 42 and sets is_following = 1 on the
        // user row with pk 42.
        statement.bindLong(1, following ? 1L : 0L);
        statement.bindLong(2, pk);
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateFollowingStatement.release(statement);
        }
    }

    @Override
    public void setFollower(boolean follower, long pk) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateFollowerStatement.acquire();
        // true binds 1 and false binds 0, matching the literal values the user queries filter on.
        statement.bindLong(1, follower ? 1L : 0L);
        statement.bindLong(2, pk);
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateFollowerStatement.release(statement);
        }
    }

    @Override
    public void setRestricted(boolean restricted, long pk) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateStalkerStatement.acquire();
        // The restricted flag is written to the is_stalker column. It therefore decides what
        // getUsersNotArchived(), observeUnfollowers() and deleteStalkers() select.
        statement.bindLong(1, restricted ? 1L : 0L);
        statement.bindLong(2, pk);
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateStalkerStatement.release(statement);
        }
    }

    @Override
    public void deleteAllUsers() {
        this.db.assertNotSuspendingTransaction();
        // A delete with no parameters still acquires and releases the shared statement, so the
        // compiled SQL is reused across calls.
        SupportSQLiteStatement statement = this.deleteAllUsersStatement.acquire();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Removes every row in one statement. On an empty table it removes none and still
            // succeeds. user_archived keeps its rows, so the archived lists are unchanged.
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllUsersStatement.release(statement);
        }
    }

    @Override
    public void deleteAllArchived() {
        this.db.assertNotSuspendingTransaction();
        // After this commits, the user_archived observers see an empty list, and user-table
        // observers are not rerun.
        SupportSQLiteStatement statement = this.deleteAllArchivedStatement.acquire();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllArchivedStatement.release(statement);
        }
    }

    @Override
    public void deleteStalkers() {
        this.db.assertNotSuspendingTransaction();
        // Acts only on user rows with is_stalker = 1. That includes the is_me row if it carries
        // the flag, in which case getCurrentUser() returns null afterwards.
        SupportSQLiteStatement statement = this.deleteStalkersStatement.acquire();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only when the delete returns normally; if it throws, the finally block rolls
            // back and releases the statement.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteStalkersStatement.release(statement);
        }
    }

    /**
     * The whole superclass method runs between beginTransaction() and endTransaction(). If
     * anything inside it throws, setTransactionSuccessful() is skipped and endTransaction() still
     * runs. The three methods below wrap their superclass calls the same way.
     */
    @Override
    public void replaceFollowers(List<User> users, boolean isFollower) {
        // Only the main-thread check runs in these four wrappers. Unlike the single-statement
        // methods, they do not call assertNotSuspendingTransaction().
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // If the superclass body calls write methods of this class, their transactions nest
            // inside this one. On Android the whole call is then committed or rolled back as one
            // unit.
            super.replaceFollowers(users, isFollower);
            this.db.setTransactionSuccessful();
        } finally {
            // Room refreshes invalidation when the outermost transaction ends. Observers of the
            // touched tables therefore rerun once after the whole replacement, not after each row
            // written inside it.
            this.db.endTransaction();
        }
    }

    @Override
    public void replaceFollowings(List<User> users, boolean isFollowing) {
        // Same wrapping as replaceFollowers: setTransactionSuccessful() only after a normal
        // return, endTransaction() on every path.
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // A throw from the superclass reaches the caller only after endTransaction() has
            // rolled its writes back.
            super.replaceFollowings(users, isFollowing);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void replaceUnfollowers(List<User> users, boolean isRestricted) {
        // Same wrapping as replaceFollowers: setTransactionSuccessful() only after a normal
        // return, endTransaction() on every path.
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // isRestricted passes through to the superclass unchanged. Whatever that body writes
            // is committed together only when it returns normally.
            super.replaceUnfollowers(users, isRestricted);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertArchivedUsers(List<User> users, boolean isArchived) {
        // Same wrapping as replaceFollowers: setTransactionSuccessful() only after a normal
        // return, endTransaction() on every path.
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // The argument is a list of User rather than UserArchived. Any conversion to archived
            // rows happens in the superclass, inside this transaction.
            super.insertArchivedUsers(users, isArchived);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
