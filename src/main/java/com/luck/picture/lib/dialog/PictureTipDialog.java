/*
 * A two-button confirmation dialog that shows a title, a body text and cancel/commit buttons from
 * one layout. Texts and an optional click listener come either through the full constructor or
 * through the nested Builder, whose show() builds and displays the dialog in one call. initView
 * binds the views, applies any non-null texts and wires both buttons. Each button notifies the
 * listener, if one is set, and then dismisses the dialog.
 */
package com.luck.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridenia.ui.R;

public class PictureTipDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private Button mBtnCancel, mBtnCommit;
    private String mTitle;
    private String mContent;
    private String mCancelTip;
    private String mCommitTip;

    /**
     * The click handlers read this field at click time rather than capturing it. A listener set
     * later through setOnTipDialogClickLister is therefore used on the next click.
     */
    private PictureTipDialogClickLister mTipDialogClickLister;


    public PictureTipDialog(@NonNull Context context) {
        // Falls back to the library's common dialog style when no theme is given.
        this(context, R.style.DialogCommonStyle);
    }

    public PictureTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The content view must be set before initView, because findViewById only resolves once
        // the layout is attached.
        setContentView(com.luck.picture.lib.R.layout.picture_wind_base_dialog_xml);
        // At this point every text field is still null, so the setters skip them and the layout's
        // own default texts stay visible.
        initView();
    }

    public PictureTipDialog(Context context, int themeResId, String title, String content
            , String cancelTip, String commitTip, PictureTipDialogClickLister tipDialogClickLister) {
        // The chained constructor has already run initView once with null fields. The values
        // assigned below only reach the views through the second initView call.
        this(context, themeResId);
        mTitle = title;
        mContent = content;
        mCancelTip = cancelTip;
        mCommitTip = commitTip;
        mTipDialogClickLister = tipDialogClickLister;
        // Second pass: re-binds the views, applies the texts now held in the fields and replaces
        // both click listeners with fresh ones.
        initView();
    }

    private void initView() {
        mTvTitle = findViewById(com.luck.picture.lib.R.id.tv_title);
        mTvContent = findViewById(com.luck.picture.lib.R.id.tv_content);
        mBtnCancel = findViewById(com.luck.picture.lib.R.id.btn_cancel);
        mBtnCommit = findViewById(com.luck.picture.lib.R.id.btn_commit);

        setTitle(mTitle);
        setContent(mContent);
        setCancelTip(mCancelTip);
        setCommitTip(mCommitTip);
        // The dialog is dismissed whether or not a listener exists. The listener runs before
        // dismiss(), so it still sees the dialog as showing.
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTipDialogClickLister != null) {
                    mTipDialogClickLister.onCommit();
                }
                dismiss();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTipDialogClickLister != null) {
                    mTipDialogClickLister.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * A null title leaves the current text unchanged, so null cannot be used to clear it.
     */
    public void setTitle(String title) {
        if (title != null) {
            mTvTitle.setText(title);
        }
    }

    public void setContent(String content) {
        if(content != null) {
            mTvContent.setText(content);
        }
    }

    public void setCancelTip(String cancelTip) {
        if(cancelTip != null){
            mBtnCancel.setText(cancelTip);
        }
    }

    public void setCommitTip(String commitTip) {
        if(commitTip != null){
            mBtnCommit.setText(commitTip);
        }
    }

    /**
     * Passing null removes the listener; the buttons then only dismiss the dialog.
     */
    public void setOnTipDialogClickLister(PictureTipDialogClickLister tipDialogClickLister) {
        mTipDialogClickLister = tipDialogClickLister;
    }

    public interface PictureTipDialogClickLister {
        void onCancel();

        void onCommit();
    }

    /**
     * Collects the constructor arguments and hands them to the full constructor. Every setter
     * returns the same Builder so calls can be chained.
     */
    public static class Builder {
        private Context context;
        private int themeResId;
        private String title;
        private String content;
        private String cancelTip;
        private String commitTip;
        private PictureTipDialogClickLister tipDialogClickLister;

        /**
         * Private, so every Builder that can be created holds a context.
         */
        private Builder() {
        }

        public Builder(@NonNull Context context) {
            this.context = context;
            // Same default theme as the one-argument dialog constructor.
            this.themeResId = R.style.DialogCommonStyle;
        }

        public Builder(@NonNull Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder cancelTip(String cancelTip) {
            this.cancelTip = cancelTip;
            return this;
        }

        public Builder commitTip(String commitTip) {
            this.commitTip = commitTip;
            return this;
        }

        public Builder tipDialogClickLister(PictureTipDialogClickLister tipDialogClickLister) {
            this.tipDialogClickLister = tipDialogClickLister;
            return this;
        }

        /**
         * Private, so show() is the only way callers get a built dialog, and it is always already
         * displayed.
         */
        private PictureTipDialog create() {
            return new PictureTipDialog(context, themeResId, title, content, cancelTip, commitTip, tipDialogClickLister);
        }

        public PictureTipDialog show() {
            PictureTipDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
