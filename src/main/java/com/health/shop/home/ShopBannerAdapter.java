/*
 * Pager adapter that shows one rounded-corner image per BannerEntity and calls that entry's goPage
 * when the image is tapped. instantiateItem inflates a page, adds it to the container and returns
 * the view itself as the page key. That is why isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.health.shop.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.health.shop.R;
import com.health.shop.data.remote.entity.BannerEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

/**
 * 首页-banner列表-适配器
 */

public class ShopBannerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Holds the caller's list reference, not a copy, so getCount follows that list.
     */
    private List<BannerEntity> mPhotoBannerEntities;

    public ShopBannerAdapter(Context context, List<BannerEntity> bannerEntities) {
        mContext = context;
        mPhotoBannerEntities = bannerEntities;
    }

    @Override
    public int getCount() {
        return mPhotoBannerEntities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with no parent and added to the container by hand below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_item_banner, null);
        ImageView mImBanner = (ImageView) view.findViewById(R.id.iv_banner);
        GlideImageLoader.create(mImBanner).loadCornerImage(mPhotoBannerEntities.get(position).image, 0,10);
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoBannerEntities.get(position).goPage();
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
