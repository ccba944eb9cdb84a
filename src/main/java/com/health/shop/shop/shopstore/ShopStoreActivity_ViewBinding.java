/*
 * Binds ShopStoreActivity's view fields to views found by id, and sends taps on the follow text to
 * onViewClicked; unbind reverses this. Each lookup throws when the id is missing or the view has a
 * different type, so a layout change shows up at bind time.
 */
package com.health.shop.shop.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridenia.ui.titlebar.CommonTitleBar;

public class ShopStoreActivity_ViewBinding implements Unbinder {
    private ShopStoreActivity target;

    /**
     * Holds the follow view so that unbind can remove its click listener.
     */
    private View view2131493470;

    @UiThread
    public ShopStoreActivity_ViewBinding(ShopStoreActivity target) {
        // Searches the activity's whole window by using its decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopStoreActivity_ViewBinding(final ShopStoreActivity target, View source) {
        this.target = target;

        View view;
        target.mCommonTitleBar = Utils.findRequiredViewAsType(source, com.health.shop.R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
        target.mIvHeaderIcon = Utils.findRequiredViewAsType(source, com.health.shop.R.id.iv_header_icon, "field 'mIvHeaderIcon'", ImageView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, com.health.shop.R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTabView = Utils.findRequiredViewAsType(source, com.health.shop.R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
        // tv_collect is looked up once and used both for the field and for the click handler.
        view = Utils.findRequiredView(source, com.health.shop.R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
        target.mTvCollect = Utils.castView(view, com.health.shop.R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        view2131493470 = view;
        // DebouncingOnClickListener ignores repeated taps that come in quick succession, so a fast
        // double tap sends one follow request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mVpContent = Utils.findRequiredViewAsType(source, com.health.shop.R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopStoreActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitleBar = null;
        target.mIvHeaderIcon = null;
        target.mTvAddress = null;
        target.mTabView = null;
        target.mTvCollect = null;
        target.mVpContent = null;

        // Removing the listener stops the view from holding the activity through the handler.
        view2131493470.setOnClickListener(null);
        view2131493470 = null;
    }
}
