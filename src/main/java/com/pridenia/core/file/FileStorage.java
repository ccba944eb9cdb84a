/*
 * Resolves app storage directories and reads or writes files lazily through RxJava. The directory
 * roots are static fields read from CoreConfig's context when the class loads, so that context
 * must exist before the class is first used. Per-module external folders are built by appending a
 * fixed suffix to the module name. Each save or read method wraps one FileIOUtils call in a
 * Flowable that emits a single result and then completes.
 */
package com.pridenia.core.file;

import android.os.Environment;
import android.os.StatFs;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.pridenia.core.CoreConfig;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;
import java.util.List;

public class FileStorage {
    private static String VIDEO_DIR = "/download/";
    private static String TEMP_DIR = "/temp/";
    private static String IMGE_DIR = "/image/";
    private static String CACHE_DIR = "/cache/";
    private static String SCREENSHOT_IMGE_DIR = "/image/screenshot/";

    /// 内部
    public static File ROOT_PATH_INTERNAL = CoreConfig.getContext().getFilesDir();
    public static File ROOT_PATH_INTERNAL_CACHE = CoreConfig.getContext().getCacheDir();

    /// 外部
    public static File ROOT_PATH_EXTERNAL_APP = CoreConfig.getContext().getExternalFilesDir(null);
    /**
     * Built by concatenating the external storage path with a fixed folder name; nothing here
     * creates this directory.
     */
    public static String ROOT_PATH_EXTERNAL_PUBLIC = Environment.getExternalStorageDirectory() + "/mwl";

    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, which the free space must exceed for
     * isSDCardSpaceEnough to pass.
     */
    private static int MIN_AVAILABLE_SPACE = 20 * 1024 * 1024;

    /**
     * Returns a File under the internal files dir without creating it on disk.
     */
    public static File getIntenalRootDir(String dir) {
        return new File(ROOT_PATH_INTERNAL, dir);
    }

    /**
     * Android's getExternalFilesDir creates the directory if it is missing and returns null when
     * shared storage is unavailable, so callers of every module helper below must handle null.
     */
    public static File getExternalRootDir(String dir) {
        return CoreConfig.getContext().getExternalFilesDir(dir);
    }

    /**
     * Example: module "home" gives home/image/ under the app's external files dir.
     */
    public static File getExternalImageDir(String module) {
        return getExternalRootDir(module + IMGE_DIR);
    }

    /**
     * Nested inside the image folder, at <module>/image/screenshot/.
     */
    public static File getExternalScreenShotDir(String module) {
        return getExternalRootDir(module + SCREENSHOT_IMGE_DIR);
    }

    public static File getExternalVideoDir(String module) {
        return getExternalRootDir(module + VIDEO_DIR);
    }

    public static File getExternalTempDir(String module) {
        return getExternalRootDir(module + TEMP_DIR);
    }

    public static File getExternalCacheDir(String module) {
        return getExternalRootDir(module + CACHE_DIR);
    }

    public static boolean isSDCardSpaceEnough() {
        // The comparison is strict, so exactly 20,971,520 free bytes counts as not enough.
        long available = getSDAvailableSize();
        return available > MIN_AVAILABLE_SPACE;
    }

    private static long getSDAvailableSize() {
        File file = Environment.getExternalStorageDirectory();
        StatFs fs = new StatFs(file.getPath());
        // Example: 4096-byte blocks × 10,000 available = 40,960,000 bytes. blocksize is widened to
        // long before multiplying, so large cards do not overflow.
        int blocksize = fs.getBlockSize();
        long available = fs.getAvailableBlocks();
        return blocksize * available;
    }

    public static Flowable<Boolean> saveBytesToFile(final String filePath,
                                                    final byte[] bytes,
                                                    final boolean forceWrite) {
        // Flowable.create defers the write until subscription and runs it on the subscribing
        // thread; each new subscription writes again. forceWrite is passed to FileIOUtils
        // unchanged.
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> subscriber) throws Exception {
                subscriber.onNext(FileIOUtils.writeFileFromBytesByStream(filePath, bytes, forceWrite));
                subscriber.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public static Flowable<Boolean> saveTextToFile(final String filePath,
                                                   final String content,
                                                   final boolean forceWrite) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> subscriber) throws Exception {
                subscriber.onNext(FileIOUtils.writeFileFromString(filePath, content, forceWrite));
                subscriber.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public static Flowable<Boolean> saveTextToFile(final String filePath,
                                                   final String content,
                                                   final boolean forceWrite,
                                                   final boolean deleteOldFile) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> subscriber) throws Exception {
                // The delete and the write both run inside the same subscription, so every
                // subscription repeats both.
                if(deleteOldFile) {
                    FileUtils.deleteFile(filePath);
                }

                subscriber.onNext(FileIOUtils.writeFileFromString(filePath, content, forceWrite));
                subscriber.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public static Flowable<List<String>> readTextFromFile(final String filePath) {
        return Flowable.create(new FlowableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(FlowableEmitter<List<String>> subscriber) throws Exception {
                // Emits all of the file's lines as one list in a single onNext, then completes.
                subscriber.onNext(FileIOUtils.readFile2List(filePath));
                subscriber.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }
}
