package com.health.shop.comment.evaluate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.health.shop.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Uploads picked images to the object store (OSS) and hands back their public URLs. init must run
 * first. Both callbacks arrive on the main thread.
 */
public class UploadOssUtil {

    private static UploadOssUtil sInstance;
    private OSS mOss;
    private String mBucket;
    private String mUrlPrefix;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface UploadListener {
        void onSuccess(List<String> imageUrls);

        void onFaild(String msg);
    }

    public static UploadOssUtil get() {
        if (sInstance == null) {
            sInstance = new UploadOssUtil();
        }
        return sInstance;
    }

    /**
     * The endpoint, bucket and keys come from the shop_oss_* strings. When the system property
     * health.host names another API server (see README), that server's root is the endpoint.
     */
    public void init(Context context) {
        String endpoint = context.getString(R.string.shop_oss_endpoint);
        mBucket = context.getString(R.string.shop_oss_bucket);
        Uri endpointUri = Uri.parse(endpoint);
        // public object URL: the bucket's own host on the endpoint
        mUrlPrefix = endpointUri.getScheme() + "://" + mBucket + "." + endpointUri.getEncodedAuthority() + "/";
        ClientConfiguration conf = new ClientConfiguration();
        String host = System.getProperty("health.host");
        if (!TextUtils.isEmpty(host)) {
            // another server stands in for the object store: objects go to its root, by key
            Uri uri = Uri.parse(host);
            endpoint = uri.getScheme() + "://" + uri.getEncodedAuthority();
            mUrlPrefix = endpoint + "/";
            // an endpoint given by IP address needs its Host header named
            conf.setIpWithHeader(uri.getEncodedAuthority());
        }
        mOss = new OSSClient(context.getApplicationContext(), endpoint, new OSSPlainTextAKSKCredentialProvider(
                context.getString(R.string.shop_oss_access_key_id), context.getString(R.string.shop_oss_access_key_secret)), conf);
    }

    /**
     * Uploads the images one after another on a worker thread. The URLs keep the order of the list;
     * the first failure stops the upload and is reported.
     */
    public void upLoadImage(final List<LocalMedia> medias, final UploadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> urls = new ArrayList<>();
                String error = null;
                boolean failed = true;
                try {
                    for (LocalMedia media : medias) {
                        String path = media.getPath();
                        String key = "evaluate/" + UUID.randomUUID() + path.substring(Math.max(0, path.lastIndexOf('.')));
                        mOss.putObject(new PutObjectRequest(mBucket, key, path));
                        urls.add(mUrlPrefix + key);
                    }
                    failed = false;
                } catch (ClientException e) {
                    error = e.getMessage();
                } catch (ServiceException e) {
                    error = e.getRawMessage();
                }
                final String msg = error;
                final boolean fail = failed;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!fail) {
                            listener.onSuccess(urls);
                        } else {
                            listener.onFaild(msg);
                        }
                    }
                });
            }
        }).start();
    }
}
