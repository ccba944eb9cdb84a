// Stand-in for the TodayStepCounter service (com.today.step.lib), not the real library: counts steps from the platform's step counter.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts today's steps from Sensor.TYPE_STEP_COUNTER (steps since boot) and serves them through
 * onBind to callers in the same process. Upload listeners are never called: there is no upload here.
 * Needs a manifest entry: {@code <service android:name="com.today.step.lib.TodayStepService"/>}.
 */
public class TodayStepService extends Service implements SensorEventListener {

    private static final String PREFS = "today_step";
    private static final String KEY_DATE = "date";
    private static final String KEY_OFFSET = "offset";
    private static final String KEY_LAST = "last_counter";

    private SharedPreferences mPrefs;
    private SensorManager mSensorManager;

    private final ISportStepInterface.Stub mBinder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }

        /** Taken without effect: this service uploads nothing, so there is nothing to report. */
        @Override
        public void registStepUploadListener(IStepUpLoadListener listener) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mPrefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            mSensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        if (mSensorManager != null) mSensorManager.unregisterListener(this);
        super.onDestroy();
    }

    /**
     * The counter's first value of a day becomes that day's offset. A counter lower than the last
     * one (a reboot) moves the offset so that the steps already counted today stay.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) return;
        long counter = (long) event.values[0];
        String today = today();
        long last = mPrefs.getLong(KEY_LAST, -1);
        long offset = mPrefs.getLong(KEY_OFFSET, counter);
        if (!today.equals(mPrefs.getString(KEY_DATE, null)) || last < 0) {
            offset = counter;
        } else if (counter < last) {
            offset = counter - (last - offset);
        }
        mPrefs.edit().putString(KEY_DATE, today).putLong(KEY_OFFSET, offset).putLong(KEY_LAST, counter).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private int todaySteps() {
        if (!today().equals(mPrefs.getString(KEY_DATE, null))) return 0;
        return (int) (mPrefs.getLong(KEY_LAST, 0) - mPrefs.getLong(KEY_OFFSET, 0));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
