/*
 * Lists five regimen times of day, coded 0 to 4, each with a translation key for its wording.
 * getWhenToUse resolves the text on every call. The nested converter stores the integer code and
 * maps unknown codes back to null.
 */
package com.zaldania.marykay.skinsight.domain;

import androidx.room.TypeConverter;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

public enum  RegimenTimeOfDay {
    WHENEVER(0, "regimen.timeofday.0"),
    DAY(1, "regimen.timeofday.1"),
    NIGHT(2, "regimen.timeofday.2"),
    DAY_AND_NIGHT(3, "regimen.timeofday.3"),
    DAY_OR_NIGHT(4, "regimen.timeofday.4")
    ;

    public final int regimenTimeOfDayIntCode;
    private final String whenToUseString;

    RegimenTimeOfDay(int regimenTimeOfDayIntCode, String whenToUseString){
        this.regimenTimeOfDayIntCode = regimenTimeOfDayIntCode;
        this.whenToUseString = whenToUseString;
    }

    public String getWhenToUse(){

        return TranslationsRepository.getInstance().getTranslation(whenToUseString);
    }

    /**
     * Returns null for a code outside 0..4, such as 5.
     */
    public static RegimenTimeOfDay valueByIntCode(int whatRegimenTimeOfDay){
        Optional<RegimenTimeOfDay> optional = Stream.of(RegimenTimeOfDay.values())
                .filter(regTimeOfDay -> regTimeOfDay.regimenTimeOfDayIntCode == whatRegimenTimeOfDay).findFirst();

        return optional.isPresent() ? optional.get() : null;
    }

    public static class RegimenTimeOfDayTypeConverter {
        @TypeConverter
        public static RegimenTimeOfDay toRegimenTimeOfDay(Integer regimenTimeOfDayIntCode) {
            // Delegates to valueByIntCode, so a stored code with no matching constant reads back
            // as null rather than failing.
            return regimenTimeOfDayIntCode == null ? null : RegimenTimeOfDay.valueByIntCode(regimenTimeOfDayIntCode);
        }

        @TypeConverter
        public static Integer fromRegimenTimeOfDay(RegimenTimeOfDay regimenTimeOfDay) {
            // Writes the explicit code, not the ordinal, so reordering the constants leaves stored
            // data unchanged.
            return regimenTimeOfDay == null ? null : regimenTimeOfDay.regimenTimeOfDayIntCode;
        }
    }
}
