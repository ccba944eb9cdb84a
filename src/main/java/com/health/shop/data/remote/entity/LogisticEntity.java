/*
 * Holds a parcel's tracking result: carrier and courier details, a status code in type, and a
 * timeline of time and status pairs in list. getShowStatus turns the code into display text.
 */
package com.health.shop.data.remote.entity;

import java.util.List;

public class LogisticEntity {

    public String type;
    public String number;
    public String logo;
    public String courier;
    public String courierPhone;
    public String takeTime;
    public String deliverystatus;//派送状态
    public String issign;
    public String expName;
    public String expPhone;
    public String updateTime;
    public String expSite;
    public List<ListBean> list;



    /**
     * Compares type as a string against the codes "0" to "6". A null type or any other value
     * returns an empty string, never null.
     */
    public String getShowStatus(){
        String status = "";
        if("0".equals(type)){
            status = "已揽件";
        }else
        if("1".equals(type)){
            status = "在途中";
        }else
        if("2".equals(type)){
            status = "正在派送";
        }else
        if("3".equals(type)){
            status = "已签收";
        }else
        if("4".equals(type)){
            status = "派送失败";
        }else
        if("5".equals(type)){
            status = "疑难件";
        }else
        if("6".equals(type)){
            status = "退件签收";
        }
        return status;
    }

    public static class ListBean {
        public String time;
        public String status;
    }
}
