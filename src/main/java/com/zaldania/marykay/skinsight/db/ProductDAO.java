/*
 * Declares product access by sku: inserts with the default abort strategy, bulk and whole-table
 * deletes, and lookups of all, one or several products.
 */
package com.zaldania.marykay.skinsight.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ProductDAO {

    @Insert
    void insert(ProductEntity productEntity);

    @Insert
    void insertAll(ProductEntity... productEntities);

    @Query("Delete from ProductEntity")
    void deleteAll();

    @Delete
    void delete(ProductEntity... productEntities);

    @Query("Select * from ProductEntity")
    List<ProductEntity> getAll();

    @Query("Select * from ProductEntity where sku = :sku")
    ProductEntity getById(String sku);

    /**
     * Room expands :SKUs into one placeholder per list element.
     */
    @Query("Select * from ProductEntity Where sku in (:SKUs)")
    List<ProductEntity> getBySKUinColl(List<String> SKUs);

}
