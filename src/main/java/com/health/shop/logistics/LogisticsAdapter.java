/*
 * Feeds tracking steps to a list using the shop_item_logistics row layout, showing each step's
 * status text and time, with a divider hidden on the first row only.
 */
package com.health.shop.logistics;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.LogisticEntity;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticEntity.ListBean, BaseViewHolder> {


    public LogisticsAdapter(@Nullable List<LogisticEntity.ListBean> data) {
        super(R.layout.shop_item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticEntity.ListBean item) {

        // Both branches are needed because a recycled row keeps whatever visibility it had at its
        // previous position, so a row reused after being first would otherwise keep its divider
        // hidden.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.iv_division1).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.iv_division1).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_action, item.status);
        helper.setText(R.id.tv_time, item.time);

    }
}
