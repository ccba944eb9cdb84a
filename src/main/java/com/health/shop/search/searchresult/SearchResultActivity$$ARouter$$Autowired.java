/*
 * Copies the "keyword" and "type" extras of the launching intent into SearchResultActivity.
 */
package com.health.shop.search.searchresult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultActivity substitute = (SearchResultActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
    // type falls back to its current value, 0 by default, which equals TYPE_SHOP. keyword has no
    // fallback and becomes null when the extra is absent.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
