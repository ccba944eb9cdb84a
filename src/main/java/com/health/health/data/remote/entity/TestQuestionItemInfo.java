package com.health.health.data.remote.entity;

/**
 * One row of the question page: the numbered question or one of its options, and whether it is
 * the chosen row.
 */
public class TestQuestionItemInfo {

    private String item;
    private boolean selected;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
