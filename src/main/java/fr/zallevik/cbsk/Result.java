/*
 * Plain holder that pairs a region name with its score.
 */
package fr.zallevik.cbsk;

/**
 * Structure to export results
 */
public class Result {
    public String name;
    public float  score;

    public Result(String regionName, float regionScore) {
        name  = regionName;
        score = regionScore;
    }
}
