/*
 * Stores and reads saved skin-analysis records in one SQLite table through Room. The constructor
 * builds three entity adapters (insert-or-replace, delete by id, update by id) and two reusable
 * delete statements, all tied to the same database. Each write method opens a transaction, runs
 * one of these, marks it successful and ends it in a finally block. Each read acquires a pooled
 * query, binds its arguments, walks the cursor and copies every row column by column into a
 * SavedAnalysisEntity. The skin type passes through an Integer converter and the save date through
 * a Long converter, and date arguments are compared against that stored Long.
 */
package com.zaldania.marykay.skinsight.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaldania.marykay.skinsight.domain.SkinType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The warning suppression covers the raw adapter field types below, whose generic methods are
 * called here with SavedAnalysisEntity values without a type argument.
 */
@SuppressWarnings("unchecked")
public final class SavedAnalysisDAO_Impl implements SavedAnalysisDAO {
  /**
   * Database that every adapter and shared statement is bound to; it also supplies the
   * transactions and cursors used by all methods.
   */
  private final RoomDatabase __db;

  /**
   * Raw-typed adapter holding the INSERT OR REPLACE statement and its binding of all fourteen
   * columns.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSavedAnalysisEntity;

  /**
   * Adapter that deletes a row by analysisID alone; the entity's other fields are not bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSavedAnalysisEntity;

  /**
   * Adapter that rewrites every column of the row whose analysisID matches the entity's.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSavedAnalysisEntity;

  /**
   * Shared statements hand out one compiled statement when it is free, so every acquire below is
   * paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeOldSaves;

  /**
   * Holds the unconditional DELETE that empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeSaves;

  /**
   * Only builds statement holders here; no SQL runs until a DAO method is called.
   */
  public SavedAnalysisDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedAnalysisEntity = new EntityInsertionAdapter<SavedAnalysisEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an analysisID of 0 into NULL, so a fresh entity whose id is still 0 is not
        // written under key 0; any other id, such as 7, is bound as is, and OR REPLACE then
        // overwrites an existing row 7 instead of failing on the conflict.
        return "INSERT OR REPLACE INTO `SavedAnalysisEntity`(`analysisID`,`analysisName`,`selectedSkinType`,`measureValueSkinType`,`measureValueUnevenSkinTone`,`measureValueTexture`,`measureValueEyes`,`measureValueWrinkles`,`measureImageSkinType`,`measureImageUnevenSkinTone`,`measureImageTexture`,`measureImageEyes`,`measureImageWrinkles`,`dateWhenWasSaved`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedAnalysisEntity value) {
        stmt.bindLong(1, value.getAnalysisID());
        if (value.getAnalysisName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnalysisName());
        }
        final Integer _tmp;
        // The skin type is stored as the Integer the converter returns; a null result is stored as
        // NULL.
        _tmp = SkinType.SkinTypeTypeConverter.fromSkinType(value.getSelectedSkinType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindDouble(4, value.getMeasureValueSkinType());
        stmt.bindDouble(5, value.getMeasureValueUnevenSkinTone());
        stmt.bindDouble(6, value.getMeasureValueTexture());
        stmt.bindDouble(7, value.getMeasureValueEyes());
        stmt.bindDouble(8, value.getMeasureValueWrinkles());
        if (value.getMeasureImageSkinType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeasureImageSkinType());
        }
        if (value.getMeasureImageUnevenSkinTone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMeasureImageUnevenSkinTone());
        }
        if (value.getMeasureImageTexture() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMeasureImageTexture());
        }
        if (value.getMeasureImageEyes() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMeasureImageEyes());
        }
        if (value.getMeasureImageWrinkles() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMeasureImageWrinkles());
        }
        final Long _tmp_1;
        // The save date is stored as the converter's Long. A row saved with a null date holds
        // NULL, and since NULL never satisfies the < or > comparisons used below, such a row is
        // never matched by the date-based queries or by nukeOldSaves.
        _tmp_1 = SavedAnalysisEntity.DateConverter.fromDate(value.getDateWhenWasSaved());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
      }
    };
    // Deleting an entity whose id is not in the table deletes nothing and raises no error.
    this.__deletionAdapterOfSavedAnalysisEntity = new EntityDeletionOrUpdateAdapter<SavedAnalysisEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SavedAnalysisEntity` WHERE `analysisID` = ?";
      }

      // Only parameter 1 exists in the DELETE, so only the id is bound.
      @Override
      public void bind(SupportSQLiteStatement stmt, SavedAnalysisEntity value) {
        stmt.bindLong(1, value.getAnalysisID());
      }
    };
    // UPDATE OR ABORT stops the statement and throws if the new values break a table constraint,
    // leaving the row unchanged.
    this.__updateAdapterOfSavedAnalysisEntity = new EntityDeletionOrUpdateAdapter<SavedAnalysisEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: the first fourteen set the columns in the same order as the
        // INSERT, and the fifteenth is the id in the WHERE clause.
        return "UPDATE OR ABORT `SavedAnalysisEntity` SET `analysisID` = ?,`analysisName` = ?,`selectedSkinType` = ?,`measureValueSkinType` = ?,`measureValueUnevenSkinTone` = ?,`measureValueTexture` = ?,`measureValueEyes` = ?,`measureValueWrinkles` = ?,`measureImageSkinType` = ?,`measureImageUnevenSkinTone` = ?,`measureImageTexture` = ?,`measureImageEyes` = ?,`measureImageWrinkles` = ?,`dateWhenWasSaved` = ? WHERE `analysisID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedAnalysisEntity value) {
        // Indexes 1 to 14 repeat the insert binding exactly; any change to one binding has to be
        // made in both places.
        stmt.bindLong(1, value.getAnalysisID());
        if (value.getAnalysisName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnalysisName());
        }
        final Integer _tmp;
        _tmp = SkinType.SkinTypeTypeConverter.fromSkinType(value.getSelectedSkinType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindDouble(4, value.getMeasureValueSkinType());
        stmt.bindDouble(5, value.getMeasureValueUnevenSkinTone());
        stmt.bindDouble(6, value.getMeasureValueTexture());
        stmt.bindDouble(7, value.getMeasureValueEyes());
        stmt.bindDouble(8, value.getMeasureValueWrinkles());
        if (value.getMeasureImageSkinType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeasureImageSkinType());
        }
        if (value.getMeasureImageUnevenSkinTone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMeasureImageUnevenSkinTone());
        }
        if (value.getMeasureImageTexture() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMeasureImageTexture());
        }
        if (value.getMeasureImageEyes() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMeasureImageEyes());
        }
        if (value.getMeasureImageWrinkles() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMeasureImageWrinkles());
        }
        final Long _tmp_1;
        _tmp_1 = SavedAnalysisEntity.DateConverter.fromDate(value.getDateWhenWasSaved());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        // The WHERE key and the SET value at index 1 come from the same getter, so an update
        // locates the row by its current id and leaves the key as it is. If no row has that id,
        // nothing is written; no row is inserted.
        stmt.bindLong(15, value.getAnalysisID());
      }
    };
    this.__preparedStmtOfNukeOldSaves = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict. With a cutoff of 1000, rows saved at 999 are deleted while
        // rows at 1000 and 1001 stay.
        final String _query = "DELETE FROM SavedAnalysisEntity where dateWhenWasSaved < ? ";
        return _query;
      }
    };
    this.__preparedStmtOfNukeSaves = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row goes, including rows whose date is NULL.
        final String _query = "DELETE FROM SavedAnalysisEntity";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the inserted row, which with OR REPLACE
   * is the row that now holds the data.
   */
  @Override
  public long insert(final SavedAnalysisEntity savedAnalysisEntity) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the work back; the marked transaction is committed only after a normal return.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSavedAnalysisEntity.insertAndReturnId(savedAnalysisEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SavedAnalysisEntity savedAnalysisEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSavedAnalysisEntity.handle(savedAnalysisEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SavedAnalysisEntity savedAnalysisEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSavedAnalysisEntity.handle(savedAnalysisEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeOldSaves(final Long fromThisDateOn) {
    // The statement is acquired before the transaction starts and released after it ends, so the
    // shared statement goes back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeOldSaves.acquire();
    __db.beginTransaction();
    try {
      if (fromThisDateOn == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, fromThisDateOn);
      }
      // The count of deleted rows returned here is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeOldSaves.release(_stmt);
    }
  }

  @Override
  public void nukeSaves() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSaves.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSaves.release(_stmt);
    }
  }

  /**
   * Returns the first row whose analysisID equals the argument, or null when none matches.
   */
  @Override
  public SavedAnalysisEntity getById(final long savedAnalysisID) {
    final String _sql = "Select * from SavedAnalysisEntity where analysisID == ?";
    // A pooled query sized for one argument; it goes back to the pool in the finally block, after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, savedAnalysisID);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name, so the table's column order does not matter, but a
      // missing column throws before any row is read.
      final int _cursorIndexOfAnalysisID = _cursor.getColumnIndexOrThrow("analysisID");
      final int _cursorIndexOfAnalysisName = _cursor.getColumnIndexOrThrow("analysisName");
      final int _cursorIndexOfSelectedSkinType = _cursor.getColumnIndexOrThrow("selectedSkinType");
      final int _cursorIndexOfMeasureValueSkinType = _cursor.getColumnIndexOrThrow("measureValueSkinType");
      final int _cursorIndexOfMeasureValueUnevenSkinTone = _cursor.getColumnIndexOrThrow("measureValueUnevenSkinTone");
      final int _cursorIndexOfMeasureValueTexture = _cursor.getColumnIndexOrThrow("measureValueTexture");
      final int _cursorIndexOfMeasureValueEyes = _cursor.getColumnIndexOrThrow("measureValueEyes");
      final int _cursorIndexOfMeasureValueWrinkles = _cursor.getColumnIndexOrThrow("measureValueWrinkles");
      final int _cursorIndexOfMeasureImageSkinType = _cursor.getColumnIndexOrThrow("measureImageSkinType");
      final int _cursorIndexOfMeasureImageUnevenSkinTone = _cursor.getColumnIndexOrThrow("measureImageUnevenSkinTone");
      final int _cursorIndexOfMeasureImageTexture = _cursor.getColumnIndexOrThrow("measureImageTexture");
      final int _cursorIndexOfMeasureImageEyes = _cursor.getColumnIndexOrThrow("measureImageEyes");
      final int _cursorIndexOfMeasureImageWrinkles = _cursor.getColumnIndexOrThrow("measureImageWrinkles");
      final int _cursorIndexOfDateWhenWasSaved = _cursor.getColumnIndexOrThrow("dateWhenWasSaved");
      final SavedAnalysisEntity _result;
      // An empty result makes moveToFirst false, which is the only path to the null return.
      if(_cursor.moveToFirst()) {
        _result = new SavedAnalysisEntity();
        final long _tmpAnalysisID;
        _tmpAnalysisID = _cursor.getLong(_cursorIndexOfAnalysisID);
        _result.setAnalysisID(_tmpAnalysisID);
        final String _tmpAnalysisName;
        _tmpAnalysisName = _cursor.getString(_cursorIndexOfAnalysisName);
        _result.setAnalysisName(_tmpAnalysisName);
        final SkinType _tmpSelectedSkinType;
        final Integer _tmp;
        // Checking isNull first hands the converter a real null for a NULL skin type, instead of
        // whatever number getInt would give for a NULL cell.
        if (_cursor.isNull(_cursorIndexOfSelectedSkinType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelectedSkinType);
        }
        _tmpSelectedSkinType = SkinType.SkinTypeTypeConverter.toSkinType(_tmp);
        _result.setSelectedSkinType(_tmpSelectedSkinType);
        // The five measure values are read with getDouble without a NULL check, matching how they
        // were written.
        final double _tmpMeasureValueSkinType;
        _tmpMeasureValueSkinType = _cursor.getDouble(_cursorIndexOfMeasureValueSkinType);
        _result.setMeasureValueSkinType(_tmpMeasureValueSkinType);
        final double _tmpMeasureValueUnevenSkinTone;
        _tmpMeasureValueUnevenSkinTone = _cursor.getDouble(_cursorIndexOfMeasureValueUnevenSkinTone);
        _result.setMeasureValueUnevenSkinTone(_tmpMeasureValueUnevenSkinTone);
        final double _tmpMeasureValueTexture;
        _tmpMeasureValueTexture = _cursor.getDouble(_cursorIndexOfMeasureValueTexture);
        _result.setMeasureValueTexture(_tmpMeasureValueTexture);
        final double _tmpMeasureValueEyes;
        _tmpMeasureValueEyes = _cursor.getDouble(_cursorIndexOfMeasureValueEyes);
        _result.setMeasureValueEyes(_tmpMeasureValueEyes);
        final double _tmpMeasureValueWrinkles;
        _tmpMeasureValueWrinkles = _cursor.getDouble(_cursorIndexOfMeasureValueWrinkles);
        _result.setMeasureValueWrinkles(_tmpMeasureValueWrinkles);
        final String _tmpMeasureImageSkinType;
        _tmpMeasureImageSkinType = _cursor.getString(_cursorIndexOfMeasureImageSkinType);
        _result.setMeasureImageSkinType(_tmpMeasureImageSkinType);
        final String _tmpMeasureImageUnevenSkinTone;
        _tmpMeasureImageUnevenSkinTone = _cursor.getString(_cursorIndexOfMeasureImageUnevenSkinTone);
        _result.setMeasureImageUnevenSkinTone(_tmpMeasureImageUnevenSkinTone);
        final String _tmpMeasureImageTexture;
        _tmpMeasureImageTexture = _cursor.getString(_cursorIndexOfMeasureImageTexture);
        _result.setMeasureImageTexture(_tmpMeasureImageTexture);
        final String _tmpMeasureImageEyes;
        _tmpMeasureImageEyes = _cursor.getString(_cursorIndexOfMeasureImageEyes);
        _result.setMeasureImageEyes(_tmpMeasureImageEyes);
        final String _tmpMeasureImageWrinkles;
        _tmpMeasureImageWrinkles = _cursor.getString(_cursorIndexOfMeasureImageWrinkles);
        _result.setMeasureImageWrinkles(_tmpMeasureImageWrinkles);
        final Date _tmpDateWhenWasSaved;
        final Long _tmp_1;
        // A NULL date becomes a null Long before conversion, so the converter decides the Date the
        // entity gets.
        if (_cursor.isNull(_cursorIndexOfDateWhenWasSaved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateWhenWasSaved);
        }
        _tmpDateWhenWasSaved = SavedAnalysisEntity.DateConverter.toDate(_tmp_1);
        _result.setDateWhenWasSaved(_tmpDateWhenWasSaved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SavedAnalysisEntity> getAll() {
    final String _sql = "Select * from SavedAnalysisEntity";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAnalysisID = _cursor.getColumnIndexOrThrow("analysisID");
      final int _cursorIndexOfAnalysisName = _cursor.getColumnIndexOrThrow("analysisName");
      final int _cursorIndexOfSelectedSkinType = _cursor.getColumnIndexOrThrow("selectedSkinType");
      final int _cursorIndexOfMeasureValueSkinType = _cursor.getColumnIndexOrThrow("measureValueSkinType");
      final int _cursorIndexOfMeasureValueUnevenSkinTone = _cursor.getColumnIndexOrThrow("measureValueUnevenSkinTone");
      final int _cursorIndexOfMeasureValueTexture = _cursor.getColumnIndexOrThrow("measureValueTexture");
      final int _cursorIndexOfMeasureValueEyes = _cursor.getColumnIndexOrThrow("measureValueEyes");
      final int _cursorIndexOfMeasureValueWrinkles = _cursor.getColumnIndexOrThrow("measureValueWrinkles");
      final int _cursorIndexOfMeasureImageSkinType = _cursor.getColumnIndexOrThrow("measureImageSkinType");
      final int _cursorIndexOfMeasureImageUnevenSkinTone = _cursor.getColumnIndexOrThrow("measureImageUnevenSkinTone");
      final int _cursorIndexOfMeasureImageTexture = _cursor.getColumnIndexOrThrow("measureImageTexture");
      final int _cursorIndexOfMeasureImageEyes = _cursor.getColumnIndexOrThrow("measureImageEyes");
      final int _cursorIndexOfMeasureImageWrinkles = _cursor.getColumnIndexOrThrow("measureImageWrinkles");
      final int _cursorIndexOfDateWhenWasSaved = _cursor.getColumnIndexOrThrow("dateWhenWasSaved");
      // The list is presized to the cursor's row count, so adding the rows does not make it grow.
      final List<SavedAnalysisEntity> _result = new ArrayList<SavedAnalysisEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and does
      // not run on an empty result.
      while(_cursor.moveToNext()) {
        final SavedAnalysisEntity _item;
        _item = new SavedAnalysisEntity();
        final long _tmpAnalysisID;
        _tmpAnalysisID = _cursor.getLong(_cursorIndexOfAnalysisID);
        _item.setAnalysisID(_tmpAnalysisID);
        final String _tmpAnalysisName;
        _tmpAnalysisName = _cursor.getString(_cursorIndexOfAnalysisName);
        _item.setAnalysisName(_tmpAnalysisName);
        final SkinType _tmpSelectedSkinType;
        final Integer _tmp;
        // Same NULL-to-null handling for the skin type as in getById.
        if (_cursor.isNull(_cursorIndexOfSelectedSkinType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelectedSkinType);
        }
        _tmpSelectedSkinType = SkinType.SkinTypeTypeConverter.toSkinType(_tmp);
        _item.setSelectedSkinType(_tmpSelectedSkinType);
        final double _tmpMeasureValueSkinType;
        _tmpMeasureValueSkinType = _cursor.getDouble(_cursorIndexOfMeasureValueSkinType);
        _item.setMeasureValueSkinType(_tmpMeasureValueSkinType);
        final double _tmpMeasureValueUnevenSkinTone;
        _tmpMeasureValueUnevenSkinTone = _cursor.getDouble(_cursorIndexOfMeasureValueUnevenSkinTone);
        _item.setMeasureValueUnevenSkinTone(_tmpMeasureValueUnevenSkinTone);
        final double _tmpMeasureValueTexture;
        _tmpMeasureValueTexture = _cursor.getDouble(_cursorIndexOfMeasureValueTexture);
        _item.setMeasureValueTexture(_tmpMeasureValueTexture);
        final double _tmpMeasureValueEyes;
        _tmpMeasureValueEyes = _cursor.getDouble(_cursorIndexOfMeasureValueEyes);
        _item.setMeasureValueEyes(_tmpMeasureValueEyes);
        final double _tmpMeasureValueWrinkles;
        _tmpMeasureValueWrinkles = _cursor.getDouble(_cursorIndexOfMeasureValueWrinkles);
        _item.setMeasureValueWrinkles(_tmpMeasureValueWrinkles);
        final String _tmpMeasureImageSkinType;
        _tmpMeasureImageSkinType = _cursor.getString(_cursorIndexOfMeasureImageSkinType);
        _item.setMeasureImageSkinType(_tmpMeasureImageSkinType);
        final String _tmpMeasureImageUnevenSkinTone;
        _tmpMeasureImageUnevenSkinTone = _cursor.getString(_cursorIndexOfMeasureImageUnevenSkinTone);
        _item.setMeasureImageUnevenSkinTone(_tmpMeasureImageUnevenSkinTone);
        final String _tmpMeasureImageTexture;
        _tmpMeasureImageTexture = _cursor.getString(_cursorIndexOfMeasureImageTexture);
        _item.setMeasureImageTexture(_tmpMeasureImageTexture);
        final String _tmpMeasureImageEyes;
        _tmpMeasureImageEyes = _cursor.getString(_cursorIndexOfMeasureImageEyes);
        _item.setMeasureImageEyes(_tmpMeasureImageEyes);
        final String _tmpMeasureImageWrinkles;
        _tmpMeasureImageWrinkles = _cursor.getString(_cursorIndexOfMeasureImageWrinkles);
        _item.setMeasureImageWrinkles(_tmpMeasureImageWrinkles);
        final Date _tmpDateWhenWasSaved;
        final Long _tmp_1;
        // Same NULL-to-null handling for the save date as in getById.
        if (_cursor.isNull(_cursorIndexOfDateWhenWasSaved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateWhenWasSaved);
        }
        _tmpDateWhenWasSaved = SavedAnalysisEntity.DateConverter.toDate(_tmp_1);
        _item.setDateWhenWasSaved(_tmpDateWhenWasSaved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows saved strictly after the argument, newest first. With a cutoff of 1000 and rows
   * saved at 900, 1000, 1200 and 1500, the result is 1500 then 1200. A row saved exactly at the
   * cutoff is neither returned here nor deleted by nukeOldSaves with the same value. A null cutoff
   * matches nothing and gives an empty list.
   */
  @Override
  public List<SavedAnalysisEntity> getAllOrdDate(final Long fromThisDateOn) {
    // The ORDER BY clause gives the newest-first order; rows with equal dates come back in no
    // defined order among themselves.
    final String _sql = "Select * from SavedAnalysisEntity where dateWhenWasSaved > ? order by dateWhenWasSaved desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL rather than failing, which makes the WHERE clause false for every
    // row.
    if (fromThisDateOn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fromThisDateOn);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAnalysisID = _cursor.getColumnIndexOrThrow("analysisID");
      final int _cursorIndexOfAnalysisName = _cursor.getColumnIndexOrThrow("analysisName");
      final int _cursorIndexOfSelectedSkinType = _cursor.getColumnIndexOrThrow("selectedSkinType");
      final int _cursorIndexOfMeasureValueSkinType = _cursor.getColumnIndexOrThrow("measureValueSkinType");
      final int _cursorIndexOfMeasureValueUnevenSkinTone = _cursor.getColumnIndexOrThrow("measureValueUnevenSkinTone");
      final int _cursorIndexOfMeasureValueTexture = _cursor.getColumnIndexOrThrow("measureValueTexture");
      final int _cursorIndexOfMeasureValueEyes = _cursor.getColumnIndexOrThrow("measureValueEyes");
      final int _cursorIndexOfMeasureValueWrinkles = _cursor.getColumnIndexOrThrow("measureValueWrinkles");
      final int _cursorIndexOfMeasureImageSkinType = _cursor.getColumnIndexOrThrow("measureImageSkinType");
      final int _cursorIndexOfMeasureImageUnevenSkinTone = _cursor.getColumnIndexOrThrow("measureImageUnevenSkinTone");
      final int _cursorIndexOfMeasureImageTexture = _cursor.getColumnIndexOrThrow("measureImageTexture");
      final int _cursorIndexOfMeasureImageEyes = _cursor.getColumnIndexOrThrow("measureImageEyes");
      final int _cursorIndexOfMeasureImageWrinkles = _cursor.getColumnIndexOrThrow("measureImageWrinkles");
      final int _cursorIndexOfDateWhenWasSaved = _cursor.getColumnIndexOrThrow("dateWhenWasSaved");
      // The list holds only matching rows; no ordering happens in Java, since the SQL already
      // sorted them.
      final List<SavedAnalysisEntity> _result = new ArrayList<SavedAnalysisEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedAnalysisEntity _item;
        _item = new SavedAnalysisEntity();
        final long _tmpAnalysisID;
        _tmpAnalysisID = _cursor.getLong(_cursorIndexOfAnalysisID);
        _item.setAnalysisID(_tmpAnalysisID);
        final String _tmpAnalysisName;
        _tmpAnalysisName = _cursor.getString(_cursorIndexOfAnalysisName);
        _item.setAnalysisName(_tmpAnalysisName);
        final SkinType _tmpSelectedSkinType;
        final Integer _tmp;
        // Same NULL-to-null handling for the skin type as in getById.
        if (_cursor.isNull(_cursorIndexOfSelectedSkinType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelectedSkinType);
        }
        _tmpSelectedSkinType = SkinType.SkinTypeTypeConverter.toSkinType(_tmp);
        _item.setSelectedSkinType(_tmpSelectedSkinType);
        final double _tmpMeasureValueSkinType;
        _tmpMeasureValueSkinType = _cursor.getDouble(_cursorIndexOfMeasureValueSkinType);
        _item.setMeasureValueSkinType(_tmpMeasureValueSkinType);
        final double _tmpMeasureValueUnevenSkinTone;
        _tmpMeasureValueUnevenSkinTone = _cursor.getDouble(_cursorIndexOfMeasureValueUnevenSkinTone);
        _item.setMeasureValueUnevenSkinTone(_tmpMeasureValueUnevenSkinTone);
        final double _tmpMeasureValueTexture;
        _tmpMeasureValueTexture = _cursor.getDouble(_cursorIndexOfMeasureValueTexture);
        _item.setMeasureValueTexture(_tmpMeasureValueTexture);
        final double _tmpMeasureValueEyes;
        _tmpMeasureValueEyes = _cursor.getDouble(_cursorIndexOfMeasureValueEyes);
        _item.setMeasureValueEyes(_tmpMeasureValueEyes);
        final double _tmpMeasureValueWrinkles;
        _tmpMeasureValueWrinkles = _cursor.getDouble(_cursorIndexOfMeasureValueWrinkles);
        _item.setMeasureValueWrinkles(_tmpMeasureValueWrinkles);
        final String _tmpMeasureImageSkinType;
        _tmpMeasureImageSkinType = _cursor.getString(_cursorIndexOfMeasureImageSkinType);
        _item.setMeasureImageSkinType(_tmpMeasureImageSkinType);
        final String _tmpMeasureImageUnevenSkinTone;
        _tmpMeasureImageUnevenSkinTone = _cursor.getString(_cursorIndexOfMeasureImageUnevenSkinTone);
        _item.setMeasureImageUnevenSkinTone(_tmpMeasureImageUnevenSkinTone);
        final String _tmpMeasureImageTexture;
        _tmpMeasureImageTexture = _cursor.getString(_cursorIndexOfMeasureImageTexture);
        _item.setMeasureImageTexture(_tmpMeasureImageTexture);
        final String _tmpMeasureImageEyes;
        _tmpMeasureImageEyes = _cursor.getString(_cursorIndexOfMeasureImageEyes);
        _item.setMeasureImageEyes(_tmpMeasureImageEyes);
        final String _tmpMeasureImageWrinkles;
        _tmpMeasureImageWrinkles = _cursor.getString(_cursorIndexOfMeasureImageWrinkles);
        _item.setMeasureImageWrinkles(_tmpMeasureImageWrinkles);
        final Date _tmpDateWhenWasSaved;
        final Long _tmp_1;
        // Matched rows always have a non-null date because of the > filter, but the NULL check is
        // kept here as in the other readers.
        if (_cursor.isNull(_cursorIndexOfDateWhenWasSaved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateWhenWasSaved);
        }
        _tmpDateWhenWasSaved = SavedAnalysisEntity.DateConverter.toDate(_tmp_1);
        _item.setDateWhenWasSaved(_tmpDateWhenWasSaved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getOldSavesId(final Long fromThisDateOn) {
    final String _sql = "SELECT analysisID FROM SavedAnalysisEntity where dateWhenWasSaved < ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fromThisDateOn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fromThisDateOn);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column 0 is read by position because the query selects only analysisID.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL id is kept as a null element instead of being dropped or turned into 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released in the finally block, as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }
}
