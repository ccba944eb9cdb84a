/*
 * Groups the address choices, a list of orders and one OrderSubmitEntity into a single
 * Serializable value.
 */
package com.health.entity;

import com.health.api.shop.AddressEntity;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderEntity implements Serializable {
    public List<AddressEntity> address_list;
    public List<OrderEntity> order_list;
    public OrderSubmitEntity order_submit;
}
