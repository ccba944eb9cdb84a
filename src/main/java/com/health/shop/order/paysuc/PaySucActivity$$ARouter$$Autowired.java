/*
 * Fills PaySucActivity's orderId from the launching intent's "orderId" long extra.
 */
package com.health.shop.order.paysuc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySucActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySucActivity substitute = (PaySucActivity)target;
    // getLongExtra falls back to the field's own value, so a missing extra leaves orderId
    // unchanged, which is 0 unless something set it earlier.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
  }
}
