/*
 * Renders the cart list for the activity. Header rows show the seller name with a check icon. Item
 * rows show image, name, spec text, unit price, quantity and a check icon. Each row registers the
 * child views whose taps the activity's child-click listener handles: the header name, the
 * checkbox, and the minus and plus buttons. Dividers depend on whether the row is the last item of
 * its seller group.
 */
package com.health.shop.shop.shopcart;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.ShopCartSection;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

/**
 * 购物车适配器
 */


public class ShopCartAdapter extends BaseSectionQuickAdapter<ShopCartSection, BaseViewHolder> {

    public ShopCartAdapter(List<ShopCartSection> list) {
        // Binds the item layout and the header layout to the shared list.
        this(R.layout.shop_item_cart, R.layout.shop_item_cart_header, list);
    }

    public ShopCartAdapter(int layoutResId, int sectionHeadResId, List<ShopCartSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, ShopCartSection shopCartSection) {
        // The header name is clickable, and its selected state and icon both mirror the group's
        // isChecked, which refushPrice computes.
        baseViewHolder.addOnClickListener(R.id.tv_sale_name);
        baseViewHolder.setText(R.id.tv_sale_name, shopCartSection.enterprise_name);
        baseViewHolder.getView(R.id.tv_sale_name).setSelected(shopCartSection.isChecked);
        setImage((TextView) baseViewHolder.getView(R.id.tv_sale_name), shopCartSection.isChecked);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartSection item) {
        helper.addOnClickListener(R.id.cb_select);
        setImage((TextView) helper.getView(R.id.cb_select), item.isChecked);
        helper.setText(R.id.tv_num,item.t.quantity + "");
        helper.setText(R.id.tv_sku_no, item.t.sp1);
        helper.addOnClickListener(R.id.ll_sub);
        helper.addOnClickListener(R.id.ll_add);
        // An item that is last in its group, because it is at the end of the list or the next row
        // is a header, hides both straight dividers and shows the round one. The end-of-list test
        // runs first, so the next-row lookup never goes past the list.
        if (helper.getAdapterPosition() == mData.size() - 1 || mData.get(helper.getAdapterPosition() + 1).isHeader) {
            helper.getView(R.id.tv_division).setVisibility(View.GONE);
            helper.getView(R.id.tv_division1).setVisibility(View.GONE);
            helper.getView(R.id.tv_circle_division).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_division).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_division1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_circle_division).setVisibility(View.GONE);
        }
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image)).loadCornerImage(item.t.product_img_url, 0, 2);
        helper.setText(R.id.tv_name, item.t.product_name);
        // The float price is concatenated after the yuan sign, so 12.5 shows as "￥12.5".
        helper.setText(R.id.tv_price, "￥" + item.t.price);
    }


    private void setImage(TextView textView, boolean selsect) {
        int drawable_id = R.drawable.shop_cart_cb_normal;
        if (selsect) {
            drawable_id = R.drawable.shop_cart_cb_checked;
        }
        // mContext comes from the base adapter; the bounds are set because setCompoundDrawables
        // uses them as given.
        Drawable drawable = mContext.getResources().getDrawable(drawable_id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable,null,null,null);
    }
}
