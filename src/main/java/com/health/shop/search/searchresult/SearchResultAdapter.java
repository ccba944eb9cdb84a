/*
 * Fills each search result row from a ProductListEntity: icon, name, review line, price and shop
 * name. It also registers two child views whose clicks go to the adapter's item child click
 * listener instead of the row click listener.
 */
package com.health.shop.search.searchresult;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.ProductListEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<ProductListEntity, BaseViewHolder> {

    public SearchResultAdapter(@Nullable List<ProductListEntity> data) {
        super(R.layout.shop_item_searchresult, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListEntity item) {
        GlideImageLoader.create((ImageView)helper.getView(R.id.iv_icon)).loadCornerImage(item.img_url,0,5);

        helper.setText(R.id.tv_name,item.name);
        // The score becomes a percentage with one decimal: 0.9567 times 1000 is 956.7, Math.round
        // gives 957, and dividing by 10.0 gives 95.7.
        helper.setText(R.id.tv_comment,item.comment_count + "条评论"+ "  " + Math.round(item.comment_score * 1000.0) / 10.0 + "%好评");
        helper.setText(R.id.tv_price,"￥"+item.price);
        helper.setText(R.id.tv_store,item.enterprise_name);

        helper.addOnClickListener(R.id.iv_shop_cart).addOnClickListener(R.id.tv_go_store);
    }
}
