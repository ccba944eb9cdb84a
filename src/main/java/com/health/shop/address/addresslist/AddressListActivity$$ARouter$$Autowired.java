/*
 * Injects the "type" and "addressId" intent extras into the matching fields of an
 * AddressListActivity. When an extra is absent, the field's current value is passed as the
 * default, so it stays unchanged.
 */
package com.health.shop.address.addresslist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressListActivity substitute = (AddressListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.curId = substitute.getIntent().getLongExtra("addressId", substitute.curId);
  }
}
