/*
 * Room's implementation of AppUsageDao. Writes go through an insertion adapter that binds an
 * AppUsage to an INSERT OR REPLACE statement inside a transaction. Reads bind the date, and the
 * package for a single row, to a pooled RoomSQLiteQuery. Each cursor row is turned into an
 * AppUsage by column name. The list query is a Flow watching the AppUsage table, so it reruns on
 * every write there; the single-row query is a cancellable suspend call.
 */
package com.rennetro.scrollblock.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rennetro.scrollblock.domain.model.AppUsage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room access for the AppUsage table. The day's list is a Flow that runs its query again after
 * each write to the table.
 */
public final class AppUsageDao_Impl implements AppUsageDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and binding for AppUsage, reused for each insert.
   */
  private final EntityInsertionAdapter<AppUsage> __insertionAdapterOfAppUsage;

  public AppUsageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppUsage = new EntityInsertionAdapter<AppUsage>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE removes any row with the same packageName and date before inserting, so a day's
        // value is overwritten, not added: inserting (app, 120, day) over (app, 60, day) leaves
        // 120.
        return "INSERT OR REPLACE INTO `AppUsage` (`packageName`,`screenTimePerDay`,`date`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final AppUsage entity) {
        // Placeholders are 1-based and follow the column list order: packageName,
        // screenTimePerDay, date.
        statement.bindString(1, entity.getPackageName());
        statement.bindLong(2, entity.getScreenTimePerDay());
        statement.bindString(3, entity.getDate());
      }
    };
  }

  @Override
  public Object insertAppUsage(final AppUsage appUsage, final Continuation<? super Unit> $completion) {
    // true runs the call in Room's transaction context; Unit is returned to the suspended caller
    // once the insert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppUsage.insert(appUsage);
          // If the insert throws, this line is skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<AppUsage>> getAppUsageList(final String date) {
    final String _sql = "SELECT * FROM AppUsage WHERE date = ?";
    // Bound once here and reused for every rerun of the Flow, so the date never changes for this
    // Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, date);
    // false means no transaction; the table-name array decides which writes trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"AppUsage"}, new Callable<List<AppUsage>>() {
      @Override
      public List<AppUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the row count; an empty result gives an empty list, never null.
          final List<AppUsage> _result = new ArrayList<AppUsage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object getAppUsage(final String packageName, final String date,
      final Continuation<? super AppUsage> $completion) {
    final String _sql = "SELECT * FROM AppUsage WHERE packageName = ? AND date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, packageName);
    _statement.bindString(2, date);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppUsage>() {
      @Override
      public AppUsage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Reads only the first row; the composite key allows at most one match.
          return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
        } finally {
          _cursor.close();
          // The pooled statement is returned after its single use in this call.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Columns are looked up by name, so their order in the table does not matter; a missing column
   * throws.
   */
  private static AppUsage __entityCursorConverter(final Cursor _cursor) {
    return new AppUsage(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "packageName")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "screenTimePerDay")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "date")));
  }
}
