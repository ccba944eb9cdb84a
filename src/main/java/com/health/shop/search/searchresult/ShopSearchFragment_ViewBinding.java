/*
 * Connects ShopSearchFragment's recycler view and refresh layout fields to views found under the
 * given root; unbind, allowed once, clears both fields again.
 */
package com.health.shop.search.searchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchFragment_ViewBinding implements Unbinder {
    private ShopSearchFragment target;

    /**
     * No click handlers are bound, so unlike the activity binding no views are kept for unbind.
     */
    @UiThread
    public ShopSearchFragment_ViewBinding(ShopSearchFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopSearchFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
