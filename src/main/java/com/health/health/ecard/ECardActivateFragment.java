/*
 * Lets the user type an e-card number and password and activate the card through the presenter.
 * Both fields' text watchers recheck the input, so the activate button is enabled only while both
 * trimmed fields are non-empty. A click sends the trimmed values, and on success the fields are
 * cleared and a confirmation dialog opens. Views are bound in onCreateView and released in
 * onDestroyView, and the presenter is released in onDestroy.
 */
package com.health.health.ecard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.api.EwalletActivateApi;
import com.pridenia.ui.dialog.EDialog;
import com.pridenia.ui.fragment.BaseFragment;

public class ECardActivateFragment extends BaseFragment implements ECardContract.View {

    private static final String TAG = "ECardActivateFragment";
    @BindView(R2.id.edit_no)
    EditText mEditNo;
    @BindView(R2.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R2.id.tv_activate)
    TextView mTvActivate;
    Unbinder unbinder;

    private ECardContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.health_fragment_ecard_activate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
        mEditNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including edits made in code, so typing in or clearing
                // either field updates the button.
                checkInput();
            }
        });

        mEditPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }
        });
    }

    /**
     * Whitespace-only input counts as empty: for example "  " in either field disables the button,
     * while "A1" and "123" enable it.
     */
    private void checkInput() {
        if (TextUtils.isEmpty(mEditNo.getText().toString().trim()) || TextUtils.isEmpty(mEditPwd.getText().toString().trim())) {
            mTvActivate.setEnabled(false);
        } else {
            mTvActivate.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {

        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new ECardPresenter(this);
        mPresenter.init();
    }

    @OnClick(R2.id.tv_activate)
    public void onViewClicked() {
        // Sends the same trimmed text that checkInput tested, so leading or trailing spaces never
        // reach the request.
        mPresenter.getActivate(mEditNo.getText().toString().trim(), mEditPwd.getText().toString().trim());
    }

    EDialog dialog;

    @Override
    public void getActivateSuc(EwalletActivateApi.Entity entity) {
        mEditNo.setText("");
        mEditPwd.setText("");
        // setText("") already triggers the watchers, and this call makes the button disabled after
        // a success either way.
        checkInput();
        // The dialog is kept in a field because its positive callback dismisses it; the field is
        // set before show(), so it is non-null by the time the button can be pressed.
        dialog = new EDialog.Builder(getContext())
                .style(EDialog.Style.SIGN_ECARD)
                .title("")
                .content("您的E卡已成功激活，您可前往商城下单使用了！")
                .positiveText("好的，我知道啦")
                .negativeText("")
                .onPositive(new EDialog.Callback() {
                    @Override
                    public void onClick(Object data) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .build();

        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here, after the base class inflates the view, and the Unbinder is kept
        // so onDestroyView can clear the references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws, so this must run once per bind.
        unbinder.unbind();
    }
}
