/*
 * Gives subclasses a fixed build order for a PopupWindow. It first inflates the layout, then lets
 * onViewCreated fill the view and adjust width/height. Finally it creates the window and passes it
 * to onPopupWindowCreated.
 */
package com.pridenia.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow基类：createWindow加载布局，子类在onViewCreated中设置内容(可改width/height)，
 * 之后按width/height创建mPopup并回调onPopupWindowCreated
 */
public abstract class BasePopupWindow {
    protected Context mContext;
    protected int width;
    protected int height;
    protected PopupWindow mPopup;

    public BasePopupWindow(Context context) {
        mContext = context;
    }

    protected void createWindow(int layoutRes, int width, int height) {
        this.width = width;
        this.height = height;
        // Inflated without a parent, so the root's layout size attributes are not applied; the
        // size comes from width/height.
        View view = LayoutInflater.from(mContext).inflate(layoutRes, null);
        onViewCreated(view);
        // Reads the fields, not the parameters, so sizes changed in onViewCreated take effect.
        // Being focusable, with a transparent background and outside touches enabled, lets a tap
        // outside or the back key dismiss the popup.
        mPopup = new PopupWindow(view, this.width, this.height, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        onPopupWindowCreated(mPopup);
    }

    protected void onViewCreated(View view) {
    }

    protected void onPopupWindowCreated(PopupWindow popupWindow) {
    }
}
