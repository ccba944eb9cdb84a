/*
 * Carries one order in snake_case fields: the buyer and enterprise, amounts, payment, delivery,
 * invoice and receiver details, lifecycle times kept as strings, and the ordered items as
 * ShopCartEntity entries. Codes such as state, pay_type and bill_type are plain ints whose
 * meanings are given in the field comments. total_amount is text, while pay_amount and
 * freight_amount are numbers, so sums across them need a conversion. getShowOrderStatus is the
 * only logic here; it turns state into a Chinese label using the OrderStatus constants.
 */
package com.health.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderEntity implements Serializable {
   public long id;
   public String create_time;
   public String update_time;
   /**
    * 12120000001
    */
   public String order_no;
   public long enterprise_id;
   public String enterprise_name;
   public long customer_id;
   public String customer_mobile;
   /**
    * 订单总金额
    */
   public String total_amount;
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
    * 物流公司(配送方式)
    */
   public String delivery_company;
   /**
    * 物流单号
    */
   public String delivery_no;
   /**
    * 自动确认时间（天）
    */
   public int auto_confirm_day;
   /**
    * 可以获得的积分
    */
   public int integration;
   /**
    * 订单备注
    */
   public String note;
   /**
    * 确认收货状态：0->未确认；1->已确认
    */
   public int confirm_state;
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
    * 物流方式: 0 ->自提; 1->快递
    */
   public int shipping_state;
   /**
    * 评论时间
    */
   public String comment_time;
   /**
    * 支付时间
    */
   public String pay_time;
   /**
    * 发货时间
    */
   public String delivery_time;
   /**
    * 收货时间
    */
   public String receive_time;
   /**
    *订单完成时间
    */
   public String finish_time;
   /**
    * 运费，0 表示包邮
    */
   public double freight_amount;
   /**
    * 订单来源：0->自力更生；1->企业; 2->秒殺
    */
   public int submit_type;
   /**
    * 订单状态：0->待付款；1->待发货；2->待收货；3->已完成；4->已取消；8->待评价(参考OrderStatus），state=-1时为全部
    */
   public int state;
   /**
    * 订单支付状态：0->待付款；1->已付款
    */
   public int pay_state;
   /**
    * 评论状态, 1:待评论，0已评论
    */
   public int comment_state;

   /**
    * 订单项
    */
   public List<ShopCartEntity> order_item_list;

   public OrderHandleOptionBean orderHandleOption;
   public long submit_id;
   public Map<Integer,String> map;
   /**
    * Maps state to a display label; for example, state 8 gives 待评价. Codes without a case fall to
    * default and show 已完成 just as STATE_COMPLETE does. These include STATE_ALL (-1) and any
    * unknown value such as 5.
    */
   public String getShowOrderStatus(){
      switch (state){
         case OrderStatus.STATE_WAITPAY:
            return "待付款";
         case OrderStatus.STATE_WAITSHIPMENTS:
            return "待发货";
         case OrderStatus.STATE_SHIPMENTSED:
            return "待收货";
         case OrderStatus.STATE_EVALUATE:
            return "待评价";
         case OrderStatus.STATE_COMPLETE:
            return "已完成";
         case OrderStatus.STATE_CANCEL:
            return "已取消";
         default:
            return "已完成";
      }
   }

   /**
    * Static so it can exist without an enclosing OrderEntity, and Serializable so an order holding
    * it can still be serialized; each action named by a field is held as an int.
    */
   public static class OrderHandleOptionBean implements Serializable {
      public int address;
      public int remind;
      public int cancel;
      public int pay;
      public int shipping;
      public int delivery;
      public int comment;
   }
}
