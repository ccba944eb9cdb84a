/*
 * Fills the result activity's title, id and result fields from the string extras of the Intent
 * that started it. The extra keys match the names on the fields' @Autowired annotations, and a
 * missing extra leaves its field null.
 */
package com.health.health.testsectionresult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TestSectionResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TestSectionResultActivity substitute = (TestSectionResultActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("PARAM_HEALTH_TEST_TITLE");
    substitute.id = substitute.getIntent().getStringExtra("PARAM_HEALTH_TEST_TYPE");
    substitute.result = substitute.getIntent().getStringExtra("PARAM_HEALTH_TEST_RESULT");
  }
}
