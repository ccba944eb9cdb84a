/*
 * Copies the launching Intent's "keyword" string extra into SearchActivity.keyWord when ARouter
 * runs field injection; with no such extra the field becomes null.
 */
package com.health.news.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a SearchActivity; any other object fails this cast.
    SearchActivity substitute = (SearchActivity)target;
    substitute.keyWord = substitute.getIntent().getStringExtra("keyword");
  }
}
