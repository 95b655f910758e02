/*
 * Implements NewsDAO on a RoomDatabase by converting ModelClass objects to and from rows of
 * newsTable. The constructor prepares an insertion adapter that binds twenty fields to an INSERT
 * OR REPLACE, plus a shared DELETE statement; both are reused for the DAO's lifetime. insert and
 * deleteAll run synchronously on the caller's thread inside a transaction. getAllNews hands back
 * LiveData whose Callable reruns the SELECT and rebuilds the whole list after each change to
 * newsTable, including changes made through insert and deleteAll.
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

import com.melvino.model.ModelClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NewsDAO_Impl implements NewsDAO {
  /**
   * Single database behind every operation; it provides transactions, pooled statements and change
   * tracking.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; its insert(list) binds and executes the same compiled statement
   * for each element.
   */
  private final EntityInsertionAdapter<ModelClass> __insertionAdapterOfModelClass;

  /**
   * Compiled DELETE handed out by acquire and returned by release, so repeated deleteAll calls
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Slots 1 to 20 must stay in the same order as the column list in createQuery. A mismatch
    // would store fields in the wrong columns, with no error whenever the types agree. Null
    // strings are bound as SQL NULL.
    this.__insertionAdapterOfModelClass = new EntityInsertionAdapter<ModelClass>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, ModelClass value) {
        // The id is bound as a plain number; the nullif in the SQL decides what an id of 0 means.
        stmt.bindLong(1, value.getId());
        if (value.getCategory_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_name());
        }
        if (value.getNews_tittle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNews_tittle());
        }
        if (value.getWebview_path() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebview_path());
        }
        if (value.getNewsImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewsImage());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getShare_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShare_url());
        }
        if (value.getMoreURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMoreURL());
        }
        if (value.getPubdate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPubdate());
        }
        if (value.getCategory_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategory_url());
        }
        if (value.getNews_details() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNews_details());
        }
        if (value.getImgepathArray() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImgepathArray());
        }
        if (value.getTitlepathArray() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitlepathArray());
        }
        if (value.getProgram_videourl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProgram_videourl());
        }
        // myPosition and categoryId are primitives and are bound directly, never as NULL.
        stmt.bindLong(15, value.getMyposition());
        stmt.bindLong(16, value.getCategoryId());
        if (value.getVod_URL() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVod_URL());
        }
        // Primitive booleans are stored as 1 for true and 0 for false, so this adapter never
        // writes NULL into these two columns.
        final int _tmp;
        _tmp = value.isBigImage() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIsfirstProgram() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        if (value.getUrl_category_icon() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUrl_category_icon());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so when id is the integer primary key SQLite
        // assigns a fresh one and the row is added. A nonzero id, for example 42, is written as
        // given, and with OR REPLACE it overwrites any row it conflicts with.
        return "INSERT OR REPLACE INTO `newsTable` (`id`,`categoryName`,`newsTitle`,`webViewPath`,`newsImage`,`type`,`shareUrl`,`moreUrl`,`pubDate`,`categoryUrl`,`newsDetails`,`ImagePathArray`,`titlePathArray`,`programVideoUrl`,`myPosition`,`categoryId`,`vodURL`,`isBigImage`,`isFirstProgram`,`urlCategoryIcon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM newsTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ModelClass> word) {
    // Checks with Room that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. An exception on any element skips
    // setTransactionSuccessful, and endTransaction then rolls the batch back; an empty list
    // commits without writing anything.
    __db.beginTransaction();
    try {
      __insertionAdapterOfModelClass.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the shared statement is freed even if the delete or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row, after which active observers of getAllNews receive an empty list.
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
  public LiveData<List<ModelClass>> getAllNews() {
    final String _sql = "SELECT DISTINCT * FROM newsTable";
    // Pooled query with no arguments, kept alive with the Callable because each refresh reruns it;
    // it is returned to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching newsTable makes the LiveData rerun the Callable on a background thread after each
    // committed change. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"newsTable"}, false, new Callable<List<ModelClass>>() {
      @Override
      public List<ModelClass> call() throws Exception {
        // false skips copying the cursor, and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name once per run, so the mapping does not depend on
          // the table's column order, and a missing column throws instead of reading the wrong
          // data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfNewsTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "newsTitle");
          final int _cursorIndexOfWebviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewPath");
          final int _cursorIndexOfNewsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "newsImage");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfMoreURL = CursorUtil.getColumnIndexOrThrow(_cursor, "moreUrl");
          final int _cursorIndexOfPubdate = CursorUtil.getColumnIndexOrThrow(_cursor, "pubDate");
          final int _cursorIndexOfCategoryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryUrl");
          final int _cursorIndexOfNewsDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "newsDetails");
          final int _cursorIndexOfImgepathArray = CursorUtil.getColumnIndexOrThrow(_cursor, "ImagePathArray");
          final int _cursorIndexOfTitlepathArray = CursorUtil.getColumnIndexOrThrow(_cursor, "titlePathArray");
          final int _cursorIndexOfProgramVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "programVideoUrl");
          final int _cursorIndexOfMyposition = CursorUtil.getColumnIndexOrThrow(_cursor, "myPosition");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfVodURL = CursorUtil.getColumnIndexOrThrow(_cursor, "vodURL");
          final int _cursorIndexOfBigImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isBigImage");
          final int _cursorIndexOfIsfirstProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstProgram");
          final int _cursorIndexOfUrlCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "urlCategoryIcon");
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<ModelClass> _result = new ArrayList<ModelClass>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelClass _item;
            _item = new ModelClass();
            final long _tmpId;
            // id is read with getLong, matching the bindLong used on insert and the long taken by
            // setId.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCategory_name;
            // Each nullable text column follows the same pattern: a NULL cell sets the field to
            // null, and otherwise its string is copied as stored.
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategory_name = null;
            } else {
              _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _item.setCategory_name(_tmpCategory_name);
            final String _tmpNews_tittle;
            if (_cursor.isNull(_cursorIndexOfNewsTittle)) {
              _tmpNews_tittle = null;
            } else {
              _tmpNews_tittle = _cursor.getString(_cursorIndexOfNewsTittle);
            }
            _item.setNews_tittle(_tmpNews_tittle);
            final String _tmpWebview_path;
            if (_cursor.isNull(_cursorIndexOfWebviewPath)) {
              _tmpWebview_path = null;
            } else {
              _tmpWebview_path = _cursor.getString(_cursorIndexOfWebviewPath);
            }
            _item.setWebview_path(_tmpWebview_path);
            final String _tmpNewsImage;
            if (_cursor.isNull(_cursorIndexOfNewsImage)) {
              _tmpNewsImage = null;
            } else {
              _tmpNewsImage = _cursor.getString(_cursorIndexOfNewsImage);
            }
            _item.setNewsImage(_tmpNewsImage);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpShare_url;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShare_url = null;
            } else {
              _tmpShare_url = _cursor.getString(_cursorIndexOfShareUrl);
            }
            _item.setShare_url(_tmpShare_url);
            final String _tmpMoreURL;
            if (_cursor.isNull(_cursorIndexOfMoreURL)) {
              _tmpMoreURL = null;
            } else {
              _tmpMoreURL = _cursor.getString(_cursorIndexOfMoreURL);
            }
            _item.setMoreURL(_tmpMoreURL);
            final String _tmpPubdate;
            if (_cursor.isNull(_cursorIndexOfPubdate)) {
              _tmpPubdate = null;
            } else {
              _tmpPubdate = _cursor.getString(_cursorIndexOfPubdate);
            }
            _item.setPubdate(_tmpPubdate);
            final String _tmpCategory_url;
            if (_cursor.isNull(_cursorIndexOfCategoryUrl)) {
              _tmpCategory_url = null;
            } else {
              _tmpCategory_url = _cursor.getString(_cursorIndexOfCategoryUrl);
            }
            _item.setCategory_url(_tmpCategory_url);
            final String _tmpNews_details;
            if (_cursor.isNull(_cursorIndexOfNewsDetails)) {
              _tmpNews_details = null;
            } else {
              _tmpNews_details = _cursor.getString(_cursorIndexOfNewsDetails);
            }
            _item.setNews_details(_tmpNews_details);
            final String _tmpImgepathArray;
            if (_cursor.isNull(_cursorIndexOfImgepathArray)) {
              _tmpImgepathArray = null;
            } else {
              _tmpImgepathArray = _cursor.getString(_cursorIndexOfImgepathArray);
            }
            _item.setImgepathArray(_tmpImgepathArray);
            final String _tmpTitlepathArray;
            if (_cursor.isNull(_cursorIndexOfTitlepathArray)) {
              _tmpTitlepathArray = null;
            } else {
              _tmpTitlepathArray = _cursor.getString(_cursorIndexOfTitlepathArray);
            }
            _item.setTitlepathArray(_tmpTitlepathArray);
            final String _tmpProgram_videourl;
            if (_cursor.isNull(_cursorIndexOfProgramVideourl)) {
              _tmpProgram_videourl = null;
            } else {
              _tmpProgram_videourl = _cursor.getString(_cursorIndexOfProgramVideourl);
            }
            _item.setProgram_videourl(_tmpProgram_videourl);
            final int _tmpMyposition;
            // myPosition and categoryId are read with getInt and passed straight to their setters,
            // with no null check.
            _tmpMyposition = _cursor.getInt(_cursorIndexOfMyposition);
            _item.setMyposition(_tmpMyposition);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpVod_URL;
            if (_cursor.isNull(_cursorIndexOfVodURL)) {
              _tmpVod_URL = null;
            } else {
              _tmpVod_URL = _cursor.getString(_cursorIndexOfVodURL);
            }
            _item.setVod_URL(_tmpVod_URL);
            final boolean _tmpIsBigImage;
            final int _tmp;
            // Reverses the insert encoding: 0 gives false and any other value, for example 1 or 2,
            // gives true.
            _tmp = _cursor.getInt(_cursorIndexOfBigImage);
            _tmpIsBigImage = _tmp != 0;
            _item.setBigImage(_tmpIsBigImage);
            final boolean _tmpIsfirstProgram;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsfirstProgram);
            _tmpIsfirstProgram = _tmp_1 != 0;
            _item.setIsfirstProgram(_tmpIsfirstProgram);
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
          // The cursor is closed whether or not mapping a row throws.
          _cursor.close();
        }
      }

      // Releases the pooled query once the Callable is garbage collected, since every refresh
      // until then needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every field is a String, long, int or boolean converted inline, so no type
   * converter is registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
