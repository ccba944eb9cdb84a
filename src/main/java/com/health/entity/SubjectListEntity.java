/*
 * Holds one subject entry: id, creation and publish times as strings, title, image, description
 * and an int state.
 */
package com.health.entity;

import java.io.Serializable;

public class SubjectListEntity implements Serializable {
     public long id;
     public String create_time;
     public String publish_time;
     /**
      * 标题
      */
     public String subject_name;
     /**
      * 图片
      */
     public String subject_img;
     public int state;
     /**
      * 描述
      */
     public String subject_description;
}
