package com.health.health.data.remote.entity;

/**
 * One health knowledge item. The detail page is its mobile_url, loaded in a WebView.
 */
public class HealthKnowledgeData {

    private String title;
    private String summary;
    private String banner;
    private String mobile_url;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getBanner() {
        return banner;
    }

    public String getMobile_url() {
        return mobile_url;
    }
}
