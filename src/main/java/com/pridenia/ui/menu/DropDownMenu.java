/*
 * Shows caller-supplied content in a PopupWindow below an anchor view, sliding the content down
 * from above while an optional shadow backdrop fades in. showDropDownMenu(View, View) builds a new
 * popup on every call from the current width and shadow settings. With the shadow on, it wraps the
 * content in a vertical root whose background is the shadow color and whose tall filler dismisses
 * the menu when tapped. dismiss runs the exit animations and closes the popup only when they end;
 * the popup's own dismiss callback then forwards to the registered listener. The one-argument
 * showDropDownMenu re-shows the popup built by the last two-argument call.
 */
package com.pridenia.ui.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.pridenia.ui.R;

/**
 * 下拉菜单
 * <ul>
 * <li>尽量实现淡入、淡出动画；
 * <li/>
 * </ul>
 * <ul>
 * <li>{@link #showDropDownMenu(View, View)}：在锚点View下方显示菜单
 * <li/>
 * </ul>
 */
public class DropDownMenu {

    /**
     * The content view from the latest show; both animation methods animate it.
     */
    private View mContainLayout;
    private Context sContext;
    private PopupWindow mPopupWindow;
    /**
     * Held per instance; each new DropDownMenu starts at the screen width.
     */
    private int mMenuWidth;//菜单宽度
    private Boolean mShowShadow = true;//是否显示阴影
    private LinearLayout mRootLayout;
    /**
     * Static, so a color set through setShadowColor on any instance is shared by every
     * DropDownMenu instance.
     */
    private static int mShadowColor;//阴影部分的颜色
    private OnDismissListener mDismissListener;

    public DropDownMenu(Context context) {
        sContext = context;
        mMenuWidth = ScreenUtils.getScreenWidth();
    }

    /**
     * @param view        菜单内容；
     * @param anchor 锚点View，菜单显示在其下方；
     */
    public void showDropDownMenu(View view, View anchor) {
        mContainLayout = view;
        if (mShowShadow) {
            if (mRootLayout != null) {
                // A view can have only one parent, so the content is detached from the previous
                // root before being added to the new one; otherwise addView would throw
                // IllegalStateException.
                mRootLayout.removeView(view);
            }
            mRootLayout = new LinearLayout(sContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mRootLayout.setLayoutParams(params);
            mRootLayout.setOrientation(LinearLayout.VERTICAL);
            mRootLayout.addView(view);

            LinearLayout hightLayout = new LinearLayout(sContext);
            // A filler 8000 pixels high below the content; it forms the backdrop area under the
            // menu, and a tap on it dismisses the menu.
            LinearLayout.LayoutParams paramsHight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 8000);
            hightLayout.setLayoutParams(paramsHight);
            hightLayout.setOrientation(LinearLayout.VERTICAL);
            mRootLayout.setBackgroundColor(mShadowColor);
            mRootLayout.addView(hightLayout);
            if (hightLayout != null) {
                hightLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            // The popup height wraps the root, and the last argument makes the popup focusable.
            mPopupWindow = new PopupWindow(mRootLayout, mMenuWidth, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        } else {
            mPopupWindow = new PopupWindow(view, mMenuWidth, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(sContext, R.color.transparent)));
        setAnimationIn();
        // Style 0 turns off the window's own animation, so only the view animations started in
        // setAnimationIn play.
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.showAsDropDown(anchor, 0, 0);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Fires once the popup actually closes, which for dismiss() is at the end of the exit
        // animation rather than when dismiss() is called.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss();
                }
            }
        });
        mPopupWindow.update();
    }

    /**
     * 菜单进入动画
     */
    private void setAnimationIn() {
        mContainLayout.clearAnimation();
        if (mRootLayout != null) {
            mRootLayout.clearAnimation();
        }
        // Y moves from -1 to 0 of the content's own height, so the menu slides down into place
        // from one height above over 150 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(150);
        animation.setFillAfter(true);
        if (mContainLayout != null) {
            mContainLayout.startAnimation(animation);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(150);
        animation.setFillAfter(true);
        if (mRootLayout != null) {
            mRootLayout.startAnimation(alphaAnimation);

            // Clicks on the content and the backdrop are disabled for the 150 ms fade and restored
            // when it ends.
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mContainLayout.setClickable(false);
                    mRootLayout.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mContainLayout.setClickable(true);
                    mRootLayout.setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 菜单消失动画
     */
    private void setAnimationOutAndDismiss() {
        mContainLayout.clearAnimation();
        if (mRootLayout != null) {
            mRootLayout.clearAnimation();
        }
        // Reverses the entry slide: Y goes from 0 to -1 of the content's own height, so the menu
        // slides up out of place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
        );
        animation.setDuration(150);
        animation.setFillAfter(true);
        if (mContainLayout != null) {
            mContainLayout.startAnimation(animation);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(150);
        animation.setFillAfter(true);
        // With a shadow root, the popup closes when the fade ends; the fade and the slide both
        // last 150 ms.
        if (mRootLayout != null) {
            mRootLayout.startAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mContainLayout.setClickable(false);
                    mRootLayout.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mContainLayout.setClickable(true);
                    mRootLayout.setClickable(true);
                    mPopupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // 没有阴影布局时，在位移动画结束后关闭菜单
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mPopupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 是否显示阴影效果
     */
    public void setShowShadow(Boolean showShadow) {
        // Takes effect on the next two-argument showDropDownMenu, where the popup is built;
        // setMenuWidth works the same way.
        mShowShadow = showShadow;
    }

    /**
     * 设置菜单宽度
     */
    public void setMenuWidth(int width) {
        mMenuWidth = width;
    }

    /**
     * 设置阴影部分的颜色
     */
    public void setShadowColor(int color) {
        // Expects a color resource id, which is resolved here to a color value using the stored
        // context.
        mShadowColor = ContextCompat.getColor(sContext, color);
    }

    /**
     * 收起菜单
     */
    public void dismiss() {
        // Does nothing if no popup has been built yet or it is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            setAnimationOutAndDismiss();
        }
    }

    /**
     * 再次显示已创建的菜单
     *
     * @param view 锚点View
     */
    public void showDropDownMenu(LinearLayout view) {
        // Requires a popup from an earlier showDropDownMenu(View, View) call, because mPopupWindow
        // is not created here; the content, root and settings from that call are reused.
        setAnimationIn();
        mPopupWindow.showAsDropDown(view, 0, 0);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
    }

    /**
     * The listener is read only when the popup closes, so it can be set before or after showing.
     */
    public void setDismissListener(OnDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
