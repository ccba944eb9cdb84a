/*
 * Shows a list of image URLs as ViewPager pages, one page per URL. Each page inflates the banner
 * item layout, loads its URL into the image view and is added to the container. That same view is
 * returned as the page key, so isViewFromObject compares by identity and destroyItem can remove
 * the key directly.
 */
package com.health.shop.shop.shopdetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.health.shop.R;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class ShopDetailBannerAdapter extends PagerAdapter {
    /**
     * Held by reference as passed in; getCount reads its current size, so a change to the list
     * shows only after the pager is told its data changed.
     */
    private List<String> mPhotoBannerEntities;
    private Context mContext;

    public ShopDetailBannerAdapter(Context context, List<String> photoBannerEntities){
        mContext = context;
        mPhotoBannerEntities = photoBannerEntities;
    }

    @Override
    public int getCount() {
        return mPhotoBannerEntities.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, so the page is attached to the pager only by the addView call
        // below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_item_detail_banner,null);
        ImageView imageView = view.findViewById(R.id.iv_banner);
        GlideImageLoader.create(imageView).loadImage(mPhotoBannerEntities.get(position), 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
