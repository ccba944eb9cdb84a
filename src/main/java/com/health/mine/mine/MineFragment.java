/*
 * The "mine" tab: it shows the current user's name, level, avatar, points and sign-in state, and
 * routes each menu entry to its module page. A MinePresenter is created once the view exists. On
 * every onResume a logged-in user's info is fetched again, and a logged-out state clears the
 * cached mEntity and shows the defaults. Each menu tap checks login first and opens the code-login
 * page when it fails. A sign-in shows a dialog and updates the cached point total locally.
 */
package com.health.mine.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.app.R;
import com.health.mine.data.remote.api.UserInfoApi;
import com.health.mine.data.remote.entity.SignPointEntity;
import com.health.utils.LoginToCUtils;
import com.pridenia.ModuleManager;
import com.pridenia.ui.dialog.EDialog;
import com.pridenia.ui.fragment.BaseFragment;
import com.pridenia.ui.glideimageview.GlideImageLoader;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements MineContract.View {
    private static final String TAG = "MineFragment";
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_head_user_type)
    TextView tvHeadUserType;
    @BindView(R.id.tv_mine_user_name)
    TextView tvMineUserName;
    @BindView(R.id.tv_mine_shop_car)
    TextView tvMineShopCar;
    @BindView(R.id.tv_mine_order)
    TextView tvMineOrder;
    @BindView(R.id.tv_mine_vip_manager)
    TextView tvMineVipManager;
    @BindView(R.id.tv_mine_attention)
    TextView tvMineAttention;
    @BindView(R.id.tv_mine_address_manager)
    TextView tvMineAddressManager;
    @BindView(R.id.tv_mine_feed_back)
    TextView tvMineFeedBack;
    @BindView(R.id.tv_mine_setting_manager)
    TextView tvMineSettingManager;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.iv_mine_head_ad)
    ImageView ivMineHeadAd;
    private MineContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return com.health.mine.R.layout.mine_activity_mine;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is set only in onViewCreated, so this check covers a teardown before that
        // point.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    private void initialize(){
        initPresenter();
    }

    private void initPresenter() {
        // onResume runs after onViewCreated in the fragment lifecycle, so mPresenter is already
        // set when onResume calls getUserMessageInfo.
        mPresenter = new MinePresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick(R.id.iv_head_img)
    public void onIvHeadImgClicked() {
        // Unlike the menu entries, this ignores the result of isLogin and passes true, so the
        // effect of that flag is the whole action of tapping the avatar.
        ModuleManager.getLoginApi().isLogin(true);
    }

    @OnClick(R.id.tv_mine_user_name)
    public void onTvMineUserNameClicked() {
        ModuleManager.getLoginApi().isLogin(true);
    }

    @OnClick(R.id.tv_mine_shop_car)
    public void onTvMineShopCarClicked() {
        // The menu entries pass false and take care of the logged-out case themselves by opening
        // the code-login page, so they never open the target page without a login.
        if (ModuleManager.getLoginApi().isLogin(false)){
            ModuleManager.getShopApi().openShopCartPageActivity();
        }else{
            ModuleManager.getLoginApi().openCodeLoginActivity();
        }
    }

    @OnClick(R.id.tv_mine_order)
    public void onTvMineOrderClicked() {
        if (ModuleManager.getLoginApi().isLogin(false)){
            ModuleManager.getShopApi().openOrderListActivity();
        }else{
            ModuleManager.getLoginApi().openCodeLoginActivity();
        }
    }

    @OnClick(R.id.tv_mine_vip_manager)
    public void onTvMineVipManagerClicked() {
        if (ModuleManager.getLoginApi().isLogin(false)){
            ModuleManager.getMineApi().openVipManagerActivity();
        }else{
            ModuleManager.getLoginApi().openCodeLoginActivity();
        }
    }

    @OnClick(R.id.tv_mine_attention)
    public void onTvMineAttentionClicked() {
        if (ModuleManager.getLoginApi().isLogin(false)){
            ModuleManager.getMineApi().openAttentionActivity();
        }else{
            ModuleManager.getLoginApi().openCodeLoginActivity();
        }
    }

    @OnClick(R.id.tv_mine_address_manager)
    public void onTvMineAddressManagerClicked() {
        if (ModuleManager.getLoginApi().isLogin(false)){
            ModuleManager.getShopApi().openAddressListPageActivity(0, -1L);
        }else{
            ModuleManager.getLoginApi().openCodeLoginActivity();
        }
    }

    @OnClick(R.id.tv_mine_feed_back)
    public void onTvMineFeedBackClicked() {
        if (ModuleManager.getLoginApi().isLogin(false)){
            ModuleManager.getMineApi().openFeedBackActivity();
        }else{
            ModuleManager.getLoginApi().openCodeLoginActivity();
        }
    }

    /**
     * tv_mine_message has no bound field; only its click is wired.
     */
    @OnClick(R.id.tv_mine_message)
    public void onTvMineMessageClicked() {
        if (ModuleManager.getLoginApi().isLogin(false)) {
            ModuleManager.getMineApi().openMessageActivity();
        }else{
            ModuleManager.getLoginApi().openCodeLoginActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume makes a login or logout made on another screen show up when
        // this tab returns.
        if (ModuleManager.getLoginApi().isLogin(false)){
            mPresenter.getUserMessageInfo();
        }else{
            // Clearing the cached entity before setUserShow makes it draw the defaults: empty
            // name, sign button enabled and 积分：0.
            mEntity = null;
            setUserShow();
        }
    }

    @OnClick(R.id.tv_mine_setting_manager)
    public void onTvMineSettingManagerClicked() {
        // Settings and sign-in check login through LoginToCUtils instead of the ModuleManager
        // pattern, returning early when not logged in.
        if (!LoginToCUtils.checkLogin(true)) return;
        ModuleManager.getMineApi().openSettingActivity();
    }

    @OnClick(R.id.tv_sign)
    public void onTvSignClicked() {
        if (!LoginToCUtils.checkLogin(true)) return;
        mPresenter.signIn();
    }

    /** 当前用户的信息 */
    UserInfoApi.Entity mEntity;
    @Override
    public void showUserMessage(UserInfoApi.Entity data) {
        // The entity is cached so that signInSuc can add earned points to it later without
        // fetching again.
        mEntity = data;
        setUserShow();
    }
    private void setUserShow(){
        if (mEntity != null){
            tvMineUserName.setText(mEntity.getMobile());
            // A user who has already checked in gets a disabled button labelled 已签到, which blocks
            // a second sign-in the same day.
            mTvSign.setEnabled(!mEntity.isCheckIn());
            mTvSign.setText(mEntity.isCheckIn() ? "已签到":"签到");
            // Level 0 shows 普通用户; any other level appends the number, e.g. level 3 shows 用户等级3.
            tvHeadUserType.setText(mEntity.getLevel() == 0 ? "普通用户": "用户等级" + mEntity.getLevel());
            GlideImageLoader.create(ivHeadImg).loadCornerImage(mEntity.getHeadImg(),0);
            mTvIntegral.setText("积分：" + mEntity.getPoint());
        }else {
            tvMineUserName.setText("");
            mTvSign.setEnabled(true);
            mTvSign.setText("签到");
            tvHeadUserType.setText("");
            // With no user, the avatar is reset to the module's default icon so a previous user's
            // picture is not left on screen.
            ivHeadImg.setImageResource(com.health.mine.R.mipmap.mine_icon_default);
            mTvIntegral.setText("积分：0");
        }

    }

    /**
     * The dialog is kept in a field because its own positive callback has to reach it in order to
     * dismiss it.
     */
    EDialog dialog;
    @Override
    public void signInSuc(SignPointEntity data) {
        dialog = new EDialog.Builder(getContext())
                .style(EDialog.Style.SIGN_STAND)
                .title("当日签到")
                .content("+" + data.checkPoint + "积分")
                .positiveText("好的，我知道啦")
                .negativeText("")
                .onPositive(new EDialog.Callback() {
                    @Override
                    public void onClick(@Nullable Object config) {
                        // This guards a tap that arrives after dialog was cleared or replaced.
                        if (dialog != null){
                            dialog.dismiss();
                        }
                    }
                })
                .build();
        dialog.show();
        mTvSign.setText("已签到");
        // The total is updated locally without a refetch, e.g. point 6597 plus checkPoint 2 shows
        // 积分：6599. Skipped while showUserMessage has not set mEntity yet; the next resume's
        // refetch shows the new total.
        if (mEntity != null) {
            mEntity.setPoint(mEntity.getPoint() + data.checkPoint);
            mTvIntegral.setText("积分：" + mEntity.getPoint());
        }
        // Disabling the button right after success matches what setUserShow does for isCheckIn, so
        // a second tap cannot sign in again before the next refetch.
        mTvSign.setEnabled(false);
    }

    /**
     * The top banner is bound and clickable, but a tap does nothing.
     */
    @OnClick(R.id.iv_mine_head_ad)
    public void onIvMineHeadAdClicked() {
        //点击我的最顶部广告
    }
}
