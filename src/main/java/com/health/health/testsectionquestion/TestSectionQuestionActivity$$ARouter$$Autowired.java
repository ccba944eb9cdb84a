/*
 * Copies the two string extras named by TestSectionQuestionActivity's @Autowired fields from its
 * intent into id and title. Until inject runs, both fields stay null, and a missing extra leaves
 * its field null.
 */
package com.health.health.testsectionquestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TestSectionQuestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TestSectionQuestionActivity substitute = (TestSectionQuestionActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("PARAM_HEALTH_TEST_SECTION_QUESTION");
    substitute.title = substitute.getIntent().getStringExtra("PARAM_HEALTH_TEST_TITLE");
  }
}
