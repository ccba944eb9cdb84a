/*
 * A plain record for one card in the home page's horizontal list. It is filled through its
 * constructor and read by AttentionAdapter and HomeFragment.
 */
package com.health.home.data.remote.entity;

/**
 * 健康常识
 */
public class AttentionEntity {
    public static final int TYPE_HEALTHCONTENT = 0;//健康常识
    public static final int TYPE_CONTENTINFORMATICA = 1;//资讯内容
    /**
     * Only TYPE_HEALTHCONTENT is checked for; every other value is shown and titled as news
     * content.
     */
    public int type;
    public long id;
    public String title;
    public String content;
    public String mobile_url;

    public AttentionEntity(int type, long id, String title, String content, String mobile_url) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.content = content;
        this.mobile_url = mobile_url;
    }
}
