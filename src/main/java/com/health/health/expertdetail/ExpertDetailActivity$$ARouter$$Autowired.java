/*
 * Copies the launching Intent's "expertId" long extra into ExpertDetailActivity.expertId after
 * looking up the router's SerializationService.
 */
package com.health.health.expertdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExpertDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExpertDetailActivity substitute = (ExpertDetailActivity)target;
    // A missing extra leaves the field unchanged, so a fresh activity keeps 0.
    substitute.expertId = substitute.getIntent().getLongExtra("expertId", substitute.expertId);
  }
}
