/*
 * Lists five skin analysis measures. Each has a translated title, a key string, a layout resource
 * for its header, and translated short and long descriptions. The texts passed to the constructor
 * are read from TranslationsRepository once, when the enum loads, while getTitle looks the title
 * up again from the key on every call. A static map built after the constants lets callers find a
 * measure from its key.
 */
package com.zaldania.marykay.skinsight.domain;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

import java.util.Map;

public enum SkinAnalysisMeasure {

    /**
     * SKIN_TYPE alone uses the skin_type_summary_header layout, and the other four share
     * common_result_card.
     */
    SKIN_TYPE(TranslationsRepository.getInstance().getTranslation("skindiag_analyses_group_skintype"),"skindiag.analyses.group.skintype", R.layout.skin_type_summary_header, TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.skintype.short.description"), TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.skintype.description")),
    UNEVEN_SKIN_TONE(TranslationsRepository.getInstance().getTranslation("skindiag_analyses_group_uneven_skin_tone"),"skindiag.analyses.group.uneven_skin_tone", R.layout.common_result_card, TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.unevenSkinTone.short.description"), TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.unevenSkinTone.description")),
    TEXTURE(TranslationsRepository.getInstance().getTranslation("skindiag_analyses_group_texture"),"skindiag.analyses.group.texture", R.layout.common_result_card, TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.texture.short.description"), TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.texture.description")),
    EYES(TranslationsRepository.getInstance().getTranslation("skindiag_analyses_group_eyes"),"skindiag.analyses.group.eyes", R.layout.common_result_card, TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.eyes.short.description"), TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.eyes.description")),
    WRINKLES(TranslationsRepository.getInstance().getTranslation("skindiag_analyses_group_wrinkles"),"skindiag.analyses.group.wrinkles", R.layout.common_result_card, TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.wrinkles.short.description"), TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.wrinkles.description"))
    ;

    /**
     * title and the two descriptions are not final, so other code may replace them after loading.
     * The key and the layout id stay fixed.
     */
    public String title;
    public final String keyUsedInRecommendations;
    public final int headerViewId;
    public String shortDescription;
    public String longDescription;

    SkinAnalysisMeasure(String title, String keyUsedInRecommendations, int headerViewId, String shortDescription, String longDescription){
        this.title = title;
        this.keyUsedInRecommendations = keyUsedInRecommendations;
        this.headerViewId = headerViewId;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
    }

    /**
     * Initialised after the constants, which the enum sets up first, so values() already holds all
     * five here.
     */
    private static final Map<String, SkinAnalysisMeasure> mapKeyUsedInRecommendationsToSkinAnalysisMeasure = Stream.of(SkinAnalysisMeasure.values())
                .collect(Collectors.toMap(v -> v.keyUsedInRecommendations, v->v));

    public String getTitle(){
        // This key is stored with underscores but its translation uses camel case. For example,
        // skindiag.analyses.group.uneven_skin_tone becomes skindiag.analyses.group.unevenSkinTone
        // before the lookup.
        if (this.keyUsedInRecommendations.equals("skindiag.analyses.group.uneven_skin_tone")){
            return TranslationsRepository.getInstance().getTranslation(this.keyUsedInRecommendations.replace("_skin_tone","SkinTone"));
        }else {
            return TranslationsRepository.getInstance().getTranslation(this.keyUsedInRecommendations);
        }
    }

    /**
     * Exact string match against the map. An unknown key gives null.
     */
    public static SkinAnalysisMeasure valueByKeyUsedInRecommendations(String keyUsedInRecommendations){

        return mapKeyUsedInRecommendationsToSkinAnalysisMeasure.get(keyUsedInRecommendations);
    }
}
