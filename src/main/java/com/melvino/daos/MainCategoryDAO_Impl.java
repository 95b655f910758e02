/*
 * Implements MainCategoryDAO on a RoomDatabase by mapping Main_Points objects to and from rows of
 * the MainCategory table. The constructor builds two reusable statements: an insertion adapter
 * that binds nine fields of each object, in column order, to an INSERT OR REPLACE, and a shared
 * DELETE. insert and deleteAll each run their statement inside one transaction on the calling
 * thread. getCategories returns LiveData that reruns its SELECT and rebuilds the list each time
 * the table is invalidated.
 */
package com.melvino.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvino.model.Main_Points;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MainCategoryDAO_Impl implements MainCategoryDAO {
  /**
   * Database shared by all three operations; it supplies the transactions, the statement pool and
   * the invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Main_Points> __insertionAdapterOfMain_Points;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MainCategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding slots 1 to 9 follow the column list in createQuery, so adding or reordering a column
    // means changing both together. Each null string is bound as SQL NULL.
    this.__insertionAdapterOfMain_Points = new EntityInsertionAdapter<Main_Points>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Main_Points value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getIcon_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon_url());
        }
        if (value.getMoreURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMoreURL());
        }
        // The nullable Boolean is stored as a three-state integer: null becomes NULL, true becomes
        // 1 and false becomes 0. getCategories reverses this.
        final Integer _tmp;
        if (value.getLive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // categoryId and dynamicIndex are primitives, so they are bound as numbers and never as
        // NULL.
        stmt.bindLong(7, value.getCategoryId());
        stmt.bindLong(8, value.getDynamicIndex());
        if (value.getUrl_category_icon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl_category_icon());
        }
      }

      @Override
      protected String createQuery() {
        // SQLite compares table names without regard to case, so `mainCategory` here is the same
        // table that deleteAll and getCategories name as MainCategory.
        return "INSERT OR REPLACE INTO `mainCategory` (`name`,`url`,`type`,`iconUrl`,`moreURL`,`isLive`,`categoryId`,`dynamicIndex`,`urlCategoryIcon`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    // One compiled DELETE is kept here and handed out by acquire, so repeated deleteAll calls
    // reuse it instead of recompiling the SQL.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MainCategory";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Main_Points> word) {
    // Checks with Room that this blocking call is not being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the batch back; for example, a failure on the third of five
    // rows leaves none of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMain_Points.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back to the shared slot even when
    // the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Main_Points>> getCategories() {
    final String _sql = "SELECT DISTINCT * FROM MainCategory";
    // Pooled query with zero arguments. It is held for the LiveData's lifetime and rerun on each
    // refresh, so it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing MainCategory makes the LiveData call the Callable again after writes to that
    // table, including those made by insert and deleteAll. false means the query runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MainCategory"}, false, new Callable<List<Main_Points>>() {
      @Override
      public List<Main_Points> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
          // fails if the table lacks a column this mapping expects.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfMoreURL = CursorUtil.getColumnIndexOrThrow(_cursor, "moreURL");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDynamicIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicIndex");
          final int _cursorIndexOfUrlCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "urlCategoryIcon");
          // Capacity is the row count, so an empty table yields an empty list, not null.
          final List<Main_Points> _result = new ArrayList<Main_Points>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Main_Points _item;
            _item = new Main_Points();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
            }
            _item.setIcon_url(_tmpIcon_url);
            final String _tmpMoreURL;
            if (_cursor.isNull(_cursorIndexOfMoreURL)) {
              _tmpMoreURL = null;
            } else {
              _tmpMoreURL = _cursor.getString(_cursorIndexOfMoreURL);
            }
            _item.setMoreURL(_tmpMoreURL);
            // Reverses the insert encoding: NULL gives null, 0 gives false and any other value,
            // such as 2, gives true.
            final Boolean _tmpLive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLive);
            }
            if (_tmp == null) {
              _tmpLive = null;
            } else {
              _tmpLive = _tmp != 0;
            }
            _item.setLive(_tmpLive);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final int _tmpDynamicIndex;
            _tmpDynamicIndex = _cursor.getInt(_cursorIndexOfDynamicIndex);
            _item.setDynamicIndex(_tmpDynamicIndex);
            final String _tmpUrl_category_icon;
            if (_cursor.isNull(_cursorIndexOfUrlCategoryIcon)) {
              _tmpUrl_category_icon = null;
            } else {
              _tmpUrl_category_icon = _cursor.getString(_cursorIndexOfUrlCategoryIcon);
            }
            _item.setUrl_category_icon(_tmpUrl_category_icon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable is collected, since every rerun needs it until
      // then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps to a String, Boolean or int converted inline, so no type
   * converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
