/*
 * Bundles an order id, its amount and a submit type, all set through the single constructor, into
 * one Serializable value.
 */
package com.health.entity;

import java.io.Serializable;

public class OrderPayEntity implements Serializable {
   public long orderId;
   public float orderAmount;
   public int submitType;

   public OrderPayEntity(long orderId, float orderAmount, int submitType) {
      this.orderId = orderId;
      this.orderAmount = orderAmount;
      this.submitType = submitType;
   }
}
