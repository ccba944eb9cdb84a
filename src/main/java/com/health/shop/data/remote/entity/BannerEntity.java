/*
 * Holds one banner record and routes a tap on it to a detail page chosen by resource_type, using
 * the module APIs from ModuleManager and the target kept in resource.
 */
package com.health.shop.data.remote.entity;

import com.pridenia.ModuleManager;

public class BannerEntity {
    public long id;
    public String page_name;
    public int resource_type;
    public int publish_channel;
    public String resource;
    public String activity_citys;
    public String activity_name;
    public String activity_start;
    public String activity_end;
    public long order_number;
    public String location;
    public String image;
    public String activity_link;
    public int state;
    public String create_time;
    public String update_time;
    public String publish_time;
    public String h5_url;

    /** 不同的资源类型跳转到各自的详情页 */
    public void goPage() {
        // Types 1, 2 and 4 parse resource as a numeric id with Long.valueOf, which throws
        // NumberFormatException for a null or non-numeric string. Type 3 passes resource on
        // unchanged as the page address. Any other type does nothing.
        if (resource_type == 1) {
            ModuleManager.getNewApi().openNewsDetailPageActivity(Long.valueOf(resource));
        } else if (resource_type == 2) {
            // 健康会档详情
            ModuleManager.getHealthApi().openHealthDetailPageActivity(Long.valueOf(resource));
        } else if (resource_type == 3) {
            // 普通活动H5
            ModuleManager.getHomeApi().openCommonWebPageActivity("活动", resource, null);
        }else if(resource_type == 4){
            // 商品
            ModuleManager.getShopApi().openShopDetailPageActivity(Long.valueOf(resource));
        }
    }
}
