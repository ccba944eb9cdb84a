/*
 * Holds fixed https addresses of static HTML pages on one host as public string constants, one per
 * page, each labelled by the comment above it. They are compile-time constants, so other classes
 * get the text inlined and must be rebuilt if an address changes.
 */
package com.health.entity;

public class H5Url {

    //注册页
    public static final String REGISSTER_INTRO = "https://h5.health-portal.example/service-agreement.html";
    //电子健康卡说明
    public static final String ECARD_INTRO = "https://h5.health-portal.example/ecard-introduction.html";

    //在线体检
    public static final String MEDICAL_EXAMINATION = "https://h5.health-portal.example/medical-examination.html";

    //会员说明
    public static final String MEMBER_INTRO = "https://h5.health-portal.example/member-explain.html";

    //健康卡公会介绍
    public static final String ASSOCIATION_INTRODUCTION = "https://h5.health-portal.example/association-introduction.html";

    //爱动体育介绍
    public static final String LOVE_FITNESS = "https://h5.health-portal.example/love-fitness.html";

    //医美介绍
    public static final String MEDICAL_BEAUTY = "https://h5.health-portal.example/medical-beauty.html";

}
