// Stand-in for the TodayStepCounter service (com.today.step.lib), not the real library: starts the step service.
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public final class TodayStepManager {

    private TodayStepManager() {
    }

    public static void startTodayStepService(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
