/*
 * Offers the same empty, failed and hidden panel as the common variant, but from its own layout
 * and with the tip set as plain text, so any markup appears literally. It keeps no record of which
 * state is shown. The view is inflated once in the constructor, and callers place getView() in
 * their own hierarchy.
 */
package com.pridenia.ui.emptyview;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridenia.ui.R;

/**
 * 自定义没有数据视图
 */
public class CustomEmptyView implements EmptyView {

    private View mRootView;
    private Context mContext;
    private ImageView mIconView;
    private TextView mTipView;

    public CustomEmptyView(Context context) {
        mContext = context;
        init();
    }

    @Override
    public void showEmpty(@DrawableRes int icon, String tip) {
        mIconView.setImageResource(icon);
        mTipView.setText(tip);
        mRootView.setVisibility(View.VISIBLE);
    }

    public void showFailed(@DrawableRes int icon, String tip){
        mIconView.setImageResource(icon);
        mTipView.setText(tip);
        mRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    private void init() {
        mRootView = LayoutInflater
                .from(mContext)
                .inflate(R.layout.custom_empty_layout, null);
        mIconView = mRootView.findViewById(R.id.iv_tip_icon);
        mTipView = mRootView.findViewById(R.id.tv_tip_text);
    }
}
