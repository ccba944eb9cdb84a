/*
 * Renders each GoodListEntity as a row with image, name, review summary, price and store name. It
 * marks the cart icon and the store link as clickable, so the activity's child-click listener
 * receives taps on them.
 */
package com.health.shop.shop.specialgood;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.GoodListEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class SpecialGoodAdapter extends BaseQuickAdapter<GoodListEntity, BaseViewHolder> {
    public SpecialGoodAdapter(@Nullable List<GoodListEntity> data) {
        super(R.layout.shop_item_searchresult, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListEntity item) {
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_icon)).loadCornerImage(item.img_url, 0, 5);
        helper.setText(R.id.tv_name, item.name);
        // The score shows as a percentage with one decimal. For example, 0.987 becomes 987 after
        // rounding, then 98.7, giving "98.7%好评" after the comment count.
        helper.setText(R.id.tv_comment, item.comment_count + "条评论  " + Math.round(item.comment_score * 1000.0) / 10.0 + "%好评");
        helper.setText(R.id.tv_price, "￥" + item.price);
        helper.setText(R.id.tv_store, item.enterprise_name);
        // Taps on these two views are reported to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_shop_cart);
        helper.addOnClickListener(R.id.tv_go_store);
    }
}
