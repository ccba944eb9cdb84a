/*
 * Appends log entries to one file per day, named from the current date, by way of a background
 * thread. write() builds a text line on the caller's thread and puts it in a bounded queue. A
 * single worker thread takes lines from that queue and writes and flushes each one. init() must
 * run first: it picks the day's file, opens it for append and starts the worker, retrying on a
 * Handler if the file cannot be opened. quit() stops the worker once it next wakes from the queue.
 */
package com.pridenia.core.utils;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.pridenia.core.log.ELog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

/**
 * log 写文件类
 * 具体逻辑为：在指定文件写入日志log。
 */
public class EWriter {

    private final String TAG = "EWriter";

    /**
     * Holds at most 300 pending lines; offer() in write() drops a line when the queue is full
     * instead of blocking the caller.
     */
    private LinkedBlockingQueue<String> mQ = new LinkedBlockingQueue<>(300);

    /**
     * Volatile so the worker thread sees a change made by quit() or init() on another thread.
     */
    private volatile boolean mQuit = false;


    private String mOutFilePath;

    private FileWriter mWriter;

    private static EWriter instance;

    /**
     * Counts failed openings since the last init(); it sets the retry delay and stops retries at
     * MAX_RETRY.
     */
    private int retryTimes = 0;
    private final int MAX_RETRY = 5;

    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static EWriter getInstance() {
        if (instance == null) {
            instance = new EWriter();
        }
        return instance;
    }

    /**
     * 停止写文件的线程
     */
    public void quit() {
        mQuit = true;
    }

    /**
     * 初始化外存路径
     *
     * @param outPath 输出到本地的路径
     */
    public void init(String outPath) {
        String day = mDayFormat.format(new Date());
        // The path becomes outPath, a separator, the yyyyMMdd day and ".log", so a later init() on
        // another day opens a new file.
        mOutFilePath = outPath + File.separator + day + ".log";
        retryTimes = 0;
        mQuit = false;
        try {
            // Closes the previous day's writer before initFile() replaces it.
            if (mWriter != null) {
                mWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        initRun.run();
    }

    /**
     * Blocks in take() until a line arrives, so mQuit is checked only between lines; a worker
     * waiting on an empty queue keeps running after quit() until one more line is offered.
     */
    private Thread takeThread = new Thread() {

        @Override
        public void run() {
            while (!mQuit) {
                try {
                    String str = mQ.take();
                    if (!TextUtils.isEmpty(str)) {
                        writeFile(str);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    try {
                        mWriter.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            // Closes the file when the loop ends.
            try {
                if (mWriter != null) {
                    mWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Opens the file and makes sure a worker is running. If opening fails, it posts itself again
     * after retryTimes seconds: 1 s, 2 s, 3 s, then 4 s. At the fifth failure retryTimes reaches 5
     * and no further attempt is posted.
     */
    private Runnable initRun = new Runnable() {
        @Override
        public void run() {
            try {
                initFile();

                // A thread ended by quit() cannot start again, so a new one runs the same loop.
                if (takeThread.getState() == Thread.State.TERMINATED) {
                    takeThread = new Thread(takeThread);
                }
                // Starts the thread only when it has not run yet, so a repeat init() with a live
                // worker does not start a second one.
                if (takeThread.getState() == Thread.State.NEW) {
                    takeThread.setName("SkyEye-local");
                    takeThread.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
                retryTimes++;
                if (retryTimes < MAX_RETRY) {
                    handler.postDelayed(initRun, retryTimes * 1000);
                }
            }
        }
    };

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that creates the
     * EWriter, and retries run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Throws IOException only when the file cannot be created. With an empty path it opens nothing
     * and leaves mWriter as it was.
     */
    private void initFile() throws IOException {
        ELog.v(TAG, "init in");
        if (!TextUtils.isEmpty(mOutFilePath)) {
            if (!FileUtils.createOrExistsFile(mOutFilePath)) {
                ELog.e(TAG, "createOrExistsFile fail");
                throw new IOException("create file error");
            }
            // Appends, so a file of the same day keeps its earlier lines.
            mWriter = new FileWriter(new File(mOutFilePath), true);
        }
    }

    private SimpleDateFormat mDayFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private ReentrantLock lock = new ReentrantLock();


    private String SPACE = " ";

    /**
     * 线程不安全的方法
     * 输出格式如下：
     * 2014-01-01-00-00-00 TAG desc key1 value1 key2 value2\r\n\r\n
     */
    public void write(String tag, String desc, Map<String, Object> map) {
        // Lines written before init() has opened a writer are discarded, not queued.
        if (mWriter == null) {
            ELog.e(TAG, "writer null, not write file");
            return;
        }
        StringBuilder builder = new StringBuilder();
        String time = mTimeFormat.format(new Date());
        // Each part is preceded by a space. For tag "A", desc "b" and the map {k=1}, the result is
        // " <time> A b  k 1" followed by two CRLFs, with two spaces before the first key. Keys
        // follow the map's own iteration order.
        builder.append(SPACE + time);
        builder.append(SPACE + tag);
        builder.append(SPACE + desc);

        builder.append(SPACE);
        if (map != null && map.size() > 0) {
            Set<String> keyList = map.keySet();
            Iterator<String> iterator = keyList.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                builder.append(SPACE + key + SPACE + map.get(key));
            }
        }
        builder.append("\r\n").append("\r\n");
        // 插入到队列
        ELog.v(TAG, "offer result " + mQ.offer(builder.toString()));
    }

    private void writeFile(String s) {
        // Skips the line while external storage is not mounted; the line is dropped, not requeued.
        if (!Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) || s == null) {
            ELog.e(TAG, "writeFile not ready");
            return;
        }
        try {
            if (mWriter != null) {
                // tryLock does not wait. If the lock is held, the line is only logged as a failure
                // and is not written.
                if (lock.tryLock()) {
                    try {
                        mWriter.write(s);
                        // Flushes after every line so each entry reaches the file right away.
                        mWriter.flush();
                    } finally {
                        lock.unlock();
                    }
                } else {
                    ELog.e(TAG, "lock fail");
                }
            } else {
                ELog.e(TAG, "mWriter null");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
