/*
 * Shows a paged list of one order type, chosen by the "type" argument, with pull-to-refresh and
 * load-more, and sends each row's buttons to order actions. The fragment builds an
 * OrderListPresenter and asks it for pages, and the presenter calls the view methods here with the
 * results. pageNo and orderEntities are the state those callbacks update. A refresh, or a
 * successful cancel or receipt confirmation, resets to page 1 and clears the list, while load-more
 * and the reload on resume merge pages into it by order id.
 */
package com.health.shop.order.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.entity.OrderEntity;
import com.health.entity.OrderPayEntity;
import com.health.shop.R;
import com.health.shop.R2;
import com.pridenia.ModuleManager;
import com.pridenia.ui.dialog.EDialog;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrderListContract.View {
    private static final String TAG = "OrderListFragment";

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Order type sent with every list request; read from the arguments in onViewCreated, and -1
     * when the key is absent.
     */
    public int type;

    /**
     * Handed to the adapter and changed in place; click positions index straight into it, and
     * getOrderListSuc calls notifyDataSetChanged after each change.
     */
    private List<OrderEntity> orderEntities = new ArrayList<>();
    private OrderListAdapter mOrderListAdapter;
    /**
     * Last page requested, starting at 1; load-more increments it before asking, while refresh,
     * cancel success and confirm success set it back to 1.
     */
    private int pageNo = 1;

    private OrderListContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_fragment_orderlist;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        type = getArguments().getInt("type",-1);

        // Creates the presenter, which must exist before any listener below or onResume calls
        // mPresenter.
        initialize();

        mOrderListAdapter = new OrderListAdapter(orderEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mOrderListAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before asking, so with pages 1 and 2 loaded this requests
                // page 3.
                pageNo++;
                mPresenter.getOrderList(type,pageNo,false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // isRefush true makes getOrderListSuc clear the list and finish the refresh
                // indicator before page 1 is added.
                mPresenter.getOrderList(type,pageNo,false,true);
            }
        });
        mOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured for the dialog callbacks below, which run after this method returns.
                OrderEntity orderEntity = orderEntities.get(position);

                // Each button reads its own slot of the entity's map: tv_gray1 slot 0, tv_gray2
                // slot 1, tv_blue slot 2. The slot's value picks the action, and a value that
                // matches none does nothing.
                if(view.getId() == R.id.tv_gray1){
                    if("cancel".equals(orderEntity.map.get(0))){
                        // Cancelling asks for confirmation first; only the positive button sends
                        // the request.
                        new EDialog.Builder(getContext())
                                .style(EDialog.Style.IOS_DIALOG_STYLE)
                                .title("确定取消")
                                .content("确定取消该订单？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new EDialog.Callback() {
                                    @Override
                                    public void onClick(Object o) {
                                        mPresenter.cancelOrder(orderEntity.id);
                                    }
                                })
                                .build()
                                .show();
                    }else if("remind".equals(orderEntity.map.get(0))){
                        mPresenter.remindOrder(orderEntity.id);
                    } else if("shipping".equals(orderEntity.map.get(0))){
                        ModuleManager.getShopApi().openLogisticsActivity(orderEntity.delivery_no);
                    }

                }else if(view.getId() == R.id.tv_gray2){
                    if("remind".equals(orderEntity.map.get(1))){
                        mPresenter.remindOrder(orderEntity.id);
                    } else if("shipping".equals(orderEntity.map.get(1))){
                        ModuleManager.getShopApi().openLogisticsActivity(orderEntity.delivery_no);
                    }
                }else if(view.getId() == R.id.tv_blue){
                    if("comment".equals(orderEntity.map.get(2))){
                        ModuleManager.getShopApi().openEvaluateActivity(orderEntity);
                    }  else if("delivery".equals(orderEntity.map.get(2))){
                        // Receipt confirmation also goes through a dialog, while remind, shipping,
                        // comment and pay act at once.
                        new EDialog.Builder(getContext())
                                .style(EDialog.Style.IOS_DIALOG_STYLE)
                                .title("确认收货")
                                .content("确认收货该订单？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new EDialog.Callback() {
                                    @Override
                                    public void onClick(Object o) {
                                        mPresenter.confirmReceiveOrder(orderEntity.id);
                                    }
                                })
                                .build()
                                .show();
                    } else if("pay".equals(orderEntity.map.get(2))){
                        ModuleManager.getShopApi().openOrderPayPageActivity(new OrderPayEntity(orderEntity.id,orderEntity.pay_amount,2));
                    }
                }
            }
        });
        mOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ModuleManager.getShopApi().openOrderDetailActivity(orderEntities.get(position).id);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current page with a loading indicator but without isRefush. At page 1 the
        // list is cleared and rebuilt; at a later page, such as 3, only page 3 is fetched and
        // merged by id into the rows already shown.
        mPresenter.getOrderList(type,pageNo,true,false);
    }

    private void initialize() {
        initPresenter();
    }

    //初始化presenter
    private void initPresenter() {
        mPresenter = new OrderListPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in onViewCreated, so it is null if the view was never created.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void getOrderListSuc(List<OrderEntity> data,boolean isRefush) {
        // Page 1 clears too, so a resume reload of the first page replaces the list rather than
        // merging into it.
        if(isRefush || pageNo == 1){
            orderEntities.clear();
            mRefreshLayout.finishRefresh();
        }
        // An empty or null page marks the end of the data; on page 1 it leaves the list empty.
        if(data == null || data.size() == 0){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            mRefreshLayout.finishLoadMore();
            refushAddList(data);
        }

        mOrderListAdapter.notifyDataSetChanged();
    }

    /**
     * The page number stays as it is: the reload on resume sends the same request as a load-more,
     * and a failed reload must not move it.
     */
    @Override
    public void getOrderListFail() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 以orderID为维度增量刷新
     */
    private void refushAddList(List<OrderEntity> data){
        // Merges by order id: an incoming entry replaces every existing entry with the same id,
        // and is appended otherwise. For example, rows with ids 5 and 6 plus a page with ids 6 and
        // 7 give 5, the new 6, and 7. The cost is the existing size times the page size in
        // comparisons.
        if(orderEntities.size() == 0){
            orderEntities.addAll(data);
        }else{
            for(int i =0 ;i<data.size();i++){
                boolean isAdded = false;
                for (int j =0;j<orderEntities.size();j++){
                    if(data.get(i).id == orderEntities.get(j).id){
                        isAdded = true;
                        orderEntities.set(j,data.get(i));
                    }
                }

                if(!isAdded){
                    orderEntities.add(data.get(i));
                }
            }
        }
    }

    @Override
    public void cancelOrderSuc(long orderID) {
        ToastUtils.showShort("取消成功");

        // Reloads page 1 as a refresh, so the list is cleared and shows only the first page after
        // the cancellation.
        pageNo = 1;
        mPresenter.getOrderList(type,pageNo,true,true);
    }

    @Override
    public void confirmReceiveOrderSuc(long orderID) {
        ToastUtils.showShort("确认收货成功");

        // Same reset and reload as after a cancellation.
        pageNo = 1;
        mPresenter.getOrderList(type,pageNo,true,true);
    }

    @Override
    public void remindOrderSuc(long orderID) {
        // A reminder changes nothing shown, so no reload follows.
        ToastUtils.showShort("提醒成功");
    }
}
