package com.health.health.data.remote.entity;

/**
 * One of my questions to the experts. state 0 means not answered yet; then doctor, answer and
 * update_time are empty.
 */
public class ExpertFeedBackEntity {

    private String question;
    private String create_time;
    private int state;
    private String doctor;
    private String answer;
    private String update_time;

    public String getQuestion() {
        return question;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getState() {
        return state;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
