/*
 * Room database for cart items, saved analyses, products and translations, kept as a single
 * process-wide instance. initAppDatabase must run once before getAppDatabase, which otherwise
 * returns null. A second call throws. destroyInstance closes and clears the instance, after which
 * initAppDatabase may run again. Both migrations take the schema to version 4 by adding the
 * TranslationEntity table.
 */
package com.zaldania.marykay.skinsight.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.common.AppCodeDesignException;

@Database(entities = {CartItemEntity.class, SavedAnalysisEntity.class, ProductEntity.class, TranslationEntity.class}, version = 4)
public abstract class AppDatabase extends RoomDatabase {

    public static final String SKIN_SIGHT_ZALDANIA_APPLICATION = "Skin-Sight-Zaldania-Application";

    public abstract CartItemDAO cartItemDAO();

    public abstract SavedAnalysisDAO savedAnalysisDAO();

    public abstract ProductDAO productDAO();

    public abstract TranslationDAO translationDAO();

    static AppDatabase INSTANCE;

    static public void initAppDatabase() {
        synchronized (AppDatabase.class) {
            // A repeated call fails loudly instead of handing back the existing database.
            if (INSTANCE != null) {
                throw new AppCodeDesignException("The Room App Database should not be initialzed twice !!!");
            }

            INSTANCE = Room.databaseBuilder(SkinSightApp.getCurrentApplication(),
                    AppDatabase.class, SKIN_SIGHT_ZALDANIA_APPLICATION)
                    .addMigrations(new Migration(2, 4) {
                        @Override
                        public void migrate(SupportSQLiteDatabase database) {
                            database.execSQL("CREATE TABLE IF NOT EXISTS `TranslationEntity` (`keyT` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`keyT`))");
                        }
                    })
                    .addMigrations(new Migration(3, 4) {
                        @Override
                        public void migrate(SupportSQLiteDatabase database) {
                            database.execSQL("CREATE TABLE IF NOT EXISTS `TranslationEntity` (`keyT` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`keyT`))");
                        }
                    })
                    .allowMainThreadQueries()
                    .build();

        }
    }


    public static AppDatabase getAppDatabase() {
        return INSTANCE;
    }

    public static void destroyInstance() {
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        INSTANCE = null;
    }


}
