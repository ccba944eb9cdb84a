package com.health.health.data.remote.entity;

/**
 * One test of a test-section tab: its id opens the questions, with the title and banner shown in
 * the list.
 */
public class TestSectionListInfo {

    private long id;
    private String title;
    private String banner;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBanner() {
        return banner;
    }
}
