/*
 * Copies launch extras into a ShopCategoryActivity: categoryId is read as a long from the
 * "categoryId" extra, keeping the field's current value when it is absent, and categoryName is
 * read as a string. ARouter's SerializationService is looked up first.
 */
package com.health.shop.shop.shopcategory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopCategoryActivity substitute = (ShopCategoryActivity)target;
    substitute.categoryId = substitute.getIntent().getLongExtra("categoryId", substitute.categoryId);
    substitute.categoryName = substitute.getIntent().getStringExtra("categoryName");
  }
}
