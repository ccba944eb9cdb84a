package com.health.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.health.stub.server.StubServer;
import com.pridenia.core.AppConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridenia.core.http.core.HttpCore;
import com.today.step.lib.TodayStepService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the host does around the app: the backend stand-in on 127.0.0.1, the host setting pointing
 * at it, and the step service a device would bind.
 */
public final class AppHost {

    private static StubServer sServer;

    private AppHost() {
    }

    /** Call from @BeforeClass: the setting must be there before Robolectric creates the Application. */
    public static StubServer startServer() throws IOException {
        sServer = new StubServer(0).start();
        System.setProperty(HealthApplication.HOST_PROPERTY, sServer.baseUrl());
        return sServer;
    }

    public static void stopServer() {
        System.clearProperty(HealthApplication.HOST_PROPERTY);
        sServer.stop();
    }

    /**
     * Call from @Before. A test class run earlier in this JVM may have left ARouter initialised with
     * its own Application (ARouter then skips this app's init), so ARouter is set up again for this
     * app as HealthApplication does. Then bindService can reach the step service.
     */
    public static void setUp() {
        HealthApplication app = (HealthApplication) RuntimeEnvironment.getApplication();
        resetRouter();
        app.registerRouteTables();
        ARouter.init(app);
        serveStepService();
    }

    /** Lets the app's bindService reach a started TodayStepService, as the system would. */
    public static void serveStepService() {
        Application app = RuntimeEnvironment.getApplication();
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class), service.onBind(null));
    }

    /**
     * Starts the launcher activity of the manifest with the launcher intent, as the home screen
     * would, and runs it to resumed.
     */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Runs calls with the API host on a port where nothing listens: the requests they start fail, as with the network down. */
    public static void offline(Runnable calls) {
        String host = AppConfig.HOST;
        AppConfig.HOST = "http://127.0.0.1:1/api/";
        try {
            calls.run();
        } finally {
            AppConfig.HOST = host;
        }
    }

    /** A refresh of this layout started with the network down fails, and has ended once the next one can start. */
    public static void failedRefreshEnds(SmartRefreshLayout refresh) throws InterruptedException {
        offline(() -> {
            if (!refresh.autoRefresh()) {
                throw new AssertionError("the refresh did not start");
            }
        });
        waitFor(refresh::autoRefresh);
    }

    /** The last start of this activity the app asked for (other starts, e.g. a permission request, are skipped). */
    public static Intent startedActivity(Class<? extends Activity> activity) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                found = next;
            }
        }
        if (found == null) {
            throw new AssertionError(activity.getSimpleName() + " was not started");
        }
        return found;
    }

    /**
     * Lets the requests still in flight answer inside this test, so no late answer reaches the next
     * test's main looper. ARouter keeps its routes and init flag in statics; they are cleared so the
     * next app inits again.
     */
    public static void resetRouter() {
        OkHttpClient client = HttpCore.getInstance().getOkHttpClient();
        long end = System.currentTimeMillis() + 10000;
        while (client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Background work still running (timers, intervals) ends here: posted later, it would reach
        // the next test's main looper before that test's app exists.
        Schedulers.shutdown();
        Schedulers.start();
        shadowOf(Looper.getMainLooper()).idle();
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitialised) {
            // nothing to reset
        }
    }
}
