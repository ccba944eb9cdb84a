/*
 * Uses the WeChat Open SDK to request a one-time subscribe-message authorization and reports the
 * outcome to a caller's callback. init must run once before getInstance returns anything but null,
 * and it creates the IWXAPI and registers the app id. doSubscribeMsg saves the request fields,
 * checks that WeChat can handle the request, then sends a SubscribeMessage.Req. The answer comes
 * back later through onResp, which the caller supplies with the response's error code and open id.
 * onResp fires the stored callback and then clears it.
 */
package com.health.pay.wxpay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXSubscribeMsg {
    private WXSubscribeMsgResultCallBack mCallback;
    private IWXAPI mWXApi;
    private String templateID;
    private int scene;
    private String title;
    private String value;
    private String color;
    private String url;
    private String appId;
    private String appSecret;
    /**
     * Held weakly so the singleton does not keep the Context alive. It is read only while the
     * constructor runs.
     */
    private WeakReference<Context> contextRef;
    /**
     * Process-wide instance. It stays null until init is called.
     */
    private static WXSubscribeMsg wxSubscribeMsg;

    /**
     * Codes passed to onError. Only NO_OR_LOW_WX and ERROR_PAY are produced here.
     */
    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    public interface WXSubscribeMsgResultCallBack {
        void onSuccess(String openId);
        void onError(int error_code);
        void onCancel();
    }

    private WXSubscribeMsg(Context context, String appid, String appSecret) {
        this.appId = appid;
        this.appSecret = appSecret;
        this.contextRef =new WeakReference<>(context);
        mWXApi = WXAPIFactory.createWXAPI(contextRef.get(), null);
        mWXApi.registerApp(appid);
    }

    /**
     * Only the first call takes effect. Later calls with a different context or app id are
     * ignored.
     */
    public static void init (Context context, String appid, String appSecret){
        if (wxSubscribeMsg == null) {
            wxSubscribeMsg = new WXSubscribeMsg(context, appid, appSecret);
        }
    }

    public static WXSubscribeMsg getInstance() {
        return wxSubscribeMsg;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    public void doSubscribeMsg(@NonNull String templateID, @NonNull int scene,
                               @NonNull String title, @NonNull String value,
                               @NonNull String color, String url, WXSubscribeMsgResultCallBack callback) {
        this.templateID = templateID;
        this.scene = scene;
        this.title = title;
        this.value = value;
        this.color = color;
        this.url = url;

        // Replaces any earlier pending callback, so only the most recent request gets an answer.
        this.mCallback = callback;
        if (!check()){
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = scene;
        req.templateID = templateID;
        mWXApi.sendReq(req);
    }

    /**
     * Codes 0, -1 and -2 map to success, error and cancel. Any other code fires nothing but still
     * clears the callback, so a repeated response is ignored.
     */
    public void onResp (int errCode, String openId) {
        if (mCallback == null) {return;}

        if (errCode == 0) {
            mCallback.onSuccess(openId);
        } else if (errCode == -1) {
            mCallback.onError(ERROR_PAY);
        } else if (errCode == -2) {
            mCallback.onCancel();
        }

        mCallback = null;
    }

    // WeChat must be installed and new enough to support subscribe messages
    private boolean check() {
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * Each getter returns the field saved by the most recent doSubscribeMsg call. Before the first
     * call the strings are null and the scene is zero.
     */
    public String getTemplateID() {
        return templateID;
    }

    public int getScene() {
        return scene;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }

    public String getUrl() {
        return url;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
