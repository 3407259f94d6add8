/*
 * Implements PostDao on one RoomDatabase. The constructor builds an insertion adapter and a shared
 * delete statement once, and insertPost and deleteAll reuse them, each inside its own transaction.
 * getPosts runs no query when called; it hands a Callable to the database's invalidation tracker,
 * which runs it to turn each cursor row into a Post and runs it again after the post table
 * changes. Columns are looked up by name, so a column missing from the table throws instead of
 * shifting values.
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

import com.pribevan.base.storage.database.Post;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PostDaoImpl extends PostDao {
  /**
   * Database that every method and both prepared helpers work against.
   */
  public final RoomDatabase __db;

  /**
   * Binds a Post into the insert statement below; built once so each insert reuses it.
   */
  public final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

  /**
   * A single delete statement borrowed with acquire and handed back with release around each
   * deleteAll call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PostDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a post whose pk already exists overwrites that row. The placeholder
        // order must match the bind indexes 1 to 8 below.
        return "INSERT OR REPLACE INTO `Post` (`pk`,`taken_at`,`media_type`,`comment_count`,`like_count`,`width`,`height`,`url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Bind indexes are 1-based and follow the column list above.
        stmt.bindLong(1, value.getPk());
        stmt.bindLong(2, value.getTaken_at());
        stmt.bindLong(3, value.getMedia_type());
        stmt.bindLong(4, value.getComment_count());
        stmt.bindLong(5, value.getLike_count());
        // Width, height and url may be null, so they are checked first and written as SQL NULL
        // rather than unboxed.
        if (value.getWidth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getHeight());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from post";
        return _query;
      }
    };
  }

  @Override
  public long insertPost(final Post post) {
    // A Room guard checked before opening a blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row.
      long _result = __insertionAdapterOfPost.insertAndReturnId(post);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in the finally block runs without that mark and nothing is kept.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Post>> getPosts() {
    final String _sql = "select * from post order by taken_at desc";
    // Zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list {"post"} decides which changes rerun the Callable. For example, rows with
    // taken_at 300, 100 and 200 are emitted in the order 300, 200, 100.
    return __db.getInvalidationTracker().createLiveData(new String[]{"post"}, false, new Callable<List<Post>>() {
      @Override
      public List<Post> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_at");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // The list is sized from the row count so it doesn't grow while filling.
          final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Post _item;
            final long _tmpPk;
            _tmpPk = _cursor.getLong(_cursorIndexOfPk);
            final long _tmpTaken_at;
            _tmpTaken_at = _cursor.getLong(_cursorIndexOfTakenAt);
            final int _tmpMedia_type;
            _tmpMedia_type = _cursor.getInt(_cursorIndexOfMediaType);
            final long _tmpComment_count;
            _tmpComment_count = _cursor.getLong(_cursorIndexOfCommentCount);
            final long _tmpLike_count;
            _tmpLike_count = _cursor.getLong(_cursorIndexOfLikeCount);
            final Integer _tmpWidth;
            // A NULL width stays null instead of being read as a number; height and url below
            // follow the same rule.
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // Constructor arguments follow the table's column order: pk, taken_at, media_type,
            // comment_count, like_count, width, height, url.
            _item = new Post(_tmpPk,_tmpTaken_at,_tmpMedia_type,_tmpComment_count,_tmpLike_count,_tmpWidth,_tmpHeight,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor. The query object is kept, because later runs reuse it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared query is released only when this Callable is finalized, since every rerun
        // needs it until then.
        _statement.release();
      }
    });
  }
}
