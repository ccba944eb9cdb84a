/*
 * Supplies banner pages to a ViewPager, one page per entity in the given list. Each page is
 * inflated from the banner layout, and its image is loaded with rounded corners. Pages are added
 * to the container when created and removed when destroyed. The page view itself serves as the key
 * object.
 */
package com.health.health.healthknowledge;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.health.health.R;
import com.health.health.data.remote.entity.BannerEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class HealthBannerAdapter extends PagerAdapter {

  private Context mContext;
  /**
   * Held by reference, not copied, so it must be non-null and stay unchanged while the pager shows
   * it.
   */
  private List<BannerEntity> mPhotoBannerEntities ;


  public HealthBannerAdapter(Context context , List<BannerEntity> photoBannerEntities) {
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
    // Inflated without a parent and then added to the container by hand.
    View view = LayoutInflater.from(mContext).inflate(R.layout.health_banner, null);
    GlideImageLoader loader = GlideImageLoader.create((ImageView) view.findViewById(R.id.iv_banner));
    loader.loadCornerImage(mPhotoBannerEntities.get(position).image, 0,
        5);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {

    // Works because instantiateItem returns the view itself as the key.
    return arg0 == arg1;
  }
}
