/*
 * Builds and opens the SQLite schema behind AppDatabase: four tables for products, translations,
 * saved analyses and cart items, where each cart row points at one saved analysis and one product.
 * createOpenHelper passes a RoomOpenHelper delegate to the configured factory, and that delegate
 * creates, drops, opens and checks the schema. The invalidation tracker watches the same four
 * tables. The DAO getters each lazily build one instance around this database, and clearAllTables
 * empties every table off the main thread.
 */
package com.zaldania.marykay.skinsight.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the four DAO fields starts null and is set at most once, under the lock in its getter.
  // They are volatile so that a thread reading one as non-null outside the lock also sees a fully
  // built instance.
  private volatile ProductDAO _productDAO;

  private volatile TranslationDAO _translationDAO;

  private volatile SavedAnalysisDAO _savedAnalysisDAO;

  private volatile CartItemDAO _cartItemDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(4) carries the schema version. The two strings after the delegate are hash values
    // that RoomOpenHelper checks, and the first must equal the one createAllTables writes into
    // room_master_table. A schema change therefore means changing the create SQL,
    // validateMigration and these strings together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`sku` TEXT NOT NULL, `brand` TEXT, `description` TEXT, `image_url` TEXT, `key` INTEGER, `label` TEXT, `price` REAL NOT NULL, `price_decimal` REAL NOT NULL, `identifier` TEXT, `order` INTEGER, `section` INTEGER, `skinSightCategory` INTEGER, `skinSightTimeOfDay` INTEGER, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TranslationEntity` (`keyT` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`keyT`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedAnalysisEntity` (`analysisID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `analysisName` TEXT, `selectedSkinType` INTEGER, `measureValueSkinType` REAL NOT NULL, `measureValueUnevenSkinTone` REAL NOT NULL, `measureValueTexture` REAL NOT NULL, `measureValueEyes` REAL NOT NULL, `measureValueWrinkles` REAL NOT NULL, `measureImageSkinType` TEXT, `measureImageUnevenSkinTone` TEXT, `measureImageTexture` TEXT, `measureImageEyes` TEXT, `measureImageWrinkles` TEXT, `dateWhenWasSaved` INTEGER)");
        // Both foreign keys cascade on delete, so removing a saved analysis or a product deletes
        // its cart rows. This only happens while foreign_keys is ON, which onOpen sets for each
        // connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CartItemEntity` (`cartItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `savedAnalysisID_FK` INTEGER NOT NULL, `sku` TEXT, `quantity` INTEGER NOT NULL, FOREIGN KEY(`savedAnalysisID_FK`) REFERENCES `SavedAnalysisEntity`(`analysisID`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sku`) REFERENCES `ProductEntity`(`sku`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes on both foreign-key columns let cascading deletes and the lookup by
        // savedAnalysisID_FK find child rows without scanning the whole table.
        _db.execSQL("CREATE  INDEX `index_CartItemEntity_savedAnalysisID_FK` ON `CartItemEntity` (`savedAnalysisID_FK`)");
        _db.execSQL("CREATE  INDEX `index_CartItemEntity_sku` ON `CartItemEntity` (`sku`)");
        // The master table keeps its hash under one fixed id, so INSERT OR REPLACE overwrites that
        // row rather than adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3652363327440744674d837fd84b4948\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ProductEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TranslationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedAnalysisEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CartItemEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the base class field before the tracker is set up and before
        // any callback runs.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection, so without this the
        // cascade deletes on CartItemEntity would not happen.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection so writes to the four tracked
        // tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsProductEntity = new HashMap<String, TableInfo.Column>(13);
        // Column arguments are name, SQLite type, notNull and primary-key position; 1 marks the
        // single key column and 0 marks every other column.
        _columnsProductEntity.put("sku", new TableInfo.Column("sku", "TEXT", true, 1));
        _columnsProductEntity.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsProductEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsProductEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsProductEntity.put("key", new TableInfo.Column("key", "INTEGER", false, 0));
        _columnsProductEntity.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsProductEntity.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsProductEntity.put("price_decimal", new TableInfo.Column("price_decimal", "REAL", true, 0));
        _columnsProductEntity.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0));
        _columnsProductEntity.put("order", new TableInfo.Column("order", "INTEGER", false, 0));
        _columnsProductEntity.put("section", new TableInfo.Column("section", "INTEGER", false, 0));
        _columnsProductEntity.put("skinSightCategory", new TableInfo.Column("skinSightCategory", "INTEGER", false, 0));
        _columnsProductEntity.put("skinSightTimeOfDay", new TableInfo.Column("skinSightTimeOfDay", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductEntity = new TableInfo("ProductEntity", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        final TableInfo _existingProductEntity = TableInfo.read(_db, "ProductEntity");
        if (! _infoProductEntity.equals(_existingProductEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ProductEntity(com.zaldania.marykay.skinsight.db.ProductEntity).\n"
                  + " Expected:\n" + _infoProductEntity + "\n"
                  + " Found:\n" + _existingProductEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslationEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsTranslationEntity.put("keyT", new TableInfo.Column("keyT", "TEXT", true, 1));
        _columnsTranslationEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslationEntity = new TableInfo("TranslationEntity", _columnsTranslationEntity, _foreignKeysTranslationEntity, _indicesTranslationEntity);
        final TableInfo _existingTranslationEntity = TableInfo.read(_db, "TranslationEntity");
        if (! _infoTranslationEntity.equals(_existingTranslationEntity)) {
          throw new IllegalStateException("Migration didn't properly handle TranslationEntity(com.zaldania.marykay.skinsight.db.TranslationEntity).\n"
                  + " Expected:\n" + _infoTranslationEntity + "\n"
                  + " Found:\n" + _existingTranslationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSavedAnalysisEntity = new HashMap<String, TableInfo.Column>(14);
        // TableInfo.Column has no flag for AUTOINCREMENT, so analysisID is checked only by its
        // type, notNull and key position.
        _columnsSavedAnalysisEntity.put("analysisID", new TableInfo.Column("analysisID", "INTEGER", true, 1));
        _columnsSavedAnalysisEntity.put("analysisName", new TableInfo.Column("analysisName", "TEXT", false, 0));
        _columnsSavedAnalysisEntity.put("selectedSkinType", new TableInfo.Column("selectedSkinType", "INTEGER", false, 0));
        _columnsSavedAnalysisEntity.put("measureValueSkinType", new TableInfo.Column("measureValueSkinType", "REAL", true, 0));
        _columnsSavedAnalysisEntity.put("measureValueUnevenSkinTone", new TableInfo.Column("measureValueUnevenSkinTone", "REAL", true, 0));
        _columnsSavedAnalysisEntity.put("measureValueTexture", new TableInfo.Column("measureValueTexture", "REAL", true, 0));
        _columnsSavedAnalysisEntity.put("measureValueEyes", new TableInfo.Column("measureValueEyes", "REAL", true, 0));
        _columnsSavedAnalysisEntity.put("measureValueWrinkles", new TableInfo.Column("measureValueWrinkles", "REAL", true, 0));
        _columnsSavedAnalysisEntity.put("measureImageSkinType", new TableInfo.Column("measureImageSkinType", "TEXT", false, 0));
        _columnsSavedAnalysisEntity.put("measureImageUnevenSkinTone", new TableInfo.Column("measureImageUnevenSkinTone", "TEXT", false, 0));
        _columnsSavedAnalysisEntity.put("measureImageTexture", new TableInfo.Column("measureImageTexture", "TEXT", false, 0));
        _columnsSavedAnalysisEntity.put("measureImageEyes", new TableInfo.Column("measureImageEyes", "TEXT", false, 0));
        _columnsSavedAnalysisEntity.put("measureImageWrinkles", new TableInfo.Column("measureImageWrinkles", "TEXT", false, 0));
        _columnsSavedAnalysisEntity.put("dateWhenWasSaved", new TableInfo.Column("dateWhenWasSaved", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedAnalysisEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedAnalysisEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedAnalysisEntity = new TableInfo("SavedAnalysisEntity", _columnsSavedAnalysisEntity, _foreignKeysSavedAnalysisEntity, _indicesSavedAnalysisEntity);
        final TableInfo _existingSavedAnalysisEntity = TableInfo.read(_db, "SavedAnalysisEntity");
        if (! _infoSavedAnalysisEntity.equals(_existingSavedAnalysisEntity)) {
          throw new IllegalStateException("Migration didn't properly handle SavedAnalysisEntity(com.zaldania.marykay.skinsight.db.SavedAnalysisEntity).\n"
                  + " Expected:\n" + _infoSavedAnalysisEntity + "\n"
                  + " Found:\n" + _existingSavedAnalysisEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCartItemEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsCartItemEntity.put("cartItemId", new TableInfo.Column("cartItemId", "INTEGER", true, 1));
        _columnsCartItemEntity.put("savedAnalysisID_FK", new TableInfo.Column("savedAnalysisID_FK", "INTEGER", true, 0));
        _columnsCartItemEntity.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
        _columnsCartItemEntity.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartItemEntity = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are: referenced table, on-delete action, on-update action, then
        // child and parent columns. They match the CASCADE and NO ACTION in the CREATE statement.
        _foreignKeysCartItemEntity.add(new TableInfo.ForeignKey("SavedAnalysisEntity", "CASCADE", "NO ACTION",Arrays.asList("savedAnalysisID_FK"),Arrays.asList("analysisID")));
        _foreignKeysCartItemEntity.add(new TableInfo.ForeignKey("ProductEntity", "CASCADE", "NO ACTION",Arrays.asList("sku"),Arrays.asList("sku")));
        final HashSet<TableInfo.Index> _indicesCartItemEntity = new HashSet<TableInfo.Index>(2);
        // false marks both indexes as non-unique, so many cart rows may share one analysis or one
        // sku.
        _indicesCartItemEntity.add(new TableInfo.Index("index_CartItemEntity_savedAnalysisID_FK", false, Arrays.asList("savedAnalysisID_FK")));
        _indicesCartItemEntity.add(new TableInfo.Index("index_CartItemEntity_sku", false, Arrays.asList("sku")));
        final TableInfo _infoCartItemEntity = new TableInfo("CartItemEntity", _columnsCartItemEntity, _foreignKeysCartItemEntity, _indicesCartItemEntity);
        final TableInfo _existingCartItemEntity = TableInfo.read(_db, "CartItemEntity");
        if (! _infoCartItemEntity.equals(_existingCartItemEntity)) {
          throw new IllegalStateException("Migration didn't properly handle CartItemEntity(com.zaldania.marykay.skinsight.db.CartItemEntity).\n"
                  + " Expected:\n" + _infoCartItemEntity + "\n"
                  + " Found:\n" + _existingCartItemEntity);
        }
      }
    }, "3652363327440744674d837fd84b4948", "f01cf384238aa2a68b8218cc676bc8ab");
    // The helper opens the configured database name and routes its lifecycle events to the
    // RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose changes the tracker reports; a table left off this list would not
    // notify observers.
    return new InvalidationTracker(this, "ProductEntity","TranslationEntity","SavedAnalysisEntity","CartItemEntity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // foreign_keys cannot be changed inside a transaction. Below Lollipop it is switched off
    // before beginTransaction and back on after endTransaction. From Lollipop on,
    // defer_foreign_keys inside the transaction postpones checks until commit, when every table is
    // already empty.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Parent tables go before CartItemEntity; with checks deferred or switched off, this order
      // raises no constraint error, and the last DELETE removes any cart rows left.
      _db.execSQL("DELETE FROM `ProductEntity`");
      _db.execSQL("DELETE FROM `TranslationEntity`");
      _db.execSQL("DELETE FROM `SavedAnalysisEntity`");
      _db.execSQL("DELETE FROM `CartItemEntity`");
      // Skipped if any DELETE throws, so endTransaction then rolls every table back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Runs in finally, even after a rollback. The full WAL checkpoint writes logged pages into
      // the main file, and its cursor is closed at once because the result is unused. VACUUM,
      // which SQLite rejects inside a transaction, runs only when no outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the unlocked read serves the common case, and the second null check
  // under synchronized(this) stops two threads that both saw null from building two instances. The
  // other three getters follow the same pattern.
  @Override
  public ProductDAO productDAO() {
    if (_productDAO != null) {
      return _productDAO;
    } else {
      synchronized(this) {
        if(_productDAO == null) {
          _productDAO = new ProductDAO_Impl(this);
        }
        return _productDAO;
      }
    }
  }

  @Override
  public TranslationDAO translationDAO() {
    if (_translationDAO != null) {
      return _translationDAO;
    } else {
      synchronized(this) {
        if(_translationDAO == null) {
          _translationDAO = new TranslationDAO_Impl(this);
        }
        return _translationDAO;
      }
    }
  }

  @Override
  public SavedAnalysisDAO savedAnalysisDAO() {
    if (_savedAnalysisDAO != null) {
      return _savedAnalysisDAO;
    } else {
      synchronized(this) {
        if(_savedAnalysisDAO == null) {
          _savedAnalysisDAO = new SavedAnalysisDAO_Impl(this);
        }
        return _savedAnalysisDAO;
      }
    }
  }

  @Override
  public CartItemDAO cartItemDAO() {
    if (_cartItemDAO != null) {
      return _cartItemDAO;
    } else {
      synchronized(this) {
        if(_cartItemDAO == null) {
          _cartItemDAO = new CartItemDAO_Impl(this);
        }
        return _cartItemDAO;
      }
    }
  }
}
