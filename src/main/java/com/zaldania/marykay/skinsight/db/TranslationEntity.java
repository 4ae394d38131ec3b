/*
 * Room row for one translation: a string key held in keyT as the primary key, and its translated
 * text in value. Room uses the no-argument constructor with the setters, while the two-argument
 * constructor serves code that builds rows directly.
 */
package com.zaldania.marykay.skinsight.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
public class TranslationEntity {

    private static final Logger SLFLOG = LoggerFactory.getLogger(TranslationEntity.class);

    /**
     * Must be non-null because it is the primary key, and the DAO deletes and looks up rows by it.
     */
    @PrimaryKey
    @NonNull
    private String keyT;
    private String value;

    public TranslationEntity(){

    }

    @Ignore
    public TranslationEntity(String key, String value){
        this.setKeyT(key);
        this.setValue(value);
    }


    @NonNull
    public String getKeyT() {
        return keyT;
    }

    public void setKeyT(@NonNull String keyT) {
        this.keyT = keyT;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString(){
        // Produces text such as TranslationEntity{keyT='a', value='b'}. String.valueOf prints a
        // null field as null instead of failing.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TranslationEntity");
        stringBuilder.append("{");
        stringBuilder.append("keyT");
        stringBuilder.append("=");
        stringBuilder.append("'");
        stringBuilder.append(String.valueOf(this.keyT));
        stringBuilder.append("'");
        stringBuilder.append(", ");
        stringBuilder.append("value");
        stringBuilder.append("=");
        stringBuilder.append("'");
        stringBuilder.append(String.valueOf(this.value));
        stringBuilder.append("'");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
