/*
 * Describes one order submission: its number, buyer, amount totals, payment and invoice settings
 * and receiver address. Field names and code meanings match those in OrderEntity. Here
 * total_amount is a float, whereas OrderEntity keeps it as a String, so values copied between the
 * two need converting. ConfirmOrderEntity carries one of these next to its list of orders.
 */
package com.health.entity;

import java.io.Serializable;

public class OrderSubmitEntity implements Serializable {
   public long id;
   public String create_time;
   public String update_time;
   /**
    * 12120000001
    */
   public String submit_no;
   public long customer_id;
   public String customer_mobile;
   /**
    * 订单总金额
    */
   public float total_amount;
   /**
    * 运费，0 表示包邮
    */
   public float freight_amount;
   /**
    * 支付金额
    */
   public float pay_amount;
   /**
    * 支付方式：0->未支付；1->支付宝；2->微信；3->银联； 4->货到付款；
    */
   public int pay_type;
   /**
    * 订单来源：0->PC订单；1->app订单
    */
   public int source_type;
   /**
    * 订单类型：0->正常订单；1->秒杀订单
    */
   public int submit_type;
   /**
    * 订单备注
    */
   public String note;
   /**
    * 删除状态：0->未删除；1->已删除
    */
   public int delete_state;
   /**
    * 发票类型：0->不开发票；1->电子发票；2->增值税发票
    */
   public int bill_type;
   /**
    * 发票抬头
    */
   public String bill_header;
   /**
    * 发票内容
    */
   public String bill_content;
   /**
    * 接收人邮箱
    */
   public String bill_receiver_email;
   /**
    * 接收手机号
    */
   public String bill_receiver_phone;

   /**
    * Kept as a string like the other timestamps; no date parsing happens in this class.
    */
   public String pay_time;
   /**
    * 收货人姓名
    */
   public String receiver_name;
   /**
    * 收货人电话
    */
   public String receiver_phone;
   /**
    * 收货人邮编
    */
   public String receiver_post_code;
   /**
    * 省份/直辖市
    */
   public String receiver_province;
   /**
    * 城市
    */
   public String receiver_city;
   /**
    * 区
    */
   public String receiver_county;
   /**
    * 详细地址
    */
   public String receiver_detail_address;


   /**
    * 支付状态
    */
   public int pay_state;
}
