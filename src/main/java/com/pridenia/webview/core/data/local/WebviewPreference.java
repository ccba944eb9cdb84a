/*
 * Local switches for the WebView, kept in the "webview_local" preference store. getInstance
 * returns the cached instance while it is still reachable. Otherwise it builds a new one and
 * caches it weakly, so the instance can be collected and rebuilt later.
 */
package com.pridenia.webview.core.data.local;

import com.pridenia.core.utils.BasePreference;

import java.lang.ref.WeakReference;

public class WebviewPreference extends BasePreference {
    private static final String SHARE_NAME = "webview_local";
    //手势蒙层
    private static final String KEY_EXCERCISE_GESTURE = "excercise_gesture";
    private static WeakReference<WebviewPreference> reference;

    private WebviewPreference() {
        super(SHARE_NAME);
    }

    public static WebviewPreference getInstance() {
        WebviewPreference preference = null;
        if (reference!=null){
            preference = reference.get();
        }
        if (preference == null) {
            preference = new WebviewPreference();
            reference = new WeakReference<>(preference);
        }
        return preference;
    }

    /**
     * 记录手势蒙层已展示过
     */
    public void saveGestureState() {
        // Storing false marks the gesture overlay as already shown.
        spUtils.put(KEY_EXCERCISE_GESTURE, false);
    }

    /**
     * Defaults to true, so the overlay counts as not yet shown until saveGestureState is called.
     */
    public boolean getGestureState() {
        return spUtils.getBoolean(KEY_EXCERCISE_GESTURE, true);
    }
}
