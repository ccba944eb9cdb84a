/*
 * Connects NewsHomeFragment's fields and click handler to views in its layout, and disconnects
 * them again. The constructor finds each required view by id, stores it in the fragment and gives
 * ll_search a debouncing listener that calls onViewClicked. unbind clears all of that and may run
 * only once.
 */
package com.health.news.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.health.news.R;

public class NewsHomeFragment_ViewBinding implements Unbinder {
    private NewsHomeFragment target;

    private View view2131493191;

    @UiThread
    public NewsHomeFragment_ViewBinding(final NewsHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEditSearchName = Utils.findRequiredViewAsType(source, R.id.edit_search_name, "field 'mEditSearchName'", TextView.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", CommonTabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        // The clicked view is kept so unbind can remove its listener.
        view2131493191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsHomeFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEditSearchName = null;
        target.mTabView = null;
        target.mVpContent = null;

        view2131493191.setOnClickListener(null);
        view2131493191 = null;
    }
}
