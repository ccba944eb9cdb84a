/*
 * Shows each OrderEntity of the confirmation as a seller block with the enterprise name and
 * freight fee, and lists that order's items in a nested RecyclerView.
 */
package com.health.shop.order.confirmorder;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.entity.OrderEntity;
import com.health.shop.R;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

	public ConfirmOrderAdapter(@Nullable List<OrderEntity> data) {
		super(R.layout.shop_item_confirm_order, data);
	}

	@Override protected void convert(BaseViewHolder helper, OrderEntity item) {
		helper.setText(R.id.tv_sale_name, item.enterprise_name);
		helper.setText(R.id.tv_freight, "配送方式：普通快递 快递费" + item.freight_amount + "元");

		RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
		// Each bind makes a new ConfirmOrderShopAdapter and layout manager for the row's inner
		// list, so a recycled row shows the items of the order now bound and not the previous one.
		ConfirmOrderShopAdapter mConfirmOrderShopAdapter = new ConfirmOrderShopAdapter(item.order_item_list);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecyclerView.setAdapter(mConfirmOrderShopAdapter);
	}

}
