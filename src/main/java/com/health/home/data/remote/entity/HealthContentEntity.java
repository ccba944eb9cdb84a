/*
 * A field-only record for one health-knowledge article, with no constructor or behaviour. Every
 * field keeps its Java default until assigned.
 */
package com.health.home.data.remote.entity;

/**
 * 健康常识内容
 */
public class HealthContentEntity {
    public long id;
    public String title;
    public int order_number;
    public String summary;
    public String create_time;
    public String update_time;
    public long user_id;
    public String nickname;
    public String content;
    public int publish_state;
    public String publish_time;
    public String mobile_url;
}
