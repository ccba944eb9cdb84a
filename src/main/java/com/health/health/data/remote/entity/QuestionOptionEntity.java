package com.health.health.data.remote.entity;

/**
 * One option of a quick-ask question: the number the user types, its text and its score.
 */
public class QuestionOptionEntity {

    private String question_option;
    private int order_number;
    private int score;

    public String getQuestion_option() {
        return question_option;
    }

    public void setQuestion_option(String question_option) {
        this.question_option = question_option;
    }

    public int getOrder_number() {
        return order_number;
    }

    public int getScore() {
        return score;
    }
}
