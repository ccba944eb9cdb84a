/*
 * Reads the "homeIndex" int extra from the launching intent into HomePageActivity.mIndex when
 * ARouter injects the activity. If the extra is absent, the field keeps its current value, which
 * is 0 by default.
 */
package com.health.home.homepage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomePageActivity substitute = (HomePageActivity)target;
    substitute.mIndex = substitute.getIntent().getIntExtra("homeIndex", substitute.mIndex);
  }
}
