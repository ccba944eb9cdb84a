/*
 * Member management screen that shows the user's phone number, avatar, level, points, card balance
 * and cash balance, with links to recharge, the membership explanation page, payment-password
 * setup and the membership-belonging screen. The activity creates a VipManagerPresenter when its
 * view is created and asks it for user data on every resume. The presenter fetches the data and
 * passes it back through onUserMessageSuccess, which fills the labels. The link handlers only open
 * other screens through ModuleManager.
 */
package com.health.mine.vipmanager;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.mine.R;
import com.health.mine.R2;
import com.health.mine.data.remote.api.UserInfoApi;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

/**
 * 会员管理页面
 */
@Route(name = "会员管理", path = "/mine/vip_manager")
public class VipManagerActivity extends BaseActivity implements VipManagerContract.View {

    private static final String TAG = "VipManagerActivity";

    @BindView(R2.id.iv_mine_vip_pic)
    ImageView ivMineVipPic;
    @BindView(R2.id.tv_mine_vip_name)
    TextView tvMineVipName;
    @BindView(R2.id.tv_mine_vip_level)
    TextView tvMineVipLevel;
    @BindView(R2.id.tv_mine_vip_belong)
    TextView tvMineVipBelong;
    @BindView(R2.id.tv_mine_vip_integral)
    TextView tvMineVipIntegral;
    @BindView(R2.id.tv_mine_vip_card_balance)
    TextView tvMineVipCardBalance;
    @BindView(R2.id.tv_mine_vip_cash_balance)
    TextView tvMineVipCashBalance;
    @BindView(R2.id.tv_mine_vip_recharge)
    TextView tvMineVipRecharge;
    @BindView(R2.id.cv_mine_vip_system)
    CardView cvMineVipSystem;

    /**
     * Assigned in initPresenter. onResume uses it directly, so it relies on onViewCreated having
     * run before the first resume.
     */
    private VipManagerContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.mine_activity_vipmanager;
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

    /**
     * Fetches again on every resume, so the labels show the server's latest values each time the
     * screen comes back into view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取个人信息(会员等级 头像 积分 现金余额 )
        mPresenter.getUserInfoData();
    }

    private void initialize() {
        initPresenter();
    }

    /**
     * 创建Presenter
     */
    private void initPresenter() {
        mPresenter = new VipManagerPresenter(this);
        mPresenter.init();
    }


    @OnClick(R2.id.tv_mine_vip_recharge)
    public void onTvMineVipRechargeClicked() { //充值
        ModuleManager.getMineApi().openCashRechargeActivity();
    }

    @OnClick(R2.id.cv_mine_vip_system)
    public void onCvMineVipSystemClicked() { //会员体系
        // Opens the shared web page screen with a title and a fixed page address; the third
        // argument is passed as an empty string.
        ModuleManager.getHomeApi().openCommonWebPageActivity("会员体系说明", "https://h5.vendor.example/member-explain.html","");
    }

    @OnClick(R2.id.tv_setpwd)
    public void onTvSetpwdClicked() { //设置支付密码
        ModuleManager.getMineApi().openSetPayPwdActivity();
    }

    @OnClick(R2.id.tv_mine_vip_belong)
    public void onViewClicked() { //归属
        // Handler for the membership-belonging label; despite its generic name, the binding wires
        // it only to tv_mine_vip_belong.
        ModuleManager.getMineApi().openVipBelongActivity();
    }

    @Override
    public void onUserMessageSuccess(UserInfoApi.Entity info) {
        tvMineVipName.setText(info.getMobile()); //用户手机号
        //用户头像
        GlideImageLoader.create(ivMineVipPic).loadCircleImage(info.getHeadImg(),0);
        // The level is wrapped in label text; for example, a level of 3 displays as 会员等级：3级.
        tvMineVipLevel.setText("会员等级：" + info.getLevel() + "级"); //会员等级
        // String.valueOf turns each numeric value into text; passing an int straight to setText
        // would instead be read as a string resource id.
        tvMineVipIntegral.setText(String.valueOf(info.getPoint())); //积分
        tvMineVipCardBalance.setText(String.valueOf(info.getEbalance())); //卡券余额
        tvMineVipCashBalance.setText(String.valueOf(info.getBalance())); //现金余额
    }
}
