package com.health.news.data.remote.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Holds one news item from the content API and tells the multi-type adapter which layout to use.
 * getItemType returns classify, so 1, 2 and 3 select the TYPE_PIC1, TYPE_PIC2 and TYPE_VIDEO
 * layouts in NewsHomeAdapter.
 */
public class ContentInformaticaEntity implements MultiItemEntity {

    public static final int TYPE_PIC1 = 1;
    public static final int TYPE_PIC2 = 2;
    public static final int TYPE_VIDEO = 3;

    public String banner;
    public int classify;
    public String content;
    public String create_time;
    public long id;
    public String mobile_url;
    public String nickname;
    public int order_number;
    public int publish_state;
    public String publish_time;
    public String title;
    public String type;
    public String update_time;
    public long user_id;

    @Override
    public int getItemType() {
        return classify;
    }
}
