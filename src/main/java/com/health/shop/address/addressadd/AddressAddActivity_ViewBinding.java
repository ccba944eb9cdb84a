/*
 * Binds AddressAddActivity's views and click handlers by resource id, and clears them again in
 * unbind. The constructor looks up each required view into the activity's fields. It attaches
 * debouncing click listeners that call the activity's province, city, county and save handlers.
 * The clickable views are kept in fields so unbind can detach their listeners. unbind nulls the
 * target and every bound field and may succeed only once.
 */
package com.health.shop.address.addressadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.suke.widget.SwitchButton;

public class AddressAddActivity_ViewBinding implements Unbinder {
    private AddressAddActivity target;

    private View view2131493220;
    private View view2131493215;
    private View view2131493212;
    private View view2131493536;

    @UiThread
    public AddressAddActivity_ViewBinding(AddressAddActivity target) {
        // The single-argument form binds against the activity's window decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressAddActivity_ViewBinding(final AddressAddActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or
        // the view has a different type.
        target.mCommonTitleBar = Utils.findRequiredViewAsType(view, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
        target.mEditName = Utils.findRequiredViewAsType(view, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mEditProvince = Utils.findRequiredViewAsType(view, R.id.edit_province, "field 'mEditProvince'", TextView.class);
        target.mEditCity = Utils.findRequiredViewAsType(view, R.id.edit_city, "field 'mEditCity'", TextView.class);
        target.mEditArea = Utils.findRequiredViewAsType(view, R.id.edit_area, "field 'mEditArea'", TextView.class);
        target.mEditAddress = Utils.findRequiredViewAsType(view, R.id.edit_address, "field 'mEditAddress'", EditText.class);
        target.mSwitchButton = Utils.findRequiredViewAsType(view, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
        view2131493220 = Utils.findRequiredView(view, R.id.ll_province, "method 'onMLlProvinceClicked'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap does not open two pickers or save twice.
        view2131493220.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlProvinceClicked();
            }
        });
        view2131493215 = Utils.findRequiredView(view, R.id.ll_city, "method 'onMLlCityClicked'");
        view2131493215.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlCityClicked();
            }
        });
        view2131493212 = Utils.findRequiredView(view, R.id.ll_area, "method 'onMLlAreaClicked'");
        view2131493212.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlAreaClicked();
            }
        });
        view2131493536 = Utils.findRequiredView(view, R.id.tv_save, "method 'onMTvAddClicked'");
        view2131493536.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvAddClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressAddActivity target = this.target;
        // Clearing target first turns a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitleBar = null;
        target.mEditName = null;
        target.mEditPhone = null;
        target.mEditProvince = null;
        target.mEditCity = null;
        target.mEditArea = null;
        target.mEditAddress = null;
        target.mSwitchButton = null;

        // Listeners are detached so these views no longer hold references into the activity.
        view2131493220.setOnClickListener(null);
        view2131493220 = null;
        view2131493215.setOnClickListener(null);
        view2131493215 = null;
        view2131493212.setOnClickListener(null);
        view2131493212 = null;
        view2131493536.setOnClickListener(null);
        view2131493536 = null;
    }
}
