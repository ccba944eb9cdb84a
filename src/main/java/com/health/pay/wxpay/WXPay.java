package com.health.pay.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide WeChat pay helper. Call init before getInstance, which returns null until then.
 */
public class WXPay {
    private static WXPay mWXPay;
    private IWXAPI mWXApi;

    public static final int NO_OR_LOW_WX = 1;   //未安装微信或微信版本过低
    public static final int ERROR_PAY_PARAM = 2;  //支付参数错误
    public static final int ERROR_PAY = 3;  //支付失败

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    /**
     * The WeChat API object is created from the application context, so no activity is held.
     */
    private WXPay(Context context, String wx_appid) {
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        mWXApi.registerApp(wx_appid);
    }

    /**
     * Only the first call builds the instance; later calls are ignored.
     */
    public static void init(Context context, String wx_appid) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wx_appid);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    /**
     * pay_param is the server's JSON object of pay parameters (appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign), all as strings. Errors are reported at once and send nothing.
     */
    public void doPay(String pay_param, WXPayResultCallBack callback) {
        if (!check()) {
            if (callback != null) {
                callback.onError(NO_OR_LOW_WX);
            }
            return;
        }

        JSONObject param;
        try {
            param = new JSONObject(pay_param);
        } catch (JSONException e) {
            param = null;
        }
        if (param == null || TextUtils.isEmpty(param.optString("appid")) || TextUtils.isEmpty(param.optString("partnerid"))
                || TextUtils.isEmpty(param.optString("prepayid")) || TextUtils.isEmpty(param.optString("package"))
                || TextUtils.isEmpty(param.optString("noncestr")) || TextUtils.isEmpty(param.optString("timestamp"))
                || TextUtils.isEmpty(param.optString("sign"))) {
            if (callback != null) {
                callback.onError(ERROR_PAY_PARAM);
            }
            return;
        }

        PayReq req = new PayReq();
        req.appId = param.optString("appid");
        req.partnerId = param.optString("partnerid");
        req.prepayId = param.optString("prepayid");
        req.packageValue = param.optString("package");
        req.nonceStr = param.optString("noncestr");
        req.timeStamp = param.optString("timestamp");
        req.sign = param.optString("sign");
        if (!mWXApi.sendReq(req) && callback != null) {
            callback.onError(ERROR_PAY);
        }
    }

    // WeChat must be installed and new enough to pay
    private boolean check() {
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }
}
