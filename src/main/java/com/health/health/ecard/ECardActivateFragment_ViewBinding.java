/*
 * Wires the activate fragment's fields to the views in its layout and routes clicks on the
 * activate button to onViewClicked; unbind reverses both steps. Each lookup is required, so a
 * layout missing one of the ids fails at bind time with an error naming the field.
 */
package com.health.health.ecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.health.R;

public class ECardActivateFragment_ViewBinding implements Unbinder {
    private ECardActivateFragment target;

    private View tvActivateView;

    @UiThread
    public ECardActivateFragment_ViewBinding(final ECardActivateFragment target, View source) {
        this.target = target;

        View view;
        target.mEditNo = Utils.findRequiredViewAsType(source, R.id.edit_no, "field 'mEditNo'", EditText.class);
        target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_activate, "field 'mTvActivate' and method 'onViewClicked'");
        target.mTvActivate = Utils.castView(view, R.id.tv_activate, "field 'mTvActivate'", TextView.class);
        tvActivateView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from
        // sending two activation requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ECardActivateFragment target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditNo = null;
        target.mEditPwd = null;
        target.mTvActivate = null;

        // The listener is removed too, since it holds the fragment through target.
        tvActivateView.setOnClickListener(null);
        tvActivateView = null;

    }
}
