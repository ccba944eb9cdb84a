/*
 * Holds the data for one home banner slide. HomeBannerAdapter loads image and calls goPage when
 * the slide is tapped, and goPage picks a page to open through ModuleManager according to
 * resource_type.
 */
package com.health.home.data.remote.entity;

import com.pridenia.ModuleManager;

/**
 * 首页Banner Entity
 */
public class BannerEntity {
    public long id;
    public String image;
    public String page_name;
    public String publish_time;
    public int resource_type;
    public String resource;
    public String h5_url;
    public String create_time;
    public int state;
    public String activity_name;
    public String activity_start;
    public String activity_end;
    public String update_time;
    public long order_number;
    public int publish_channel;
    public String activity_citys;
    public String location;
    public String activity_link;


    /**
     * 根据跳转链接跳到对应的页面
     * 跳转：1:资讯、2：健康 3：活动（网页） 4：商品
     */
    public void goPage() {
        // For types 1, 2 and 4, resource must hold a decimal id, since Long.valueOf throws
        // NumberFormatException on anything else. Type 3 passes resource as the web address, and
        // any other type does nothing.
        if (this.resource_type == 1) {
            ModuleManager.getNewApi().openNewsDetailPageActivity(Long.valueOf(this.resource));
        } else if (this.resource_type == 2) {
            ModuleManager.getHealthApi().openHealthDetailPageActivity(Long.valueOf(this.resource));
        } else if (this.resource_type == 3) {
            ModuleManager.getHomeApi().openCommonWebPageActivity("活动",this.resource,null);
        }else if (this.resource_type == 4) {
            ModuleManager.getShopApi().openShopDetailPageActivity(Long.valueOf(this.resource));
        }
    }
}
