/*
 * Each static log call checks one shared Config, held for the life of the process, and passes the
 * line to android.util.Log when both switches are on. getConfig lets startup code change the
 * switches through chained setters.
 */
package com.pridenia.core.log;

import android.util.Log;

/**
 * The app's log facade. Lines reach logcat only while both the log and console switches are on.
 */
public final class ELog {

    /**
     * Both switches start on and the single tag starts off, so logging works without any setup.
     */
    private static final Config CONFIG = new Config();

    private ELog() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void v(String tag, String msg) {
        if (CONFIG.isOn()) Log.v(CONFIG.tag(tag), msg);
    }

    public static void d(String tag, String msg) {
        if (CONFIG.isOn()) Log.d(CONFIG.tag(tag), msg);
    }

    public static void i(String tag, String msg) {
        if (CONFIG.isOn()) Log.i(CONFIG.tag(tag), msg);
    }

    public static void w(String tag, String msg) {
        if (CONFIG.isOn()) Log.w(CONFIG.tag(tag), msg);
    }

    public static void e(String tag, String msg) {
        if (CONFIG.isOn()) Log.e(CONFIG.tag(tag), msg);
    }

    public static void e(String tag, Throwable t) {
        // The throwable becomes its full stack trace text, so it is logged at error level like a
        // message.
        if (CONFIG.isOn()) Log.e(CONFIG.tag(tag), Log.getStackTraceString(t));
    }

    public static final class Config {
        private static final String SINGLE_TAG = "ELog";
        private boolean mLogSwitch = true;
        private boolean mConsoleSwitch = true;
        private boolean mSingleTagSwitch;

        /**
         * With the single tag on, every line goes out under one tag, prefixed by its own.
         */
        public Config setSingleTagSwitch(boolean on) {
            mSingleTagSwitch = on;
            return this;
        }

        public Config setLogSwitch(boolean on) {
            mLogSwitch = on;
            return this;
        }

        public Config setConsoleSwitch(boolean on) {
            mConsoleSwitch = on;
            return this;
        }

        private boolean isOn() {
            return mLogSwitch && mConsoleSwitch;
        }

        private String tag(String tag) {
            // With the switch on, the caller's tag is replaced rather than combined: ELog.d("Net",
            // "x") logs "x" under the ELog tag.
            return mSingleTagSwitch ? SINGLE_TAG : tag;
        }
    }
}
