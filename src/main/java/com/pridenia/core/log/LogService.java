package com.pridenia.core.log;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pridenia.core.file.FileStorage;
import com.pridenia.core.utils.EWriter;

/**
 * Runs the log file writer while logging is enabled: one file a day under the app's external
 * "log" folder.
 */
public class LogService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        EWriter.getInstance().init(FileStorage.getExternalRootDir("log").getAbsolutePath());
    }

    @Override
    public void onDestroy() {
        EWriter.getInstance().quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
