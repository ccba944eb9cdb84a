/*
 * Fills the question screen's classifyType field from the launching intent's
 * "PARAM_HEALTH_CLASSIFY" string extra, the name given in that field's @Autowired annotation.
 */
package com.health.health.quickaskquestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuickAskQuestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuickAskQuestionActivity substitute = (QuickAskQuestionActivity)target;
    // getStringExtra returns null when the extra is absent, so classifyType is then null.
    substitute.classifyType = substitute.getIntent().getStringExtra("PARAM_HEALTH_CLASSIFY");
  }
}
