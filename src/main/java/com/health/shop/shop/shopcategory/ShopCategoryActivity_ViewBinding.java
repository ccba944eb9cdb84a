/*
 * Binds a ShopCategoryActivity's fields and click handlers to the views in its layout, and unbinds
 * them again. The constructor looks up each view by id under a root view and assigns it to the
 * matching activity field. For clickable views it also keeps the view in a private field and
 * attaches a DebouncingOnClickListener that calls the matching activity method. unbind nulls the
 * activity's fields and removes those listeners; it may run only once per binding, and a second
 * call throws.
 */
package com.health.shop.shop.shopcategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCategoryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ShopCategoryActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners. The cart and search
     * icons have no activity field, so these are the only references to them.
     */
    private View tvSellView;
    private View tvPriceView;
    private View tvTimeView;
    private View ivShopCartView;
    private View ivShopSearchView;

    @UiThread
    public ShopCategoryActivity_ViewBinding(ShopCategoryActivity activity) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set when this runs. Otherwise the required lookups below fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ShopCategoryActivity_ViewBinding(final ShopCategoryActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent or if the view has the wrong type. The
        // quoted text only names the field or method in that error.
        target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
        // tv_sell is both a field and a click target. It is looked up once as a plain View, cast
        // for the field, and kept for the listener.
        View viewSource = Utils.findRequiredView(source, R.id.tv_sell, "field 'mTvSell' and method 'onMTvSellClicked'");
        target.mTvSell = Utils.castView(viewSource, R.id.tv_sell, "field 'mTvSell'", TextView.class);
        tvSellView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvSellClicked();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onMTvPriceClicked'");
        target.mTvPrice = Utils.castView(viewSource, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        tvPriceView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPriceClicked();
            }
        });
        target.mRecyclerCategory = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'mRecyclerCategory'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mIvSellDiv = Utils.findRequiredViewAsType(source, R.id.iv_sell_div, "field 'mIvSellDiv'", ImageView.class);
        target.mIvPriceDiv = Utils.findRequiredViewAsType(source, R.id.iv_price_div, "field 'mIvPriceDiv'", ImageView.class);
        viewSource = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onTvTimeClicked'");
        target.mTvTime = Utils.castView(viewSource, R.id.tv_time, "field 'mTvTime'", TextView.class);
        tvTimeView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvTimeClicked();
            }
        });
        target.mIvTimeDiv = Utils.findRequiredViewAsType(source, R.id.iv_time_div, "field 'mIvTimeDiv'", ImageView.class);
        // The cart and search icons are bound for clicks only and are not assigned to any activity
        // field.
        viewSource = Utils.findRequiredView(source, R.id.iv_shop_cart, "method 'onIvShopCartClicked'");
        ivShopCartView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvShopCartClicked();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.iv_shop_search, "method 'onIvShopSearchClicked'");
        ivShopSearchView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvShopSearchClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the lines below can still
        // null the activity's references.
        ShopCategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitleBar = null;
        target.mTvSell = null;
        target.mTvPrice = null;
        target.mRecyclerCategory = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mIvSellDiv = null;
        target.mIvPriceDiv = null;
        target.mTvTime = null;
        target.mIvTimeDiv = null;

        // Removing each listener drops the anonymous listener, and with it the listener's captured
        // reference to the activity.
        tvSellView.setOnClickListener(null);
        tvSellView = null;
        tvPriceView.setOnClickListener(null);
        tvPriceView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        ivShopCartView.setOnClickListener(null);
        ivShopCartView = null;
        ivShopSearchView.setOnClickListener(null);
        ivShopSearchView = null;
    }
}
