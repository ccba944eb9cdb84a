/*
 * Serializable shipping-address record made of public fields, with a check for the default
 * address.
 */
package com.health.api.shop;

import java.io.Serializable;

/**
 * description: 收货地址
 */
public class AddressEntity  implements Serializable {

    public static final int DEFULT = 1;
    public static final int NODEFULT = 0;

    public long id;
    public long customer_id;
    public String user_name;
    public String tel_number;
    public String postal;
    public String province;
    public String city;
    public String county;
    public String detail_info;
    public int default_state;


    public boolean isDefault() {
        // Any nonzero default_state counts as default, so 2 returns true just like DEFULT (1);
        // only 0 returns false.
        return default_state!=0;
    }
}
