/*
 * Names the int codes stored in OrderEntity.state, which getShowOrderStatus switches on. The codes
 * are not consecutive: 8 stands for awaiting review.
 */
package com.health.entity;

/**
 * 订单状态
 */

public class OrderStatus {
   /**
    * 待付款
    */
   public static final int STATE_WAITPAY = 0;
   /**
    * 待发货
    */
   public static final int STATE_WAITSHIPMENTS = 1;

   /**
    * 待收货
    */
   public static final int STATE_SHIPMENTSED = 2;
   /**
    * 完成
    */
   public static final int STATE_COMPLETE = 3;
   /**
    * 取消
    */
   public static final int STATE_CANCEL = 4;
   /**
    * 待评价
    */
   public static final int STATE_EVALUATE = 8;

   /**
    * Not an order's own state but the value meaning all orders, as OrderEntity's state comment
    * says.
    */
   public static final int STATE_ALL = -1;
}
