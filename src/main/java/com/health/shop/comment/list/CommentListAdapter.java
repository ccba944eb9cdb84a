/*
 * Binds each row of a product comment list to the shop_item_comment layout. The reviewer's avatar
 * is loaded as a circle, and the nickname, creation time, star rating and text go into their
 * views.
 */
package com.health.shop.comment.list;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.CommentEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
    public CommentListAdapter(@Nullable List<CommentEntity> data) {
        super(R.layout.shop_item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_icon)).loadCircleImage(item.customer_avatar, 0);
        // Every field is set on each bind, so a recycled row never keeps values from the comment
        // it showed before.
        helper.setText(R.id.tv_name, item.customer_nickname);
        helper.setText(R.id.tv_time, item.create_time);
        ((RatingBar) helper.getView(R.id.rb_star)).setRating(item.star);
        helper.setText(R.id.tv_content, item.content);
    }
}
