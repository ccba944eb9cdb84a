/*
 * Shows one order's details, reached through the "/shop/orderDetail" route with the order id
 * injected from the intent. On view creation it builds the presenter, wires the goods list adapter
 * and asks the presenter for the order. The presenter answers through the View callbacks:
 * getOrderDetailSuc fills every text, starts a logistics lookup when there is a delivery number,
 * and lays out up to three action buttons. The button handlers read each button's action from the
 * slot map built there, so they depend on an order having been loaded first. Cancel and
 * confirm-receipt successes reload the order so the buttons match its new state.
 */
package com.health.shop.order.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.app.R;
import com.health.entity.OrderEntity;
import com.health.entity.OrderPayEntity;
import com.health.entity.ShopCartEntity;
import com.health.shop.data.remote.entity.LogisticEntity;
import com.health.shop.order.list.OrderGoodAdapter;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.dialog.EDialog;
import com.pridenia.ui.titlebar.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/shop/orderDetail", name = "订单详情")
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {


    private static final String TAG = "OrderDetailActivity";

    private OrderDetailContract.Presenter mPresenter;

    private OrderEntity mOrderEntity;

    /**
     * Stays 0 when the intent has no "orderId" long extra. It is public because the injector class
     * assigns it directly.
     */
    @Autowired(name = "orderId")
    public long orderId;

    @BindView(R.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;

    @BindView(R.id.tv_logistics)
    TextView mTvLogistics;
    @BindView(R.id.ll_logistics)
    LinearLayout mLlLogistics;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_arrow_go)
    ImageView mIvArrowGo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private OrderGoodAdapter mOrderGoodAdapter;
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place on each load,
     * so the adapter keeps seeing the same list.
     */
    private List<ShopCartEntity> shopCartEntities = new ArrayList<>();
    /**
     * Maps a button slot to its action key: 0 is the first gray button, 1 the second gray button
     * and 2 the blue button. It is rebuilt on each load and stored on the loaded order.
     */
    Map<Integer, String> maps = new HashMap<>();

    @BindView(R.id.tv_shop_price)
    TextView mTvShopPrice;
    @BindView(R.id.tv_weight_price)
    TextView mTvWeightPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.iv_pay_division)
    ImageView mIvPayDivision;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.ll_pay_division)
    LinearLayout mLlPayDivision;

    //订单编号
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;

    //创建时间
    @BindView(R.id.tv_order_createtime)
    TextView mTvOrderCreatetime;
    //付款时间
    @BindView(R.id.tv_order_paytime)
    TextView mTvOrderPaytime;
    //发货时间
    @BindView(R.id.tv_order_delivertime)
    TextView mTvOrderDelivertime;
    //完成时间
    @BindView(R.id.tv_order_completetime)
    TextView mTvOrderCompletetime;
    //灰色按钮
    @BindView(R.id.tv_gray1)
    TextView mTvGray1;
    @BindView(R.id.tv_gray2)
    TextView mTvGray2;

    //蓝色按钮
    @BindView(R.id.tv_blue)
    TextView mTvBlue;


    @Override
    protected int getContentViewId() {
        return com.health.shop.R.layout.shop_activity_orderdetail;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Must run before the getOrderDetail call below, since it creates mPresenter.
        initialize();

        mCommonTitleBar.getCenterTextView().setText("订单详情");
        // The adapter must exist before any result arrives, because getOrderDetailSuc calls
        // notifyDataSetChanged on it.
        mOrderGoodAdapter = new OrderGoodAdapter(shopCartEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mOrderGoodAdapter);

        mOrderGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product page of the tapped item, looked up by position in the list
                // shared with the adapter.
                ModuleManager.getShopApi().openShopDetailPageActivity(shopCartEntities.get(position).product_id);
            }
        });

        mPresenter.getOrderDetail(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against the presenter never having been created.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {
        this.initPresenter();
    }

    private void initPresenter() {
        mPresenter = new OrderDetailPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 物流
     */
    @OnClick(R.id.ll_logistics)
    public void onMLlLogisticsClicked() {

        // Passes the loaded order's delivery number; getOrderDetailSuc makes this row visible only
        // for orders that have one.
        ModuleManager.getShopApi().openLogisticsActivity(mOrderEntity.delivery_no);
    }

    /**
     * 灰色按钮
     */
    @OnClick(R.id.tv_gray1)
    public void onMTvGray1Clicked() {
        // Slot 0 holds cancel, remind or shipping, whichever getOrderDetailSuc placed there.
        // Cancelling asks for confirmation first, and only the positive button calls the
        // presenter.
        if ("cancel".equals(mOrderEntity.map.get(0))) {
            new EDialog.Builder(this)
                    .style(EDialog.Style.IOS_DIALOG_STYLE)
                    .title("确定取消")
                    .content("确定取消该订单？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new EDialog.Callback() {
                        @Override
                        public void onClick(Object data) {
                            mPresenter.cancelOrder(mOrderEntity.id);
                        }
                    })
                    .build()
                    .show();
        } else if ("remind".equals(mOrderEntity.map.get(0))) {
            mPresenter.remindOrder(mOrderEntity.id);
        } else if ("shipping".equals(mOrderEntity.map.get(0))) {
            ModuleManager.getShopApi().openLogisticsActivity(mOrderEntity.delivery_no);
        }

    }

    /**
     * 灰色按钮
     */
    @OnClick(R.id.tv_gray2)
    public void onMTvGray2Clicked() {
        // Slot 1 is filled only when slot 0 was already taken, so this button carries remind or
        // shipping as the second gray action.
        if ("remind".equals(mOrderEntity.map.get(1))) {
            mPresenter.remindOrder(mOrderEntity.id);
        } else if ("shipping".equals(mOrderEntity.map.get(1))) {
            ModuleManager.getShopApi().openLogisticsActivity(mOrderEntity.delivery_no);
        }
    }

    /**
     * 蓝色按钮
     */
    @OnClick(R.id.tv_blue)
    public void onMTvBlueClicked() {
        // Slot 2 holds whichever of comment, delivery or pay was written last during the button
        // layout.
        if ("comment".equals(mOrderEntity.map.get(2))) {
            ModuleManager.getShopApi().openEvaluateActivity(mOrderEntity);
        } else if ("delivery".equals(mOrderEntity.map.get(2))) {
            mPresenter.confirmReceiveOrder(mOrderEntity.id);
        } else if ("pay".equals(mOrderEntity.map.get(2))) {
            // Builds the payment request from the order id and its pay_amount.
            ModuleManager.getShopApi().openOrderPayPageActivity(new OrderPayEntity(mOrderEntity.id, mOrderEntity.pay_amount,2));
        }
    }


    @Override
    public void getOrderDetailSuc(OrderEntity orderEntity) {
        // Keeps the order for the click handlers, which read its id, delivery number and slot map.
        this.mOrderEntity = orderEntity;
        //设置显示的状态
        //地址信息
        mTvAddressName.setText(orderEntity.receiver_name);
        mTvPhone.setText(orderEntity.receiver_phone);
        // Joins the four address parts with no separator.
        mTvAddress.setText(orderEntity.receiver_province + orderEntity.receiver_city + orderEntity.receiver_county + orderEntity.receiver_detail_address);
        mTvName.setText(orderEntity.enterprise_name);
        mTvStatus.setText(orderEntity.getShowOrderStatus());

        shopCartEntities.clear();
        shopCartEntities.addAll(orderEntity.order_item_list);
        mOrderGoodAdapter.notifyDataSetChanged();
        mTvShopPrice.setText("￥" + orderEntity.total_amount);
        mTvWeightPrice.setText("￥" + orderEntity.freight_amount);
        // Both the total row and the paid row show pay_amount; the goods and freight rows show
        // total_amount and freight_amount.
        mTvTotalPrice.setText("￥" + orderEntity.pay_amount);
        mTvPayPrice.setText("￥" + orderEntity.pay_amount);
        mTvOrderNo.setText("订单编号：" + orderEntity.order_no);
        mTvOrderCreatetime.setText("创建时间：" + orderEntity.create_time);
        // Each optional time row is hidden when its string is null or empty, so a row shown by an
        // earlier load disappears on reload.
        if (!TextUtils.isEmpty(orderEntity.pay_time)) {
            mTvOrderPaytime.setVisibility(View.VISIBLE);
            mTvOrderPaytime.setText("付款时间：" + orderEntity.pay_time);
        } else {
            mTvOrderPaytime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderEntity.delivery_time)) {
            mTvOrderDelivertime.setVisibility(View.VISIBLE);
            mTvOrderDelivertime.setText("发货时间：" + orderEntity.delivery_time);
        } else {
            mTvOrderDelivertime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderEntity.finish_time)) {
            mTvOrderCompletetime.setVisibility(View.VISIBLE);
            mTvOrderCompletetime.setText("完成时间：" + orderEntity.finish_time);
        } else {
            mTvOrderCompletetime.setVisibility(View.GONE);
        }

        // A delivery number both reveals the logistics row and starts the lookup; getLogisticSuc
        // may hide the row again if no entries come back.
        if (!TextUtils.isEmpty(orderEntity.delivery_no)) {
            mLlLogistics.setVisibility(View.VISIBLE);
            mPresenter.getLogistic(orderEntity.delivery_no);
        } else {
            mLlLogistics.setVisibility(View.GONE);
        }
        //操作按钮
        maps.clear();
        // All three buttons start hidden and the map starts empty, so a reload after cancel or
        // confirm shows only the actions the new state allows.
        mTvGray1.setVisibility(View.GONE);
        mTvGray2.setVisibility(View.GONE);
        mTvBlue.setVisibility(View.GONE);
        // Cancel, when its flag is 1, always takes slot 0, since it is checked before remind and
        // shipping.
        if (orderEntity.orderHandleOption.cancel == 1) {
            maps.put(0, "cancel");
            mTvGray1.setVisibility(View.VISIBLE);
            mTvGray1.setText("取消订单");
        }
        // Comment, delivery and pay all share slot 2 and the blue button. When several of their
        // flags are 1, the later check overwrites the earlier one, so pay beats delivery, which
        // beats comment.
        if (orderEntity.orderHandleOption.comment == 1) {
            maps.put(2, "comment");
            mTvBlue.setVisibility(View.VISIBLE);
            mTvBlue.setText("评价订单");
        }
        if (orderEntity.orderHandleOption.delivery == 1) {
            maps.put(2, "delivery");
            mTvBlue.setVisibility(View.VISIBLE);
            mTvBlue.setText("确认收货");
        }
        if (orderEntity.orderHandleOption.pay == 1) {
            maps.put(2, "pay");
            mTvBlue.setVisibility(View.VISIBLE);
            mTvBlue.setText("支付订单");
        }
        // Remind and shipping take slot 1 when slot 0 is already filled, otherwise slot 0.
        // Example: with cancel=1 and remind=1, remind lands in slot 1. Adding shipping=1 then also
        // lands in slot 1, replacing remind in both the map and the second button's text.
        if (orderEntity.orderHandleOption.remind == 1) {
            if (maps.containsKey(0)) {
                maps.put(1, "remind");
                mTvGray2.setVisibility(View.VISIBLE);
                mTvGray2.setText("提醒卖家发货");
            } else {
                maps.put(0, "remind");
                mTvGray1.setVisibility(View.VISIBLE);
                mTvGray1.setText("提醒卖家发货");
            }
        }
        if (orderEntity.orderHandleOption.shipping == 1) {
            if (maps.containsKey(0)) {
                maps.put(1, "shipping");
                mTvGray2.setVisibility(View.VISIBLE);
                mTvGray2.setText("查看物流");
            } else {
                maps.put(0, "shipping");
                mTvGray1.setVisibility(View.VISIBLE);
                mTvGray1.setText("查看物流");
            }
        }
        // The order holds this same map instance, which the click handlers read by slot.
        this.mOrderEntity.map = maps;
    }

    @Override
    public void cancelOrderSuc(long orderId) {
        ToastUtils.showShort("取消成功");
        // Reloads the order so its status, times and buttons reflect the cancellation.
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    public void confirmReceiveOrderSuc(long orderId) {
        ToastUtils.showShort("确认收货成功");
        // Reloads for the same reason as after a cancellation.
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    public void remindOrderSuc(long orderId) {
        // There is no reload here, so the buttons stay as they were.
        ToastUtils.showShort("提醒成功");
    }

    @Override
    public void getLogisticSuc(LogisticEntity logisticEntity) {

        // Shows the status of the first entry in the list. The row is hidden when the result is
        // null or has no entries.
        if (logisticEntity != null && logisticEntity.list != null && logisticEntity.list.size() > 0) {
            mLlLogistics.setVisibility(View.VISIBLE);
            mTvLogistics.setText(logisticEntity.list.get(0).status);
        }else{
            mLlLogistics.setVisibility(View.GONE);
        }
    }
}
