/*
 * Contract for a placeholder view: callers embed getView() and switch it among empty, failed and
 * hidden states, each with an icon and tip.
 */
package com.pridenia.ui.emptyview;

import android.support.annotation.DrawableRes;
import android.view.View;

public interface EmptyView {

    /**
     * 显示空数据
     */
    void showEmpty(@DrawableRes int icon, String tip);

    /**
     * 显示网络失败
     */
    void showFailed(@DrawableRes int icon, String tip);

    /**
     * 隐藏
     */
    void hide();

    /**
     * 视图
     */
    View getView();
}
