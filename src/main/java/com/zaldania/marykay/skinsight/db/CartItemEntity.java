/*
 * Maps one cart row: a quantity of one product sku attached to one saved analysis, with both links
 * held in indexed foreign-key columns.
 */
package com.zaldania.marykay.skinsight.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import static androidx.room.ForeignKey.CASCADE;

/**
 * onDelete = CASCADE means deleting a SavedAnalysisEntity or ProductEntity row also deletes the
 * cart rows pointing at it.
 */
@Entity(tableName="CartItemEntity",foreignKeys={@ForeignKey(entity = SavedAnalysisEntity.class,parentColumns = "analysisID",childColumns = "savedAnalysisID_FK",onDelete = CASCADE),
        @ForeignKey(entity = ProductEntity.class, parentColumns = "sku", childColumns = "sku", onDelete = CASCADE)})
public class CartItemEntity {

    // 0 means not yet stored: the insert turns it into NULL so SQLite assigns the key.
    @PrimaryKey(autoGenerate = true)
    private long cartItemId;

    @ColumnInfo(index = true)
    private long savedAnalysisID_FK;                //FK

    @ColumnInfo(index = true)
    private String sku;                             //FK

    private int quantity;

    // Used when reading rows; every field is then filled through the setters.
    public CartItemEntity() {

    }

    // Leaves cartItemId at 0, so inserting this entity creates a new row.
    @Ignore
    public CartItemEntity(final long savedAnalysisID_FK, final String sku, final int quantity) {
        this.savedAnalysisID_FK = savedAnalysisID_FK;
        this.quantity = quantity;
        this.sku = sku;
    }


    // Takes int ids that are widened to the long fields, so only ids within int range can be given
    // here.
    @Ignore
    public CartItemEntity(final int cartItemId, final int savedAnalysisID_FK, final String sku, final int quantity) {
        this.cartItemId = cartItemId;
        this.savedAnalysisID_FK = savedAnalysisID_FK;
        this.quantity = quantity;
        this.sku = sku;
    }

    public long getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(long cartItemId) {
        this.cartItemId = cartItemId;
    }

    public long getSavedAnalysisID_FK() {
        return savedAnalysisID_FK;
    }

    public void setSavedAnalysisID_FK(long savedAnalysisID_FK) {
        this.savedAnalysisID_FK = savedAnalysisID_FK;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
