package app.storage.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.pribevan.base.storage.database.User;
import com.pribevan.base.storage.database.UserArchived;

import e1.s_2;
import e1.u_2;
import e1.x_2;

import g1.b_2;
import g1.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDaoImpl extends UserDao {
    public final s_2 db;
    public final e1.e_2<UserArchived> userArchivedInsertionAdapter;
    public final e1.e_2<User> userInsertionAdapter;

    public UserDaoImpl(s_2 database) {
        super(0);
        this.db = database;
        // Every adapter and statement holder is built once here and kept in a final field. They
        // are reused for the whole life of the DAO.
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
     * Writes one User row per call. Under INSERT OR IGNORE, a row that would break a primary-key
     * or unique constraint is skipped. A repeated insert for the same user therefore never
     * refreshes the stored counts or flags.
     */
    class UserInsertionAdapter extends e1.e_2<User> {
        UserInsertionAdapter(s_2 database) {
            super(database);
        }

        @Override
        public String c() {
            // The fifteen placeholders line up with the fifteen named columns. The indices in e()
            // are 1-based positions in this list, so adding or reordering a column means
            // renumbering every bind after it.
            return "INSERT OR IGNORE INTO `User` (`pk`,`username`,`full_name`,`is_private`,`profile_pic_url`,`profile_pic_id`,`media_count`,`geo_media_count`,`follower_count`,`following_count`,`following_tag_count`,`is_follower`,`is_following`,`is_stalker`,`is_me`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        /**
         * Only the four string fields have a null branch. pk, the five counts and the four flags
         * are always bound with V().
         */
        @Override
        public void e(h1.e_2 statement, User value) {
            statement.V(1, value.getPk());
            if (value.getUsername() == null) {
                statement.x(2);
            } else {
                statement.n(2, value.getUsername());
            }
            if (value.getFull_name() == null) {
                statement.x(3);
            } else {
                statement.n(3, value.getFull_name());
            }
            // Flags are stored as 1 or 0. The readers treat any nonzero value as true, so a stored
            // 2 would read back as true.
            statement.V(4, value.is_private() ? 1L : 0L);
            if (value.getProfile_pic_url() == null) {
                statement.x(5);
            } else {
                statement.n(5, value.getProfile_pic_url());
            }
            if (value.getProfile_pic_id() == null) {
                statement.x(6);
            } else {
                statement.n(6, value.getProfile_pic_id());
            }
            statement.V(7, value.getMedia_count());
            statement.V(8, value.getGeo_media_count());
            statement.V(9, value.getFollower_count());
            statement.V(10, value.getFollowing_count());
            statement.V(11, value.getFollowing_tag_count());
            statement.V(12, value.is_follower() ? 1L : 0L);
            statement.V(13, value.is_following() ? 1L : 0L);
            statement.V(14, value.is_stalker() ? 1L : 0L);
            statement.V(15, value.is_me() ? 1L : 0L);
        }
    }

    /**
     * Writes one archive row: three columns of its own, then the fifteen User columns laid out
     * flat, 3 + 15 = 18 placeholders. With INSERT OR IGNORE, a row that would break a primary-key
     * or unique constraint is skipped and the stored row stays as it was.
     */
    class UserArchivedInsertionAdapter extends e1.e_2<UserArchived> {
        UserArchivedInsertionAdapter(s_2 database) {
            super(database);
        }

        @Override
        public String c() {
            // Bind positions in e() follow this column order. pkUser is position 1, the two
            // archive flags are 2 and 3, and the embedded user starts at 4 with pk. A new column
            // in the middle shifts every later index.
            return "INSERT OR IGNORE INTO `user_archived` (`pkUser`,`is_unfollower`,`is_newfollower`,`pk`,`username`,`full_name`,`is_private`,`profile_pic_url`,`profile_pic_id`,`media_count`,`geo_media_count`,`follower_count`,`following_count`,`following_tag_count`,`is_follower`,`is_following`,`is_stalker`,`is_me`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void e(h1.e_2 statement, UserArchived value) {
            // pkUser at position 1 is the archive row's own column. The embedded user's pk is
            // bound separately at position 4.
            statement.V(1, value.getPkUser());
            statement.V(2, value.is_unfollower() ? 1L : 0L);
            statement.V(3, value.is_newfollower() ? 1L : 0L);
            // A null user is allowed. The early return after position 18 keeps the two branches
            // from both binding positions 4 to 18.
            User user = value.getUser();
            if (user != null) {
                statement.V(4, user.getPk());
                if (user.getUsername() == null) {
                    statement.x(5);
                } else {
                    statement.n(5, user.getUsername());
                }
                if (user.getFull_name() == null) {
                    statement.x(6);
                } else {
                    statement.n(6, user.getFull_name());
                }
                statement.V(7, user.is_private() ? 1L : 0L);
                if (user.getProfile_pic_url() == null) {
                    statement.x(8);
                } else {
                    statement.n(8, user.getProfile_pic_url());
                }
                if (user.getProfile_pic_id() == null) {
                    statement.x(9);
                } else {
                    statement.n(9, user.getProfile_pic_id());
                }
                statement.V(10, user.getMedia_count());
                statement.V(11, user.getGeo_media_count());
                statement.V(12, user.getFollower_count());
                statement.V(13, user.getFollowing_count());
                statement.V(14, user.getFollowing_tag_count());
                statement.V(15, user.is_follower() ? 1L : 0L);
                statement.V(16, user.is_following() ? 1L : 0L);
                statement.V(17, user.is_stalker() ? 1L : 0L);
                statement.V(18, user.is_me() ? 1L : 0L);
                return;
            }
            // With no embedded user, all fifteen user positions go through x(), the same call used
            // for null strings, including pk and the flags. The readers below return a null user
            // only when all fifteen user columns read as NULL, so leaving out any position here
            // would break that round trip.
            statement.x(4);
            statement.x(5);
            statement.x(6);
            statement.x(7);
            statement.x(8);
            statement.x(9);
            statement.x(10);
            statement.x(11);
            statement.x(12);
            statement.x(13);
            statement.x(14);
            statement.x(15);
            statement.x(16);
            statement.x(17);
            statement.x(18);
        }
    }

    /**
     * Binds are 1 is_unfollower, 2 is_newfollower, 3 pkUser. A pkUser with no archive row matches
     * nothing and changes nothing.
     */
    class UpdateArchivedStatement extends x_2 {
        UpdateArchivedStatement(s_2 database) {
            super(database);
        }

        @Override
        public String c() {
            return "update user_archived set is_unfollower = ? , is_newfollower = ? where pkUser = ?";
        }
    }

    class UpdateFollowingStatement extends x_2 {
        UpdateFollowingStatement(s_2 database) {
            super(database);
        }

        @Override
        public String c() {
            return "update user set is_following = ? where pk=?";
        }
    }

    class UpdateFollowerStatement extends x_2 {
        UpdateFollowerStatement(s_2 database) {
            super(database);
        }

        @Override
        public String c() {
            return "update user set is_follower = ? where pk=?";
        }
    }

    /**
     * Changes only is_stalker for the given pk. An unknown pk updates no rows.
     */
    class UpdateStalkerStatement extends x_2 {
        UpdateStalkerStatement(s_2 database) {
            super(database);
        }

        @Override
        public String c() {
            return "update user set is_stalker = ? where pk=?";
        }
    }

    /**
     * Without a WHERE clause, every row of user is removed.
     */
    class DeleteAllUsersStatement extends x_2 {
        DeleteAllUsersStatement(s_2 database) {
            super(database);
        }

        @Override
        public String c() {
            return "delete from user";
        }
    }

    /**
     * Without a WHERE clause, every row of user_archived is removed.
     */
    class DeleteAllArchivedStatement extends x_2 {
        DeleteAllArchivedStatement(s_2 database) {
            super(database);
        }

        @Override
        public String c() {
            return "delete from user_archived";
        }
    }

    /**
     * Removes only rows with is_stalker = 1; every other user row stays.
     */
    class DeleteStalkersStatement extends x_2 {
        DeleteStalkersStatement(s_2 database) {
            super(database);
        }

        @Override
        public String c() {
            return "delete from user where is_stalker = 1";
        }
    }

    /**
     * l() is reached only when the insert returns normally. If it throws, l() is skipped and h()
     * still runs in finally.
     */
    @Override
    public long insertUser(User user) {
        this.db.b();
        this.db.a();
        this.db.g();
        try {
            long id = this.userInsertionAdapter.g(user);
            this.db.l();
            return id;
        } finally {
            this.db.h();
        }
    }

    /**
     * Follows the same order and failure path as insertUser, using the archive adapter.
     */
    @Override
    public long insertArchivedUser(UserArchived userArchived) {
        this.db.b();
        this.db.a();
        this.db.g();
        try {
            long id = this.userArchivedInsertionAdapter.g(userArchived);
            this.db.l();
            return id;
        } finally {
            this.db.h();
        }
    }

    @Override
    public List<User> getFollowings() {
        // Returns every row with is_following = 1, including the is_me row if it carries that
        // flag. No match gives an empty list, never null.
        final u_2 query = u_2.u("select * from user where is_following = 1", 0);
        this.db.b();
        Cursor cursor = c_2.c(this.db, query, false, null);
        try {
            // Column positions are looked up once per cursor by name, outside the row loop. The
            // reads below therefore don't depend on the column order of select *.
            int pkIndex = b_2.a(cursor, "pk");
            int usernameIndex = b_2.a(cursor, "username");
            int fullNameIndex = b_2.a(cursor, "full_name");
            int isPrivateIndex = b_2.a(cursor, "is_private");
            int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
            int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
            int mediaCountIndex = b_2.a(cursor, "media_count");
            int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
            int followerCountIndex = b_2.a(cursor, "follower_count");
            int followingCountIndex = b_2.a(cursor, "following_count");
            int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
            int isFollowerIndex = b_2.a(cursor, "is_follower");
            int isFollowingIndex = b_2.a(cursor, "is_following");
            int isStalkerIndex = b_2.a(cursor, "is_stalker");
            int isMeIndex = b_2.a(cursor, "is_me");
            // The list is presized from the row count, so it is not grown while rows are added.
            ArrayList<User> users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only the four string columns check isNull and map NULL to null. pk, the counts
                // and the flags are read directly.
                long pk = cursor.getLong(pkIndex);
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                String profilePicId = cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex);
                // Counts are read with getInt and passed straight to the int parameters of the
                // User constructor.
                int mediaCount = cursor.getInt(mediaCountIndex);
                int geoMediaCount = cursor.getInt(geoMediaCountIndex);
                int followerCount = cursor.getInt(followerCountIndex);
                int followingCount = cursor.getInt(followingCountIndex);
                int followingTagCount = cursor.getInt(followingTagCountIndex);
                // A flag column is true for any nonzero value, false for 0.
                boolean isFollower = cursor.getInt(isFollowerIndex) != 0;
                boolean isFollowing = cursor.getInt(isFollowingIndex) != 0;
                boolean isStalker = cursor.getInt(isStalkerIndex) != 0;
                users.add(new User(pk, username, fullName, isPrivate, profilePicUrl, profilePicId, mediaCount, geoMediaCount, followerCount, followingCount, followingTagCount, isFollower, isFollowing, isStalker, cursor.getInt(isMeIndex) != 0));
            }
            return users;
        } finally {
            // The cursor is closed before the query is released, on normal return and on exception
            // alike.
            cursor.close();
            query.G();
        }
    }

    @Override
    public LiveData<List<User>> observeFollowings() {
        // Keeps rows with is_follower = 1 and is_following = 0. The is_me row is left out by is_me
        // = 0.
        final u_2 query = u_2.u("select * from user where is_following = 0 and is_follower = 1 and is_me=0", 0);
        // Only "user" is named, the single table this query reads.
        return this.db.e.b(new String[]{"user"}, false, new Callable<List<User>>() {
            @Override
            public void finalize() {
                query.G();
            }

            @Override
            public List<User> call() {
                Cursor cursor = c_2.c(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkIndex = b_2.a(cursor, "pk");
                    int usernameIndex = b_2.a(cursor, "username");
                    int fullNameIndex = b_2.a(cursor, "full_name");
                    int isPrivateIndex = b_2.a(cursor, "is_private");
                    int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
                    int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
                    int mediaCountIndex = b_2.a(cursor, "media_count");
                    int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
                    int followerCountIndex = b_2.a(cursor, "follower_count");
                    int followingCountIndex = b_2.a(cursor, "following_count");
                    int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
                    int isFollowerIndex = b_2.a(cursor, "is_follower");
                    int isFollowingIndex = b_2.a(cursor, "is_following");
                    int isStalkerIndex = b_2.a(cursor, "is_stalker");
                    int isMeIndex = b_2.a(cursor, "is_me");
                    // No match gives an empty list, never null.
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
                    // Only the cursor is closed here; the query stays alive for the next run of
                    // call().
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<User> getFollowers() {
        // Reads only the user table and keeps rows with is_follower = 1. The is_me row is included
        // when it has that flag.
        final u_2 query = u_2.u("select * from user where is_follower = 1", 0);
        this.db.b();
        Cursor cursor = c_2.c(this.db, query, false, null);
        try {
            int pkIndex = b_2.a(cursor, "pk");
            int usernameIndex = b_2.a(cursor, "username");
            int fullNameIndex = b_2.a(cursor, "full_name");
            int isPrivateIndex = b_2.a(cursor, "is_private");
            int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
            int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
            int mediaCountIndex = b_2.a(cursor, "media_count");
            int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
            int followerCountIndex = b_2.a(cursor, "follower_count");
            int followingCountIndex = b_2.a(cursor, "following_count");
            int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
            int isFollowerIndex = b_2.a(cursor, "is_follower");
            int isFollowingIndex = b_2.a(cursor, "is_following");
            int isStalkerIndex = b_2.a(cursor, "is_stalker");
            int isMeIndex = b_2.a(cursor, "is_me");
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
            query.G();
        }
    }

    @Override
    public User getCurrentUser() {
        User user;
        // If several rows have is_me = 1, only the first is used. There is no ORDER BY, so which
        // row comes first is not fixed.
        final u_2 query = u_2.u("select * from user where is_me = 1", 0);
        this.db.b();
        Cursor cursor = c_2.c(this.db, query, false, null);
        try {
            int pkIndex = b_2.a(cursor, "pk");
            int usernameIndex = b_2.a(cursor, "username");
            int fullNameIndex = b_2.a(cursor, "full_name");
            int isPrivateIndex = b_2.a(cursor, "is_private");
            int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
            int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
            int mediaCountIndex = b_2.a(cursor, "media_count");
            int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
            int followerCountIndex = b_2.a(cursor, "follower_count");
            int followingCountIndex = b_2.a(cursor, "following_count");
            int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
            int isFollowerIndex = b_2.a(cursor, "is_follower");
            int isFollowingIndex = b_2.a(cursor, "is_following");
            int isStalkerIndex = b_2.a(cursor, "is_stalker");
            int isMeIndex = b_2.a(cursor, "is_me");
            // An empty cursor makes moveToFirst() return false, and the method then returns null.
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
                user = null;
            }
            return user;
        } finally {
            cursor.close();
            query.G();
        }
    }

    @Override
    public LiveData<User> observeCurrentUser() {
        // Follows the same rule as getCurrentUser. Each run yields the first is_me row, or null
        // when there is none.
        final u_2 query = u_2.u("select * from user where is_me = 1", 0);
        return this.db.e.b(new String[]{"user"}, false, new Callable<User>() {
            @Override
            public void finalize() {
                query.G();
            }

            @Override
            public User call() {
                User user;
                Cursor cursor = c_2.c(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkIndex = b_2.a(cursor, "pk");
                    int usernameIndex = b_2.a(cursor, "username");
                    int fullNameIndex = b_2.a(cursor, "full_name");
                    int isPrivateIndex = b_2.a(cursor, "is_private");
                    int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
                    int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
                    int mediaCountIndex = b_2.a(cursor, "media_count");
                    int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
                    int followerCountIndex = b_2.a(cursor, "follower_count");
                    int followingCountIndex = b_2.a(cursor, "following_count");
                    int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
                    int isFollowerIndex = b_2.a(cursor, "is_follower");
                    int isFollowingIndex = b_2.a(cursor, "is_following");
                    int isStalkerIndex = b_2.a(cursor, "is_stalker");
                    int isMeIndex = b_2.a(cursor, "is_me");
                    // moveToFirst() is false on an empty result, so the run yields null.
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
        final u_2 query = u_2.u("select * from user where is_follower = 1", 0);
        return this.db.e.b(new String[]{"user"}, false, new Callable<List<User>>() {
            @Override
            public void finalize() {
                query.G();
            }

            @Override
            public List<User> call() {
                Cursor cursor = c_2.c(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkIndex = b_2.a(cursor, "pk");
                    int usernameIndex = b_2.a(cursor, "username");
                    int fullNameIndex = b_2.a(cursor, "full_name");
                    int isPrivateIndex = b_2.a(cursor, "is_private");
                    int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
                    int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
                    int mediaCountIndex = b_2.a(cursor, "media_count");
                    int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
                    int followerCountIndex = b_2.a(cursor, "follower_count");
                    int followingCountIndex = b_2.a(cursor, "following_count");
                    int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
                    int isFollowerIndex = b_2.a(cursor, "is_follower");
                    int isFollowingIndex = b_2.a(cursor, "is_following");
                    int isStalkerIndex = b_2.a(cursor, "is_stalker");
                    int isMeIndex = b_2.a(cursor, "is_me");
                    // No match gives an empty list, never null.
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
        // Keeps rows with is_stalker = 1, leaving out the is_me row.
        final u_2 query = u_2.u("select * from user where is_stalker = 1 and is_me = 0", 0);
        this.db.b();
        Cursor cursor = c_2.c(this.db, query, false, null);
        try {
            int pkIndex = b_2.a(cursor, "pk");
            int usernameIndex = b_2.a(cursor, "username");
            int fullNameIndex = b_2.a(cursor, "full_name");
            int isPrivateIndex = b_2.a(cursor, "is_private");
            int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
            int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
            int mediaCountIndex = b_2.a(cursor, "media_count");
            int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
            int followerCountIndex = b_2.a(cursor, "follower_count");
            int followingCountIndex = b_2.a(cursor, "following_count");
            int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
            int isFollowerIndex = b_2.a(cursor, "is_follower");
            int isFollowingIndex = b_2.a(cursor, "is_following");
            int isStalkerIndex = b_2.a(cursor, "is_stalker");
            int isMeIndex = b_2.a(cursor, "is_me");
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
            query.G();
        }
    }

    @Override
    public LiveData<List<User>> observeUnfollowers() {
        // Uses the same filter as getUsersNotArchived: is_stalker = 1 and is_me = 0.
        final u_2 query = u_2.u("select * from user where is_stalker = 1 and is_me = 0", 0);
        return this.db.e.b(new String[]{"user"}, false, new Callable<List<User>>() {
            @Override
            public void finalize() {
                query.G();
            }

            @Override
            public List<User> call() {
                Cursor cursor = c_2.c(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkIndex = b_2.a(cursor, "pk");
                    int usernameIndex = b_2.a(cursor, "username");
                    int fullNameIndex = b_2.a(cursor, "full_name");
                    int isPrivateIndex = b_2.a(cursor, "is_private");
                    int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
                    int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
                    int mediaCountIndex = b_2.a(cursor, "media_count");
                    int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
                    int followerCountIndex = b_2.a(cursor, "follower_count");
                    int followingCountIndex = b_2.a(cursor, "following_count");
                    int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
                    int isFollowerIndex = b_2.a(cursor, "is_follower");
                    int isFollowingIndex = b_2.a(cursor, "is_following");
                    int isStalkerIndex = b_2.a(cursor, "is_stalker");
                    int isMeIndex = b_2.a(cursor, "is_me");
                    // No match gives an empty list, never null.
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
        // Keeps rows with is_following = 1 and is_follower = 0. There is no is_me filter, so the
        // current account's row appears if it matches.
        final u_2 query = u_2.u("select * from user where is_following = 1 and is_follower = 0", 0);
        return this.db.e.b(new String[]{"user"}, false, new Callable<List<User>>() {
            @Override
            public void finalize() {
                query.G();
            }

            @Override
            public List<User> call() {
                Cursor cursor = c_2.c(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkIndex = b_2.a(cursor, "pk");
                    int usernameIndex = b_2.a(cursor, "username");
                    int fullNameIndex = b_2.a(cursor, "full_name");
                    int isPrivateIndex = b_2.a(cursor, "is_private");
                    int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
                    int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
                    int mediaCountIndex = b_2.a(cursor, "media_count");
                    int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
                    int followerCountIndex = b_2.a(cursor, "follower_count");
                    int followingCountIndex = b_2.a(cursor, "following_count");
                    int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
                    int isFollowerIndex = b_2.a(cursor, "is_follower");
                    int isFollowingIndex = b_2.a(cursor, "is_following");
                    int isStalkerIndex = b_2.a(cursor, "is_stalker");
                    int isMeIndex = b_2.a(cursor, "is_me");
                    // No match gives an empty list, never null.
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
        // The filter is on the embedded is_follower column, so an archive row stored without a
        // user never matches: all fifteen user columns are NULL there, and NULL = 1 is not true in
        // SQL. Every entry returned here therefore carries a non-null user.
        final u_2 query = u_2.u("select * from user_archived where is_follower = 1", 0);
        this.db.b();
        Cursor cursor = c_2.c(this.db, query, false, null);
        try {
            int pkUserIndex = b_2.a(cursor, "pkUser");
            int isUnfollowerIndex = b_2.a(cursor, "is_unfollower");
            int isNewfollowerIndex = b_2.a(cursor, "is_newfollower");
            int pkIndex = b_2.a(cursor, "pk");
            int usernameIndex = b_2.a(cursor, "username");
            int fullNameIndex = b_2.a(cursor, "full_name");
            int isPrivateIndex = b_2.a(cursor, "is_private");
            int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
            int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
            int mediaCountIndex = b_2.a(cursor, "media_count");
            int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
            int followerCountIndex = b_2.a(cursor, "follower_count");
            int followingCountIndex = b_2.a(cursor, "following_count");
            int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
            int isFollowerIndex = b_2.a(cursor, "is_follower");
            int isFollowingIndex = b_2.a(cursor, "is_following");
            int isStalkerIndex = b_2.a(cursor, "is_stalker");
            int isMeIndex = b_2.a(cursor, "is_me");
            ArrayList<UserArchived> archivedUsers = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long pkUser = cursor.getLong(pkUserIndex);
                // The archive row's own flags are read before the embedded user. They are always
                // present, whether or not a user follows.
                boolean isUnfollower = cursor.getInt(isUnfollowerIndex) != 0;
                boolean isNewfollower = cursor.getInt(isNewfollowerIndex) != 0;
                // the embedded user stays null when all of its columns are null
                User user = null;
                // The test is for NULL, not for zero. A stored pk of 0 with every other user
                // column NULL still yields a User, and so does a row where only is_follower is
                // set.
                if (!cursor.isNull(pkIndex) || !cursor.isNull(usernameIndex) || !cursor.isNull(fullNameIndex) || !cursor.isNull(isPrivateIndex) || !cursor.isNull(profilePicUrlIndex) || !cursor.isNull(profilePicIdIndex) || !cursor.isNull(mediaCountIndex) || !cursor.isNull(geoMediaCountIndex) || !cursor.isNull(followerCountIndex) || !cursor.isNull(followingCountIndex) || !cursor.isNull(followingTagCountIndex) || !cursor.isNull(isFollowerIndex) || !cursor.isNull(isFollowingIndex) || !cursor.isNull(isStalkerIndex) || !cursor.isNull(isMeIndex)) {
                    // Arguments follow the constructor order used by every other reader: pk, the
                    // four strings between isPrivate and the counts, then the four flags ending
                    // with is_me.
                    user = new User(cursor.getLong(pkIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex), cursor.getInt(isPrivateIndex) != 0, cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex), cursor.isNull(profilePicIdIndex) ? null : cursor.getString(profilePicIdIndex), cursor.getInt(mediaCountIndex), cursor.getInt(geoMediaCountIndex), cursor.getInt(followerCountIndex), cursor.getInt(followingCountIndex), cursor.getInt(followingTagCountIndex), cursor.getInt(isFollowerIndex) != 0, cursor.getInt(isFollowingIndex) != 0, cursor.getInt(isStalkerIndex) != 0, cursor.getInt(isMeIndex) != 0);
                }
                archivedUsers.add(new UserArchived(pkUser, user, isUnfollower, isNewfollower));
            }
            return archivedUsers;
        } finally {
            cursor.close();
            query.G();
        }
    }

    @Override
    public List<UserArchived> getArchivedUsers() {
        // The filter is on the archive row's own is_unfollower column, so rows stored without a
        // user still match and come back with a null user. Callers must expect a null embedded
        // user in this list.
        final u_2 query = u_2.u("select * from user_archived where is_unfollower = 1", 0);
        this.db.b();
        Cursor cursor = c_2.c(this.db, query, false, null);
        try {
            int pkUserIndex = b_2.a(cursor, "pkUser");
            int isUnfollowerIndex = b_2.a(cursor, "is_unfollower");
            int isNewfollowerIndex = b_2.a(cursor, "is_newfollower");
            int pkIndex = b_2.a(cursor, "pk");
            int usernameIndex = b_2.a(cursor, "username");
            int fullNameIndex = b_2.a(cursor, "full_name");
            int isPrivateIndex = b_2.a(cursor, "is_private");
            int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
            int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
            int mediaCountIndex = b_2.a(cursor, "media_count");
            int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
            int followerCountIndex = b_2.a(cursor, "follower_count");
            int followingCountIndex = b_2.a(cursor, "following_count");
            int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
            int isFollowerIndex = b_2.a(cursor, "is_follower");
            int isFollowingIndex = b_2.a(cursor, "is_following");
            int isStalkerIndex = b_2.a(cursor, "is_stalker");
            int isMeIndex = b_2.a(cursor, "is_me");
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
            query.G();
        }
    }

    @Override
    public LiveData<List<UserArchived>> observeFollowRequests() {
        // Filters on is_newfollower, one of the archive row's own columns. Entries may therefore
        // carry a null user.
        final u_2 query = u_2.u("select * from user_archived where is_newfollower = 1", 0);
        // Only "user_archived" is named, the single table this query reads.
        return this.db.e.b(new String[]{"user_archived"}, false, new Callable<List<UserArchived>>() {
            @Override
            public void finalize() {
                query.G();
            }

            @Override
            public List<UserArchived> call() {
                Cursor cursor = c_2.c(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkUserIndex = b_2.a(cursor, "pkUser");
                    int isUnfollowerIndex = b_2.a(cursor, "is_unfollower");
                    int isNewfollowerIndex = b_2.a(cursor, "is_newfollower");
                    int pkIndex = b_2.a(cursor, "pk");
                    int usernameIndex = b_2.a(cursor, "username");
                    int fullNameIndex = b_2.a(cursor, "full_name");
                    int isPrivateIndex = b_2.a(cursor, "is_private");
                    int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
                    int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
                    int mediaCountIndex = b_2.a(cursor, "media_count");
                    int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
                    int followerCountIndex = b_2.a(cursor, "follower_count");
                    int followingCountIndex = b_2.a(cursor, "following_count");
                    int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
                    int isFollowerIndex = b_2.a(cursor, "is_follower");
                    int isFollowingIndex = b_2.a(cursor, "is_following");
                    int isStalkerIndex = b_2.a(cursor, "is_stalker");
                    int isMeIndex = b_2.a(cursor, "is_me");
                    // No match gives an empty list, never null.
                    ArrayList<UserArchived> archivedUsers = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long pkUser = cursor.getLong(pkUserIndex);
                        boolean isUnfollower = cursor.getInt(isUnfollowerIndex) != 0;
                        boolean isNewfollower = cursor.getInt(isNewfollowerIndex) != 0;
                        // the embedded user stays null when all of its columns are null
                        User user = null;
                        // This is the same all-NULL test as in getAllArchived. Under this filter a
                        // null user can come out, because the filter never touches the user
                        // columns.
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
        // Uses the same filter as getArchivedUsers, so entries here may also carry a null user.
        final u_2 query = u_2.u("select * from user_archived where is_unfollower = 1", 0);
        return this.db.e.b(new String[]{"user_archived"}, false, new Callable<List<UserArchived>>() {
            @Override
            public void finalize() {
                query.G();
            }

            @Override
            public List<UserArchived> call() {
                Cursor cursor = c_2.c(UserDaoImpl.this.db, query, false, null);
                try {
                    int pkUserIndex = b_2.a(cursor, "pkUser");
                    int isUnfollowerIndex = b_2.a(cursor, "is_unfollower");
                    int isNewfollowerIndex = b_2.a(cursor, "is_newfollower");
                    int pkIndex = b_2.a(cursor, "pk");
                    int usernameIndex = b_2.a(cursor, "username");
                    int fullNameIndex = b_2.a(cursor, "full_name");
                    int isPrivateIndex = b_2.a(cursor, "is_private");
                    int profilePicUrlIndex = b_2.a(cursor, "profile_pic_url");
                    int profilePicIdIndex = b_2.a(cursor, "profile_pic_id");
                    int mediaCountIndex = b_2.a(cursor, "media_count");
                    int geoMediaCountIndex = b_2.a(cursor, "geo_media_count");
                    int followerCountIndex = b_2.a(cursor, "follower_count");
                    int followingCountIndex = b_2.a(cursor, "following_count");
                    int followingTagCountIndex = b_2.a(cursor, "following_tag_count");
                    int isFollowerIndex = b_2.a(cursor, "is_follower");
                    int isFollowingIndex = b_2.a(cursor, "is_following");
                    int isStalkerIndex = b_2.a(cursor, "is_stalker");
                    int isMeIndex = b_2.a(cursor, "is_me");
                    ArrayList<UserArchived> archivedUsers = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long pkUser = cursor.getLong(pkUserIndex);
                        boolean isUnfollower = cursor.getInt(isUnfollowerIndex) != 0;
                        boolean isNewfollower = cursor.getInt(isNewfollowerIndex) != 0;
                        // the embedded user stays null when all of its columns are null
                        User user = null;
                        // Rows stored without a user match is_unfollower = 1 just as well, so this
                        // branch can be skipped and a null user added.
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

    public final x_2 updateArchivedStatement;
    public final x_2 updateFollowingStatement;
    public final x_2 updateFollowerStatement;
    public final x_2 updateStalkerStatement;
    public final x_2 deleteAllUsersStatement;
    public final x_2 deleteAllArchivedStatement;
    public final x_2 deleteStalkersStatement;

    /**
     * The parameters bind in SQL order: unfollow goes to is_unfollower, follow to is_newfollower,
     * and pkUser to the WHERE. The statement is handed back through d() in finally, whether r()
     * succeeds or throws.
     */
    @Override
    public void updateArchived(boolean unfollow, boolean follow, long pkUser) {
        this.db.b();
        // Binding happens before g() and outside the try. Only r() and l() run inside it.
        h1.e_2 statement = this.updateArchivedStatement.a();
        statement.V(1, unfollow ? 1L : 0L);
        statement.V(2, follow ? 1L : 0L);
        statement.V(3, pkUser);
        this.db.a();
        this.db.g();
        try {
            statement.r();
            this.db.l();
        } finally {
            this.db.h();
            this.updateArchivedStatement.d(statement);
        }
    }

    @Override
    public void setFollowing(boolean following, long pk) {
        this.db.b();
        h1.e_2 statement = this.updateFollowingStatement.a();
        statement.V(1, following ? 1L : 0L);
        statement.V(2, pk);
        this.db.a();
        this.db.g();
        try {
            statement.r();
            this.db.l();
        } finally {
            this.db.h();
            this.updateFollowingStatement.d(statement);
        }
    }

    @Override
    public void setFollower(boolean follower, long pk) {
        this.db.b();
        h1.e_2 statement = this.updateFollowerStatement.a();
        statement.V(1, follower ? 1L : 0L);
        statement.V(2, pk);
        this.db.a();
        this.db.g();
        try {
            statement.r();
            this.db.l();
        } finally {
            this.db.h();
            this.updateFollowerStatement.d(statement);
        }
    }

    /**
     * restricted is written as 1 or 0 into is_stalker of the row with this pk.
     */
    @Override
    public void setRestricted(boolean restricted, long pk) {
        this.db.b();
        h1.e_2 statement = this.updateStalkerStatement.a();
        statement.V(1, restricted ? 1L : 0L);
        statement.V(2, pk);
        this.db.a();
        this.db.g();
        try {
            statement.r();
            this.db.l();
        } finally {
            this.db.h();
            this.updateStalkerStatement.d(statement);
        }
    }

    /**
     * Empties the user table and leaves user_archived untouched.
     */
    @Override
    public void deleteAllUsers() {
        this.db.b();
        h1.e_2 statement = this.deleteAllUsersStatement.a();
        this.db.a();
        this.db.g();
        try {
            statement.r();
            this.db.l();
        } finally {
            this.db.h();
            this.deleteAllUsersStatement.d(statement);
        }
    }

    /**
     * Empties user_archived and leaves the user table untouched.
     */
    @Override
    public void deleteAllArchived() {
        this.db.b();
        h1.e_2 statement = this.deleteAllArchivedStatement.a();
        this.db.a();
        this.db.g();
        try {
            statement.r();
            this.db.l();
        } finally {
            this.db.h();
            this.deleteAllArchivedStatement.d(statement);
        }
    }

    /**
     * Removes only user rows with is_stalker = 1. Other user rows and the whole archive table
     * stay.
     */
    @Override
    public void deleteAll() {
        this.db.b();
        h1.e_2 statement = this.deleteStalkersStatement.a();
        this.db.a();
        this.db.g();
        try {
            statement.r();
            this.db.l();
        } finally {
            this.db.h();
            this.deleteStalkersStatement.d(statement);
        }
    }

    /**
     * The whole superclass method runs between g() and h(). If anything inside it throws, l() is
     * skipped and h() still runs. The three methods below wrap their superclass calls the same
     * way.
     */
    @Override
    public void replaceFollowers(List<User> users, boolean deleteAll) {
        this.db.a();
        this.db.g();
        try {
            super.replaceFollowers(users, deleteAll);
            this.db.l();
        } finally {
            this.db.h();
        }
    }

    @Override
    public void replaceFollowings(List<User> users, boolean deleteAll) {
        // Same wrapping as replaceFollowers: l() only after a normal return, h() on every path.
        this.db.a();
        this.db.g();
        try {
            super.replaceFollowings(users, deleteAll);
            this.db.l();
        } finally {
            this.db.h();
        }
    }

    @Override
    public void replaceUnfollowers(List<User> users, boolean deleteAll) {
        // Same wrapping as replaceFollowers: l() only after a normal return, h() on every path.
        this.db.a();
        this.db.g();
        try {
            super.replaceUnfollowers(users, deleteAll);
            this.db.l();
        } finally {
            this.db.h();
        }
    }

    @Override
    public void insertArchivedUsers(List<User> users, boolean deleteAll) {
        // Same wrapping as replaceFollowers: l() only after a normal return, h() on every path.
        this.db.a();
        this.db.g();
        try {
            super.insertArchivedUsers(users, deleteAll);
            this.db.l();
        } finally {
            this.db.h();
        }
    }
}
