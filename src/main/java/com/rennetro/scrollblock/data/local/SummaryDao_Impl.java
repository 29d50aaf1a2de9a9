/*
 * Implements SummaryDao on a Room database, sharing one RoomDatabase among two write adapters
 * built once in the constructor and one read query. insertSummary and updateSummary each run their
 * adapter inside a transaction through CoroutinesRoom.execute, so the caller suspends and the
 * write is kept only if it returns without throwing. getSummary runs a plain SELECT and maps the
 * first row, if any, to a Summary.
 */
package com.rennetro.scrollblock.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rennetro.scrollblock.domain.model.Summary;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SummaryDao_Impl implements SummaryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Summary> __insertionAdapterOfSummary;

  private final EntityDeletionOrUpdateAdapter<Summary> __updateAdapterOfSummary;

  public SummaryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on the key, or on any other unique constraint, is
    // deleted and rewritten instead of failing the insert.
    this.__insertionAdapterOfSummary = new EntityInsertionAdapter<Summary>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a summaryId of 0 into NULL so the database picks the key; for
        // example, a Summary built with id 0 gets a new row, while one with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `Summary` (`summaryId`,`date`,`totalScrollCount`,`totalTimeSpent`,`totalAppOpenCount`,`totalScrollsBlocked`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Parameter positions must follow the column order in createQuery; parameter 1 is the id
      // that is fed to nullif.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Summary entity) {
        statement.bindLong(1, entity.getSummaryId());
        statement.bindString(2, entity.getDate());
        statement.bindLong(3, entity.getTotalScrollCount());
        statement.bindLong(4, entity.getTotalTimeSpent());
        statement.bindLong(5, entity.getTotalAppOpenCount());
        statement.bindLong(6, entity.getTotalScrollsBlocked());
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getUpdatedAt());
      }
    };
    // UPDATE OR ABORT stops this statement on a constraint clash and the error propagates, so
    // updateSummary's transaction is not committed; an id that matches no row changes nothing and
    // raises no error.
    this.__updateAdapterOfSummary = new EntityDeletionOrUpdateAdapter<Summary>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Summary` SET `summaryId` = ?,`date` = ?,`totalScrollCount` = ?,`totalTimeSpent` = ?,`totalAppOpenCount` = ?,`totalScrollsBlocked` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `summaryId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Summary entity) {
        statement.bindLong(1, entity.getSummaryId());
        statement.bindString(2, entity.getDate());
        statement.bindLong(3, entity.getTotalScrollCount());
        statement.bindLong(4, entity.getTotalTimeSpent());
        statement.bindLong(5, entity.getTotalAppOpenCount());
        statement.bindLong(6, entity.getTotalScrollsBlocked());
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getUpdatedAt());
        // Parameter 9 is the WHERE key and repeats the id from parameter 1, so the row is found by
        // its current summaryId and the id column is rewritten with the same value.
        statement.bindLong(9, entity.getSummaryId());
      }
    };
  }

  @Override
  public Object insertSummary(final Summary summary, final Continuation<? super Unit> $completion) {
    // Passing true marks the work as transactional, so Room runs it on its transaction executor
    // rather than the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; an exception from insert skips that call and the write is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSummary.insert(summary);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSummary(final Summary summary, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count returned by handle is discarded, so callers cannot tell an
          // unmatched id from a successful update.
          __updateAdapterOfSummary.handle(summary);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSummary(final Continuation<? super Summary> $completion) {
    // With no WHERE or LIMIT the query selects the whole table, but only the first row the cursor
    // yields is used; if there are several rows, SQLite decides which one comes first.
    final String _sql = "SELECT * FROM Summary";
    // The query is taken from Room's pool with zero bind arguments and is released in the finally
    // block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room abort the running query when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Summary>() {
      @Override
      public Summary call() throws Exception {
        // Column indexes are looked up by name once, before any row is read; a missing column
        // makes getColumnIndexOrThrow throw instead of reading a wrong index.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTotalScrollCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalScrollCount");
          final int _cursorIndexOfTotalTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeSpent");
          final int _cursorIndexOfTotalAppOpenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAppOpenCount");
          final int _cursorIndexOfTotalScrollsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "totalScrollsBlocked");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final Summary _result;
          // An empty table gives a null result rather than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpSummaryId;
            _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpTotalScrollCount;
            _tmpTotalScrollCount = _cursor.getInt(_cursorIndexOfTotalScrollCount);
            final int _tmpTotalTimeSpent;
            _tmpTotalTimeSpent = _cursor.getInt(_cursorIndexOfTotalTimeSpent);
            final int _tmpTotalAppOpenCount;
            _tmpTotalAppOpenCount = _cursor.getInt(_cursorIndexOfTotalAppOpenCount);
            final int _tmpTotalScrollsBlocked;
            _tmpTotalScrollsBlocked = _cursor.getInt(_cursorIndexOfTotalScrollsBlocked);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new Summary(_tmpSummaryId,_tmpDate,_tmpTotalScrollCount,_tmpTotalTimeSpent,_tmpTotalAppOpenCount,_tmpTotalScrollsBlocked,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping the row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The list is empty because every column maps directly to a String, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
