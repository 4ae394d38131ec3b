/*
 * Holds one MeasureData per skin analysis measure, so a lookup for any measure finds an entry from
 * the start. The constructor is package-private, so instances are made inside this package, for
 * example by EvaluationSession.
 */
package com.zaldania.marykay.skinsight.domain.analysis;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;

import java.util.Map;

public class AnalysisResult {
    private final Map<SkinAnalysisMeasure, MeasureData> analysisMeasureMeasureValueMap;


    AnalysisResult(){
        // Every enum constant starts with value 0 and no image until a real measurement replaces
        // it.
        analysisMeasureMeasureValueMap = Stream.of(SkinAnalysisMeasure.values()).collect(Collectors.toMap(one -> one, one -> new MeasureData(0, null)));
    }

    public void setAnalysisMeasureValue(SkinAnalysisMeasure skinAnalysisMeasure,MeasureData measureValue) {
        analysisMeasureMeasureValueMap.put(skinAnalysisMeasure, measureValue);
    }

    public MeasureData getValueForAnalysisMeasure(SkinAnalysisMeasure skinAnalysisMeasure) {
        return analysisMeasureMeasureValueMap.get(skinAnalysisMeasure);
    }
}
