package com.health.news.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.io.File;
import java.util.Map;

/**
 * Inline video of a news row: shows the cover image with a title and a back button over it, and
 * plays the video in place when tapped.
 */
public class SampleCoverVideo extends FrameLayout {

    private final ImageView mCoverImage;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private String mUrl;

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleTextView = new TextView(context);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
    }

    /**
     * Sets the video to play on tap. Caching, the cache path and headers are not used here.
     */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
    }

    public View getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    // A plain view has no full screen, play list, audio focus or touch gestures: these four
    // settings and the play tag change nothing here.
    public void setFullHide(boolean fullHide) {
    }

    public void setPlayTag(String playTag) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void loadCoverImage(String url, int res) {
        GlideImageLoader.create(mCoverImage).loadImage(url, res);
    }

    private void play() {
        if (mUrl == null) {
            return;
        }
        VideoView videoView = new VideoView(getContext());
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setVideoURI(Uri.parse(mUrl));
        videoView.start();
        mCoverImage.setVisibility(GONE);
        setOnClickListener(null);
    }
}
