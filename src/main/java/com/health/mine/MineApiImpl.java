/*
 * Implements MineApi with no state of its own. The app lifecycle and session callbacks are left
 * empty. Each open method builds an ARouter route path and calls navigation() to start the screen
 * registered under that path. Because nothing is stored, the methods can be called in any order. A
 * path that does not match a declared route is not caught by the compiler.
 */
package com.health.mine;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.api.mine.MineApi;

public class MineApiImpl implements MineApi {

    /**
     * This callback and every one through onKickOut are empty, so app start, login, logout, user
     * refresh, page-open and kick-out events do nothing in this module.
     */
    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onUserInfoRefresh() {

    }

    @Override
    public void onLoadingPageOpened() {

    }

    @Override
    public void onMainPageOpened() {

    }

    @Override
    public void onKickOut() {

    }

    /**
     * Each open method ignores the value returned by navigation() and passes no extras, so the
     * target screen gets only its route.
     */
    @Override
    public void openFeedBackActivity() {
        ARouter.getInstance().build("/mine/feedBack").navigation();
    }

    @Override
    public void openSettingActivity() {
        ARouter.getInstance().build("/mine/setting").navigation();
    }

    @Override
    public void openVipManagerActivity() {
        ARouter.getInstance().build("/mine/vip_manager").navigation();
    }

    @Override
    public void openAttentionActivity() {
        ARouter.getInstance().build("/mine/my_attention").navigation();
    }

    @Override
    public void openVipSystemActivity() {
        ARouter.getInstance().build("/mine/vip_system").navigation();
    }

    @Override
    public void openCashRechargeActivity() {
        ARouter.getInstance().build("/mine/cash_recharge").navigation();
    }

    @Override
    public void openRechargeCompleteActivity() {
        ARouter.getInstance().build("/mine/recharge_complete").navigation();
    }

    @Override
    public void openVipBelongActivity() {
        ARouter.getInstance().build("/mine/vip_belong/").navigation();
    }

    @Override
    public void openSetPayPwdActivity() {
        ARouter.getInstance().build("/mine/setPayPwd").navigation();
    }

    @Override
    public void openMessageActivity() {
        ARouter.getInstance().build("/mine/messagePage").navigation();
    }
}
