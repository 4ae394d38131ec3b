/*
 * Implements CartItemDAO over a RoomDatabase. A shared insertion adapter binds each CartItemEntity
 * into a prepared INSERT, and the two queries map cursor rows back into new entities by column
 * name. Inserts run inside a transaction, and queries borrow a pooled statement that is returned
 * in finally.
 */
package com.zaldania.marykay.skinsight.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartItemDAO_Impl implements CartItemDAO {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods, so they share one SQL string
  // and one binding.
  private final EntityInsertionAdapter __insertionAdapterOfCartItemEntity;

  public CartItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartItemEntity = new EntityInsertionAdapter<CartItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT assigns the next id. An entity
        // from the three-argument constructor keeps cartItemId 0 and gets a fresh key; any other
        // value is inserted as given and aborts if it is already taken.
        return "INSERT OR ABORT INTO `CartItemEntity`(`cartItemId`,`savedAnalysisID_FK`,`sku`,`quantity`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItemEntity value) {
        // Positions 1 to 4 follow the column list in createQuery; sku is the only nullable column,
        // so it alone needs the bindNull branch.
        stmt.bindLong(1, value.getCartItemId());
        stmt.bindLong(2, value.getSavedAnalysisID_FK());
        if (value.getSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku());
        }
        stmt.bindLong(4, value.getQuantity());
      }
    };
  }

  @Override
  public void insert(CartItemEntity cartItemEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartItemEntity.insert(cartItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(CartItemEntity... cartItemEntities) {
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If any row aborts, for example on a duplicate cartItemId
      // or an analysis id with no parent row, the exception skips setTransactionSuccessful and
      // endTransaction rolls back the rows already inserted.
      __insertionAdapterOfCartItemEntity.insert(cartItemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CartItemEntity> getAll() {
    final String _sql = "Select * from CartItemEntity";
    // acquire takes the SQL and its count of bound arguments, 0 here. The statement comes from a
    // pool and must be released, which finally does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once, before the loop; getColumnIndexOrThrow throws if a
      // column is missing.
      final int _cursorIndexOfCartItemId = _cursor.getColumnIndexOrThrow("cartItemId");
      final int _cursorIndexOfSavedAnalysisIDFK = _cursor.getColumnIndexOrThrow("savedAnalysisID_FK");
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      // An empty table yields an empty list, never null.
      final List<CartItemEntity> _result = new ArrayList<CartItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItemEntity _item;
        _item = new CartItemEntity();
        final long _tmpCartItemId;
        _tmpCartItemId = _cursor.getLong(_cursorIndexOfCartItemId);
        _item.setCartItemId(_tmpCartItemId);
        final long _tmpSavedAnalysisID_FK;
        _tmpSavedAnalysisID_FK = _cursor.getLong(_cursorIndexOfSavedAnalysisIDFK);
        _item.setSavedAnalysisID_FK(_tmpSavedAnalysisID_FK);
        final String _tmpSku;
        // getString returns null for a NULL sku, matching the nullable column.
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _item.setSku(_tmpSku);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CartItemEntity> getAllForAnalysis(long analysisID) {
    final String _sql = "Select * from CartItemEntity Where savedAnalysisID_FK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound at index 1, because SQLite argument positions start at 1.
    _statement.bindLong(_argIndex, analysisID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCartItemId = _cursor.getColumnIndexOrThrow("cartItemId");
      final int _cursorIndexOfSavedAnalysisIDFK = _cursor.getColumnIndexOrThrow("savedAnalysisID_FK");
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final List<CartItemEntity> _result = new ArrayList<CartItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItemEntity _item;
        _item = new CartItemEntity();
        final long _tmpCartItemId;
        _tmpCartItemId = _cursor.getLong(_cursorIndexOfCartItemId);
        _item.setCartItemId(_tmpCartItemId);
        final long _tmpSavedAnalysisID_FK;
        _tmpSavedAnalysisID_FK = _cursor.getLong(_cursorIndexOfSavedAnalysisIDFK);
        _item.setSavedAnalysisID_FK(_tmpSavedAnalysisID_FK);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _item.setSku(_tmpSku);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
