/*
 * Shows a three-column grid of fixed recharge tiers, lets the user pick one tier and one of two
 * payment methods, and passes the chosen amount and method to the presenter to start payment. The
 * presenter owns the tier list and its selection flags. The activity keeps only the chosen
 * position and redraws the grid. The presenter's init calls onItemDataSuccess back before
 * initPresenter returns.
 */
package com.health.mine.vipmanager.cashrecharge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.mine.R;
import com.health.mine.R2;
import com.health.mine.data.remote.api.CashRechargeApi;
import com.pridenia.ui.activity.BaseActivity;

import java.util.List;

@Route(path = "/mine/cash_recharge", name = "现金充值")
public class CashRechargeActivity extends BaseActivity implements CashRechargeContract.View {
    private static final String TAG = "CashRechargeActivity";

    @BindView(R2.id.rv_mine_vip_cash_recharge)
    RecyclerView rvMineVipCashRecharge;
    @BindView(R2.id.et_mine_vip_cash_money)
    EditText etMineVipCashMoney;
    @BindView(R2.id.cb_mine_vip_alipay)
    CheckBox cbMineVipAlipay;
    @BindView(R2.id.fl_mine_cash_recharge_alipay)
    FrameLayout flMineCashRechargeAlipay;
    @BindView(R2.id.cb_mine_vip_wechat)
    CheckBox cbMineVipWechat;
    @BindView(R2.id.fl_mine_cash_recharge_wechat)
    FrameLayout flMineCashRechargeWechat;
    @BindView(R2.id.tv_mine_vip_cash_recharge)
    TextView tvMineVipCashRecharge;
    @BindView(R2.id.tv_mine_vip_cash_recharge_tips)
    TextView tvMineVipCashRechargeTips;

    private CashRechargeContract.Presenter mPresenter;
    private CashRechargeAdapter adapter;
    /**
     * Position of the chosen tier in the presenter's list. The value -1 means nothing has been
     * chosen yet and blocks the recharge button.
     */
    private int selectIndex = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.mine_activity_cashrecharge;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {
        initPresenter();
    }

    /**
     * init fills the presenter's list, so it must run before resetListSelectStatus or
     * getPositionRecharge can work.
     */
    private void initPresenter() {
        mPresenter = new CashRechargePresenter(this);
        mPresenter.init();
        initView();
    }

    private void initView() {
        // With three columns, the presenter's six tiers lay out as two rows of three.
        rvMineVipCashRecharge.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @OnClick(R2.id.fl_mine_cash_recharge_alipay)
    public void onFlMineCashRechargeAlipayClicked() {
        // The two frames act as a radio pair: each click checks its own box and clears the other.
        cbMineVipAlipay.setChecked(true);
        cbMineVipWechat.setChecked(false);
    }

    @OnClick(R2.id.fl_mine_cash_recharge_wechat)
    public void onFlMineCashRechargeWechatClicked() {
        cbMineVipAlipay.setChecked(false);
        cbMineVipWechat.setChecked(true);
    }

    @OnClick(R2.id.tv_mine_vip_cash_recharge)
    public void onViewClicked() {
        if (selectIndex == -1) {
            ToastUtils.showShort("请先选中充值金额");
            return;
        }
        float money = mPresenter.getPositionRecharge(selectIndex);
        // Only the Alipay box is tested. If it is checked the type is 1, otherwise it is 2, and
        // that includes the case where neither box is checked.
        int payType = cbMineVipAlipay.isChecked() ? 1 : 2;
        mPresenter.commitPayFor(money,payType);
    }

    @Override
    public void onItemDataSuccess(List<CashRechargeApi.Entity> data) {
        // The adapter is built once and wraps the presenter's own list, so later calls only
        // refresh it. For example, tapping position 2 stores 2, the presenter clears every flag
        // and sets entry 2, and the redraw highlights only that cell.
        if (adapter == null) {
            adapter = new CashRechargeAdapter(R.layout.mine_item_cash_recharge, data);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectIndex = position;
                    mPresenter.resetListSelectStatus(position);
                    adapter.notifyDataSetChanged();
                }
            });
            rvMineVipCashRecharge.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public EditText getRandomMoney() {
        return etMineVipCashMoney;
    }
}
