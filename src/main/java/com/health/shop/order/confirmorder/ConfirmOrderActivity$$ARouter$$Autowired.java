/*
 * Copies the "type" int extra from the launching intent into ConfirmOrderActivity.type when
 * ARouter injects the activity.
 */
package com.health.shop.order.confirmorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    // The field's current value is the fallback, so when the intent lacks the extra the field
    // keeps its value (0 for an unset int).
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
