/*
 * Connects SearchResultActivity to its layout. The constructor finds each required view under a
 * root view and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward to the activity's handler methods. Each view given a listener is also kept in a
 * view7f… field so unbind can detach the listener later. unbind may run only once; it clears the
 * activity's view fields and every listener this class attached.
 */
package com.health.shop.search.searchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private SearchResultActivity target;

    /**
     * Each view7f… field holds a view that got a click listener here, kept only so unbind can
     * remove that listener: view7f08015a holds edit_search_name, view7f080143 tv_synthesize,
     * view7f080138 tv_sell, view7f080146 tv_price, view7f080133 tv_filtrate, view7f080123 iv_back
     * and view7f080134 tv_cancel.
     */
    private View view7f08015a;
    private View view7f080134;
    private View view7f080143;
    private View view7f080138;
    private View view7f080146;
    private View view7f080133;
    private View view7f080123;

    /**
     * Uses the activity window's decor view as the root, so every id is looked up across the whole
     * window content.
     */
    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException carrying this description when the id
        // is absent, so a layout that lacks one of these views fails here instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.edit_search_name, "field 'mEditSearchName' and method 'onEditSearchNameClicked'");
        target.mEditSearchName = Utils.castView(view, R.id.edit_search_name, "field 'mEditSearchName'", TextView.class);
        view7f08015a = view;
        // The listener captures the final target, so the activity stays reachable from this view
        // until unbind removes it; DebouncingOnClickListener ignores clicks that arrive before the
        // main thread re-enables it after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditSearchNameClicked();
            }
        });
        // A view with no handler needs only the field, so findRequiredViewAsType finds and casts
        // it in one step and nothing is kept for unbind.
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'mTvSynthesize' and method 'onMTvSynthesizeClicked'");
        target.mTvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'mTvSynthesize'", TextView.class);
        view7f080143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvSynthesizeClicked();
            }
        });
        target.mIvImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'mIvImage1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_sell, "field 'mTvSell' and method 'onMTvSellClicked'");
        target.mTvSell = Utils.castView(view, R.id.tv_sell, "field 'mTvSell'", TextView.class);
        view7f080138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvSellClicked();
            }
        });
        target.mIvImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'mIvImage2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onMTvPriceClicked'");
        target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        view7f080146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPriceClicked();
            }
        });
        target.mIvImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'mIvImage3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'mTvFiltrate' and method 'onMTvFiltrateClicked'");
        target.mTvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'mTvFiltrate'", TextView.class);
        view7f080133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvFiltrateClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // iv_back and tv_cancel have no field on the activity; their only binding is the click
        // handler, so the stored view is all unbind needs.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMIvBackClicked'");
        view7f080123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onMTvCancelClicked'");
        view7f080134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        // target is read and cleared before anything else, so a second call throws here rather
        // than failing on the view fields that the first call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearchName = null;
        target.mLlSearch = null;
        target.mTvSynthesize = null;
        target.mIvImage1 = null;
        target.mTvSell = null;
        target.mIvImage2 = null;
        target.mTvPrice = null;
        target.mIvImage3 = null;
        target.mTvFiltrate = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Removing each listener drops the view's path back to the activity through the captured
        // target.
        view7f08015a.setOnClickListener(null);
        view7f08015a = null;
        view7f080143.setOnClickListener(null);
        view7f080143 = null;
        view7f080138.setOnClickListener(null);
        view7f080138 = null;
        view7f080146.setOnClickListener(null);
        view7f080146 = null;
        view7f080133.setOnClickListener(null);
        view7f080133 = null;
        view7f080123.setOnClickListener(null);
        view7f080123 = null;
        view7f080134.setOnClickListener(null);
        view7f080134 = null;
    }
}
