/*
 * Keeps the values that go into request headers: the auth token, client type, locale and a clock
 * offset to the server. The single instance loads the saved token and the default locale when it
 * is first built. getTimeStamp() adds the offset stored by setServerTimeStamp() to the local
 * clock. getHeaderMap() serializes a fresh HeaderMap, whose nonce, timestamp and MD5 sign are new
 * on every call.
 */
package com.pridenia.core.http.core;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.pridenia.core.CoreConfig;
import com.pridenia.core.log.ELog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class HttpDataSource {

    private static final String TAG = HttpDataSource.class.getSimpleName();

    public static final String SP_TOKEN = "token";
    public static final String PHONE = "phone";
    public static final String PAD = "pad";

    private static HttpDataSource sInstance;
    /**
     * Server time minus local time, in milliseconds; it is zero until setServerTimeStamp() runs,
     * so timestamps follow the local clock until then.
     */
    private static AtomicLong sTimeDiff;
    private volatile String mToken = "";
    private String mClientType = "phone";
    private Gson mGson;
    private String mLocale;

    public static HttpDataSource getInstance() {
        synchronized (HttpDataSource.class) {
            if (null == sInstance)
                sInstance = new HttpDataSource();
            return sInstance;
        }
    }

    private HttpDataSource() {
        initialize();
    }

    private void initialize() {

        sTimeDiff = new AtomicLong(0);
        mGson = new Gson();
        mLocale = Locale.getDefault().toString();
        // Loads the value saved under SP_TOKEN; setToken itself changes only the in-memory field.
        setToken(SPUtils.getInstance().getString(SP_TOKEN));
    }

    public synchronized String getToken() {
        return mToken;
    }

    public synchronized void setToken(String token) {
        mToken = token;
    }

    public String getAppId() {
        if (CoreConfig.getContext() != null && CoreConfig.getContext().getApplicationInfo() != null) {
            return CoreConfig.getContext().getApplicationInfo().packageName;
        } else
            return "";
    }

    public String getVer() {
        return CoreConfig.getAPPVersion();
    }

    /**
     * Expects milliseconds, like currentTimeMillis. For example, server 1,000,500 with local
     * 1,000,000 stores 500, and when the local clock later reads 1,002,000, getTimeStamp() returns
     * "1002500".
     */
    public void setServerTimeStamp(long serverTimeStamp) {
        sTimeDiff.set(serverTimeStamp - System.currentTimeMillis());
    }

    public String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() + sTimeDiff.get());
    }

    public String getNonce() {
        return UUID.randomUUID().toString();
    }

    public String getDeviceId() {
        return "";
    }

    public String getPlatform() {
        return "android";
    }

    /**
     * Each call builds a new HeaderMap, so the nonce, timestamp and sign differ between calls.
     */
    public String getHeaderMap() {
        return mGson.toJson(new HeaderMap());
    }

    /**
     * A null or empty RELEASE becomes "unknown", so the user agent never carries a blank segment.
     */
    public String getDeviceVersion() {
        String version = Build.VERSION.RELEASE;
        return TextUtils.isEmpty(version) ? "unknown" : version;
    }

    public String getClientType() {
        return mClientType;
    }

    public void setClientType(String clientType) {
        mClientType = clientType;
    }

    public String getLocale() {
        return mLocale;
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }

    public String getUserAgent() {
        return String.format("education_teacher_%s_android_%s_%s", getVer(), getClientType(), getDeviceVersion());
    }

    public String getUserType() {
        return "TOB".equals("TOC") ? "4" : "2";
    }

    /**
     * Lowercase hex, two digits per byte with the high nibble first: 0xFF gives "ff" and 0x0A
     * gives "0a". Masking before the unsigned shift keeps negative bytes in the range 0..15. Null
     * or empty input returns "".
     */
    private static String getMD5MessageDigest(String passwd) {
        if (TextUtils.isEmpty(passwd))
            return "";
        try {
            byte[] btInput = passwd.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                sb.append(Integer.toHexString((b & 0xF0) >>> 4));
                sb.append(Integer.toHexString(b & 0x0F));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            ELog.e(TAG, e);
            return passwd;
        }
    }

    /**
     * Non-static inner class: its constructor reads the enclosing instance's getters, and Gson
     * writes its fields by name into the JSON.
     */
    public class HeaderMap {

        private String appId;

        private String appDevicePlatform;

        private String appDeviceVersion;

        private String appDeviceId;

        private String appVersion;

        private String timestamp;

        private String nonce;

        private String clientType;

        private String sign;

        public HeaderMap() {
            this.appId = getAppId();
            this.appDevicePlatform = getPlatform();
            this.appDeviceVersion = getDeviceVersion();
            this.appDeviceId = getDeviceId();
            this.appVersion = getVer();
            this.timestamp = getTimeStamp();
            this.nonce = getNonce();
            this.clientType = getClientType();
            // Must stay last, because the sign reads the appId, platform, nonce and timestamp set
            // above.
            this.sign = createSign();
        }

        /**
         * Joins appId, platform, nonce and timestamp with no separator before hashing; the other
         * header fields are not signed.
         */
        private String createSign() {
            StringBuffer sign = new StringBuffer()
                    .append(appId)
                    .append(appDevicePlatform)
                    .append(nonce)
                    .append(timestamp);
            return getMD5MessageDigest(sign.toString());
        }
    }
}
