/*
 * Implements the abstract database on top of Room. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates the four tables on a fresh file, drops them for a rebuild, and checks that each
 * existing table's columns match what the code expects. When the file opens, the delegate stores
 * the connection in mDatabase, starts the invalidation tracker and then notifies each registered
 * callback. createInvalidationTracker tells Room which tables to watch for writes. The three DAO
 * getters build each DAO lazily on first call, pass this database to it, and cache it in a
 * volatile field under a lock on this.
 */
package com.pribevan.base.storage.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.storage.dao.PostDao;
import app.storage.dao.PostDaoImpl;
import app.storage.dao.StatisticDao;
import app.storage.dao.StatisticDaoImpl;
import app.storage.dao.UserDao;
import app.storage.dao.UserDaoImpl;

/**
 * Holds the schema, its validation and the DAO wiring for four tables: User, user_archived, Post
 * and Statistic. A table added here must also go in the drop list, the create list, the checks in
 * onValidateSchema and the name list in createInvalidationTracker.
 */
public final class UsersDatabase_Impl extends UsersDatabase {
  /**
   * Cached DAO instances, null until the matching getter first runs; they are written only inside
   * synchronized(this) and read without the lock, which is why they are volatile.
   */
  public volatile UserDao _userDao;

  public volatile PostDao _postDao;

  public volatile StatisticDao _statisticDao;

  /**
   * Room calls this while building the database; the helper it returns opens the file and routes
   * create, open, migrate and validate events to the delegate below.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 is the schema version: RoomOpenHelper hands it on as the open helper's version, so a
    // file stored at a lower version goes through migration and a new file goes through onCreate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Room calls this when the schema is rebuilt instead of migrated; IF EXISTS lets it run on a
      // file where some of the tables are absent.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops exactly the four tables that createAllTables creates, so keep these two lists in
        // step.
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `user_archived`");
        db.execSQL("DROP TABLE IF EXISTS `Post`");
        db.execSQL("DROP TABLE IF EXISTS `Statistic`");
        if (UsersDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UsersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UsersDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so the tables already exist by the time
      // the callbacks are reached.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (UsersDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UsersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UsersDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is initialised and before any callback's
        // onOpen runs, so both see this database already holding its open connection.
        UsersDatabase_Impl.this.mDatabase = db;
        UsersDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (UsersDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UsersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UsersDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each statement must match the column maps built in onValidateSchema, column for column,
        // in type, NOT NULL and primary key. Any difference makes onValidateSchema report a
        // mismatch for that table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`pk` INTEGER NOT NULL, `username` TEXT NOT NULL, `full_name` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `profile_pic_url` TEXT, `profile_pic_id` TEXT, `media_count` INTEGER NOT NULL, `geo_media_count` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `following_tag_count` INTEGER NOT NULL, `is_follower` INTEGER NOT NULL, `is_following` INTEGER NOT NULL, `is_stalker` INTEGER NOT NULL, `is_me` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        // Only pkUser is the primary key here, and pk carries no unique constraint or index, so
        // several archived rows may hold the same pk value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_archived` (`pkUser` INTEGER NOT NULL, `is_unfollower` INTEGER NOT NULL, `is_newfollower` INTEGER NOT NULL, `pk` INTEGER NOT NULL, `username` TEXT NOT NULL, `full_name` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `profile_pic_url` TEXT, `profile_pic_id` TEXT, `media_count` INTEGER NOT NULL, `geo_media_count` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `following_tag_count` INTEGER NOT NULL, `is_follower` INTEGER NOT NULL, `is_following` INTEGER NOT NULL, `is_stalker` INTEGER NOT NULL, `is_me` INTEGER NOT NULL, PRIMARY KEY(`pkUser`))");
        // width, height and url are the only nullable columns of Post; inserting null into any
        // other column fails its NOT NULL constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`pk` INTEGER NOT NULL, `taken_at` INTEGER NOT NULL, `media_type` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `width` INTEGER, `height` INTEGER, `url` TEXT, PRIMARY KEY(`pk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Statistic` (`pk` INTEGER NOT NULL, `total_like` INTEGER NOT NULL, `total_comment` INTEGER NOT NULL, `total_post` INTEGER NOT NULL, `top_followers` TEXT NOT NULL, `top_likers` TEXT NOT NULL, `top_commenters` TEXT NOT NULL, `bottom_commenters` TEXT NOT NULL, `bottom_likers` TEXT NOT NULL, PRIMARY KEY(`pk`))");
        // room_master_table holds one row with the identity hash; the hash in the INSERT below is
        // the same string passed as the first hash to RoomOpenHelper, and Room compares the two
        // when the file opens. INSERT OR REPLACE keeps a single row even if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '105420df1be80c079d1ccde60a8d3a71')");
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step; DBUtil.dropFtsSyncTriggers drops the content-sync
        // triggers Room keeps for FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes name, SQL type, NOT NULL, primary key position and default value;
        // position 1 marks the only key column and 0 a column outside the key. For example pk is
        // INTEGER, NOT NULL, position 1, null default, matching `pk` INTEGER NOT NULL plus PRIMARY
        // KEY(`pk`) with no DEFAULT clause in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(15);
        _columnsUser.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsUser.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, 1));
        _columnsUser.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, 1));
        _columnsUser.put("profile_pic_url", new TableInfo.Column("profile_pic_url", "TEXT", false, 0, null, 1));
        _columnsUser.put("profile_pic_id", new TableInfo.Column("profile_pic_id", "TEXT", false, 0, null, 1));
        _columnsUser.put("media_count", new TableInfo.Column("media_count", "INTEGER", true, 0, null, 1));
        _columnsUser.put("geo_media_count", new TableInfo.Column("geo_media_count", "INTEGER", true, 0, null, 1));
        _columnsUser.put("follower_count", new TableInfo.Column("follower_count", "INTEGER", true, 0, null, 1));
        _columnsUser.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, 1));
        _columnsUser.put("following_tag_count", new TableInfo.Column("following_tag_count", "INTEGER", true, 0, null, 1));
        _columnsUser.put("is_follower", new TableInfo.Column("is_follower", "INTEGER", true, 0, null, 1));
        _columnsUser.put("is_following", new TableInfo.Column("is_following", "INTEGER", true, 0, null, 1));
        _columnsUser.put("is_stalker", new TableInfo.Column("is_stalker", "INTEGER", true, 0, null, 1));
        _columnsUser.put("is_me", new TableInfo.Column("is_me", "INTEGER", true, 0, null, 1));
        // Empty sets mean the User table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read describes the table as it actually exists in the open file; equals then
        // compares name, columns, foreign keys and indices.
        final TableInfo _existingUser = TableInfo.read(db, "User");
        // Validation stops at the first mismatching table and returns false with an Expected/Found
        // text; tables after it are not checked.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.pribevan.base.storage.database.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // user_archived holds the same fifteen columns as User plus pkUser, is_unfollower and
        // is_newfollower, 18 in all; pkUser, not pk, is at key position 1 here.
        final HashMap<String, TableInfo.Column> _columnsUserArchived = new HashMap<String, TableInfo.Column>(18);
        _columnsUserArchived.put("pkUser", new TableInfo.Column("pkUser", "INTEGER", true, 1, null, 1));
        _columnsUserArchived.put("is_unfollower", new TableInfo.Column("is_unfollower", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("is_newfollower", new TableInfo.Column("is_newfollower", "INTEGER", true, 0, null, 1));
        // pk is at position 0 here, matching its place outside PRIMARY KEY(`pkUser`) in
        // createAllTables.
        _columnsUserArchived.put("pk", new TableInfo.Column("pk", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsUserArchived.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, 1));
        _columnsUserArchived.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("profile_pic_url", new TableInfo.Column("profile_pic_url", "TEXT", false, 0, null, 1));
        _columnsUserArchived.put("profile_pic_id", new TableInfo.Column("profile_pic_id", "TEXT", false, 0, null, 1));
        _columnsUserArchived.put("media_count", new TableInfo.Column("media_count", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("geo_media_count", new TableInfo.Column("geo_media_count", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("follower_count", new TableInfo.Column("follower_count", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("following_tag_count", new TableInfo.Column("following_tag_count", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("is_follower", new TableInfo.Column("is_follower", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("is_following", new TableInfo.Column("is_following", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("is_stalker", new TableInfo.Column("is_stalker", "INTEGER", true, 0, null, 1));
        _columnsUserArchived.put("is_me", new TableInfo.Column("is_me", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserArchived = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserArchived = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserArchived = new TableInfo("user_archived", _columnsUserArchived, _foreignKeysUserArchived, _indicesUserArchived);
        final TableInfo _existingUserArchived = TableInfo.read(db, "user_archived");
        if (!_infoUserArchived.equals(_existingUserArchived)) {
          return new RoomOpenHelper.ValidationResult(false, "user_archived(com.pribevan.base.storage.database.UserArchived).\n"
                  + " Expected:\n" + _infoUserArchived + "\n"
                  + " Found:\n" + _existingUserArchived);
        }
        // Post expects eight columns; width, height and url are built with NOT NULL false to match
        // their lack of NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPost = new HashMap<String, TableInfo.Column>(8);
        _columnsPost.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsPost.put("taken_at", new TableInfo.Column("taken_at", "INTEGER", true, 0, null, 1));
        _columnsPost.put("media_type", new TableInfo.Column("media_type", "INTEGER", true, 0, null, 1));
        _columnsPost.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, 1));
        _columnsPost.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0, null, 1));
        _columnsPost.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
        _columnsPost.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        _columnsPost.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPost = new TableInfo("Post", _columnsPost, _foreignKeysPost, _indicesPost);
        final TableInfo _existingPost = TableInfo.read(db, "Post");
        if (!_infoPost.equals(_existingPost)) {
          return new RoomOpenHelper.ValidationResult(false, "Post(com.pribevan.base.storage.database.Post).\n"
                  + " Expected:\n" + _infoPost + "\n"
                  + " Found:\n" + _existingPost);
        }
        // Statistic has nine columns, all NOT NULL, including the five TEXT columns from
        // top_followers to bottom_likers.
        final HashMap<String, TableInfo.Column> _columnsStatistic = new HashMap<String, TableInfo.Column>(9);
        _columnsStatistic.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsStatistic.put("total_like", new TableInfo.Column("total_like", "INTEGER", true, 0, null, 1));
        _columnsStatistic.put("total_comment", new TableInfo.Column("total_comment", "INTEGER", true, 0, null, 1));
        _columnsStatistic.put("total_post", new TableInfo.Column("total_post", "INTEGER", true, 0, null, 1));
        _columnsStatistic.put("top_followers", new TableInfo.Column("top_followers", "TEXT", true, 0, null, 1));
        _columnsStatistic.put("top_likers", new TableInfo.Column("top_likers", "TEXT", true, 0, null, 1));
        _columnsStatistic.put("top_commenters", new TableInfo.Column("top_commenters", "TEXT", true, 0, null, 1));
        _columnsStatistic.put("bottom_commenters", new TableInfo.Column("bottom_commenters", "TEXT", true, 0, null, 1));
        _columnsStatistic.put("bottom_likers", new TableInfo.Column("bottom_likers", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatistic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatistic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatistic = new TableInfo("Statistic", _columnsStatistic, _foreignKeysStatistic, _indicesStatistic);
        final TableInfo _existingStatistic = TableInfo.read(db, "Statistic");
        if (!_infoStatistic.equals(_existingStatistic)) {
          return new RoomOpenHelper.ValidationResult(false, "Statistic(com.pribevan.base.storage.database.Statistic).\n"
                  + " Expected:\n" + _infoStatistic + "\n"
                  + " Found:\n" + _existingStatistic);
        }
        // Reached only when all four tables matched; a true result with no message lets the open
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "105420df1be80c079d1ccde60a8d3a71", "4c3a57f939a43d0ef93ef3135fe61b1d");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context throws here before any helper is built; a null name is passed on as it is,
    // which SupportSQLiteOpenHelper treats as an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured helper factory must be the framework one, which makes the helper
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    // The framework helper receives the RoomOpenHelper as its callback, so every open event of the
    // file reaches the delegate above; noBackupDirectory(false) keeps the file out of the
    // no-backup directory.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).noBackupDirectory(false).build());
  }

  /**
   * The tracker watches the four tables by name and, after writes to any of them, notifies
   * observers registered for that table.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The schema has no shadow tables and no views. The trailing names must list every table
    // created in createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","user_archived","Post","Statistic");
  }

  /** The schema code has no clearAllTables, and nothing in the app calls it. */
  @Override
  public void clearAllTables() {
    // Every call throws, so callers cannot use this to empty the four tables; dropAllTables in the
    // delegate is the only code here that removes them.
    throw new UnsupportedOperationException("clearAllTables");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning none of them declares a required type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(PostDao.class, Collections.emptyList());
    _typeConvertersMap.put(StatisticDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PostDao getPostDao() {
    // This is double-checked locking. The fast path relies on _postDao being volatile, so a
    // thread that skips the lock sees a fully constructed instance. The second null check inside
    // the lock stops two concurrent first calls from each creating an instance.
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          // The DAO is built with this database and, because of the second null check, at most
          // once per database instance; later calls return the cached object.
          _postDao = new PostDaoImpl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public StatisticDao getStatisticDao() {
    // This uses the same double-checked pattern as getPostDao and locks on the same monitor,
    // this.
    if (_statisticDao != null) {
      return _statisticDao;
    } else {
      synchronized(this) {
        if(_statisticDao == null) {
          // Built at most once, with this database passed in, in the same way as the post DAO.
          _statisticDao = new StatisticDaoImpl(this);
        }
        return _statisticDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    // This uses the same double-checked pattern as getPostDao. All three getters share the lock
    // on this, so a first call to one of them blocks a first call to another.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // Built at most once, with this database passed in, in the same way as the post DAO.
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
