/*
 * Base fragment that inflates a subclass layout, optionally wrapped so the content sits under the
 * status bar, and binds ButterKnife views to it. It can swap in a separate layout when the screen
 * orientation flips. Lifecycle and visibility callbacks go to a VisibleDelegate, which backs
 * isFragmentVisible and receives this fragment as its VisibleCallback. Loading dialogs go to the
 * host when it is a BaseActivity and otherwise use dialogs owned here. Toasts are skipped until an
 * activity is attached.
 */
package com.pridenia.ui.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridenia.core.log.ELog;
import com.pridenia.ui.R;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.dialog.EDialog;
import com.pridenia.ui.mvp.BaseView;
import com.pridenia.ui.toast.Toast;
import com.pridenia.ui.utils.StatusBarUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements BaseView, VisibleCallback {
    private static final String TAG = "BaseFragment";

    protected Activity mActivity;
    private EDialog mLoadingDialog;
    private EDialog mEduLoadingDialog;

    private ImageView backgroundView;
    /**
     * Created with this fragment as its VisibleCallback; the lifecycle overrides below forward to
     * it so its visibility state stays in step.
     */
    private VisibleDelegate mVisibleDelegate = new VisibleDelegate(this);
    private Unbinder mBinder;

    /**
     * Orientation recorded at view creation; onConfigurationChanged compares against it so that it
     * only acts on a real flip.
     */
    private boolean isLandscape;
    private View rootView;
    /**
     * Parent given to onCreateView, kept so a rotated layout can be inflated with the same
     * parent's layout parameters.
     */
    private ViewGroup container;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Fills ARouter-injected fields before any view or subclass code reads them.
        ARouter.getInstance().inject(this);

        this.container = container;
        this.isLandscape = isLandscape();
        int contentViewId = getContentViewId();
        // A subclass returning 0 gets no wrapping or binding here and falls back to the superclass
        // view.
        if (contentViewId != 0) {
            View content = inflater.inflate(contentViewId, container, false);
            View rootView;
            if (isFillStatusBar()) {
                rootView = StatusBarUtils.fillStatusBar(this, content, container);
                // backgroundView is only looked up in this branch, so setBackground does nothing
                // for fragments that do not fill the status bar.
                backgroundView = StatusBarUtils.getBackground(rootView);
            } else {
                rootView = StatusBarUtils.generateRootView(this, content, container);
            }
            this.rootView = rootView;
            // Bound against the wrapper root after wrapping, so ButterKnife still finds ids inside
            // the content. The Unbinder is kept for onDestroyView and for rebinding on rotation.
            mBinder = ButterKnife.bind(this, rootView);
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

    }

    protected boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isPassLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Example: created in portrait (isLandscape false), a landscape config gives
        // isPassLandscape true, so the stored state is updated and the branch runs; a second
        // landscape event then changes nothing.
        if(isPassLandscape!=isLandscape){
            this.isLandscape = isPassLandscape;
            if(getLayoutScreenChanged(isLandscape)>0){
                // Old bindings are released before the content is replaced, then bound again to
                // the new root so fields point at the new views.
                if (mBinder != null) {
                    mBinder.unbind();
                }
                View content = LayoutInflater.from(mActivity).inflate(getLayoutScreenChanged(isLandscape), container, false);
                this.rootView = StatusBarUtils.replaceView(this, rootView, content);
                mBinder = ButterKnife.bind(this, rootView);
            }
            // Called on every flip, whether or not a replacement layout was supplied.
            onScreenChanged(isLandscape);

        }
    }

    /**
     * 屏幕方向改变后回调
     */
    protected void onScreenChanged(boolean isLandscape){

    }
    /**
     * change resource id for layouts
     */
    protected int getLayoutScreenChanged(boolean isLandscape){
        // 0 keeps the current layout; only a positive id makes onConfigurationChanged re-inflate.
        return 0;
    }

    public void setBackground(Drawable drawable) {
        if (backgroundView != null) {
            backgroundView.setImageDrawable(drawable);
        }
    }

    protected boolean isFillStatusBar() {
        return false;
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Used for dialogs, toasts and host delegation below; it is null until attach, which is
        // why the toast methods check it.
        this.mActivity = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVisibleDelegate.onCreate(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mVisibleDelegate.onSaveInstanceState(outState);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mVisibleDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mVisibleDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVisibleDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mVisibleDelegate.onDestroyView();
        // mBinder stays null when getContentViewId returned 0, hence the check; the delegate is
        // told first.
        if (mBinder != null) {
            mBinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mVisibleDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisibleDelegate.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 获取布局文件ID
     */
    protected abstract int getContentViewId();

    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        // Returns a stream transformer that ends the subscription when the fragment reaches its
        // DESTROY event.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }


    /* 显示加载框*/
    @Override
    public void showLoading() {
        // With a BaseActivity host, the activity's own loading indicator is used for all of its
        // fragments; otherwise a dialog is built on first use and reused.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoading();
        } else {
            if (mLoadingDialog == null) {
                mLoadingDialog = new EDialog.Builder(getActivity())
                        .style(EDialog.Style.LOADING)
                        .content(R.string.common_loading)
                        .build();
            }
            // Unlike showLoading(int) and showEduLoading, this shows the dialog without checking
            // isFragmentVisible.
            mLoadingDialog.show();
        }
    }

    /* 显示加载框*/
    public void showLoading(int resId) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoading();
        } else {
            if (mLoadingDialog == null) {
                mLoadingDialog = new EDialog.Builder(getActivity())
                        .style(EDialog.Style.LOADING)
                        .content(getString(resId))
                        .build();
            }
            // Only shown while the delegate reports the fragment visible, so a page that is not on
            // screen does not raise a dialog.
            if(isFragmentVisible()){
                mLoadingDialog.show();
            }
        }
    }

    /* 隐藏加载框 */
    @Override
    public void hideLoading() {
        // Only a dialog already created here is dismissed; without an earlier local show this does
        // nothing.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideLoading();
        } else if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /* 显示教育加载框 */
    public void showEduLoading() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showEduLoading();
        } else {
            if (mEduLoadingDialog == null) {
                mEduLoadingDialog = new EDialog.Builder(getActivity())
                        .style(EDialog.Style.EDU_LOADING)
                        .build();
            }
            if(isFragmentVisible()){
                mEduLoadingDialog.show();
            }
        }
    }

    /* 隐藏教育加载框 */
    public void hideEduLoading() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideEduLoading();
        } else if (mEduLoadingDialog != null) {
            mEduLoadingDialog.dismiss();
        }
    }

    /* 显示空界面 */
    @Override
    public void showEmpty() {

    }


    /* 显示失败界面 */
    @Override
    public void showFailed() {

    }

    /* 隐藏空界面或失败界面 */
    @Override
    public void hideEmptyAndFailed() {

    }

    /* 消息提醒 */
    @Override
    public void toastMessage(String message, int duration) {
        // The toast is silently dropped when no activity has been attached yet.
        if (mActivity != null) {
            Toast.makeText(mActivity, message, duration).show();
        }

    }

    /* 消息提醒 */
    @Override
    public void toastMessage(int resId, int duration) {
        if (mActivity != null) {
            Toast.makeText(mActivity, resId, duration).show();
        }
    }


    protected void toastMessage(String message) {
        if (mActivity != null) {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // hashCode is logged so events from different instances of the same class can be told
        // apart.
        ELog.d(TAG, "onLazyInitView " + hashCode());
    }

    @Override
    public void onFragmentVisible() {
        ELog.d(TAG, "onFragmentVisible " + hashCode());
    }

    @Override
    public void onFragmentInvisible() {
        ELog.d(TAG, "onFragmentInvisible " + hashCode());
    }

    @Override
    public boolean isFragmentVisible() {
        // Reports the delegate's state, derived from the forwarded lifecycle, hidden and
        // user-visible-hint calls, rather than the framework's isVisible.
        return mVisibleDelegate.isSupportVisible();
    }
}
