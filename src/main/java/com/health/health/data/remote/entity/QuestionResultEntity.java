/*
 * Holds one score band of a questionnaire result as the server sends it: the band's bounds, its
 * order and the result text shown for it, all read and written through plain getters and setters.
 */
package com.health.health.data.remote.entity;

public class QuestionResultEntity {

    /**
     * id : 1
     * inquiry_type : 1
     * max_score : 20
     * min_score : 10
     * order_number : 1
     * score_result : 健康状态良好
     */

    private int id;
    private int inquiry_type;
    /**
     * max_score and min_score are stored as given, with no ordering between them enforced here.
     */
    private int max_score;
    private int min_score;
    /**
     * order_number is an int rank carried through unchanged; this class does no sorting.
     */
    private int order_number;
    private String score_result;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInquiry_type() {
        return inquiry_type;
    }

    public void setInquiry_type(int inquiry_type) {
        this.inquiry_type = inquiry_type;
    }

    public int getMax_score() {
        return max_score;
    }

    public void setMax_score(int max_score) {
        this.max_score = max_score;
    }

    public int getMin_score() {
        return min_score;
    }

    public void setMin_score(int min_score) {
        this.min_score = min_score;
    }

    public int getOrder_number() {
        return order_number;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
    }

    public String getScore_result() {
        return score_result;
    }

    public void setScore_result(String score_result) {
        this.score_result = score_result;
    }
}
