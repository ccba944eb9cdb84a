/*
 * Copies the storeId and storeName intent extras into ShopStoreActivity's fields of the same
 * names, so it must run before those fields are read.
 */
package com.health.shop.shop.shopstore;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopStoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopStoreActivity substitute = (ShopStoreActivity)target;
    // A missing storeId extra keeps the field's current value, 0 unless it was set; a missing
    // storeName extra leaves the field null.
    substitute.storeId = substitute.getIntent().getLongExtra("storeId", substitute.storeId);
    substitute.storeName = substitute.getIntent().getStringExtra("storeName");
  }
}
