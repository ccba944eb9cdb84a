/*
 * Shows a placeholder panel with an icon and an HTML-formatted tip when a list has no data or
 * loading failed, and hides it otherwise. The panel is inflated once in the constructor. Callers
 * add getView() to their own layout and switch it with showEmpty, showFailed and hide, each of
 * which also records the state on screen in showType for getShowType.
 */
package com.pridenia.ui.emptyview;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridenia.ui.R;

/**
 * 没有数据视图
 */
public class CommonEmptyView implements EmptyView {
    public static final int TYPE_NO = 0; // 不显示
    public static final int TYPE_EMPTY = 1; // 显示空数据
    public static final int TYPE_FAIL = 2; // 显示网络失败

    private View mRootView;
    private Context mContext;
    private ImageView mIconView;
    private TextView mTipView;

    /**
     * Starts at TYPE_NO before any show or hide call, whatever visibility the inflated layout
     * itself declares.
     */
    private int showType = TYPE_NO;

    public CommonEmptyView(Context context) {
        mContext = context;
        init();
    }

    @Override
    public void showEmpty(@DrawableRes int icon, String tip) {
        mIconView.setImageResource(icon);
        // The tip is parsed as HTML, so tags in the string are rendered rather than shown as text.
        mTipView.setText(Html.fromHtml(tip));
        mRootView.setVisibility(View.VISIBLE);
        showType = TYPE_EMPTY;
    }

    public void showFailed(@DrawableRes int icon, String tip){
        mIconView.setImageResource(icon);
        mTipView.setText(Html.fromHtml(tip));
        mRootView.setVisibility(View.VISIBLE);
        showType = TYPE_FAIL;
    }

    @Override
    public void hide() {
        mRootView.setVisibility(View.GONE);
        showType = TYPE_NO;
    }

    @Override
    public View getView() {
        return mRootView;
    }

    private void init() {
        mRootView = LayoutInflater
                .from(mContext)
                .inflate(R.layout.common_empty_view_layout, null);
        mIconView = mRootView.findViewById(R.id.iv_tip_icon);
        mTipView = mRootView.findViewById(R.id.tv_tip_text);
    }

    public int getShowType() {
        return showType;
    }
}
