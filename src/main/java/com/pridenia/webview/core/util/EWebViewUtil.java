/*
 * Static helpers behind the task bridge. A shared Gson instance parses requests into each task's
 * Req type and serializes replies. Reflection creates tasks, reads their TaskConfig names and
 * finds TaskCallBack callback names. A local asset script can be read into one string.
 */
package com.pridenia.webview.core.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ReflectUtils;
import com.google.gson.Gson;
import com.pridenia.core.log.ELog;
import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskCallBack;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.FailureResp;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.TaskReq;
import com.pridenia.webview.core.data.TaskResp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class EWebViewUtil {

    private final static String TAG = "EWebViewUtil";
    private final static Gson GSON = new Gson();

    /**
     * 在任务创建期间，获取Task的Request请求对象实例.
     * 该方法在任务初始化期间被调用，解析H5请求的请求体JSON字符串，
     * 解析出来请求，为任务执行的主体
     *
     * @param rawRequestJson H5原始数据序列化JSON字符串
     * @param taskClass      任务反射Class类
     * @return Req类型实例 ， 当前Req类型参数由Task子类中的泛型体来决定
     */
    public static TaskReq parseTaskRequest(String rawRequestJson, Class<? extends BaseTask> taskClass) {
        // The task's direct superclass must be parameterized, as in X extends BaseTask<A, B>; a
        // class extending such a subclass has a plain superclass here, and the ParameterizedType
        // cast throws. Index 0 is the Req argument.
        Type type = ((ParameterizedType) taskClass.getGenericSuperclass()).getActualTypeArguments()[0];
        return GSON.fromJson(rawRequestJson, type);
    }

    /**
     * 序列化Native向H5回传的数据体
     *
     * @param taskResp Native向H5回传的数据体
     * @return 序列化后的字符串, Gson保证线程安全
     */
    public static String getRespJSON(@NonNull TaskResp taskResp) {
        return GSON.toJson(taskResp);
    }

    /**
     * Same shared serializer as getRespJSON, typed for failure replies.
     */
    public static String getFailRespJSON(@NonNull TaskResp<FailureResp> failureResp){
        return GSON.toJson(failureResp);
    }

    /**
     * 根据反射class类获取该类的注解中的任务名称
     * 如果该类没有注解或注解值未赋值，返回空字符串
     * 否则返回注解内容
     *
     * @param taskClass Task类反射
     * @return 当前Task的名字
     */
    public static String getTaskName(@NonNull Class<? extends BaseTask> taskClass) {
        TaskConfig taskConfig = taskClass.getAnnotation(TaskConfig.class);
        // Gives "" rather than throwing, unlike BaseTask's constructor.
        return taskConfig == null ? "" : taskConfig.name();
    }

    /**
     * 根据Task对象Class和json字符串，生成Task对象
     * 该类必须是BaseTask的子类
     */
    public static BaseTask createTask(String rawRequestJson, EWebView webView, @NonNull Class<? extends BaseTask> taskClass){
        // Looks up a (String, EWebView) constructor, so every task class must declare one that
        // matches BaseTask's.
        return ReflectUtils.reflect(taskClass).newInstance(rawRequestJson,webView).get();
    }

    /**
     * 根据任务解析Task中信息
     * public static class SignTaskReq extends ParamsIn{
     * public String Money
     * @TaskCallBack public String name
     * }
     */
    public static String parseCallbackName(@NonNull ParamsIn paramsIn){
        // Only fields declared on the runtime class are checked, not inherited ones; the first
        // annotated field wins.
        Class clazz = paramsIn.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            TaskCallBack taskCallBack = field.getAnnotation(TaskCallBack.class);
            if (taskCallBack != null){
                field.setAccessible(true);
                try {
                    // The field must hold a String, or the cast throws; a null value comes back as
                    // null, not "".
                    return (String) field.get(paramsIn);
                } catch (IllegalAccessException e) {
                    // If access fails, the error is logged and the search moves on to later
                    // fields.
                    ELog.e(TAG,e.getMessage());
                }
            }
        }
        // "" means no long-connection callback, which BaseTask's success path checks with isEmpty.
        return "";
    }


    /**
     * Reads an asset text file into one string. Lines whose first non-blank characters are // are
     * dropped, and the remaining lines are joined with no separator. Returns null on any failure.
     */
    public static String assetFile2Str(Context c, String urlStr) {
        InputStream in = null;
        try {
            in = c.getAssets().open(urlStr);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            String line;
            StringBuilder outputString = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                // Only whole-line comments match; a // after code on the same line is kept.
                if (!line.matches("^\\s*\\/\\/.*")) { // 过滤掉js中的注释
                    outputString.append(line);
                }
            }
            bufferedReader.close();
            in.close();
            return outputString.toString();
        } catch (Exception e) {
            ELog.e(TAG, String.format("read local js file failed :%s", e.getMessage()));
            return null;
        } finally {
            // Closes the stream again when reading threw before the close calls above.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                /* ignore */
            }
        }
    }

}
