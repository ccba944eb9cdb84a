/*
 * Fills one store row per item with its name, operating scope, a followers-and-rating line and a
 * rounded avatar. It registers no child clicks, so only whole-row taps reach the screen.
 */
package com.health.mine.vipmanager.vipbelong;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.mine.R;
import com.health.mine.data.remote.entity.VipBelongShopData;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class VipBelongShopAdapter extends BaseQuickAdapter<VipBelongShopData, BaseViewHolder> {

    public VipBelongShopAdapter(int layoutResId, @Nullable List<VipBelongShopData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBelongShopData item) {
		helper.setText(R.id.tv_mine_vip_shop_name,item.getName());
		helper.setText(R.id.tv_mine_vip_shop_desc,item.getOperation_scope());
		// The (int) cast drops any fraction, so 12 followers and a score of 97.8 show as 12人关注,
		// then an en quad space, then 97%好评.
		helper.setText(R.id.tv_mine_vip_shop_attention,item.getCollect_count()+"人关注\u2000"+(int)item.getComment_score()+"%好评");
        GlideImageLoader.create(helper.getView(R.id.iv_mine_vip_product_pic)).loadCornerImage(item.getAvatar(),0,5);
    }

}
