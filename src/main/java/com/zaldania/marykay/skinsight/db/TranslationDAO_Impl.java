/*
 * Implements TranslationDAO over a RoomDatabase. The SQL adapters are built once in the
 * constructor, and each write runs inside a transaction. A write is committed only if
 * setTransactionSuccessful is reached; an exception skips that call, so endTransaction rolls the
 * work back. The two reads run a query, walk the cursor, then close it and release the query.
 */
package com.zaldania.marykay.skinsight.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TranslationDAO_Impl implements TranslationDAO {
  private final RoomDatabase __db;

  /**
   * Writes keyT and value. Under INSERT OR ABORT, a row whose keyT already exists makes the insert
   * fail instead of replacing the old row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTranslationEntity;

  /**
   * Deletes by primary key only, so the value field of the passed entity plays no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTranslationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TranslationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationEntity = new EntityInsertionAdapter<TranslationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TranslationEntity`(`keyT`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationEntity value) {
        // Nulls go through bindNull, and bindString only ever receives non-null text.
        if (value.getKeyT() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyT());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfTranslationEntity = new EntityDeletionOrUpdateAdapter<TranslationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TranslationEntity` WHERE `keyT` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationEntity value) {
        if (value.getKeyT() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyT());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from TranslationEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TranslationEntity translationEntitiy) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslationEntity.insert(translationEntitiy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final TranslationEntity... translationEntities) {
    __db.beginTransaction();
    try {
      // All entities go in within one transaction, so a duplicate key in any of them rolls back
      // the whole batch. For example, inserting three entities where the third key already exists
      // leaves none of them stored.
      __insertionAdapterOfTranslationEntity.insert(translationEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TranslationEntity... translationEntities) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity. A key with no matching row simply removes
      // nothing.
      __deletionAdapterOfTranslationEntity.handleMultiple(translationEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in the finally, after
    // the transaction ends. It therefore returns for reuse even when the delete throws.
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
  public List<TranslationEntity> getAll() {
    final String _sql = "Select * from TranslationEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, so the loop does not depend on the table's
      // column order.
      final int _cursorIndexOfKeyT = _cursor.getColumnIndexOrThrow("keyT");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // Presized to the row count. An empty table gives an empty list, never null.
      final List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TranslationEntity _item;
        _item = new TranslationEntity();
        final String _tmpKeyT;
        _tmpKeyT = _cursor.getString(_cursorIndexOfKeyT);
        _item.setKeyT(_tmpKeyT);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String get(final String key) {
    final String _sql = "Select value from TranslationEntity WHERE keyT = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first matching row is read, and column 0 is value, the sole selected column. No
      // match gives null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
