package com.health.mine.data.remote.entity;

public class MessageEntity {

    /**
     * answer :
     * create_time : 2019-01-11
     * customer_id : 6
     * id : 11
     * product_id : 2
     * question : 氟哌啶醇的功效与作用
     * state : 0
     * update_time : 2019-01-11
     */

    public String answer;
    /**
     * Both times are kept as plain text and are not parsed here.
     */
    public String create_time;
    public int customer_id;
    public int id;
    public int product_id;
    public String question;
    public int state;
    public String update_time;
}
