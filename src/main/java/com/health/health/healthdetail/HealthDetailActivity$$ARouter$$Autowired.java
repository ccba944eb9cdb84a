/*
 * Copies the "healthDetailId" long extra from the launching intent into the activity's healthId
 * field. If the extra is absent, the field keeps whatever value it already holds.
 */
package com.health.health.healthdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HealthDetailActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;
	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		HealthDetailActivity substitute = (HealthDetailActivity)target;
		substitute.healthId = substitute.getIntent().getLongExtra("healthDetailId", substitute.healthId);
	}
}
