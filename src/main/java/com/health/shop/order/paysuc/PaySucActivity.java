/*
 * Shows the payment-success screen for one order and turns its buttons into navigation. Both text
 * buttons first open the home page with argument 0 and then the order list. The pay-back button
 * also opens the detail of the routed orderId, and both text buttons then close this screen. The
 * title bar's left button only opens the home page. A presenter is created once the views are
 * ready and destroyed with the activity; its init and destroy do nothing.
 */
package com.health.shop.order.paysuc;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.shop.R;
import com.health.shop.R2;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;

@Route(path = "/shop/paySuc",name = "完成支付页面")
public class PaySucActivity extends BaseActivity implements PaySucContract.View{
    private static final String TAG = "PaySucActivity";
    private PaySucContract.Presenter mPresenter;
    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    /**
     * Set by the ARouter injector from the "orderId" extra and forwarded unchanged to the
     * order-detail screen.
     */
    @Autowired(name = "orderId")
    public long orderId;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_paysuc;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // onDestroy null-checks mPresenter, so destroy is skipped if the activity ends before this
        // point.
        initialize();
        mCommonTitleBar.getCenterTextView().setText("支付成功");

        // Unlike the two text buttons, this handler does not call finish, so the payment-success
        // screen stays in the stack.
        mCommonTitleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleManager.getHomeApi().openHomePageActivity(0);
            }
        });
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new PaySucPresenter(this);
        mPresenter.init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
          if(mPresenter!=null){
            mPresenter.destroy();
        }
    }

    @OnClick(R2.id.tv_myorder)
    public void onMTvMyorderClicked() {
        ModuleManager.getHomeApi().openHomePageActivity(0);
        ModuleManager.getShopApi()
                .openOrderListActivity();
        finish();
    }

    @OnClick(R2.id.tv_pay_back)
    public void onMTvPayBackClicked() {
        ModuleManager.getHomeApi().openHomePageActivity(0);
        ModuleManager.getShopApi()
                .openOrderListActivity();
        // orderId is still 0 here if no extra was passed, and it is forwarded as is.
        ModuleManager.getShopApi()
                 .openOrderDetailActivity(orderId);
        finish();
    }

}
