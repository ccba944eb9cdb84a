/*
 * Turns a JSON string into an object of the given class with one shared Gson instance.
 */
package com.pridenia.core.utils;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;

public class JsonUtils {
    private static Gson gson = new Gson();

    /**
     * Returns null when either argument is null or Gson throws; the stack trace is printed only in
     * debug builds.
     */
    public static <T> T parseString2Obj(String jsonStr, Class<T> clazz) {
        T obj = null;
        try {
            if (jsonStr != null && clazz != null) {
                obj = gson.fromJson(jsonStr, clazz);
            }
        } catch (Throwable throwable) {
            if (AppUtils.isAppDebug()) {
                throwable.printStackTrace();
            }
        }

        return obj;//返回对象
    }
}
