package com.health.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.health.home.homepage.HomePageActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app from its start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    @Before
    public void setUp() {
        AppHost.serveStepService();
    }

    @After
    public void tearDown() {
        AppHost.resetRouter();
    }

    @Test
    public void startsIntoHomeShellWithHomeContent() throws Exception {
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof HomePageActivity);
        RecyclerView attention = activity.findViewById(com.health.home.R.id.recycler_view);
        AppHost.waitFor(() -> attention.getAdapter().getItemCount() > 0);
        System.out.println("attention " + attention.getAdapter().getItemCount());
    }
}
