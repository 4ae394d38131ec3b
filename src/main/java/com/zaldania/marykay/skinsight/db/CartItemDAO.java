/*
 * Declares cart-item access: inserts that abort and throw on a constraint conflict such as a
 * reused cartItemId, a read of every row, and a read of the rows tied to one saved analysis.
 */
package com.zaldania.marykay.skinsight.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CartItemDAO {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(CartItemEntity cartItemEntity);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(CartItemEntity... cartItemEntities);

    @Query("Select * from CartItemEntity")
    List<CartItemEntity> getAll();

    @Query("Select * from CartItemEntity Where savedAnalysisID_FK = :analysisID")
    List<CartItemEntity> getAllForAnalysis(long analysisID);
}
