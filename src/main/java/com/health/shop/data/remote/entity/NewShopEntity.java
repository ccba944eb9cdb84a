/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.health.shop.data.remote.entity;

public class NewShopEntity {
}
