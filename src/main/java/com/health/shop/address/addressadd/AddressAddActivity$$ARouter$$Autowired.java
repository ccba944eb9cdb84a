/*
 * Fills AddressAddActivity's addressEntity from the launching Intent's "address" string extra. It
 * parses that string into an AddressEntity through ARouter's SerializationService. The activity
 * later reads the field to choose between edit and create mode.
 */
package com.health.shop.address.addressadd;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.health.api.shop.AddressEntity;

public class AddressAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressAddActivity substitute = (AddressAddActivity)target;
    // Without a SerializationService the field stays null, so the activity opens in create mode.
    if (null != serializationService) {
      substitute.addressEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("address"), new TypeWrapper<AddressEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'addressEntity' in class 'AddressAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
