/*
 * Walks the mine module's screens under Robolectric, using MineTestSupport helpers to log in, open
 * the mine tab, find the activity just opened and call the server's API directly. Tests seed
 * server data through api calls made with the login token, then open a screen by tapping an entry
 * on the mine tab. They wait for text or adapter contents that arrive from requests on other
 * threads. Taps are judged by the route they navigate to or the activity they open. Some tests
 * also check state afterwards through the server, such as the balance after an unpaid recharge, or
 * paying an order with a newly set pay password.
 */
package com.health.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.health.app.AppHost;
import com.health.mine.feedback.FeedBackActivity;
import com.health.mine.myattention.MyAttentionActivity;
import com.health.mine.mymessgae.MyMessageActivity;
import com.health.mine.setpaypwd.SetPayPwdActivity;
import com.health.mine.setting.SettingActivity;
import com.health.mine.vipmanager.VipManagerActivity;
import com.health.mine.vipmanager.cashrecharge.CashRechargeActivity;
import com.health.mine.vipmanager.rechargecomplete.RechargeCompleteActivity;
import com.health.mine.vipmanager.vipbelong.VipBelongActivity;
import com.health.mine.vipmanager.vipsystem.VipSystemActivity;
import com.pridenia.ModuleManager;
import com.pridenia.core.http.core.HttpDataSource;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine module's jobs, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends MineTestSupport {

    @Test
    public void mineTabShowsProfileOrSendsToLogin() throws Exception {
        // Before login, the tab shows zero points and the head image routes to code login. After
        // login, the same tab is reopened and filled from the server.
        Activity home = openMineTab();
        assertEquals("积分：0", text(home, R.id.tv_integral));
        click(home.findViewById(R.id.iv_head_img));
        assertNavigated("/login/codelogin");

        login();
        Activity again = openMineTab();
        // Only the name is waited for; the level, points and sign fields are read right after it,
        // so the same answer must already have filled them.
        waitForText(again, R.id.tv_mine_user_name, PHONE);
        assertEquals("用户等级1", text(again, R.id.tv_head_user_type));
        assertEquals("积分：120", text(again, R.id.tv_integral));
        assertEquals("签到", text(again, R.id.tv_sign));
        assertTrue(again.findViewById(R.id.tv_sign).isEnabled());
    }

    @Test
    public void dailySignInAddsPoints() throws Exception {
        login();
        Activity home = openMineTab();
        waitForText(home, R.id.tv_mine_user_name, PHONE);
        // Signing in adds 10 points, from 120 to 130. The gain shows in the dialog and in the
        // points line, and the sign button becomes disabled under its changed label.
        click(home.findViewById(R.id.tv_sign));
        waitForText(home, R.id.tv_sign, "已签到");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+10积分", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("积分：130", text(home, R.id.tv_integral));
        assertFalse(home.findViewById(R.id.tv_sign).isEnabled());
    }

    @Test
    public void settingsShowVersionClearCacheAndLogOut() throws Exception {
        login();
        // Writes 2048 bytes into the cache dir, so the size reads 2048 / 1024 = 2.00KB. Clearing
        // must bring it to 0B and delete the file.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        click(openMineTab().findViewById(R.id.tv_mine_setting_manager));
        SettingActivity setting = opened(SettingActivity.class);
        assertEquals("1.0.0", text(setting, R.id.tv_mine_setting_version));
        assertEquals("2.00KB", text(setting, R.id.tv_mine_setting_rubbish));

        click(setting.findViewById(R.id.fl_mine_setting_clear));
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(setting, R.id.tv_mine_setting_rubbish));
        assertFalse(junk.exists());

        // Logout goes through a confirm dialog. Its positive button must clear both the stored
        // token and the HTTP singleton's token, then route to code login.
        click(setting.findViewById(R.id.tv_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        assertEquals("", SPUtils.getInstance().getString(HttpDataSource.SP_TOKEN));
        assertEquals("", HttpDataSource.getInstance().getToken());
        assertNavigated("/login/codelogin");
    }

    @Test
    public void feedbackSendsOnlyWithText() throws Exception {
        login();
        click(openMineTab().findViewById(R.id.tv_mine_feed_back));
        FeedBackActivity feedback = opened(FeedBackActivity.class);
        // On this screen, whether the field holds text is shown by isClickable, not isEnabled.
        assertFalse(feedback.findViewById(R.id.tv_feed_back_commit).isClickable());
        ((EditText) feedback.findViewById(R.id.et_feed_back)).setText("希望增加夜间模式");
        assertTrue(feedback.findViewById(R.id.tv_feed_back_commit).isClickable());
        click(feedback.findViewById(R.id.tv_feed_back_commit));
        waitForToast("您的反馈建议已提交系统，我们会尽快跟进解决");
    }

    @Test
    public void myFollowsListProductsAndStores() throws Exception {
        String token = login();
        // Follows are added through the API with the login token before the screen opens, so its
        // first load already contains them.
        api("collect/product/add", token, "product_id", "1");
        api("collect/enterprise/add", token, "enterprise_id", "2");
        click(openMineTab().findViewById(R.id.tv_mine_attention));
        MyAttentionActivity follows = opened(MyAttentionActivity.class);
        // Fragment 0 holds the products. Its list is looked up inside the fragment's view because
        // the stores fragment uses the same recycler_view id.
        RecyclerView products = follows.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> products.getAdapter() != null);
        assertEquals("康源 维生素C咀嚼片", rowText(products, 0, R.id.tv_title));
        assertEquals("2条评论\u200050.0%好评", rowText(products, 0, R.id.tv_product_attention_count));
        click(row(products, 0));
        assertNavigated("/shop/shopDetail");

        ViewGroup tabs = follows.findViewById(R.id.tab_view);
        // The tab view's first child holds the tab items; its second item switches to the stores
        // list in fragment 1.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        RecyclerView stores = follows.getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> stores.getAdapter() != null);
        assertEquals("安心医疗器械旗舰店", rowText(stores, 0, R.id.tv_shop_name));
        click(row(stores, 0));
        assertNavigated("/shop/shopStore");
    }

    @Test
    public void myMessagesShowAnswersRefreshAndMore() throws Exception {
        String token = login();
        // The 20 posted questions come first, newest at the top, and fill the list before loading
        // more. One older message then appears at index 20 once the next page loads.
        for (int i = 1; i <= 20; i++) {
            api("message/question", token, "product_id", "1", "question", "问题" + i);
        }
        click(openMineTab().findViewById(R.id.tv_mine_messgae));
        MyMessageActivity messages = opened(MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_list);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("问题20", rowText(list, 0, R.id.tv_question));

        // a page that fails to come is asked for again by the next pull
        AppHost.offline(() -> list.scrollBy(0, 100000));
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("孕妇可以吃吗？", rowText(list, 20, R.id.tv_question));
        assertEquals("建议咨询医生后服用。", rowText(list, 20, R.id.tv_answer));
        assertTrue(rowText(list, 20, R.id.tv_question_time).startsWith("留言时间："));

        ((SmartRefreshLayout) messages.findViewById(R.id.sm_layout)).autoRefresh();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void membershipPageShowsAccountAndSystemWebPage() throws Exception {
        login();
        click(openMineTab().findViewById(R.id.tv_mine_vip_manager));
        VipManagerActivity vip = opened(VipManagerActivity.class);
        waitForText(vip, R.id.tv_mine_vip_name, PHONE);
        // The server's figures for this account are shown: level 1, 120 points, a card balance of
        // 200.0 and a cash balance of 500.0.
        assertEquals("会员等级：1级", text(vip, R.id.tv_mine_vip_level));
        assertEquals("120", text(vip, R.id.tv_mine_vip_integral));
        assertEquals("200.0", text(vip, R.id.tv_mine_vip_card_balance));
        assertEquals("500.0", text(vip, R.id.tv_mine_vip_cash_balance));
        click(vip.findViewById(R.id.cv_mine_vip_system));
        assertNavigated("/home/commentWeb");
        // The system card routes to the web page, and VipSystemActivity can also be opened through
        // the mine API.
        ModuleManager.getMineApi().openVipSystemActivity();
        opened(VipSystemActivity.class);
    }

    @Test
    public void cashRechargeNeedsAmountAndStaysUnpaid() throws Exception {
        String token = login();
        click(openMineTab().findViewById(R.id.tv_mine_vip_manager));
        click(opened(VipManagerActivity.class).findViewById(R.id.tv_mine_vip_recharge));
        CashRechargeActivity recharge = opened(CashRechargeActivity.class);
        click(recharge.findViewById(R.id.tv_mine_vip_cash_recharge));
        // Recharging before a tier is chosen only raises a toast; tapping row 1 then marks that
        // row selected.
        assertEquals("请先选中充值金额", ShadowToast.getTextOfLatestToast());

        RecyclerView tiers = recharge.findViewById(R.id.rv_mine_vip_cash_recharge);
        click(row(tiers, 1));
        assertTrue(row(tiers, 1).isSelected());
        click(recharge.findViewById(R.id.tv_mine_vip_cash_recharge));
        settle();
        // Paying after choosing the WeChat option leaves the screen open and
        // RechargeCompleteActivity unopened. The server balance stays at 500.0, the same as shown
        // on the membership page.
        click(recharge.findViewById(R.id.fl_mine_cash_recharge_wechat));
        click(recharge.findViewById(R.id.tv_mine_vip_cash_recharge));
        settle();
        assertNotOpened(RechargeCompleteActivity.class);
        assertFalse(recharge.isFinishing());
        assertEquals(500.0, api("customer/info", token).getAsJsonObject("data").get("balance").getAsDouble(), 0);
    }

    @Test
    public void rechargeCompleteInvitesThroughShare() throws Exception {
        login();
        openMineTab();
        ModuleManager.getMineApi().openRechargeCompleteActivity();
        RechargeCompleteActivity complete = opened(RechargeCompleteActivity.class);
        // Waits for the loading dialog from the screen's request to close before tapping. The
        // invite tap must raise no toast, and the back button finishes the screen.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(complete.findViewById(R.id.tv_mine_vip_recharge_complete_invite));
        assertNull(ShadowToast.getTextOfLatestToast());
        click(complete.findViewById(R.id.tv_mine_vip_recharge_complete_back));
        assertTrue(complete.isFinishing());
    }

    @Test
    public void setPayPasswordWithSmsCodeThenPay() throws Exception {
        String token = login();
        click(openMineTab().findViewById(R.id.tv_mine_vip_manager));
        click(opened(VipManagerActivity.class).findViewById(R.id.tv_setpwd));
        SetPayPwdActivity set = opened(SetPayPwdActivity.class);
        ((EditText) set.findViewById(R.id.edit_name)).setText(PHONE);
        click(set.findViewById(R.id.tv_getcode));
        waitForToast("发送成功");
        // A label ending in the resend suffix shows the countdown has started. The code typed next
        // is the one the server recorded for PHONE.
        AppHost.waitFor(() -> text(set, R.id.tv_getcode).endsWith("后重发"));
        ((EditText) set.findViewById(R.id.edit_code)).setText(server.lastSmsCode(PHONE));
        ((EditText) set.findViewById(R.id.edit_pwd)).setText("654321");
        assertTrue(set.findViewById(R.id.tv_submit).isEnabled());
        click(set.findViewById(R.id.tv_submit));
        waitForToast("设置成功");
        assertTrue(set.isFinishing());

        // Takes the first order with trade_state 0 and pays it with pay_type 4 and the new
        // password. Code "200" shows the server accepted the password set through the screen.
        String orderId = api("order/list", token, "trade_state", "0").getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("200", api("order/pay", token, "id", orderId, "submit_type", "0", "pay_type", "4",
                "pay_password", "654321").get("code").getAsString());
    }

    @Test
    public void memberStoresAndProductsOpenAndDial() throws Exception {
        login();
        click(openMineTab().findViewById(R.id.tv_mine_vip_manager));
        click(opened(VipManagerActivity.class).findViewById(R.id.tv_mine_vip_belong));
        VipBelongActivity belong = opened(VipBelongActivity.class);
        RecyclerView list = belong.findViewById(R.id.rv_mine_vip_belong);
        // Member stores load first, with two rows. The product tab reloads the same RecyclerView
        // with three product rows.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("康源大药房", rowText(list, 0, R.id.tv_mine_vip_shop_name));
        click(row(list, 0));
        assertNavigated("/shop/shopStore");

        click(belong.findViewById(R.id.tv_mine_vip_belong_product));
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("康源 维生素C咀嚼片", rowText(list, 0, R.id.tv_mine_vip_product_name));
        // The contact button inside a product row starts ACTION_DIAL with a tel: URI instead of
        // opening the product; tapping the row itself routes to shopDetail.
        click(row(list, 0).findViewById(R.id.tv_mine_vip_product_relation));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02712345678", dial.getDataString());
        click(row(list, 0));
        assertNavigated("/shop/shopDetail");
        AppHost.failedRefreshEnds(belong.findViewById(R.id.sl_content));
    }
}
