package com.health.health.data.remote.entity;

/**
 * One test question. options and score are ";"-separated with one score per option, e.g. options
 * "从不;有时;经常" with score "1;3;5".
 */
public class TestSectionQusetionInfo {

    private String question;
    private String options;
    private String score;

    public String getQuestion() {
        return question;
    }

    public String getOptions() {
        return options;
    }

    public String getScore() {
        return score;
    }
}
