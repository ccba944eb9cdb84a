/*
 * Holds one cart line: a product SKU with its quantity, prices and a selected flag. The same type
 * is reused for the items in OrderEntity.order_item_list.
 */
package com.health.entity;

import java.io.Serializable;

public class ShopCartEntity implements Serializable {
   public long id;
   public long customer_id;
   /**
    * sku_id
    */
   public long product_sku_id;
   /**
    * spu_id
    */
   public long product_id;
   /**
    * 项目id
    */
   public long enterprise_id;
   public String enterprise_name;
   /**
    * 品类id
    */
   public long product_category_id;
   /**
    * 品牌
    */
   public String product_brand;
   /**
    * These SKU and product numbers are text codes, kept apart from the numeric product_sku_id and
    * product_id above.
    */
   public String product_sku_no;
   public String product_no;
   public String product_name;
   /**
    * 数量
    */
   public int quantity;
   /**
    * 现价格
    */
   public float price;
   public float product_price;
   public String product_img_url;
   public String sp1;
   public String create_time;
   public String update_time;
   /**
    * 是否选中
    */
   public int check;

   public int product_quantity;
}
