// Stand-in for UltraViewPager 1.0.7.7: IUltraIndicatorBuilder (not the real library)
package com.tmall.ultraviewpager;

import android.graphics.Bitmap;

public interface IUltraIndicatorBuilder {

    IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation);

    IUltraIndicatorBuilder setFocusIcon(Bitmap bitmap);

    IUltraIndicatorBuilder setNormalIcon(Bitmap bitmap);

    IUltraIndicatorBuilder setIndicatorPadding(int indicatorPadding);

    IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom);

    IUltraIndicatorBuilder setGravity(int gravity);

    /** Shows the indicator as configured. */
    void build();
}
