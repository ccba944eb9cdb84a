/*
 * Pages the home banner. Each slide inflates home_banner, loads the entity's image through
 * GlideImageLoader, and calls that entity's goPage when tapped. Each page's view doubles as its
 * page key, so isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.health.home.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.health.home.R;
import com.health.home.data.remote.entity.BannerEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<BannerEntity> mPhotoBannerEntities;

    public HomeBannerAdapter(Context context, List<BannerEntity> photoBannerEntities) {
        mContext = context;
        mPhotoBannerEntities = photoBannerEntities;

    }

    @Override
    public int getCount() {
        // The list must not be null; HomeFragment replaces a null banner result with an empty list
        // before building this adapter.
        return mPhotoBannerEntities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent, so instantiateItem attaches it to the container itself with
        // addView before returning it.
        View img = LayoutInflater.from(mContext).inflate(R.layout.home_banner, null);
        ImageView mImageView = (ImageView) img.findViewById(R.id.iv_banner);
        GlideImageLoader.create(mImageView).loadCornerImage(mPhotoBannerEntities.get(position).image, 0, 5);
        container.addView(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // position is captured when the page is built, so a tap opens the entity at
                    // that index of the list this adapter was given.
                    mPhotoBannerEntities.get(position).goPage();

            }
        });
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
