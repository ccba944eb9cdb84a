/*
 * Turns the ApiParam-annotated fields of a BaseApi subclass into request parameters by reflection,
 * keyed by field name. Both map builders apply the same inclusion rule and pass String values
 * through parseStrParam, which can MD5-hash and then RSA-encrypt them. The body variant also wraps
 * every value as a multipart form RequestBody.
 */
package com.pridenia.core.http.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;
import com.pridenia.core.http.core.annotation.ApiParam;
import com.pridenia.core.log.ELog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiParseFactory {

    private static final String TAG = ApiParseFactory.class.getSimpleName();
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnbQ7QIOVoWZMrgNLhEGH1i4ftXXtv+Schh9mnSZFNFfelJYkhGudh2XUlCccaqvWAEQ3Zh8CctNc4QJtw6+EzfLT+Q0ZRza9NKC32jNGjoK77V9P5aAe4rnX+m3fJdWNaRma6GOF76OyNjUpWFdhBMcjC93bpzxWvTNy7YAIdaQIDAQAB";
    private static final String UTF = "UTF-8";


    public static Map<String, Object> parseRequestMap(@NonNull BaseApi api) {
        Map<String, Object> requestMap = new HashMap<>();

        // getDeclaredFields covers only the concrete class's own fields, not inherited ones.
        // Renaming a field also renames its wire parameter.
        for (Field field : api.getClass().getDeclaredFields()) {
            ApiParam params = field.getAnnotation(ApiParam.class);
            if (params == null) {
                continue;
            }

            field.setAccessible(true);

            try {
                Object value = field.get(api);
                boolean isStringType = value instanceof String;
                // A field is included when it is required, when it is a non-empty String, or when
                // it is a non-null non-String. A null value never counts as a String, so a
                // required null field is put as null.
                if (params.required() || (isStringType ? !TextUtils.isEmpty(String.valueOf(value)) : value != null)) {
                    String key = field.getName();
                    if (isStringType) {
                        value = parseStrParam(params, String.valueOf(value));
                    }
                    requestMap.put(key, value);
                }
            } catch (IllegalAccessException e) {
                ELog.e(TAG, e.getMessage());
            }
        }

        return requestMap;
    }

    public static Map<String, RequestBody> parseRequestBodyMap(@NonNull BaseApi api) {
        Map<String, RequestBody> requestMap = new HashMap<>();

        for (Field field : api.getClass().getDeclaredFields()) {
            ApiParam params = field.getAnnotation(ApiParam.class);
            if (params == null) {
                continue;
            }

            field.setAccessible(true);

            try {
                Object value = field.get(api);
                boolean isStringType = value instanceof String;
                if (params.required() || (isStringType ? !TextUtils.isEmpty(String.valueOf(value)) : value != null)) {
                    String key = field.getName();
                    if (isStringType) {
                        value = parseStrParam(params, String.valueOf(value));
                    }
                    // String.valueOf turns numbers and other objects into their toString text, and
                    // turns a required null field into the text "null".
                    requestMap.put(key, createBodyFromString(String.valueOf(value)));
                }
            } catch (IllegalAccessException e) {
                ELog.e(TAG, e.getMessage());
            }
        }

        return requestMap;
    }

    private static RequestBody createBodyFromString(String value) {
        // MultipartBody.FORM gives the part the multipart/form-data media type.
        return RequestBody.create(MultipartBody.FORM, value);
    }

    private static String parseStrParam(ApiParam params, String value) {
        // Hashing runs before encryption, so when both flags are set, the RSA input is the
        // 32-character hex digest.
        if (params.md5Signed()) {
            value = getMD5MessageDigest(value);
        }
        if (params.rsaEncrypt()) {
            try {
                // Encrypts the UTF-8 bytes using the Base64-decoded PUBLIC_KEY as a public key,
                // then Base64-encodes the ciphertext back into a string. If encoding fails, the
                // value stays as it was.
                value = new String(Base64.encode(EncryptUtils.encryptRSA(value.getBytes(UTF), Base64.decode(PUBLIC_KEY, Base64.DEFAULT), true, "RSA"), Base64.DEFAULT), UTF);
            } catch (UnsupportedEncodingException e) {
                ELog.e(TAG, e.toString());
            }
        }
        return value;
    }

    /***
     * MD5加码 生成32位md5码
     */
    private static String getMD5MessageDigest(String pwd) {
        // Empty input returns an empty string rather than the digest of nothing.
        if (TextUtils.isEmpty(pwd)) {
            return "";
        }
        try {
            //创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            //计算后获得字节数组
            byte[] bytes = md.digest(pwd.getBytes());
            //把数组每一字节(一个字节占八位)换成16进制连成md5字符串
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Writing the high and low nibbles separately keeps leading zeros: byte 0x0A
                // becomes "0a", so the 16 digest bytes always give 32 characters.
                sb.append(Integer.toHexString((b & 0xf0) >>> 4));
                sb.append(Integer.toHexString(b & 0x0f));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            ELog.e(TAG, e);
            // Falls back to the unhashed input if MD5 is unavailable.
            return pwd;
        }
    }
}
