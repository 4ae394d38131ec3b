/*
 * Lists twelve regimen categories, each with a fixed integer code from 1 to 12 and a translation
 * key for its name. Names are looked up from TranslationsRepository on every call rather than
 * held. The nested converter stores a category as its integer code, so the codes, not the constant
 * order, must stay stable.
 */
package com.zaldania.marykay.skinsight.domain;

import androidx.room.TypeConverter;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

public enum RegimenCategory {
    CLEANSER(1, "regimen.category.1"),
    EXFOLIATE(2, "regimen.category.2"),
    MASKS(3, "regimen.category.3"),
    PEEL(4, "regimen.category.4"),
    MOISTURIZING_MASK(5, "regimen.category.5"),
    TONER(6, "regimen.category.6"),
    SERUMS_AND_VITAMIN_C(7, "regimen.category.7"),
    WRINKLE_FILLER(8, "regimen.category.8"),
    MOISTURIZER(9, "regimen.category.9"),
    ADDITIONAL_MOISTURIZER(10, "regimen.category.10"),
    OIL_MATTIFIER(11, "regimen.category.11"),
    EYE_CREAM(12, "regimen.category.12")
    ;

    public final int regimenCategoryIntCode;
    private final String regimenCategoryStringResourceId;

    RegimenCategory(int regimenCategoryIntCode, String regimenCategoryStringResourceId){
        this.regimenCategoryIntCode = regimenCategoryIntCode;
        this.regimenCategoryStringResourceId = regimenCategoryStringResourceId;
    }

    /**
     * Looks up the name on each call, so it follows whatever translations are current.
     */
    public String getRegimenCategoryName(){

        return TranslationsRepository.getInstance().getTranslation(regimenCategoryStringResourceId);
    }

    /**
     * Searches the twelve constants in turn. An unknown code such as 0 or 13 returns null instead
     * of throwing.
     */
    public static RegimenCategory valueByIntCode(int whatRegimenCategory){
        Optional<RegimenCategory> optional = Stream.of(RegimenCategory.values())
                .filter(regimenCateg -> regimenCateg.regimenCategoryIntCode == whatRegimenCategory).findFirst();

        return optional.isPresent() ? optional.get() : null;
    }

    public static class RegimenCategoryTypeConverter {
        @TypeConverter
        public static RegimenCategory toRegimenCategory(Integer regimenCategIntCode) {
            // A null stored code and an unknown stored code both read back as null.
            return regimenCategIntCode == null ? null : RegimenCategory.valueByIntCode(regimenCategIntCode);
        }

        @TypeConverter
        public static Integer fromRegimenCateg(RegimenCategory regimenCateg) {
            return regimenCateg == null ? null : regimenCateg.regimenCategoryIntCode;
        }
    }

}
