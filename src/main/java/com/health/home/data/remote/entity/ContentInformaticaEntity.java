/*
 * A record for one news item whose constructor sets only id, title and content.
 */
package com.health.home.data.remote.entity;

/**
 * 资讯内容
 */
public class ContentInformaticaEntity {
    public long id;
    public String title;
    public long classify;
    public int order_number;
    public String create_time;
    public String update_time;
    public long user_id;
    public String nickname;
    public String banner;
    public String content;
    public int publish_state;
    public String publish_time;
    public String mobile_url;
    public String type;

    /**
     * Fields not passed here keep Java defaults: null for the strings and zero for the numbers.
     */
    public ContentInformaticaEntity(long id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }
}
