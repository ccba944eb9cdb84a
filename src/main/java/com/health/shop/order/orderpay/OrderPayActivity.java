/*
 * Lets the user pay one order through the Alipay wrapper, WXPay, ebalance (TYPE_ECARD) or cash
 * balance. onViewCreated reads the order from the intent, builds the presenter, shows the amount
 * and asks for the user's balances, which return through getUserInfoSuc. The pay button sends
 * TYPE_ZFB and TYPE_WX orders straight to the presenter, while the two balance types first collect
 * a payment password in a dialog. The server reply then arrives in orderPaySuc, which hands it to
 * the Alipay wrapper or WXPay, or opens the success page directly.
 */
package com.health.shop.order.orderpay;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.health.shop.R;
import com.health.entity.OrderPayEntity;
import com.health.pay.alipay.Alipay;
import com.health.pay.wxpay.WXPay;
import com.health.shop.data.remote.api.UserInfoApi;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;

/**
 * 功能描述：订单支付
 */
@Route(path = "/shop/orderPay", name = "订单支付")
public class OrderPayActivity extends BaseActivity implements OrderPayContract.View {

    private static final String TAG = OrderPayActivity.class.getSimpleName();
    /**
     * Payment type codes. mType holds one of them, and it is sent as paymentType in the
     * OrderPayApi request.
     */
    public static final int TYPE_ZFB = 1;
    public static final int TYPE_WX = 2;
    public static final int TYPE_ECARD = 3;
    public static final int TYPE_BALANCE = 4;
    @BindView(R.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.tv_ecard)
    TextView mTvEcard;
    @BindView(R.id.iv_cb_card)
    ImageView mIvCbCard;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.iv_cb_balance)
    ImageView mIvCbBalance;
    @BindView(R.id.tv_zfb)
    TextView mTvZfb;
    @BindView(R.id.iv_cb_zfb)
    ImageView mIvCbZfb;
    @BindView(R.id.tv_wx)
    TextView mTvWx;
    @BindView(R.id.iv_cb_wx)
    ImageView mIvCbWx;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    private OrderPayContract.Presenter mPresenter;
    /**
     * Read from the "subOrderEntity" intent extra and dereferenced at once in onViewCreated, so
     * the extra must be present.
     */
    private OrderPayEntity mOrderPayEntity;
    /**
     * Stays null until getUserInfoSuc runs, and setSel treats null as too little money.
     */
    private UserInfoApi.Entity mUserEntity;

    /**
     * Only setSel changes this, and orderPaySuc reads it again when the server reply comes in.
     */
    public int mType = TYPE_ZFB;//支付方式
    public int submitType;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_orderpay;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        mOrderPayEntity = (OrderPayEntity) getIntent().getSerializableExtra("subOrderEntity");
        initialize();
        mCommonTitleBar.getCenterTextView().setText("订单支付");
        mTvMoney.setText("￥" + mOrderPayEntity.orderAmount);
        mPresenter.getUserInfo();
        // The default selection needs no balances, so it can run before user info loads.
        setSel(TYPE_ZFB);
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new OrderPayPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.destroy();
    }

    @OnClick(R.id.ll_ecard)
    public void onMLlEcardClicked() {
        setSel(TYPE_ECARD);
    }

    @OnClick(R.id.ll_balance)
    public void onMLlBalanceClicked() {
        setSel(TYPE_BALANCE);
    }

    @OnClick(R.id.ll_zfb)
    public void onMLlZfbClicked() {
        setSel(TYPE_ZFB);
    }

    @OnClick(R.id.ll_wx)
    public void onMLlWxClicked() {
        setSel(TYPE_WX);
    }

    /**
     * Updates the four check icons and mType. TYPE_ECARD and TYPE_BALANCE are refused with a toast
     * when balances are unknown or below the order amount, and icons and mType then stay as they
     * were. For example, orderAmount 50 with ebalance 30 shows the E-card toast and keeps the
     * previous type. Equal amounts pass, because the test is strictly greater.
     */
    private void setSel(int type) {
        if (type == TYPE_ZFB) {
            mIvCbCard.setImageResource(R.mipmap.shop_cb_normal);
            mIvCbBalance.setImageResource(R.mipmap.shop_cb_normal);
            mIvCbZfb.setImageResource(R.mipmap.shop_cb_selected);
            mIvCbWx.setImageResource(R.mipmap.shop_cb_normal);
        } else if (type == TYPE_WX) {
            mIvCbCard.setImageResource(R.mipmap.shop_cb_normal);
            mIvCbBalance.setImageResource(R.mipmap.shop_cb_normal);
            mIvCbZfb.setImageResource(R.mipmap.shop_cb_normal);
            mIvCbWx.setImageResource(R.mipmap.shop_cb_selected);
        } else if (type == TYPE_ECARD) {
            // user info not loaded yet counts as insufficient
            if (mUserEntity == null || mOrderPayEntity.orderAmount > (mUserEntity.ebalance)) {
                ToastUtils.showShort("E卡金额不足");
                return;
            }
            mIvCbCard.setImageResource(R.mipmap.shop_cb_selected);
            mIvCbBalance.setImageResource(R.mipmap.shop_cb_normal);
            mIvCbZfb.setImageResource(R.mipmap.shop_cb_normal);
            mIvCbWx.setImageResource(R.mipmap.shop_cb_normal);
        } else if (type == TYPE_BALANCE) {
            if (mUserEntity == null || mOrderPayEntity.orderAmount > mUserEntity.balance) {
                ToastUtils.showShort("现金金额不足");
                return;
            }

            mIvCbCard.setImageResource(R.mipmap.shop_cb_normal);
            mIvCbBalance.setImageResource(R.mipmap.shop_cb_selected);
            mIvCbZfb.setImageResource(R.mipmap.shop_cb_normal);
            mIvCbWx.setImageResource(R.mipmap.shop_cb_normal);
        }
        mType = type;
    }

    @OnClick(R.id.tv_pay)
    public void onMTvPayClicked() {
        // These types need no password, so an empty payPass is sent, and the reply carries the
        // data for the payment SDK.
        if (mType == TYPE_ZFB || mType == TYPE_WX) {
            mPresenter.orderPaySuc(mOrderPayEntity.orderId, mType, mOrderPayEntity.submitType, "");
        } else {
            payDialog();
        }
    }

    /**
     * Collects the payment password for the two balance types. Finishing entry closes the dialog
     * and sends the order with that password. Choosing forget opens the screen from
     * ModuleManager.getMineApi() for setting the payment password.
     */
    private void payDialog() {
        PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String pwd) {
                dialog.dismiss();
                mPresenter.orderPaySuc(mOrderPayEntity.orderId, mType, mOrderPayEntity.submitType, pwd);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
                ModuleManager.getMineApi().openSetPayPwdActivity();
            }
        });
    }

    @Override
    public void getUserInfoSuc(UserInfoApi.Entity entity) {
        // The entity is stored even when null, which keeps both balance types unselectable; the
        // labels change only for a non-null entity.
        mUserEntity = entity;
        if (mUserEntity != null) {
            mTvEcard.setText("E卡支付：¥" + entity.ebalance);
            mTvBalance.setText("现金余额：¥" + entity.balance);
        }
    }

    /**
     * Branches on mType as it is now. TYPE_ZFB passes the result as a string to the Alipay
     * wrapper, TYPE_WX passes it as JSON to WXPay, and the balance types open the success page at
     * once. The cancel and dealing callbacks do nothing, so the user stays on this screen.
     */
    @Override
    public void orderPaySuc(Object result) {
        if (mType == TYPE_ZFB) {
            new Alipay(this, String.valueOf(result), new Alipay.AlipayResultCallBack() {
                @Override
                public void onSuccess() {
                    ModuleManager.getShopApi().openPaySucActivity(mOrderPayEntity.orderId);
                }

                @Override
                public void onDealing() {

                }

                @Override
                public void onError(int error_code) {
                    LogUtils.e("=======", "zfb fali======" + error_code);
                    ToastUtils.showShort("支付失败");
                }

                @Override
                public void onCancel() {

                }
            }).doPay();
        } else if (mType == TYPE_WX) {
            // The body arrives as a parsed Object, so Gson turns it back into JSON text for
            // WXPay.doPay.
            String json = new Gson().toJson(result);
            WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    ModuleManager.getShopApi().openPaySucActivity(mOrderPayEntity.orderId);
                }

                @Override
                public void onError(int error_code) {
                    LogUtils.e("=======", "wx fali======" + error_code);
                    ToastUtils.showShort("支付失败");
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            ModuleManager.getShopApi().openPaySucActivity(mOrderPayEntity.orderId);
        }
    }

}
