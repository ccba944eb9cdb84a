/*
 * A field-only record for one hot search word.
 */
package com.health.home.data.remote.entity;

/**
 * 热搜词汇数据
 */

public class SearchEntity {
    public long id;
    public String hot_word;
    public int order_number;
    public int source_sn;
}
