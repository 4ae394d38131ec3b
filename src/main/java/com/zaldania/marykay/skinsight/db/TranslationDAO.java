/*
 * Declares the Room queries over the TranslationEntity key/value table. They cover inserts that
 * abort on a duplicate key, deletion by entity or of every row, a full listing and a lookup of one
 * value by its key.
 */
package com.zaldania.marykay.skinsight.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TranslationDAO {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(TranslationEntity translationEntitiy);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(TranslationEntity... translationEntities);

    @Delete
    void delete(TranslationEntity... translationEntities);

    @Query("Delete from TranslationEntity")
    void deleteAll();

    @Query("Select * from TranslationEntity")
    List<TranslationEntity> getAll();

    /**
     * Returns null when no row has that key.
     */
    @Query("Select value from TranslationEntity WHERE keyT = :key")
    String get(String key);
}
