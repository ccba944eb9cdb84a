/*
 * Copies the launching Intent's PARAM_HEALTH_SEARCH int extra into SearchActivity.type. If the
 * extra is absent, the field keeps its current value, which is 0 unless it was set elsewhere.
 * inject casts its argument to SearchActivity, so it must be given one.
 */
package com.health.health.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("PARAM_HEALTH_SEARCH", substitute.type);
  }
}
