/*
 * Lists three genders, each with a view id from R.id, a translated name and a numeric measure
 * value. A gender can be found from its measure value, and the nested converter stores a constant
 * as its ordinal.
 */
package com.zaldania.marykay.skinsight.domain;

import androidx.room.TypeConverter;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

public enum Gender {
    /**
     * Names are fetched from TranslationsRepository once, when the enum is first loaded.
     * Translations that arrive later are not seen unless genderName is reassigned.
     */
    MALE(R.id.option_male, TranslationsRepository.getInstance().getTranslation("gender.male"), 0.0d),
    FEMALE(R.id.option_female, TranslationsRepository.getInstance().getTranslation("gender.female"),0.5d),
    OTHER(R.id.option_other, TranslationsRepository.getInstance().getTranslation("gender.other"),1.0d);

    public final int radioGroupOptionId;
    public String genderName;
    public final double genderMeasureValue;

    private Gender(int radioGroupOptionId, String genderName, double genderMeasureValue) {
        this.radioGroupOptionId = radioGroupOptionId;
        this.genderName = genderName;
        this.genderMeasureValue = genderMeasureValue;
    }

    /**
     * Matches by exact double equality: 0.5 gives FEMALE, while 0.49 matches nothing and get()
     * throws.
     */
    public static Gender getGenderByValue(double genderMeasureValue){
        return Stream.of(Gender.values())
                .filter(gender -> gender.genderMeasureValue == genderMeasureValue).findFirst().get();
    }

    /**
     * MALE maps to 0.0, and both FEMALE and OTHER map to 1.0.
     */
    public Float getRecoValue(){
        if (this == MALE)
            return new Float(0.0);

        if (this == FEMALE)
            return new Float(1.0);

        return new Float(1.0);
    }

    public static class GenderTypeConverter {
        @TypeConverter
        public static Gender toGender(Integer ordinal) {
            // Stored by ordinal, so reordering the constants changes how saved values read back.
            // An integer outside 0..2 throws ArrayIndexOutOfBoundsException.
            return ordinal == null ? null : Gender.values()[ordinal];
        }

        @TypeConverter
        public static Integer fromGender(Gender gender) {
            return gender == null ? null : gender.ordinal();
        }
    }
}
