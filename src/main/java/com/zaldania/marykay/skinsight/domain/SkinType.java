/*
 * Lists four skin types on a 0 to 1 scale: oily 0.0, combination 0.33, normal 0.66 and dry 1.0.
 * Each also carries a view id from R.id and a translated name, read once at enum load. A type can
 * be found from its measure value, and the nested converter stores it by ordinal.
 */
package com.zaldania.marykay.skinsight.domain;

import androidx.room.TypeConverter;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

public enum SkinType {
    DRY(R.id.option_dry, TranslationsRepository.getInstance().getTranslation("skin.type.dry"), 1.0d),
    NORMAL(R.id.option_normal, TranslationsRepository.getInstance().getTranslation("skin.type.normal"),0.66d),
    OILY(R.id.option_oily, TranslationsRepository.getInstance().getTranslation("skin.type.oily"),0.0d),
    COMBINATION(R.id.option_combination, TranslationsRepository.getInstance().getTranslation("skin.type.combination"),0.33d);


    public final int radioGroupOptionId;
    public String skinTypeName;
    public final double skinTypeMeasureValue;

    private SkinType(int radioGroupOptionId, String skinTypeName, double skinTypeMeasureValue) {
        this.radioGroupOptionId = radioGroupOptionId;
        this.skinTypeName = skinTypeName;
        this.skinTypeMeasureValue = skinTypeMeasureValue;
    }

    /**
     * Exact double match: 0.66 gives NORMAL, but a computed 0.6600001 matches nothing and get()
     * throws.
     */
    public static SkinType getSkinTypeByValue(double skinTypeMeasureValue){
        return Stream.of(SkinType.values())
                .filter(skinType -> skinType.skinTypeMeasureValue == skinTypeMeasureValue).findFirst().get();
    }

    public static class SkinTypeTypeConverter {
        @TypeConverter
        public static SkinType toSkinType(Integer skinTypeOrdinal) {
            // Ordinals run DRY 0, NORMAL 1, OILY 2, COMBINATION 3, so reordering the constants
            // changes how stored rows read back. Any other number throws
            // ArrayIndexOutOfBoundsException.
            return skinTypeOrdinal == null ? null : SkinType.values()[skinTypeOrdinal];
        }

        @TypeConverter
        public static Integer fromSkinType(SkinType skinType) {
            return skinType == null ? null : skinType.ordinal();
        }
    }
}
