// Stand-in for the Umeng share SDK (com.umeng.socialize), not the real library: share calls run and the listener hears the outcome.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * The share service (share board, hand-over to WeChat) is not rebuilt. open() reports what a device
 * without the share app gives: onStart, then onError with an UnsupportedOperationException, for the
 * first listed platform (null when none is listed). Nothing is sent anywhere.
 */
public class ShareAction {

    private final Activity mActivity;
    private UMWeb mWeb;
    private SHARE_MEDIA[] mPlatforms = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mPlatforms = platforms == null ? new SHARE_MEDIA[0] : platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        if (mListener == null) return;
        SHARE_MEDIA platform = mPlatforms.length > 0 ? mPlatforms[0] : null;
        mListener.onStart(platform);
        mListener.onError(platform, new UnsupportedOperationException(
                "no share service on this device (stand-in); not shared from "
                        + mActivity.getClass().getSimpleName() + ": " + mWeb));
    }
}
