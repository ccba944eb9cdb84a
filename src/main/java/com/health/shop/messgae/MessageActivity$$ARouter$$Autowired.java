/*
 * Reads the "productId" long extra from the launching intent into MessageActivity.productId when
 * ARouter injects the target; the field's current value, 0 unless already set, is kept when the
 * extra is absent.
 */
package com.health.shop.messgae;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageActivity substitute = (MessageActivity)target;
    substitute.productId = substitute.getIntent().getLongExtra("productId", substitute.productId);
  }
}
