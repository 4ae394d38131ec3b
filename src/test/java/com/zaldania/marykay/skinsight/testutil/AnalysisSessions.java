package com.zaldania.marykay.skinsight.testutil;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.domain.analysis.MeasureData;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

/**
 * Builds the analysis session a face scan would leave behind (the licence-bound analysis always
 * refuses here): an AnalysisResult of five MeasureData, each with a value and a bitmap, plus skin
 * type and gender. Values run in SkinAnalysisMeasure.values() order: SKIN_TYPE,
 * UNEVEN_SKIN_TONE, TEXTURE, EYES, WRINKLES; the SKIN_TYPE value is the skin type's own measure
 * value, as the scan writes it.
 */
public final class AnalysisSessions {
    /** UNEVEN_SKIN_TONE, TEXTURE, EYES, WRINKLES. */
    public static final double[] DEFAULT_VALUES = {0.42, 0.35, 0.58, 0.27};

    private AnalysisSessions() {
    }

    /** NORMAL skin, FEMALE, DEFAULT_VALUES. */
    public static EvaluationSession build() {
        return build(SkinType.NORMAL, Gender.FEMALE, DEFAULT_VALUES);
    }

    /** @param values four values (UNEVEN_SKIN_TONE, TEXTURE, EYES, WRINKLES), each 0..1 */
    public static EvaluationSession build(SkinType skinType, Gender gender, double... values) {
        if (values.length != 4) {
            throw new IllegalArgumentException("four values expected");
        }
        EvaluationSession session = new EvaluationSession();
        session.setSkinType(skinType);
        session.setGender(gender);
        SkinAnalysisMeasure[] measures = SkinAnalysisMeasure.values();
        for (int i = 0; i < measures.length; i++) {
            double value = i == 0 ? skinType.skinTypeMeasureValue : values[i - 1];
            session.getAnalysisResult().setAnalysisMeasureValue(measures[i],
                    new MeasureData(value, bitmap(i)));
        }
        return session;
    }

    /** Builds the default session and sets it on the presenter. */
    public static EvaluationSession setOn(MainActivityPresenter presenter) {
        return setOn(presenter, SkinType.NORMAL, Gender.FEMALE, DEFAULT_VALUES);
    }

    public static EvaluationSession setOn(MainActivityPresenter presenter, SkinType skinType,
                                          Gender gender, double... values) {
        EvaluationSession session = build(skinType, gender, values);
        presenter.setEvaluationSession(session);
        return session;
    }

    /** A small solid bitmap, one shade per measure so images can be told apart. */
    private static Bitmap bitmap(int index) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(60 + 40 * index, 120, 200 - 30 * index));
        return bitmap;
    }
}
