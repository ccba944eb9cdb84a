/*
 * Builds a text-entry bar as a vertical LinearLayout. initView reads the XML attributes, may add a
 * thin divider line at the top, and then inflates one of two layouts, chosen by the style
 * attribute, into itself. The layout's et_input field and btn_send button are cached. The public
 * methods use them to read and set the text and hint, show or hide the soft keyboard, and attach
 * the send-button listener.
 */
package com.pridenia.ui.inputbox;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pridenia.ui.R;

/**
 * 文字段发送控件
 * <ul>
 * <li>{@link #STYLE_SAMPLE}: 简单的发送按钮布局；</li>
 * <li>{@link #STYLE_ANBOT}: 同{@link #STYLE_SAMPLE}，但是带有语音输入AIQrobot；</li>
 * </ul>
 * 可以使用{@link #hideSoftInput(Context)}方法隐藏软键盘
 */
public class InputBox extends LinearLayout {

    /**
     * 简单的文字输入
     */
    public static final int STYLE_SAMPLE = 0;
    /**
     * 语音输入anbot
     */
    public static final int STYLE_ANBOT = 1;
    /**
     * Set from the inputType attribute and read only by getLayoutResId during initView, so
     * changing it later does not swap the inflated layout.
     */
    private int mStyle = STYLE_SAMPLE;
    private CharSequence mInputHint;
    private boolean mShowLine = true;

    private EditText mInputEdit;
    private TextView mSendBtn;

    public InputBox(Context context) {
        this(context, null);
    }

    public InputBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two shorter constructors chain here, so attribute parsing and inflation run once per
        // instance.
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Kept local because the button text is applied once below and never stored.
        String buttonText = null;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputBox);
            //输入框类型
            mStyle = typedArray.getInt(R.styleable.InputBox_inputType, STYLE_SAMPLE);
            //输入框的提示语
            mInputHint = typedArray.getString(R.styleable.InputBox_inputHint);
            //是否添加顶部横线
            mShowLine = typedArray.getBoolean(R.styleable.InputBox_showLine, true);
            buttonText = typedArray.getString(R.styleable.InputBox_buttonText);
            //回收
            typedArray.recycle();
        }
        // The divider is added before inflating so that, in vertical orientation, it sits above
        // the input row.
        setOrientation(LinearLayout.VERTICAL);
        if (mShowLine) {
            View view = new View(context);
            // The divider is full width, and its height comes from the dimension resource
            // common_input_box_line_size.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.common_input_box_line_size));
            view.setLayoutParams(lp);
            view.setBackgroundResource(R.color.common_input_box_line);
            addView(view);
        }
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        mInputEdit = (EditText) findViewById(R.id.et_input);
        mSendBtn = (TextView) findViewById(R.id.btn_send);
        // The null checks let a layout lack either view without failing here, but the later
        // methods do not check, so both ids must exist for them to work.
        if (!TextUtils.isEmpty(buttonText) && mSendBtn != null) {
            mSendBtn.setText(buttonText);
        }
        if (!TextUtils.isEmpty(mInputHint) && mInputEdit != null) {
            mInputEdit.setHint(mInputHint);
        }
    }

    /**
     * 获取当前布局的layout id
     */
    private int getLayoutResId() {
        // Any style other than STYLE_ANBOT falls through to the simple layout: 1 gives the anbot
        // layout, while 0 or an unknown 7 gives the simple one.
        switch (mStyle) {
            case STYLE_ANBOT:
                return R.layout.common_inputbox_anbot_layout;
            default:
                return R.layout.common_inputbox_simple_layout;
        }
    }

    public CharSequence getInputContent() {
        return mInputEdit.getText();
    }

    public void setInputHint(CharSequence hint) {
        mInputHint = hint;
        mInputEdit.setHint(hint);
    }

    /**
     * Resolves the string resource and delegates to the CharSequence overload, so mInputHint stays
     * in step.
     */
    public void setInputHint(@StringRes int resId) {
        setInputHint(getResources().getString(resId));
    }

    public void setText(CharSequence text) {
        mInputEdit.setText(text);
        // Moves the cursor to the end of the new text, so "abc" puts it at index 3; null or empty
        // text skips this step.
        if (text != null && text.length() > 0) {
            mInputEdit.setSelection(text.length());
        }
    }

    public void showSoftInput() {
        // Focus is requested first so that the keyboard opened next is bound to this field.
        mInputEdit.requestFocus();
        KeyboardUtils.showSoftInput(mInputEdit);
    }

    /**
     * 隐藏键盘，使用控件所在的Activity
     */
    public void hideSoftInput() {
        // The view's context must be an Activity, otherwise the cast throws ClassCastException.
        KeyboardUtils.hideSoftInput((Activity) getContext());
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(Context context) {
        // The same cast rule applies to the context passed in.
        KeyboardUtils.hideSoftInput((Activity) context);
    }

    /**
     * 设置发送按钮的点击监听
     */
    public void setOnButtonClickListener(OnClickListener listener) {
        mSendBtn.setOnClickListener(listener);
    }

}
