/*
 * Holds share content: a title, a description, an image and an H5 page address.
 */
package com.health.shop.data.remote.entity;

public class ShopShareEntity {
  public String title;
  public String description;
  public String img_url;
  public String h5_url;
}
