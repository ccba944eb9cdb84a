/*
 * Shows a member-only list with two tabs, stores and activities, in one refreshable recycler view
 * whose adapter is swapped to match the latest response. The presenter's init loads store page 1.
 * After that, tab clicks, pull-to-refresh and load-more ask the presenter for pages. Its success
 * callbacks fill the adapters and end the indicators, and its failure callbacks roll the page
 * counters back. The shop tab's selected state decides which list refresh and load-more act on.
 */
package com.health.mine.vipmanager.vipbelong;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.mine.R;
import com.health.mine.R2;
import com.health.mine.data.remote.entity.VipBelongProductData;
import com.health.mine.data.remote.entity.VipBelongShopData;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/mine/vip_belong/", name = "会员专享页面")
public class VipBelongActivity extends BaseActivity implements VipBelongContract.View {

	@BindView(R2.id.iv_mine_vip_belong_ad)
	ImageView ivMineVipBelongAd;
	@BindView(R2.id.tv_mine_vip_belong_shop)
	TextView tvMineVipBelongShop;
	@BindView(R2.id.tv_mine_vip_belong_product)
	TextView tvMineVipBelongProduct;
	@BindView(R2.id.rv_mine_vip_belong)
	RecyclerView rvMineVipBelong;
	@BindView(R2.id.sl_content)
	SmartRefreshLayout slContent;
	/**
	 * Both adapters stay null until their tab's first successful response. After that, each later
	 * page is added to the existing adapter rather than replacing it.
	 */
	private VipBelongShopAdapter shopAdapter;
	private VipBelongProductAdapter productAdapter;

	private final static String TAG = "VipBelongActivity";
	/**
	 * Refresh and a tab click reset these counters to 1. Load-more raises them before it sends the
	 * request.
	 */
	private int shopPage = 1;
	private int productPage = 1;

    private VipBelongContract.Presenter mPresenter;
		
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        initialize();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.mine_activity_vipbelong;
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

    private void initPresenter() {
        mPresenter = new VipBelongPresenter(this);
        mPresenter.init();
        // init() has already started the first store request. The listeners set below run only
        // later, when the user pulls or scrolls.
        initView();
    }

	private void initView() {
		rvMineVipBelong.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// The shop tab starts selected to match the store page 1 that init() requests.
		tvMineVipBelongShop.setSelected(true);
		tvMineVipBelongShop.setTextColor(Color.parseColor("#07C594"));
		slContent.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A refresh resets both counters but reloads only the tab that is selected.
				shopPage = 1 ;
				productPage = 1 ;
				if(tvMineVipBelongShop.isSelected()) {
					mPresenter.getVipShopData(shopPage);
				}else {
					mPresenter.getVipProductData(productPage);
				}
			}
		});
		slContent.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				if(tvMineVipBelongShop.isSelected()) {
					// Pre-increment: after page 1 the request is for page 2. A failed request takes
					// the counter back.
					mPresenter.getVipShopData(++shopPage);
				}else {
					mPresenter.getVipProductData(++productPage);
				}
			}
		});
	}

	@OnClick(R2.id.iv_mine_vip_belong_ad)
	public void onIvMineVipBelongAdClicked() {
	}

	//门店
	@OnClick(R2.id.tv_mine_vip_belong_shop)
	public void onTvMineVipBelongShopClicked() {
		// Switching tabs always restarts the chosen list from page 1. The isSelected state of
		// these views is what refresh and load-more read.
		tvMineVipBelongShop.setSelected(true);
		tvMineVipBelongShop.setTextColor(Color.parseColor("#07C594"));
		tvMineVipBelongProduct.setTextColor(Color.parseColor("#585859"));
		tvMineVipBelongProduct.setSelected(false);
		shopPage = 1 ;
		mPresenter.getVipShopData(shopPage);
	}

	//活动
	@OnClick(R2.id.tv_mine_vip_belong_product)
	public void onTvMineVipBelongProductClicked() {
		tvMineVipBelongShop.setSelected(false);
		tvMineVipBelongProduct.setSelected(true);
		tvMineVipBelongProduct.setTextColor(Color.parseColor("#07C594"));
		tvMineVipBelongShop.setTextColor(Color.parseColor("#585859"));
		productPage = 1;
		mPresenter.getVipProductData(productPage);
	}

	@Override
	public void onVipShopDataSuccess(List<VipBelongShopData> list) {

		// On this tab's first success, the adapter is built around the returned list and gets the
		// click listener. Only the refresh indicator is ended, which covers init's page 1 load.
		if(shopAdapter == null) {
			slContent.finishRefresh();
			shopAdapter = new VipBelongShopAdapter(R.layout.mine_item_vip_shop,list);
			shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// 门店详情页面
					ModuleManager.getShopApi().openShopStorePageActivity(list.get(position).getEnterprise_id(),list.get(position).getName());
				}
			});
		}else {
			// Page 1 comes from a refresh or a tab click, so the old rows are cleared and the
			// refresh indicator ends. A later page comes from load-more and is appended: with page
			// 1 shown and shopPage at 2, the new rows follow the old ones.
			if(shopPage == 1) {
				slContent.finishRefresh();
				shopAdapter.getData().clear();
			}else {
				slContent.finishLoadMore();
			}
			shopAdapter.addData(list);
		}
		// Setting the adapter on every response makes the recycler view show whichever tab's data
		// arrived last.
		rvMineVipBelong.setAdapter(shopAdapter);

	}

	@Override
	public void onVipProductDataSuccess(List<VipBelongProductData> list) {
		if(productAdapter == null) {
			slContent.finishRefresh();
			productAdapter = new VipBelongProductAdapter(R.layout.mine_item_vip_product,list);
			productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
				@Override
				public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
					// Tapping the child view that the product adapter registers opens the dialer
					// with the row's mobile number, without placing the call.
					Intent intentPlayCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(position).getMobile()));
					startActivity(intentPlayCall);
				}
			});
			productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// A tap anywhere else on the row opens the product detail page by product id.
					ModuleManager.getShopApi().openShopDetailPageActivity(list.get(position).getProduct_id());
				}
			});
		}else {
			if(productPage == 1) {
				slContent.finishRefresh();
				productAdapter.getData().clear();
			}else {
				slContent.finishLoadMore();
			}
			productAdapter.addData(list);
		}
		rvMineVipBelong.setAdapter(productAdapter);
	}

	/**
	 * The page asked for did not come, so the next load-more asks for it again.
	 */
	@Override
	public void onVipShopDataFail() {
		// The counter never drops below 1. For example, a failed request for page 3 leaves
		// shopPage at 2, and a failed page 1 load leaves it at 1.
		if (shopPage > 1) {
			shopPage--;
		}
		// Both indicators are ended because the failed request may have come from a refresh or
		// from a load-more.
		slContent.finishRefresh();
		slContent.finishLoadMore();
	}

	/**
	 * The page asked for did not come, so the next load-more asks for it again.
	 */
	@Override
	public void onVipProductDataFail() {
		if (productPage > 1) {
			productPage--;
		}
		slContent.finishRefresh();
		slContent.finishLoadMore();
	}
}
