// Stand-in for pass-dialog (com.lzj.pass.dialog): PayPassView (not the real library)
package com.lzj.pass.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title with a close button, a six-digit password field and a "forgot password" link. Once
 * six digits are typed the password goes to the listener.
 */
public class PayPassView extends RelativeLayout {

    private static final int PASSWORD_LENGTH = 6;

    private OnPayClickListener mListener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setBackgroundColor(0xffffffff);
        setPadding(pad, pad, pad, pad);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(0xff333333);
        title.setGravity(Gravity.CENTER);
        column.addView(title, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        final EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        password.setGravity(Gravity.CENTER);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH && mListener != null) {
                    mListener.onPassFinish(s.toString());
                }
            }
        });
        column.addView(password, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        TextView forget = new TextView(context);
        forget.setText("忘记密码？");
        forget.setTextColor(0xff3377cc);
        forget.setGravity(Gravity.END);
        forget.setPadding(0, pad / 2, 0, 0);
        forget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPayForget();
                }
            }
        });
        column.addView(forget, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(0xff666666);
        close.setTextSize(20);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPayClose();
                }
            }
        });
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_TOP);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        addView(close, closeParams);
    }

    public void setPayClickListener(OnPayClickListener listener) {
        mListener = listener;
    }

    public interface OnPayClickListener {

        void onPassFinish(String pwd);

        void onPayClose();

        void onPayForget();
    }
}
