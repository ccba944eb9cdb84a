/*
 * A field-only Serializable record for one subject. HomeFragment copies its fields into another
 * entity before opening the subject page.
 */
package com.health.home.data.remote.entity;

import java.io.Serializable;

/**
 * 专题数据
 */
public class SubjectListEntity implements Serializable {
    public long id;
    public String subject_name;
    public String publish_time;
    public String subject_img;
    public String subject_description;
    public String create_time;
    public int state;
}
