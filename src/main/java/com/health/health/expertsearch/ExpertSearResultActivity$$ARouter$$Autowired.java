/*
 * Fills the keyword field of an ExpertSearResultActivity from the "keyword" string extra of its
 * launching intent when inject is called with that activity. Any other target type fails the cast.
 */
package com.health.health.expertsearch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExpertSearResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExpertSearResultActivity substitute = (ExpertSearResultActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
  }
}
