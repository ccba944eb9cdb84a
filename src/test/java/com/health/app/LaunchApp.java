/*
 * Runs the app once as a manual launcher with no assertions. It starts the local server, launches
 * into the first screen, waits for its lists and images, prints the tab texts and home-tab texts,
 * and draws the window into a PNG. Native graphics and a fixed screen qualifier give the drawing
 * real pixels and a known size.
 */
package com.health.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.health.home.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Launches the app under Robolectric as its host: starts the backend stand-in, boots the manifest's
 * Application and launcher activity, prints what the first screen shows and saves a screenshot to
 * target/launch.png. Run: mvn -q test -Dtest=LaunchApp -DfailIfNoTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class LaunchApp {

    @BeforeClass
    public static void startServer() throws Exception {
        // The started server's base URL is printed, so the run's output shows where the app's
        // requests go.
        System.out.println("backend stand-in: " + AppHost.startServer().baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    @Test
    public void launch() throws Exception {
        AppHost.setUp();
        Activity activity = AppHost.launch();
        RecyclerView attention = activity.findViewById(R.id.recycler_view);
        RecyclerView recommend = activity.findViewById(R.id.recycler_recommend);
        RecyclerView subject = activity.findViewById(R.id.recycler_subject);
        // Only the attention list is awaited; the other lists are read after the image pause
        // below.
        AppHost.waitFor(() -> attention.getAdapter().getItemCount() > 0);
        // let the images from the stand-in arrive and lay out
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            AppHost.waitFor(() -> true);
            Thread.sleep(50);
        }

        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("tabs: " + texts(activity.findViewById(R.id.bottombar_tab)));
        System.out.println("home tab, address: " + ((TextView) activity.findViewById(R.id.tv_address)).getText()
                + ", steps: " + ((TextView) activity.findViewById(R.id.tv_step_num)).getText());
        System.out.println("home tab, attention (" + attention.getAdapter().getItemCount() + "): " + texts(attention));
        System.out.println("home tab, recommended (" + recommend.getAdapter().getItemCount() + "): " + texts(recommend));
        System.out.println("home tab, subjects (" + subject.getAdapter().getItemCount() + "): " + texts(subject));

        // The decor view holds the whole window. With the w360dp-h800dp-xhdpi qualifiers and
        // xhdpi's scale of 2, it lays out at about 720×1600 pixels, and ARGB_8888 keeps 4 bytes
        // per pixel.
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** The texts shown inside a view, in layout order. */
    private static List<String> texts(View view) {
        // Walks the tree depth first. A TextView with text adds its trimmed text, a ViewGroup adds
        // its children's lists in child order, and any other view or an empty TextView adds
        // nothing. A tab bar whose tabs are TextViews therefore gives one entry per tab.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
