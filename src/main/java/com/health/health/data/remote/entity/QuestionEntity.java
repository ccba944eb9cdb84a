package com.health.health.data.remote.entity;

import java.util.List;

/**
 * One row of the quick-ask conversation. itemType 0 is a question with its options, 1 a diagnosis
 * result (title holds the text) and 2 the user's answer (locationNo holds the number typed).
 */
public class QuestionEntity {

    private int itemType;
    private String title;
    private int locationNo;
    private List<QuestionOptionEntity> item_list;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLocationNo() {
        return locationNo;
    }

    public void setLocationNo(int locationNo) {
        this.locationNo = locationNo;
    }

    public List<QuestionOptionEntity> getItem_list() {
        return item_list;
    }
}
