/*
 * Copies the "keyword" string extra of the launching intent into HomeSearchActivity.keyWord when
 * ARouter injects the activity. The field becomes null when the extra is absent.
 */
package com.health.home.homesearch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeSearchActivity substitute = (HomeSearchActivity)target;
    substitute.keyWord = substitute.getIntent().getStringExtra("keyword");
  }
}
