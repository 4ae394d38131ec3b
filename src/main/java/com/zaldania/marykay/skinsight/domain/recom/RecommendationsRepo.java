package com.zaldania.marykay.skinsight.domain.recom;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.common.JSONifing;
import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.analysis.AnalysisResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Recommended SKUs per measure, from the recommendation logic file at SkinSightApp.getLogicURL().
 * The file is a JSON array of rows {"measure", "gender", "min", "max", "skus"}: a row applies
 * when the measure key is SkinAnalysisMeasure.keyUsedInRecommendations, the gender is
 * Gender.getRecoValue() and the measure's score lies within min..max (both included).
 */
public class RecommendationsRepo {
    private static final Logger SLFLOG = LoggerFactory.getLogger(RecommendationsRepo.class);

    private static RecommendationsRepo instance;

    static class LogicRow {
        String measure;
        float gender;
        double min;
        double max;
        List<String> skus;
    }

    /**
     * Downloaded once per instance, off the calling thread; lookups wait for it.
     */
    private final FutureTask<List<LogicRow>> logic;

    private RecommendationsRepo() {
        final String logicURL = SkinSightApp.getLogicURL();
        logic = new FutureTask<>(() -> loadLogic(logicURL));
        new Thread(logic).start();
    }

    public static synchronized RecommendationsRepo getInstance() {
        if (instance == null) {
            instance = new RecommendationsRepo();
        }
        return instance;
    }

    /**
     * Drops the cached instance, so the next getInstance loads the logic again.
     */
    public void erase() {
        synchronized (RecommendationsRepo.class) {
            instance = null;
        }
    }

    /**
     * A logic file that cannot be fetched or read gives no rows, so no SKUs.
     */
    private static List<LogicRow> loadLogic(String logicURL) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(logicURL).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                SLFLOG.error("RecommendationsRepo.loadLogic {} answered {}", logicURL, response.code());
                return new ArrayList<>();
            }
            return Arrays.asList(JSONifing.gson.fromJson(response.body().string(), LogicRow[].class));
        } catch (Exception e) {
            SLFLOG.error("RecommendationsRepo.loadLogic failed for " + logicURL, e);
            return new ArrayList<>();
        }
    }

    private List<LogicRow> rows() {
        try {
            return logic.get();
        } catch (Exception e) {
            SLFLOG.error("RecommendationsRepo.rows", e);
            return new ArrayList<>();
        }
    }

    public List<String> getSKUsForMeasurement(SkinAnalysisMeasure skinAnalysisMeasure, AnalysisResult analysisResult, Gender gender) {
        final double score = analysisResult.getValueForAnalysisMeasure(skinAnalysisMeasure).getValue();
        return Stream.of(rows())
                .filter(row -> row.measure.equals(skinAnalysisMeasure.keyUsedInRecommendations))
                .filter(row -> row.gender == gender.getRecoValue())
                .filter(row -> row.min <= score && score <= row.max)
                .flatMap(row -> Stream.of(row.skus))
                .toList();
    }

    /**
     * The SKUs of every measure, each SKU once, in measure order.
     */
    public List<String> fetchAllRecommendedProducts(AnalysisResult analysisResult, Gender gender) {
        return Stream.of(SkinAnalysisMeasure.values())
                .flatMap(measure -> Stream.of(getSKUsForMeasurement(measure, analysisResult, gender)))
                .distinct()
                .toList();
    }
}
