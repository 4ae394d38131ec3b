/*
 * Stores and reads rows of the ProductEntity table through a Room database, implementing
 * ProductDAO. The constructor builds three reusable statements once: an insert adapter that binds
 * all thirteen columns, a delete-by-sku adapter and a delete-everything statement. Each write runs
 * its statement inside a transaction that commits only if the statement finishes without throwing.
 * The three read methods run a pooled query and resolve column positions by name. They copy each
 * row into a new ProductEntity through its setters, then close the cursor and return the query to
 * the pool in a finally block, whether mapping succeeds or throws.
 */
package com.zaldania.marykay.skinsight.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaldania.marykay.skinsight.domain.RegimenTimeOfDay;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDAO_Impl implements ProductDAO {
  // Database that every statement and query runs against; each method begins and ends its own
  // transaction on this instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProductEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates the adapters once per DAO instance so each can reuse its compiled statement across
  // calls instead of preparing the SQL every time.
  public ProductDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a row whose sku is already stored fail with a constraint error instead
    // of replacing the existing row.
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      public String createQuery() {
        return "INSERT OR ABORT INTO `ProductEntity`(`sku`,`brand`,`description`,`image_url`,`key`,`label`,`price`,`price_decimal`,`identifier`,`order`,`section`,`skinSightCategory`,`skinSightTimeOfDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in the query, not the field order of
      // ProductEntity: identifier is bound at 9 although it is the entity's last field. A column
      // added to the query needs every later index shifted here as well.
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrand());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getKey());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabel());
        }
        // price and priceDecimal are primitive doubles, so they are bound directly with no null
        // branch, and an unset value is stored as 0.0.
        stmt.bindDouble(7, value.getPrice());
        stmt.bindDouble(8, value.getPriceDecimal());
        if (value.getIdentifier() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdentifier());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrder());
        }
        if (value.getSection() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSection());
        }
        if (value.getSkinSightCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSkinSightCategory());
        }
        // The enum is stored as an integer: the converter turns it into an Integer, and a null
        // result is stored as NULL.
        final Integer _tmp = RegimenTimeOfDay.RegimenTimeOfDayTypeConverter.fromRegimenTimeOfDay(value.getSkinSightTimeOfDay());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
      }
    };
    // Deletes match on sku alone, so an entity whose sku equals a stored row removes that row even
    // if its other fields differ.
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      public String createQuery() {
        return "DELETE FROM `ProductEntity` WHERE `sku` = ?";
      }

      // Only the sku is bound, at placeholder 1; a null sku is bound as NULL, and sku = NULL
      // matches no row.
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    // Takes no arguments, so one shared statement serves every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "Delete from ProductEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(ProductEntity productEntity) {
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block rolls the insert back before the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(productEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ProductEntity... productEntities) {
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so one stored sku aborts the whole batch:
      // inserting new A and B with an already stored C commits none of the three.
      __insertionAdapterOfProductEntity.insert(productEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ProductEntity... productEntities) {
    __db.beginTransaction();
    try {
      // Runs the bound delete once per entity. An entity with no matching row deletes nothing and
      // raises no error, and the row count that handleMultiple returns is dropped.
      __deletionAdapterOfProductEntity.handleMultiple(productEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is returned to the shared slot for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the count of deleted rows is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ProductEntity> getAll() {
    final String _sql = "Select * from ProductEntity";
    // No placeholders, so zero arguments. The pooled query must be released after the cursor
    // closes, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // here, so a schema rename fails loudly instead of leaving fields empty.
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceDecimal = _cursor.getColumnIndexOrThrow("price_decimal");
      final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
      final int _cursorIndexOfSkinSightCategory = _cursor.getColumnIndexOrThrow("skinSightCategory");
      final int _cursorIndexOfSkinSightTimeOfDay = _cursor.getColumnIndexOrThrow("skinSightTimeOfDay");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        // Each row gets a fresh entity filled through setters, which is why ProductEntity keeps a
        // no-argument constructor.
        _item = new ProductEntity();
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _item.setSku(_tmpSku);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        // Nullable integer columns are checked with isNull first because getInt returns a
        // primitive and cannot report NULL; without the check a missing key would read back as a
        // number instead of null.
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        // Read as primitive doubles, the same way they are bound on insert, so a NULL cell cannot
        // come back as null here.
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final double _tmpPriceDecimal;
        _tmpPriceDecimal = _cursor.getDouble(_cursorIndexOfPriceDecimal);
        _item.setPriceDecimal(_tmpPriceDecimal);
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.setIdentifier(_tmpIdentifier);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        final Integer _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getInt(_cursorIndexOfSection);
        }
        _item.setSection(_tmpSection);
        final Integer _tmpSkinSightCategory;
        if (_cursor.isNull(_cursorIndexOfSkinSightCategory)) {
          _tmpSkinSightCategory = null;
        } else {
          _tmpSkinSightCategory = _cursor.getInt(_cursorIndexOfSkinSightCategory);
        }
        _item.setSkinSightCategory(_tmpSkinSightCategory);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSkinSightTimeOfDay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSkinSightTimeOfDay);
        }
        // The stored integer, or null, goes back through the same converter used on insert to
        // restore the enum value.
        _item.setSkinSightTimeOfDay(RegimenTimeOfDay.RegimenTimeOfDayTypeConverter.toRegimenTimeOfDay(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductEntity> getBySKUinColl(List<String> recommendedSKUs) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per SKU, so the SQL text changes with the list size: three
    // SKUs give IN (?,?,?) and three bound arguments. An empty list gives IN (), which SQLite
    // accepts and which matches no rows. A null list throws at size().
    _stringBuilder.append("Select * from ProductEntity WHERE sku IN (");
    final int _inputSize = recommendedSKUs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite numbers arguments from 1, so the loop binds the first SKU at 1 and the last at the
    // list size.
    int _argIndex = 1;
    for (String _item : recommendedSKUs) {
      // A null SKU is bound as NULL, which sku IN (...) never matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Rows come back in whatever order SQLite returns them, not in the order of recommendedSKUs,
    // and a SKU listed twice still yields its row only once.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceDecimal = _cursor.getColumnIndexOrThrow("price_decimal");
      final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
      final int _cursorIndexOfSkinSightCategory = _cursor.getColumnIndexOrThrow("skinSightCategory");
      final int _cursorIndexOfSkinSightTimeOfDay = _cursor.getColumnIndexOrThrow("skinSightTimeOfDay");
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        _item = new ProductEntity();
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _item.setSku(_tmpSku);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final double _tmpPriceDecimal;
        _tmpPriceDecimal = _cursor.getDouble(_cursorIndexOfPriceDecimal);
        _item.setPriceDecimal(_tmpPriceDecimal);
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.setIdentifier(_tmpIdentifier);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        final Integer _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getInt(_cursorIndexOfSection);
        }
        _item.setSection(_tmpSection);
        final Integer _tmpSkinSightCategory;
        if (_cursor.isNull(_cursorIndexOfSkinSightCategory)) {
          _tmpSkinSightCategory = null;
        } else {
          _tmpSkinSightCategory = _cursor.getInt(_cursorIndexOfSkinSightCategory);
        }
        _item.setSkinSightCategory(_tmpSkinSightCategory);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSkinSightTimeOfDay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSkinSightTimeOfDay);
        }
        _item.setSkinSightTimeOfDay(RegimenTimeOfDay.RegimenTimeOfDayTypeConverter.toRegimenTimeOfDay(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductEntity getById(String sku) {
    // sku is the primary key, so at most one row can match.
    final String _sql = "Select * from ProductEntity WHERE sku = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sku is bound as NULL; since sku = NULL is never true, the method then returns null.
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceDecimal = _cursor.getColumnIndexOrThrow("price_decimal");
      final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
      final int _cursorIndexOfSkinSightCategory = _cursor.getColumnIndexOrThrow("skinSightCategory");
      final int _cursorIndexOfSkinSightTimeOfDay = _cursor.getColumnIndexOrThrow("skinSightTimeOfDay");
      final ProductEntity _result;
      // Only the first row is mapped. With no match the cursor is empty and the method returns
      // null instead of throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new ProductEntity();
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _result.setSku(_tmpSku);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _result.setBrand(_tmpBrand);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.setImageUrl(_tmpImageUrl);
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final double _tmpPriceDecimal;
        _tmpPriceDecimal = _cursor.getDouble(_cursorIndexOfPriceDecimal);
        _result.setPriceDecimal(_tmpPriceDecimal);
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        _result.setIdentifier(_tmpIdentifier);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        final Integer _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getInt(_cursorIndexOfSection);
        }
        _result.setSection(_tmpSection);
        final Integer _tmpSkinSightCategory;
        if (_cursor.isNull(_cursorIndexOfSkinSightCategory)) {
          _tmpSkinSightCategory = null;
        } else {
          _tmpSkinSightCategory = _cursor.getInt(_cursorIndexOfSkinSightCategory);
        }
        _result.setSkinSightCategory(_tmpSkinSightCategory);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSkinSightTimeOfDay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSkinSightTimeOfDay);
        }
        _result.setSkinSightTimeOfDay(RegimenTimeOfDay.RegimenTimeOfDayTypeConverter.toRegimenTimeOfDay(_tmp));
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
