/*
 * Binds each order to a card: shop name, status text, total item count with pay amount, up to
 * three action buttons chosen from the order's orderHandleOption flags, and a nested goods list.
 * It records which action sits in which button slot on the order itself, so a child-click handler
 * can look up the action by the clicked button.
 */
package com.health.shop.order.list;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.entity.OrderEntity;
import com.health.entity.ShopCartEntity;
import com.health.shop.R;
import com.pridenia.ModuleManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public OrderListAdapter(@Nullable List<OrderEntity> data) {
        super(R.layout.shop_item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        helper.setText(R.id.tv_name, item.enterprise_name);
        helper.setText(R.id.tv_status, item.getShowOrderStatus());
        // Counts units, not lines; for example two goods with quantities 1 and 3 give "共4件商品".
        int size = 0;
        for (ShopCartEntity shopCartEntity : item.order_item_list) {
            size += shopCartEntity.product_quantity;
        }
        helper.setText(R.id.tv_total, "共" + size + "件商品 合计：￥" + item.pay_amount);

        // Rows are recycled, so all three buttons are hidden first; otherwise buttons from a
        // previously bound order would stay visible.
        helper.getView(R.id.tv_gray1).setVisibility(View.GONE);
        helper.getView(R.id.tv_gray2).setVisibility(View.GONE);
        helper.getView(R.id.tv_blue).setVisibility(View.GONE);

        // button slot (0 = tv_gray1, 1 = tv_gray2, 2 = tv_blue) -> action
        Map<Integer, String> map = new HashMap<>();
        if (item.orderHandleOption.cancel == 1) {

            map.put(0, "cancel");

            helper.getView(R.id.tv_gray1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gray1, "取消订单");
        }
        // The blue slot 2 is checked for comment, then delivery, then pay; each later match
        // overwrites the earlier one, so with comment and pay both set the button reads "支付订单" and
        // map[2] is "pay".
        if (item.orderHandleOption.comment == 1) {
            map.put(2, "comment");

            helper.getView(R.id.tv_blue).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_blue, "评价订单");
        }
        if (item.orderHandleOption.delivery == 1) {
            map.put(2, "delivery");

            helper.getView(R.id.tv_blue).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_blue, "确认收货");
        }

        if (item.orderHandleOption.pay == 1) {
            map.put(2, "pay");

            helper.getView(R.id.tv_blue).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_blue, "支付订单");
        }
        if (item.orderHandleOption.remind == 1) {
            // Remind takes the first gray slot unless cancel already holds it, in which case it
            // moves to the second.
            if (map.containsKey(0)) {
                map.put(1, "remind");

                helper.getView(R.id.tv_gray2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_gray2, "提醒卖家发货");
            } else {
                map.put(0, "remind");

                helper.getView(R.id.tv_gray1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_gray1, "提醒卖家发货");
            }
        }
        if (item.orderHandleOption.shipping == 1) {
            // Shipping also falls to slot 1 when slot 0 is taken; with cancel, remind and shipping
            // all set, it overwrites remind in slot 1, so "查看物流" shows and map[1] is "shipping".
            if (map.containsKey(0)) {
                map.put(1, "shipping");

                helper.getView(R.id.tv_gray2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_gray2, "查看物流");
            } else {
                map.put(0, "shipping");

                helper.getView(R.id.tv_gray1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_gray1, "查看物流");
            }
        }
        // Stored on the order so the click handler can map the clicked button back to its action.
        item.map = map;
        // Registers all three buttons for the adapter's child-click listener, even those left
        // hidden.
        helper.addOnClickListener(R.id.tv_gray1);
        helper.addOnClickListener(R.id.tv_gray2);
        helper.addOnClickListener(R.id.tv_blue);


        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and goods adapter are created on every bind, since the nested
        // RecyclerView belongs to a recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(item.order_item_list);

        recyclerView.setAdapter(orderGoodAdapter);
        orderGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any goods row opens the detail of the whole order; the tapped position
                // is not used.
                ModuleManager.getShopApi().openOrderDetailActivity(item.id);
            }
        });
    }
}
