/*
 * Supplies the pages of a view pager, where each `TabPageEntity` becomes one page holding a grid
 * of category icons. `instantiateItem` inflates the page, fills a `RecyclerView` with a new
 * `ShopTabItemAdapter` over that page's `catalogEntities` and adds the page to the container. It
 * returns the page view itself as the page key, which `isViewFromObject` and `destroyItem` rely
 * on. Tapping an icon opens the category page for its `product_category_id` and `icon_name`
 * through `ModuleManager`.
 */
package com.health.shop.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.shop.R;
import com.health.shop.data.remote.entity.IconEntity;
import com.health.shop.data.remote.entity.TabPageEntity;
import com.pridenia.ModuleManager;

import java.util.List;

public class ShopTabAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Used as the span count of each page's `GridLayoutManager`, so a value of 5 lays the icons
     * out five to a row.
     */
    private int maxLine;
    private List<TabPageEntity> saleEntities;

    public ShopTabAdapter(Context context, List<TabPageEntity> saleEntities, int maxSaleNum) {
        this.mContext = context;
        this.saleEntities = saleEntities;
        this.maxLine = maxSaleNum;
    }

    @Override
    public int getCount() {
        // The page count follows the list's size at call time; a change to the list should be
        // followed by `notifyDataSetChanged`.
        return saleEntities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_item_tab, null);
        RecyclerView recyclerSale = (RecyclerView) view.findViewById(R.id.recycler_tab);
        recyclerSale.setLayoutManager(new GridLayoutManager(mContext, maxLine));
        // Each page gets its own item adapter, which is captured by the click listener below.
        final ShopTabItemAdapter saleItemAdapter = new ShopTabItemAdapter(saleEntities.get(position).catalogEntities);
        recyclerSale.setAdapter(saleItemAdapter);
        container.addView(view);
        // The `position` inside this listener is the icon's index within this page's list; it
        // hides the page position.
        saleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IconEntity icon = saleItemAdapter.getData().get(position);
                ModuleManager.getShopApi().openShopCategoryPageActivity(icon.product_category_id,
                        icon.icon_name);
            }
        });
        // The view is returned as the page key, so `isViewFromObject` can compare by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {//销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来就是position
        // The cast holds because `instantiateItem` returns the inflated view as the key.
        container.removeView((View) object);
    }
}
