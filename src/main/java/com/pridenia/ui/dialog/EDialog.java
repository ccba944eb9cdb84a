/*
 * Builds a dialog whose layout is chosen by a Style and whose title, icon, content, buttons and
 * custom views are filled from a Builder. build() hands the Builder to the constructor, which runs
 * buildData, initView, updateView and attachListener in that order. The layout can only be picked
 * once mStyle has been copied, and views can only be filled and wired once they are inflated. A
 * style's layout may lack any of the looked-up views, so each step skips views that came back
 * null. Button clicks pass the builder's opaque data object to the matching Callback and then
 * dismiss.
 */
package com.pridenia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.pridenia.ui.R;

public class EDialog extends Dialog {
    private ViewGroup mRootView;
    private LayoutInflater mInflater;
    private ImageView mGifLoadingIMG;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView mPositiveButton;
    private TextView mNegativeButton;
    /**
     * Container for the custom view and its background view, each used only if the chosen layout
     * contains it.
     */
    private ViewGroup mCustomLayout;
    private ViewGroup mCustomBgLayout;
    private ViewGroup mBtnLayout;
    private ImageView mIcoImageView;

    private Callback mPositiveCallback;
    private Callback mNegativeCallback;
    private Style mStyle;
    private String mTitle;
    private String mContent;
    private CharSequence mCsContent;
    private String mPositiveText;
    private String mNegativeText;
    /**
     * -1 means no icon was chosen, and updateView then falls back to com_dialog_icon.
     */
    private int mIcoResId = -1;
    /**
     * 0 means unset: updateView then keeps the button color from the layout, so a color value of
     * exactly 0 cannot be applied.
     */
    private int mPositiveTextColor = 0;
    private int mNegativeTextColor = 0;

    private IEDialog mListener;
    private View mCustomView;
    private boolean showButtons;
    /**
     * Opaque value handed back unchanged to whichever button callback fires.
     */
    private Object transparentData;
    @LayoutRes
    private int mCustomLayoutRes;
    private View mCustomBgView;
    private int mCustomLayoutBgRes;

    public enum Style {
        /**
         * loading框加载对话框
         */
        LOADING,
        /**
         * 教务传统风格加载框
         */
        EDU_LOADING,
        /**
         * 传统风格对话框
         */
        STANDARD,
        /**
         * 自定义View的对话框
         */
        CUSTOM,    // 自定义
        SIEDU_STAND,
        SIGN_STAND,//签名
        SIGN_ECARD,//电子签名
        SIEDU_STAND_SINGLE,
        IOS_DIALOG_STYLE,
        IOS_DIALOG_STYLE_SINGLE
    }

    /**
     * Order matters: buildData must run first because getInflateLayout switches on mStyle, and a
     * null style makes that switch throw NullPointerException; updateView and attachListener need
     * the views that initView found.
     */
    public EDialog(Context context, int resStyle, Builder builder) {
        super(context, resStyle);
        buildData(builder);
        initView();
        updateView();
        attachListener();
    }

    public EDialog(Context context, Builder builder) {
        this(context, R.style.DialogCommonStyle, builder);
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first, cancelling the dialog if it is cancelable, and only
        // then is the listener told; it is told even when the dialog stays open.
        super.onBackPressed();
        if (mListener != null) {
            mListener.backPressed();
        }
    }

    private void initView() {
        mInflater = LayoutInflater.from(getContext());
        // Inflated with no parent; setContentView then attaches the whole tree to the dialog
        // window.
        mRootView = (ViewGroup) mInflater.inflate(getInflateLayout(), null);
        // Any of these lookups may return null because not every style layout contains every id;
        // later steps null-check each view.
        mGifLoadingIMG = (ImageView) mRootView.findViewById(R.id.common_edu_loading_gif);
        mTitleTextView = (TextView) mRootView.findViewById(R.id.tv_title);
        mContentTextView = (TextView) mRootView.findViewById(R.id.tv_content);
        mPositiveButton = (TextView) mRootView.findViewById(R.id.tv_positive);
        mNegativeButton = (TextView) mRootView.findViewById(R.id.tv_negative);
        mCustomLayout = (ViewGroup) mRootView.findViewById(R.id.custom_layout);
        mCustomBgLayout = (ViewGroup) mRootView.findViewById(R.id.custom_bg_layout);
        mBtnLayout = (ViewGroup) mRootView.findViewById(R.id.layout_btn);
        mIcoImageView = (ImageView) mRootView.findViewById(R.id.iv_ico);
        setContentView(mRootView);
    }

    private void updateView() {
        // The GIF is loaded only into layouts that contain the loading image view.
        if (mGifLoadingIMG != null) {
            Glide.with(getContext()).asGif()
                    .load(R.drawable.common_edu_loading)
                    .into(mGifLoadingIMG);
        }

        if (mTitleTextView != null) {
            if (!TextUtils.isEmpty(mTitle)) {
                mTitleTextView.setText(mTitle);
                mTitleTextView.setVisibility(View.VISIBLE);
            } else {
                mTitleTextView.setVisibility(View.GONE);
            }
        }

        if (mIcoImageView != null) {
            if (mIcoResId == -1) {
                mIcoImageView.setImageResource(R.drawable.com_dialog_icon);
            } else {
                mIcoImageView.setImageResource(mIcoResId);
            }
        }
        // Plain content is applied first and csContent after, so when both are non-empty csContent
        // is shown. With content empty and csContent set, the first branch hides the view and the
        // second makes it visible again.
        if (!TextUtils.isEmpty(mContent) && mContentTextView != null) {
            mContentTextView.setText(mContent);
            mContentTextView.setVisibility(View.VISIBLE);
        } else if (mContentTextView != null) {
            mContentTextView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mCsContent)) {
            if (mContentTextView != null) {
                mContentTextView.setText(mCsContent);
                mContentTextView.setVisibility(View.VISIBLE);
            }
        }
        if (mBtnLayout != null) {
            if (showButtons) {
                mBtnLayout.setVisibility(View.VISIBLE);
            } else {
                mBtnLayout.setVisibility(View.GONE);
            }
        }
        if (mPositiveButton != null) {
            // A button is shown only when its text is non-empty; its text is still set while it is
            // hidden.
            if (!TextUtils.isEmpty(mPositiveText)) {
                mPositiveButton.setVisibility(View.VISIBLE);
            } else {
                mPositiveButton.setVisibility(View.GONE);
            }
            mPositiveButton.setText(mPositiveText);
            if (mPositiveTextColor != 0) {
                mPositiveButton.setTextColor(mPositiveTextColor);
            }
        }
        if (mNegativeButton != null) {
            if (!TextUtils.isEmpty(mNegativeText)) {
                mNegativeButton.setVisibility(View.VISIBLE);
            } else {
                mNegativeButton.setVisibility(View.GONE);
            }
            mNegativeButton.setText(mNegativeText);
            if (mNegativeTextColor != 0) {
                mNegativeButton.setTextColor(mNegativeTextColor);
            }
        }
        adjustButton();
        if (mCustomLayout != null) {
            // A non-zero customLayoutRes is inflated against the root for its layout params but
            // not attached, and it replaces any View passed through customView; either way the
            // result is added to custom_layout. If the layout has no custom_layout, a View from
            // customView is kept for getCustomView but never added.
            if (mCustomLayoutRes != 0) {
                mCustomView = mInflater.inflate(mCustomLayoutRes, mRootView, false);
            }
            if (mCustomView != null) {
                mCustomLayout.addView(mCustomView);
            }
        }
        if (mCustomBgLayout != null) {
            // The same rule applies to the background layout, which is placed into
            // custom_bg_layout.
            if (mCustomLayoutBgRes != 0) {
                mCustomBgView = mInflater.inflate(mCustomLayoutBgRes, mRootView, false);
            }
            if (mCustomBgView != null) {
                mCustomBgLayout.addView(mCustomBgView);
            }
        }
    }

    private void adjustButton() {
        // Single mode holds unless both texts are non-empty, and in single mode both buttons get a
        // fixed 200 dp width. For example, positive text OK with empty negative text gives single
        // mode, and the hidden negative button is widened too. The casts need both buttons to sit
        // in a LinearLayout.
        boolean isSingle = !(!TextUtils.isEmpty(mPositiveText) && !TextUtils.isEmpty(mNegativeText));
        if (isSingle) {
            if (mPositiveButton != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPositiveButton.getLayoutParams();
                params.width = SizeUtils.dp2px(200);
                mPositiveButton.setLayoutParams(params);
            }
            if (mNegativeButton != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mNegativeButton.getLayoutParams();
                params.width = SizeUtils.dp2px(200);
                mNegativeButton.setLayoutParams(params);
            }
        }
    }

    /**
     * 获取自定义的View
     *
     * @return 自定义的View
     */
    public View getCustomView() {
        return mCustomView;
    }

    /**
     * 获取Style对应的布局
     */
    @SuppressWarnings("ConstantConditions")
    private
    @LayoutRes
    int getInflateLayout() {
        // Each Style constant has its own case, and the layout picked here decides which of the
        // views looked up in initView exist.
        switch (mStyle) {
            case LOADING:
                return R.layout.zhiniao_loading_dialog;
            case EDU_LOADING:
                return R.layout.common_edu_loading_dialog;
            case STANDARD:
                return R.layout.common_standard_dialog;
            case SIEDU_STAND_SINGLE:
                return R.layout.common_standard_single_dialog;
            case SIGN_STAND:
                return R.layout.common_sign_dialog;
            case SIGN_ECARD:
                return R.layout.common_ecard_dialog;
            case SIEDU_STAND:
                return R.layout.common_siedu_standard_dialog;
            case CUSTOM:
                return R.layout.common_custom_dialog;
            case IOS_DIALOG_STYLE:
                return R.layout.report_legend_dialog;
            case IOS_DIALOG_STYLE_SINGLE:
                return R.layout.report_legend_single_dialog;
            default:
                return R.layout.common_standard_dialog;
        }
    }

    /**
     * 绑定监听事件
     */
    private void attachListener() {
        if (mPositiveButton != null)
            mPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives transparentData before dismiss, and the dialog closes
                    // even when no callback was set.
                    if (mPositiveCallback != null)
                        mPositiveCallback.onClick(transparentData);
                    dismiss();
                }
            });
        if (mNegativeButton != null) {
            mNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order for the negative button: callback with transparentData, then
                    // dismiss.
                    if (mNegativeCallback != null)
                        mNegativeCallback.onClick(transparentData);
                    dismiss();
                }
            });
        }
    }

    private void buildData(Builder builder) {
        mStyle = builder.style;
        mIcoResId = builder.icoResId;
        mTitle = builder.title;
        mContent = builder.content;
        mCsContent = builder.csContent;
        mPositiveText = builder.positiveText;
        mNegativeText = builder.negativeText;
        mPositiveTextColor = builder.positiveTextColor;
        mNegativeTextColor = builder.negativeTextColor;
        mPositiveCallback = builder.positiveCallback;
        mNegativeCallback = builder.negativeCallback;
        mCustomView = builder.customView;
        mCustomLayoutRes = builder.customLayoutRes;
        mCustomLayoutBgRes = builder.customLayoutBgRes;
        showButtons = builder.showButtons;
        mListener = builder.listener;
        transparentData = builder.data;
        // Drops the Builder's Context, after which its string-resource setters such as title(int)
        // or positiveText(int) would throw NullPointerException; those setters work only before
        // build().
        builder.context = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        /**
         * 对话框样式
         */
        private Style style = Style.STANDARD;
        /**
         * -1 keeps the default icon, as described for mIcoResId.
         */
        private int icoResId = -1;
        /**
         * 标题
         */
        private String title = "";
        /**
         * 内容
         */
        private String content = "";
        /**
         * Set by every content() overload; updateView shows it in preference to content.
         */
        private CharSequence csContent;
        /**
         * 确定按钮文字
         */
        private String positiveText = "";
        /**
         * 取消按钮文字
         */
        private String negativeText = "";
        private int positiveTextColor = 0;
        private int negativeTextColor = 0;
        /**
         * 点击确定回调
         */
        private Callback positiveCallback;
        /**
         * 点击取消回调
         */
        private Callback negativeCallback;

        private View customView;
        private @LayoutRes
        int customLayoutRes;
        private IEDialog listener;

        private Object data;

        /**
         * Defaults to true; false hides the whole layout_btn row whatever button texts are set.
         */
        private boolean showButtons = true;
        /**
         * Needed by the resource-id setters to resolve strings; buildData clears it once the
         * dialog is built.
         */
        private Context context;
        @LayoutRes
        private int customLayoutBgRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder listener(IEDialog listener) {
            this.listener = listener;
            return this;
        }

        public Builder icoResId(int icoResId) {
            this.icoResId = icoResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder title(@StringRes int titleRes) {
            this.title = context.getString(titleRes);
            return this;
        }

        public Builder transparentData(Object data) {
            this.data = data;
            return this;
        }

        /**
         * Plain text, not parsed as HTML.
         */
        public Builder content(int contentRes) {
            return content(contentRes, false);
        }

        public Builder content(CharSequence charSequence) {
            this.csContent = charSequence;
            return this;
        }

        /**
         * With html true, newlines become <br/> before Html.fromHtml, because HTML parsing would
         * otherwise fold them into spaces; text a, newline, b becomes a<br/>b and still shows on
         * two lines.
         */
        public Builder content(int contentRes, boolean html) {
            CharSequence text = context.getString(contentRes);
            return content(html ? Html.fromHtml(text.toString().replace("\n", "<br/>")) : text);
        }

        /**
         * This overload is always parsed as HTML: the string resource is first formatted with
         * formatArgs, and then newlines become <br/>. A resource "%d left" with argument 3 becomes
         * "3 left".
         */
        public Builder content(int contentRes, Object... formatArgs) {
            return content(Html.fromHtml(String.format(context.getString(contentRes), formatArgs).replace("\n", "<br/>")));
        }

        public Builder positiveText(@StringRes int positiveTextRes) {
            this.positiveText = context.getString(positiveTextRes);
            return this;
        }

        public Builder positiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder positiveTextColor(int positiveTextColor) {
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder negativeText(@StringRes int negativeTextRes) {
            this.negativeText = context.getString(negativeTextRes);
            return this;
        }

        public Builder negativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder negativeTextColor(int negativeTextColor) {
            this.negativeTextColor = negativeTextColor;
            return this;
        }

        public Builder onPositive(Callback callback) {
            this.positiveCallback = callback;
            return this;
        }

        public Builder onNegative(Callback negativeCallback) {
            this.negativeCallback = negativeCallback;
            return this;
        }

        public Builder style(Style style) {
            this.style = style;
            return this;
        }

        public Builder customView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder customLayoutRes(@LayoutRes int layout) {
            this.customLayoutRes = layout;
            return this;
        }

        /**
         * 自定义的Layout的背景布局
         *
         * @param layout 布局Id
         * @return Builder Build
         */
        public Builder customLayoutBgRes(@LayoutRes int layout) {
            this.customLayoutBgRes = layout;
            return this;
        }

        public Builder showButtons(boolean showButtons) {
            this.showButtons = showButtons;
            return this;
        }

        /**
         * Uses the DialogCommonStyle theme through the two-argument constructor, which builds the
         * whole view at once.
         */
        public EDialog build() {
            return new EDialog(context, this);
        }
    }


    /**
     * Receives the builder's transparentData object, which may be null.
     */
    public interface Callback {
        void onClick(Object data);
    }

    /**
     * Called after the dialog's own back-press handling.
     */
    public interface IEDialog {
        void backPressed();
    }
}
