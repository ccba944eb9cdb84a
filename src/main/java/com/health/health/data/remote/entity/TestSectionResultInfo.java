package com.health.health.data.remote.entity;

/**
 * One score band of a test and its result text. The bounds are integer text.
 */
public class TestSectionResultInfo {

    private String min_score;
    private String max_score;
    private String score_result;

    public String getMin_score() {
        return min_score;
    }

    public String getMax_score() {
        return max_score;
    }

    public String getScore_result() {
        return score_result;
    }
}
