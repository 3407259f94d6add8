/*
 * Implements StatisticDao with blocking calls. insertStatistic writes one row in a transaction
 * through a reusable adapter, and getStatistic reads one row by pk and returns null when none
 * matches. The five user-list fields are stored as JSON text through one shared UserJsonConverter:
 * toJsonString on write, parseUsers on read.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pribevan.base.storage.database.Statistic;
import com.pribevan.base.storage.database.User;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticDaoImpl extends StatisticDao {
  // One converter instance serves both the insert binding and the reads in getStatistic.
  public final UserJsonConverter userConverter = new UserJsonConverter();

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Statistic> __insertionAdapterOfStatistic;

  public StatisticDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatistic = new EntityInsertionAdapter<Statistic>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose pk already exists. The nine placeholders map to bind
        // indexes 1 to 9 in this order.
        return "INSERT OR REPLACE INTO `Statistic` (`pk`,`total_like`,`total_comment`,`total_post`,`top_followers`,`top_likers`,`top_commenters`,`bottom_commenters`,`bottom_likers`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statistic value) {
        stmt.bindLong(1, value.getPk());
        stmt.bindLong(2, value.getTotal_like());
        stmt.bindLong(3, value.getTotal_comment());
        stmt.bindLong(4, value.getTotal_post());
        final String _tmp;
        // Each user list becomes JSON text. An empty list is stored as "[]" and reads back as an
        // immutable empty list; a list of two users reads back as a mutable ArrayList.
        _tmp = userConverter.toJsonString(value.getTop_followers());
        // A null from the converter is stored as SQL NULL; any other string is bound as text. The
        // four lists below follow the same rule.
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = userConverter.toJsonString(value.getTop_likers());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = userConverter.toJsonString(value.getTop_commenters());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = userConverter.toJsonString(value.getBottom_commenters());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = userConverter.toJsonString(value.getBottom_likers());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
  }

  @Override
  public long insertStatistic(final Statistic statistic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id. The finally block ends the transaction, so a failed insert is not
      // kept.
      long _result = __insertionAdapterOfStatistic.insertAndReturnId(statistic);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Statistic getStatistic(final long pk) {
    final String _sql = "select * from statistic where pk = ?";
    // One argument slot, filled with pk next at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pk);
    // A Room guard checked before this blocking read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfTotalLike = CursorUtil.getColumnIndexOrThrow(_cursor, "total_like");
      final int _cursorIndexOfTotalComment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_comment");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "total_post");
      final int _cursorIndexOfTopFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "top_followers");
      final int _cursorIndexOfTopLikers = CursorUtil.getColumnIndexOrThrow(_cursor, "top_likers");
      final int _cursorIndexOfTopCommenters = CursorUtil.getColumnIndexOrThrow(_cursor, "top_commenters");
      final int _cursorIndexOfBottomCommenters = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_commenters");
      final int _cursorIndexOfBottomLikers = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_likers");
      final Statistic _result;
      // Only the first row is mapped. An empty result makes the method return null.
      if(_cursor.moveToFirst()) {
        final long _tmpPk;
        _tmpPk = _cursor.getLong(_cursorIndexOfPk);
        final long _tmpTotal_like;
        _tmpTotal_like = _cursor.getLong(_cursorIndexOfTotalLike);
        final long _tmpTotal_comment;
        _tmpTotal_comment = _cursor.getLong(_cursorIndexOfTotalComment);
        final long _tmpTotal_post;
        _tmpTotal_post = _cursor.getLong(_cursorIndexOfTotalPost);
        final List<User> _tmpTop_followers;
        final String _tmp;
        // A NULL column is passed as null to parseUsers, which turns it into an empty list, so the
        // Statistic never holds a null list from a NULL column.
        if (_cursor.isNull(_cursorIndexOfTopFollowers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTopFollowers);
        }
        _tmpTop_followers = userConverter.parseUsers(_tmp);
        final List<User> _tmpTop_likers;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTopLikers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTopLikers);
        }
        _tmpTop_likers = userConverter.parseUsers(_tmp_1);
        final List<User> _tmpTop_commenters;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTopCommenters)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTopCommenters);
        }
        _tmpTop_commenters = userConverter.parseUsers(_tmp_2);
        final List<User> _tmpBottom_commenters;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBottomCommenters)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBottomCommenters);
        }
        _tmpBottom_commenters = userConverter.parseUsers(_tmp_3);
        final List<User> _tmpBottom_likers;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBottomLikers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBottomLikers);
        }
        _tmpBottom_likers = userConverter.parseUsers(_tmp_4);
        // Constructor arguments follow the column order of the insert above.
        _result = new Statistic(_tmpPk,_tmpTotal_like,_tmpTotal_comment,_tmpTotal_post,_tmpTop_followers,_tmpTop_likers,_tmpTop_commenters,_tmpBottom_commenters,_tmpBottom_likers);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the query are freed here, because this read runs only once.
      _cursor.close();
      _statement.release();
    }
  }
}
