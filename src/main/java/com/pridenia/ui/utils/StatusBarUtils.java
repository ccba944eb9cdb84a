/*
 * Lets activity and fragment content draw under a transparent status bar while a full-size
 * ImageView behind it holds the background. setTranslucent makes the window lay out beneath the
 * status bar. createFullBackground and fillStatusBar wrap the content in a FrameLayout that
 * carries ROOT_VIEW_ID. They move the content's background drawable into an ImageView that carries
 * BACKGROUND_VIEW_ID and give the content a top margin equal to the status bar height.
 * generateRootView only wraps a view in such a container. getBackground and replaceView find these
 * views again later by the same two ids. The status bar height is read from the platform dimension
 * and kept in static fields.
 */
package com.pridenia.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * you can customize the translucent status bar.
 * <p>
 * usage
 * in Activity onCreate:
 * <code>
 * StatusBarUtils.setTranslucent(this);
 * StatusBarUtils.createFullBackground(this).setBackground(new ColorDrawable(color));
 * </code>
 * you also can set full backgroud image
 * like this:
 * <code>StatusBarUtils.createFullBackground(getActivity()).setBackgroundResource(R.mipmap.*);</code>
 * Or this :
 * <br><code>StatusBarUtils.getBackground(wrapView).setBackground(new ColorDrawable(0));</code>
 * <br><code>StatusBarUtils.getBackground(wrapView).setImageResource(R.mipmap.*);</code>
 * in Fragment onCreateView:
 * <code>StatusBarUtils.generateRootView(fragment, mRootView, container);</code>
 */
public class StatusBarUtils {
    /**
     * Fallback height in pixels, returned until the platform status_bar_height dimension has been
     * found. After that it holds the real value.
     */
    private static int STATUS_BAR_HEIGHT = 50;
    private static String TAG = StatusBarUtils.class.getSimpleName();
    /**
     * Stays false while the dimension lookup fails, so getStatusBarHeight tries the lookup again
     * on every call until it succeeds.
     */
    private static boolean INIT = false;
    /**
     * Both ids are generated once per process. Every wrapper and background built here shares
     * them, which is what lets later findViewById calls locate those views.
     */
    private final static int ROOT_VIEW_ID = View.generateViewId();
    private final static int BACKGROUND_VIEW_ID = View.generateViewId();


    /**
     * set the status bar translucent
     *
     * @param activity
     */
    public static void setTranslucent(Activity activity) {
        // On Lollipop and later the layout flags let content extend under the status bar.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. The
        // translucent flag is cleared so the system does not draw its own tint over the
        // transparent color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * create background if no win created
     *
     * @param activity
     */
    public static ImageView createFullBackground(Activity activity) {
        // Below KitKat nothing is built and null is returned, so callers must check the result
        // before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ImageView backgroundView = (ImageView) activity.findViewById(BACKGROUND_VIEW_ID);
            if (backgroundView == null) {
                // First call: the wrapper does not exist yet, so the content is restructured.
                // createBackground can also return null if building fails.
                backgroundView = createBackground(activity);
            } else {
                // Later calls: the content's first child is now the wrapper container. Any
                // background set on it since then is moved into the image, stretched with FIT_XY
                // rather than the CENTER_CROP used on creation.
                ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
                if (contentView.getChildCount() > 0) {
                    View child = contentView.getChildAt(0);
                    final Drawable mColorDrawable = child.getBackground();
                    child.setBackground(null);
                    backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
                    backgroundView.setImageDrawable(mColorDrawable);
                }
            }
            return backgroundView;
        }
        return null;
    }

    /**
     * create background if background view not create
     * <BR> you can set background like this:
     * <BR> {@linkplain ImageView#setBackgroundResource(int)} or {@linkplain ImageView#setImageResource(int)}
     *
     * @param activity
     * @return
     */
    private static ImageView createBackground(Activity activity) {
        // Builds a container whose first child is the background image, so the image draws beneath
        // everything added after it. It then moves the existing content views into the container
        // and puts the container back as the only child of the content frame. Any exception prints
        // its stack trace and returns null.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        ImageView backgroundView;
        try {
            backgroundView = generateBackground(activity);
            FrameLayout winContainer = generateContainerView(activity);
            winContainer.addView(backgroundView);
            backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // reset view
            List<View> viewList = new ArrayList<>();
            // Only the first content child gives up its background. Every child gets the status
            // bar top margin.
            int childCount = contentView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = contentView.getChildAt(i);
                if (i == 0) {
                    Drawable mColorDrawable = childAt.getBackground();
                    childAt.setBackground(null);
                    backgroundView.setImageDrawable(mColorDrawable);
                }
                setStatusBarMargin(activity, childAt);
                viewList.add(childAt);
            }
            // The children are collected into a list before this point because a view must leave
            // its old parent before addView accepts it. Removing them one at a time while
            // iterating would also shift the indexes.
            contentView.removeAllViews();
            for (View view : viewList) {
                winContainer.addView(view);
            }
            // Content now holds only the container, and the container holds the background
            // followed by the original children in their original order.
            contentView.addView(winContainer);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return backgroundView;
    }

    /**
     * get background view
     * <BR> you can set background like this:
     * <BR> {@linkplain ImageView#setBackgroundResource(int)} or {@linkplain ImageView#setImageResource(int)}
     *
     * @param wrapView
     * @return
     */
    public static ImageView getBackground(View wrapView) {
        // Searches the subtree of wrapView, the view included, and returns null when it was never
        // wrapped by these helpers.
        return (ImageView) wrapView.findViewById(BACKGROUND_VIEW_ID);
    }

    /**
     * generateRootView
     *
     * @param fragment
     * @param container
     * @return the wrapping container, or null if the fragment has no activity or is detached
     */
    public static View generateRootView(Fragment fragment, View rootView, ViewGroup container) {
        // Wraps rootView in a fresh container with no background image and no margin change.
        // Returns the container, or null when the fragment has no activity or is detached. If
        // anything throws, the unwrapped rootView is returned.
        View wrapRoot = null;
        try {

            FragmentActivity activity = fragment.getActivity();
            if (activity != null && !fragment.isDetached()) {
                FrameLayout winContainer = generateContainerView(activity);
                if (rootView != null) {
                    // A view can have only one parent, so rootView is detached from any previous
                    // parent before it joins the container.
                    if (rootView.getParent() != null && rootView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) rootView.getParent()).removeView(rootView);
                    }
                    // When rootView is null, an empty container is still returned.
                    winContainer.addView(rootView);
                }
                wrapRoot = winContainer;
                // Turning off clipping on the fragment's container lets the wrapped content draw
                // outside its bounds.
                if (container != null) {
                    container.setClipChildren(false);
                }
            }
        } catch (Exception e) {
            return rootView;
        }
        return wrapRoot;
    }

    /**
     * replace A RootView to B RootView
     *
     * @param fragment
     * @param oldRootView
     * @param newRootView
     * @return
     */
    public static View replaceView(Fragment fragment, View oldRootView, View newRootView) {
        // Swaps the content inside a wrapper made by these helpers and always returns oldRootView.
        // findViewById also matches oldRootView itself, so passing the container directly works.
        if (newRootView == null) {
            return oldRootView;
        }
        try {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && !fragment.isDetached()) {
                FrameLayout winContainer = (FrameLayout) oldRootView.findViewById(ROOT_VIEW_ID);
                if (winContainer != null) {
                    // The content view is the last child added to the container, after any
                    // background. Removing the last child therefore replaces the content and keeps
                    // the background.
                    winContainer.removeViewAt(winContainer.getChildCount() - 1);
                    winContainer.addView(newRootView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oldRootView;
    }

    /***
     * for some complex view.
     *
     * @param rootView
     * @return
     */
    public static View fillStatusBar(final Fragment fragment, View rootView, ViewGroup container) {
        // Builds container → wrapper FrameLayout → background image, followed by rootView. It
        // moves rootView's background into the image and pushes rootView down by the status bar
        // height. Returns the container, null when the fragment has no activity or is detached, or
        // the unwrapped rootView if anything throws.
        FrameLayout winContainer = null;
        try {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && !fragment.isDetached()) {
                ImageView backgroundView = generateBackground(activity);

                FrameLayout backgroundViewWrapper = new FrameLayout(activity);
                backgroundViewWrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                backgroundViewWrapper.addView(backgroundView);

                winContainer = generateContainerView(activity);
                winContainer.addView(backgroundViewWrapper);
                backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                if (rootView != null) {
                    Drawable mColorDrawable = rootView.getBackground();
                    rootView.setBackground(null);
                    backgroundView.setImageDrawable(mColorDrawable);
                    // This top margin of height h is set before the lifecycle callback below
                    // subtracts h again. Afterward, the content sits back at its original offset
                    // while the background reaches up into the status bar area.
                    setStatusBarMargin(activity, rootView);

                    if (rootView.getParent() != null && rootView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) rootView.getParent()).removeView(rootView);
                    }
                    winContainer.addView(rootView);
                }
                if (container != null) {
                    container.setClipChildren(false);
                }

                if (rootView != null) {
                    // once the fragment view is created, shift the container up by the status bar height
                    final FrameLayout finalWinContainer = winContainer;
                    // The FragmentManager reports every fragment it manages, so the callback
                    // checks for this fragment. The false argument means fragments nested inside
                    // other fragments do not trigger it.
                    activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                            if (f == fragment) {
                                int statusBarHeight = getStatusBarHeight(activity);
                                ViewGroup.LayoutParams prep = finalWinContainer.getLayoutParams();
                                // With no layout params yet, the callback returns without
                                // unregistering, so it stays active for a later view creation of
                                // this fragment.
                                if (prep == null) {
                                    return;
                                }
                                // If the container's own params carry margins, the container
                                // itself moves up.
                                if (prep instanceof ViewGroup.MarginLayoutParams) {
                                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) prep;
                                    params.topMargin += -statusBarHeight;
                                    finalWinContainer.setLayoutParams(params);
                                } else {
                                    // Otherwise each child with margin params moves up instead.
                                    // FrameLayout turns children's plain params into
                                    // FrameLayout.LayoutParams, which carry margins, so the
                                    // background wrapper and rootView are both shifted.
                                    int childCount = finalWinContainer.getChildCount();
                                    if (childCount > 0) {
                                        for (int i = 0; i < childCount; i++) {
                                            View childAt = finalWinContainer.getChildAt(i);
                                            ViewGroup.LayoutParams prepX = childAt.getLayoutParams();
                                            if (prepX == null) {
                                                continue;
                                            } else if (prepX instanceof ViewGroup.MarginLayoutParams) {
                                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) prepX;
                                                params.topMargin += -statusBarHeight;
                                                childAt.setLayoutParams(params);
                                            }
                                        }
                                    }
                                }
                                // Unregistering after the first match makes the shift happen only
                                // once per call, so margins do not keep shrinking on each view
                                // creation.
                                fm.unregisterFragmentLifecycleCallbacks(this);
                            }
                        }
                    }, false);
                }
            }
        } catch (Exception e) {
            return rootView;
        }
        return winContainer;
    }

    /**
     * Sets the top margin to the status bar height plus any existing top margin. For example,
     * height 63 plus an existing 10 gives 73, so calling this twice on one view adds the height
     * twice.
     */
    private static void setStatusBarMargin(Activity activity, View rootView) {
        ViewGroup.LayoutParams prep = rootView.getLayoutParams();
        int statusBarHeight = getStatusBarHeight(activity);
        if (prep != null && prep instanceof ViewGroup.MarginLayoutParams) {
            statusBarHeight += ((ViewGroup.MarginLayoutParams) prep).topMargin;
        } else {
            // A view with no params gets MATCH_PARENT in both directions before conversion.
            prep = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Params are rebuilt as FrameLayout.LayoutParams because the view is about to be placed in
        // a FrameLayout container. The MarginLayoutParams constructor keeps the existing margins.
        FrameLayout.LayoutParams params = prep instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) prep)
                : new FrameLayout.LayoutParams(prep);
        // The MarginLayoutParams constructor does not copy gravity, so gravity is copied by hand
        // when the old params already were FrameLayout params.
        if (prep instanceof FrameLayout.LayoutParams) {
            params.gravity = ((FrameLayout.LayoutParams) prep).gravity;
        }
        params.topMargin = statusBarHeight;
        rootView.setLayoutParams(params);
        // Turning off clipping lets the view's children draw past its bounds after the shift.
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).setClipChildren(false);
        }
    }

    /**
     * 生成winContainer
     *
     * @param activity
     * @return
     */
    private static FrameLayout generateContainerView(Activity activity) {
        // Every wrapper gets ROOT_VIEW_ID so replaceView can find it. Clipping is turned off so
        // children moved by negative top margins can still draw outside its bounds.
        FrameLayout winContainer = new FrameLayout(activity);
        winContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        winContainer.setId(ROOT_VIEW_ID);
        winContainer.setClipChildren(false);
        return winContainer;
    }

    /**
     * createBackground
     *
     * @param activity
     * @return
     */
    private static ImageView generateBackground(Activity activity) {
        // The background image carries BACKGROUND_VIEW_ID so getBackground and
        // createFullBackground can find it again.
        ImageView backgroundView = new ImageView(activity);
        backgroundView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backgroundView.setId(BACKGROUND_VIEW_ID);
        return backgroundView;
    }

    /**
     * Uses double-checked locking on the class so the platform dimension is read once and then
     * served from STATUS_BAR_HEIGHT.
     */
    public static int getStatusBarHeight(Context context) {
        if (!INIT) {
            synchronized (StatusBarUtils.class) {
                if (!INIT) {
                    int statusBarHeight = 0;
                    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    // getIdentifier returns 0 when the dimension is missing. In that case the
                    // 50-pixel fallback is returned and INIT stays false.
                    if (resourceId > 0) {
                        statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                        STATUS_BAR_HEIGHT = statusBarHeight;
                        INIT = true;
                    }
                }
            }
        }
        return STATUS_BAR_HEIGHT;
    }

    /**
     * This metho will set the status bar to light mode,
     * this only has effect on devices running Android 6+
     *
     * @param activity
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces all system UI visibility flags with this pair, which drops the
            // LAYOUT_STABLE flag that setTranslucent set. LIGHT_STATUS_BAR asks for dark status
            // bar icons.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * This method will set the status bar to dark mode,
     * this only has effect on devices running Android 6+
     *
     * @param activity
     */
    public static void setDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Sets only the full-screen layout flag, which clears LIGHT_STATUS_BAR so the icons go
            // back to light.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
