/*
 * Order-confirmation screen that gets a ConfirmOrderEntity from the intent, lists its orders and
 * items, and shows the total price, item count and delivery address. onViewCreated reads the
 * entity, creates the presenter, fills the views, picks a starting address, subscribes to
 * address-selection events and draws the address. mAddressEntity is the state that the event
 * callback, the address click and the pay click read or replace. Paying goes through
 * ConfirmOrderPresenter.subOrder, whose success callback subOrderSuc opens the payment page;
 * onDestroy releases the presenter and the event subscription.
 */
package com.health.shop.order.confirmorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.health.api.shop.AddressEntity;
import com.health.entity.ConfirmOrderEntity;
import com.health.entity.OrderEntity;
import com.health.entity.OrderPayEntity;
import com.health.entity.ShopCartEntity;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.data.remote.api.SubmitOrderApi;
import com.health.shop.event.EventManager;
import com.health.shop.event.SelectAddressEvent;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

@Route(path = "/shop/confirmOrder", name = "确认订单页面")
public class ConfirmOrderActivity extends BaseActivity implements ConfirmOrderContract.View {
	private static final String TAG = "ConfirmOrderActivity";

	@BindView(R2.id.common_title_bar)
	CommonTitleBar	mCommonTitleBar;
	@BindView(R2.id.iv_arrow_go)
	ImageView		mIvArrowGo;
	@BindView(R2.id.tv_name)
	TextView		mTvName;
	@BindView(R2.id.tv_num)
	TextView		mTvNum;
	@BindView(R2.id.tv_phone)
	TextView		mTvPhone;
	@BindView(R2.id.tv_address)
	TextView		mTvAddress;
	@BindView(R2.id.tv_address_no)
	TextView		mTvAddressNo;
	@BindView(R2.id.recycler_view)
	RecyclerView	mRecyclerView;
	@BindView(R2.id.tv_money)
	TextView		mTvMoney;

	/**
	 * Filled from the "type" intent extra by the ARouter injector. A value of 1 makes the pay
	 * click send the first item's SKU with quantity 1; any other value sends SKU 0 and quantity 0.
	 */
	@Autowired(name = "type") public int type;

	private ConfirmOrderContract.Presenter	mPresenter;
	private ConfirmOrderAdapter				mConfirmOrderAdapter;

	private ConfirmOrderEntity		mConfirmOrderEntity;
	private AddressEntity			mAddressEntity;
	private CompositeDisposable		mCompositeDisposable = new CompositeDisposable();

	@Override protected int getContentViewId() {
		return R.layout.shop_activity_confirmorder;
	}

	@Override protected void onViewCreated(Bundle savedInstanceState) {
		super.onViewCreated(savedInstanceState);

		mConfirmOrderEntity = (ConfirmOrderEntity) getIntent().getSerializableExtra("confirmEntity");
		initialize();

		mCommonTitleBar.getCenterTextView().setText("确认订单");

		mConfirmOrderAdapter = new ConfirmOrderAdapter(mConfirmOrderEntity.order_list);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mConfirmOrderAdapter);

		mTvMoney.setText("￥" + mConfirmOrderEntity.order_submit.pay_amount);

		// Totals quantities across all orders, skipping null orders and orders without an item
		// list; e.g. one order with items of 2 and 3 plus another with 1 gives "共6件".
		int num = 0;
		for (OrderEntity orderEntity : mConfirmOrderEntity.order_list) {
			if (orderEntity != null && orderEntity.order_item_list != null) {
				for (ShopCartEntity shopCartEntity : orderEntity.order_item_list) {
					num += shopCartEntity.product_quantity;
				}
			}
		}
		mTvNum.setText("共" + num + "件");

		// 地址
		if (mConfirmOrderEntity.address_list != null && mConfirmOrderEntity.address_list.size() > 0) {
			// The loop has no break, so with several default addresses the last one wins. With
			// none marked default the first address is used. With an empty or null list
			// mAddressEntity stays null and the placeholder shows.
			for (AddressEntity entity : mConfirmOrderEntity.address_list) {
				if (entity.isDefault()) {
					mAddressEntity = entity;
				}
			}
			if (mAddressEntity == null) mAddressEntity = mConfirmOrderEntity.address_list.get(0);
		}
		// Subscribing before the first draw lets later selections on the address list page replace
		// mAddressEntity and redraw.
		initRxBus();
		refushAddress();
	}

	/**
	 * Shows the chosen address and hides the no-address placeholder, or clears the fields and
	 * shows the placeholder when none is chosen. The address line joins province, city, county and
	 * detail with no separators.
	 */
	private void refushAddress() {
		if (mAddressEntity != null) {
			mTvName.setText(mAddressEntity.user_name);
			mTvPhone.setText(mAddressEntity.tel_number);
			mTvAddress.setText(mAddressEntity.province + mAddressEntity.city + mAddressEntity.county + mAddressEntity.detail_info);
			mTvAddress.setVisibility(android.view.View.VISIBLE);
			mTvAddressNo.setVisibility(android.view.View.GONE);
		} else {
			mTvName.setText("");
			mTvPhone.setText("");
			mTvAddress.setText("");
			mTvAddress.setVisibility(android.view.View.GONE);
			mTvAddressNo.setVisibility(android.view.View.VISIBLE);
		}
	}

	private void initRxBus() {
		// The subscription goes into mCompositeDisposable so onDestroy can end it.
		EventManager.getInstance().subscribeSelectAddressEvent(new Consumer<SelectAddressEvent>() {
			@Override public void accept(SelectAddressEvent event) throws Exception {
				mAddressEntity = event.addressEntity;
				refushAddress();
			}
		}).addToCompositeDisposable(mCompositeDisposable);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		if (mPresenter != null) mPresenter.destroy();
		// Clearing stops address events from touching this activity's views after it is destroyed.
		if (mCompositeDisposable != null) mCompositeDisposable.clear();
	}

	private void initialize() {
		initPresenter();
	}

	private void initPresenter() {
		mPresenter = new ConfirmOrderPresenter(this);
		mPresenter.init();
	}

	@OnClick(R2.id.rl_address)
	public void onMRlAddressClicked() {
		// Opens the address list with first argument 1 and the current address id, or -1 when no
		// address is chosen.
		ModuleManager.getShopApi().openAddressListPageActivity(1, mAddressEntity == null ? -1 : mAddressEntity.id);
	}

	@OnClick(R2.id.tv_pay)
	public void onMTvPayClicked() {
		// Submitting needs an address; without one a toast asks the user to choose one.
		if(mAddressEntity == null){
			ToastUtils.showShort("请选择收货地址");
			return;
		}
		if (type == 1) {
			// For type 1 the SKU comes from the first item of the first order, and the quantity is
			// fixed at 1.
			mPresenter.subOrder(mAddressEntity.id, type, mConfirmOrderEntity.order_list.get(0).order_item_list.get(0).product_sku_id, 1);
		} else {
			mPresenter.subOrder(mAddressEntity.id, type, 0, 0);
		}
	}

	@Override public void subOrderSuc(SubmitOrderApi.Entity entity) {
		int    type;
		// This local type hides the field. More than one returned order gives pay type 1, which
		// pays by the submission id. A single order gives pay type 2, which pays by that order's
		// own id.
		if (entity.order_list.size() > 1) {
			type = 1;
		} else {
			type = 2;
		}
		if (type == 1) {
			ModuleManager.getShopApi().openOrderPayPageActivity(new OrderPayEntity(entity.order_submit.id, entity.order_submit.pay_amount, type));
		} else {
			ModuleManager.getShopApi().openOrderPayPageActivity(new OrderPayEntity(entity.order_list.get(0).id, entity.order_submit.pay_amount, type));
		}
	}
}
