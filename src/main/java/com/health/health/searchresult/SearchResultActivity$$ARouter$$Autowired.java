/*
 * Fills SearchResultActivity.searchData from the intent string extra "PARAM_HEALTH_SEARCH_RESULT".
 * The field stays null until inject runs, so inject has to run before the activity sends its first
 * request.
 */
package com.health.health.searchresult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultActivity substitute = (SearchResultActivity)target;
    substitute.searchData = substitute.getIntent().getStringExtra("PARAM_HEALTH_SEARCH_RESULT");
  }
}
