/*
 * Keeps one process-wide step tracker. bindService connects to the step counting service, and then
 * a handler polls it once a second, passing the count with derived distance, calories and active
 * time to the registered listeners. It uploads a summary once the count stops changing. Active
 * time lives in a SportTimeData object stored as JSON in shared preferences under one key; it is
 * reset when its stored day is not today and reloaded on the tick after each save. Polling begins
 * only after the service connects, and uploads need a logged-in user and allow only one request in
 * flight.
 */
package com.health.health.stepmanageractivity.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.StepMessageUploadApi;
import com.health.health.data.remote.entity.SportTimeData;
import com.health.utils.LoginToCUtils;
import com.pridenia.core.http.api.GenericResp;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.IStepUpLoadListener;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class StepManagerUtil {
    private int currentStepCount = 0;
    /**
     * Listeners are notified on each poll; because this is a set, adding the same listener twice
     * keeps a single copy.
     */
    private Set<StepCountChangeListener> lisenters = new HashSet<>();
    private static StepManagerUtil util;
    private ISportStepInterface iSportStepInterface;
    /**
     * Passed to the service when it connects; it only shows a toast when the service reports an
     * upload.
     */
    private IStepUpLoadListener iStepUpLoadListener = new IStepUpLoadListener.Stub() {
        @Override
        public void onStepUpload(int totalStepCount, int time, int state) throws RemoteException {
            ToastUtils.showShort("开启上传步数数据");
        }
    };
    //步数停滞不动的次数
    private int stepStopCount = 0;
    //上次上传服务器的步数
    private int lastUploadStepCount = 0;

    public void addStepCountChangeListener(StepCountChangeListener listener) {
        lisenters.add(listener);
    }

    /**
     * Returns true when the listener was not registered, so callers see success either way.
     */
    public boolean removeStepCountChangeListener(StepCountChangeListener listener) {
        if (lisenters == null || lisenters.isEmpty())
            return true;

        if (!lisenters.contains(listener)) {
            return true;
        }
        return lisenters.remove(listener);
    }

    public interface StepCountChangeListener {
        void onStepCountChange(int stepCount, String distanceStr, String calsStr, long stepTime);
    }

    private StepManagerUtil() {

    }

    /**
     * Called after a successful upload; the handler compares this snapshot with the live count
     * before uploading again.
     */
    public void onUploadSuccess() {
        lastUploadStepCount = currentStepCount;
    }

    /**
     * Lazily creates the single instance on the first call. Its handler uses the no-argument
     * Handler constructor, so it runs on the Looper of the thread that makes that first call.
     */
    public static StepManagerUtil get() {
        if (util == null) {
            util = new StepManagerUtil();
        }
        return util;
    }

    /**
     * 初始化计步服务器
     */
    public void registerService(Application application) {
        //开启TodayStepService
        TodayStepManager.startTodayStepService(application);
    }

    /**
     * Does nothing once a service interface is held. Otherwise it starts the service so it
     * outlives the binding, then binds. On connection it reads the first count, registers the
     * upload listener, notifies listeners and sends the first poll message.
     */
    public void bindService(Activity context) {
        //绑定开启后台Service
        if (iSportStepInterface == null) {
            Intent intent = new Intent(context, TodayStepService.class);
            context.startService(intent);
            context.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                    try {
                        //获取当前时间总步数
                        currentStepCount = iSportStepInterface
                                .getCurrentTimeSportStep();
                        iSportStepInterface.registStepUploadListener(iStepUpLoadListener);
                        notifyListener(currentStepCount);
                        handler.sendEmptyMessage(0);
                    } catch (RemoteException e) {
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            }, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Distance, calorie and time are recomputed for each listener from the same current count.
     */
    private void notifyListener(int stepCount) {
        if (lisenters.isEmpty())
            return;
        for (StepCountChangeListener listener : lisenters) {
            if (listener != null)
                listener.onStepCountChange(stepCount, getCurrentDistance(), getCurrentCalorie(), getStepTime());
        }
    }


    public int getCurrentStepCount() {
        return currentStepCount;
    }

    public String getCurrentDistance() {
        // Assumes 0.6 m per step and gives kilometres with two decimals: 1000 steps give 0.60.
        return String.format("%.2f", getCurrentStepCount() * 0.6f / 1000);
    }

    /**
     * 单位为m
     */
    public String getCurrentDistanceMeter() {
        // Truncates to whole metres: 1001 steps give 600.
        return String.valueOf((int) (getCurrentStepCount() * 0.6f));
    }

    public String getCurrentCalorie() {
        // Integer division: 1000 steps give 50, and 19 give 0.
        return String.valueOf(getCurrentStepCount() / 20);
    }

    private SportTimeData sportTimeData;//运动时间保存类

    private static final String KEY_SPORT_TIME = "KEY_SPORT_TIME";//保存运动时长的key

    private static final int TIME_SPACE = 1000;//间隔1s进行更新运动时长

    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

    /**
     * True while an upload request is pending; either callback resets it.
     */
    private boolean hasUpload = false;

    /**
     * Returns today's active seconds. When nothing is cached, it loads the stored JSON and keeps
     * it as the cache. A stored day other than today is replaced by a fresh record for today,
     * which is not written until saveSportTime.
     */
    public long getStepTime() {
        if (sportTimeData != null) {
            return sportTimeData.getLastSportTime();
        } else {
            String oldSportTimeJson = SPUtils.getInstance().getString(KEY_SPORT_TIME, "");
            if (TextUtils.isEmpty(oldSportTimeJson))
                return 0;
            Gson gson = new Gson();
            sportTimeData = gson.fromJson(oldSportTimeJson, SportTimeData.class);
            String today = format.format(new Date());
            if (today.equals(sportTimeData.getDate()))
                return sportTimeData.getLastSportTime();
            else {
                //否则为新的一天，需要从新计时
                sportTimeData = new SportTimeData();
                sportTimeData.setDate(today);
                return 0;
            }
        }
    }

    /**
     * Skips when there is no record or it holds zero seconds. After writing, it drops the cache
     * and sends an immediate message, so the handler reloads the record from storage on its next
     * run.
     */
    public void saveSportTime() {
        if (sportTimeData == null || sportTimeData.getLastSportTime() == 0)
            return;
        SPUtils.getInstance().getString(KEY_SPORT_TIME);
        SPUtils.getInstance().put(KEY_SPORT_TIME, new Gson().toJson(sportTimeData), true);
        releaseSportTimeData();
        handler.sendEmptyMessage(0);
    }

    private void releaseSportTimeData() {
        sportTimeData = null;
    }

    /**
     * Sends only for a logged-in user and at most one request at a time; time is the active
     * seconds.
     */
    private void uploadStepCount(int stepCount, String distance, String calorie, long time) {

        if (!LoginToCUtils.checkLogin(false)) {
            return;
        }

        if (hasUpload) {

            return;
        }

        hasUpload = true;

        HealthRemoteDataSource remoteDataSource = HealthRepository.getInstance().getRemoteDataSource();

        remoteDataSource.sendData(false, null, new StepMessageUploadApi(calorie, stepCount, distance, time), new HealthRemoteDataSource.OnSendDataListener<GenericResp<StepMessageUploadApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<StepMessageUploadApi.Entity> data) {
                hasUpload = false;
                // Code "200" means success. Recording the count stops the stall path from resending
                // the same value.
                if ("200".equals(data.getCode())) {
                    //上传成功
                    ToastUtils.showShort("打印步数上传成功");
                    onUploadSuccess();
                }
            }

            @Override
            public void onError(String errorMsg) {
                hasUpload = false;
                if (!TextUtils.isEmpty(errorMsg))
                    Log.e("打印上传异常", errorMsg);
            }
        });
    }

    /**
     * On each run, it loads or creates today's SportTimeData if none is cached and tries one
     * upload after that load. It then reads the current count, notifies listeners and schedules
     * the next run one second later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (sportTimeData == null) {
                String oldSportTimeJson = SPUtils.getInstance().getString(KEY_SPORT_TIME);
                //从SP中获取上次保存的数据
                String today = format.format(new Date());
                if (!TextUtils.isEmpty(oldSportTimeJson)) {
                    sportTimeData = new Gson().fromJson(oldSportTimeJson, SportTimeData.class);
                    if (!sportTimeData.getDate().equals(today)) {
                        //昨天
                        sportTimeData = new SportTimeData();
                        sportTimeData.setDate(today);
                    }
                } else {
                    sportTimeData = new SportTimeData();
                    sportTimeData.setDate(today);
                }
                if (iSportStepInterface != null) {
                    uploadStepCount(currentStepCount, getCurrentDistanceMeter(), getCurrentCalorie(), sportTimeData != null ? sportTimeData.getLastSportTime() : 0L);
                }
            }
            if (iSportStepInterface != null) {
                try {
                    int i = currentStepCount;
                    currentStepCount = iSportStepInterface
                            .getCurrentTimeSportStep();
                    notifyListener(currentStepCount);
                    //每次间隔1s更新一次ui
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(0, TIME_SPACE);
                    // A zero count on the current day neither adds active time nor counts as a
                    // stall.
                    if (sportTimeData != null && format.format(new Date()).equals(sportTimeData.getDate()) && currentStepCount == 0)//同一天内不为0才记录，为0不记录
                        return;
                    // i holds the count from before this read.
                    if (i == currentStepCount) {//记录步数保持不动的次数
                        stepStopCount++;
                        //当达到一定条件才会将数据上传给服务器
                        if (stepStopCount >= 60 && lastUploadStepCount != currentStepCount) {
                            uploadStepCount(currentStepCount, getCurrentDistanceMeter(), getCurrentCalorie(), sportTimeData != null ? sportTimeData.getLastSportTime() : 0L);
                            stepStopCount = 0;
                            saveSportTime();//有步数才去保存运动时长
                        }
                    } else {
                        // Active time grows by one second for each tick in which the count
                        // changed; for example, steps rising on 30 ticks add 30 seconds.
                        sportTimeData.setLastSportTime(sportTimeData.getLastSportTime() + 1);
                        stepStopCount = 0;
                    }
                    Log.e("打印当前的步数->", currentStepCount + "--卡路里->" + getCurrentCalorie() + "距离->" + getCurrentDistanceMeter() + "运动时长—>" + (sportTimeData != null ? sportTimeData.getLastSportTime() : "0"));
                } catch (RemoteException e) {
                }
            }
        }
    };
}
