/*
 * Declares the Room operations for stored analyses, including reads ordered by date and trimming
 * to the newest saves by id.
 */
package com.zaldania.marykay.skinsight.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SavedAnalysisDAO {
    /**
     * Returns the id of the inserted row.
     */
    @Insert
    long insert(SavedAnalysisEntity savedAnalysisEntity);

    @Delete
    void delete(SavedAnalysisEntity savedAnalysisEntity);

    @Update
    void update(SavedAnalysisEntity savedAnalysisEntity);

    @Query("Select * from SavedAnalysisEntity")
    List<SavedAnalysisEntity> getAll();

    /**
     * Newest first by date, at most cnt rows.
     */
    @Query("Select * from SavedAnalysisEntity ORDER BY date DESC LIMIT :cnt")
    List<SavedAnalysisEntity> getAllOrdDate(Long cnt);

    @Query("Select * from SavedAnalysisEntity WHERE id= :id")
    SavedAnalysisEntity getById(long id);

    /**
     * Selects the ids outside the `latest` highest ids: with ids 1 to 10 and latest 3, it returns
     * 1 to 7, and nukeOldSaves deletes that same set.
     */
    @Query("select id from SavedAnalysisEntity where id not in (select id from SavedAnalysisEntity ORDER BY id DESC LIMIT :latest)")
    List<Long> getOldSavesId(Long latest);

    @Query("delete from SavedAnalysisEntity where id not in (select id from SavedAnalysisEntity ORDER BY id DESC LIMIT :latest)")
    void nukeOldSaves(Long latest);

    @Query("Delete from SavedAnalysisEntity")
    void nukeSaves();
}
