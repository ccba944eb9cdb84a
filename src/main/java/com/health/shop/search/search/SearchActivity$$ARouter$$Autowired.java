/*
 * Copies the "keyword" string extra of the launching intent into SearchActivity.keyWord.
 */
package com.health.shop.search.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // No default is given, so a missing extra sets keyWord to null, which onViewCreated treats
    // like an empty string.
    substitute.keyWord = substitute.getIntent().getStringExtra("keyword");
  }
}
