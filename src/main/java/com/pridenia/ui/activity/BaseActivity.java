/*
 * Abstract base screen that builds each activity in a fixed sequence: it may drop saved fragment
 * state, sets the subclass layout and binds views with ButterKnife, applies light status-bar mode,
 * injects route arguments through ARouter, then calls the onViewCreated hook. It also implements
 * the shared view contract: loading dialogs cached per style in a map, toasts, and an empty or
 * failed overlay laid over the window's decor view. An orientation change can swap in a different
 * layout and rebind views. onDestroy unbinds views and dismisses every cached dialog. Subclasses
 * change behaviour by overriding the protected hooks rather than the lifecycle methods.
 */
package com.pridenia.ui.activity;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridenia.core.log.ELog;
import com.pridenia.ui.R;
import com.pridenia.ui.dialog.EDialog;
import com.pridenia.ui.dialog.EDialog.Builder;
import com.pridenia.ui.dialog.EDialog.Style;
import com.pridenia.ui.emptyview.CommonEmptyView;
import com.pridenia.ui.emptyview.EmptyView;
import com.pridenia.ui.mvp.BaseView;
import com.pridenia.ui.toast.Toast;
import com.pridenia.ui.utils.StatusBarUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.HashMap;
import java.util.Map;

import static com.pridenia.ui.dialog.EDialog.Style.EDU_LOADING;
import static com.pridenia.ui.dialog.EDialog.Style.LOADING;

public abstract class BaseActivity extends RxFragmentActivity implements BaseView, EDialog.IEDialog {
    private static final String TAG = BaseActivity.class.getSimpleName();
    private static final String FRAGMENTS_TAG = "android:support:fragments";

    private EmptyView mEmptyView;
    protected Unbinder mBinder;
    /**
     * Default font path; setTypeface replaces it only with a non-empty value.
     */
    private String mTypeface = "fonts/montserrat_regular.otf";
    /**
     * Holds one loading dialog per style. getLoadingDialog builds each one lazily and reuses it
     * until hideLoading removes it or onDestroy clears the map.
     */
    private Map<Style, EDialog> mDialogMap = new HashMap<>();
    private ImageView backgroundView;
    /**
     * Orientation last seen, compared in onConfigurationChanged to detect a real rotation.
     */
    private boolean isLandscape;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ELog.d(TAG, this + " onCreate");
        // The state is removed before super.onCreate so the fragment manager has nothing to
        // restore. Subclasses that want their fragments back return false from
        // needClearFragmentStates.
        if (null != savedInstanceState && needClearFragmentStates()) {
            // 移除当前 Activity 的 所有 Fragment 的状态
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A zero id skips setContentView and binding, leaving mBinder null; onConfigurationChanged
        // and onDestroy check for that.
        int contentViewId = getContentViewId();
        if (contentViewId != 0) {
            setContentView(contentViewId);
            mBinder = ButterKnife.bind(this);
        }
        initStatusBar();
        // Injection happens after views are bound, so onViewCreated can use both the views and the
        // injected fields.
        ARouter.getInstance().inject(this);
        onViewCreated(savedInstanceState);

        isLandscape = isLandscape();
    }

    protected boolean needClearFragmentStates() {
        return true;
    }

    protected abstract int getContentViewId();

    protected void onViewCreated(Bundle savedInstanceState) {
    }

    private void initTypeface() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(mTypeface) //String
                                .setFontAttrId(R.attr.fontPath) //int
                                .build()))
                .build());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void initStatusBar() {
        if (!isFullScreen()) {
            StatusBarUtils.setLightMode(this);
        }
    }

    public void setTypeface(String typeface) {
        if (!TextUtils.isEmpty(typeface))
            mTypeface = typeface;
    }

    /**
     * Has no effect while backgroundView is null. It is only created when a rotation swaps the
     * layout on a window that is not full screen.
     */
    public void setBackground(Drawable drawable) {
        if (null != backgroundView)
            backgroundView.setImageDrawable(drawable);
    }

    public void setBackground(int resId) {
        if (null != backgroundView)
            backgroundView.setImageResource(resId);
    }

    public boolean isFullScreen() {
        // FLAG_FULLSCREEN is 0x400, so the masked flags equal 1024 exactly when the window is full
        // screen.
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 1024;
    }

    protected boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE; // 横向
    }

    /**
     * Hook: return a layout id above 0 to have onConfigurationChanged switch to it; 0 keeps the
     * current layout.
     */
    protected int getLayoutScreenChanged(boolean isLandscape) {
        return 0;
    }

    protected void onScreenChanged(boolean isLandscape) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean _isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Only a real orientation flip acts. Other configuration changes, or a report of the same
        // orientation, fall through.
        if (_isLandscape != isLandscape) {
            isLandscape = _isLandscape;
            int changedLayoutId = getLayoutScreenChanged(isLandscape);
            if (changedLayoutId > 0) {
                // The old binding is released before setContentView replaces the views, then
                // rebuilt against the new layout.
                if (null != mBinder) {
                    mBinder.unbind();
                }
                setContentView(changedLayoutId);
                if (!isFullScreen()) {
                    backgroundView = StatusBarUtils.createFullBackground(this);
                }
                mBinder = ButterKnife.bind(this);
            }
            // Runs on every orientation flip, whether or not the layout was swapped.
            onScreenChanged(isLandscape);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void showLoading() {
        getLoadingDialog(getLoadingStyle(), null).show();
    }

    @Override
    public void showLoading(int resIdDes) {
        getLoadingDialog(getLoadingStyle(), getString(resIdDes)).show();
    }

    @Override
    public void hideLoading() {
        // Dismissing and removing the dialog means the next showLoading builds a fresh one, so a
        // new description takes effect. If none was cached, one is built here only to be
        // dismissed.
        getLoadingDialog(getLoadingStyle(), null).dismiss();
        mDialogMap.remove(getLoadingStyle());
    }

    public void showEduLoading() {
        getLoadingDialog(EDU_LOADING, null).show();
    }

    public void hideEduLoading() {
        // Unlike hideLoading, this leaves the EDU_LOADING dialog cached for reuse.
        getLoadingDialog(EDU_LOADING, null).dismiss();
    }

    @Override
    public void toastMessage(String msg, int showTime) {
        Toast.makeText(this, msg, showTime).show();
    }

    @Override
    public void toastMessage(int resId, int showTime) {
        Toast.makeText(this, resId, showTime).show();
    }

    protected void toastMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        // getEmptyView creates the default view on first use, so mEmptyView is set before
        // addEmptyViewIfNeeded reads the field directly.
        this.getEmptyView().showEmpty(this.getEmptyDrawableId(), this.getEmptyDesc());
        this.addEmptyViewIfNeeded();
    }

    @Override
    public void showFailed() {
        this.getEmptyView().showFailed(this.getFailedDrawableId(), this.getFailedDesc());
        this.addEmptyViewIfNeeded();
    }

    @Override
    public void hideEmptyAndFailed() {
        this.getEmptyView().hide();
    }

    private void addEmptyViewIfNeeded() {
        // The parent check keeps the view from being added twice, since hide leaves it attached.
        // If the decor view is not a FrameLayout, the overlay is never attached.
        if (this.getEmptyView().getView().getParent() == null) {
            View decorView = getWindow().getDecorView();
            if (decorView instanceof FrameLayout) {
                ((FrameLayout) decorView).addView(this.mEmptyView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Set this before the first show call so the custom view is the one attached; otherwise
     * getEmptyView falls back to CommonEmptyView.
     */
    protected void setEmptyView(EmptyView emptyView) {
        this.mEmptyView = emptyView;
    }

    protected EmptyView getEmptyView() {
        if (this.mEmptyView == null) {
            this.mEmptyView = new CommonEmptyView(this);
        }

        return this.mEmptyView;
    }

    protected Style getLoadingStyle() {
        return LOADING;
    }

    protected String getEmptyDesc() {
        return "暂无数据";
    }

    protected String getFailedDesc() {
        return "无网络，请刷新";
    }

    protected int getEmptyDrawableId() {
        return R.drawable.default_empty_content;
    }

    protected int getFailedDrawableId() {
        return R.drawable.default_empty_search;
    }

    private EDialog getLoadingDialog(Style style, String content) {
        EDialog loadingDialog = mDialogMap.get(style);
        if (null == loadingDialog) {
            // Content is applied only when the dialog is first built, and a cached dialog keeps
            // its original text. For example, showLoading() then showLoading(id) still shows the
            // default loading text until hideLoading clears the cache.
            loadingDialog = null == content ? new Builder(this).style(style).content(R.string.common_loading).listener(this).build()
                    : new Builder(this).style(style).content(R.string.common_loading).listener(this).content(content).build();
            mDialogMap.put(style, loadingDialog);
        }
        return loadingDialog;
    }

    @Override
    protected void onDestroy() {
        // mBinder is null when getContentViewId returned 0.
        if (null != mBinder) {
            mBinder.unbind();
        }
        // Cached dialogs are dismissed before the references are dropped.
        for (EDialog dialog : mDialogMap.values()) {
            dialog.dismiss();
        }
        mDialogMap.clear();
        super.onDestroy();
    }

    @Override
    public void backPressed() {

    }
}
