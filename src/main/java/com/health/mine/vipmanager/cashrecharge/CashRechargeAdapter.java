/*
 * Renders each recharge tier as a grid cell with its amount and percentage label, and highlights
 * the cell whose entity is flagged selected.
 */
package com.health.mine.vipmanager.cashrecharge;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.mine.R;
import com.health.mine.data.remote.api.CashRechargeApi;

import java.util.List;

/**
 * 充值
 */
public class CashRechargeAdapter extends BaseQuickAdapter<CashRechargeApi.Entity, BaseViewHolder> {

    public CashRechargeAdapter(int layoutResId, @Nullable List<CashRechargeApi.Entity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashRechargeApi.Entity item) {
        // The selection state comes from the entity, not the holder, so a recycled cell must be
        // reset explicitly. Setting false matters as much as setting true.
        if (item.isSelected()) {
            helper.getView(R.id.lin_mine_item_cash_recharge_content).setSelected(true);
        } else {
            helper.getView(R.id.lin_mine_item_cash_recharge_content).setSelected(false);
        }
        helper.setText(R.id.tv_item_cash_recharge_money, "￥" + item.getRechargeMoney());
        // Values are concatenated as they are; for example, a getRealMoney of 1.5 renders as
        // "充值即送1.5%".
        helper.setText(R.id.tv_item_cash_recharge_real_money, "充值即送" + item.getRealMoney() + "%");
    }
}
