/*
 * Drives the mine screens by taps in Robolectric and checks what the app refuses. While logged
 * out, each entry point below goes to the code-login route. Once logged in, replacing the HTTP
 * layer's token with the literal "expired" makes the recharge order and the feedback submit end in
 * a toast. A wrong SMS code leaves the pay password unset. Each test starts logged out, as
 * MineTestSupport sets it up, against a freshly started server.
 */
package com.health.mine;

import android.app.Activity;
import android.widget.EditText;

import com.health.app.AppHost;
import com.health.mine.feedback.FeedBackActivity;
import com.health.mine.setpaypwd.SetPayPwdActivity;
import com.health.mine.vipmanager.cashrecharge.CashRechargeActivity;
import com.health.mine.vipmanager.VipManagerActivity;
import com.pridenia.core.http.core.HttpDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The gates and refusals the mine screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest extends MineTestSupport {

    @Test
    public void loggedOutEntriesOpenCodeLogin() throws Exception {
        // No login here, so the token is empty and each of the three entries below is expected to
        // open the code-login route instead of its own screen.
        Activity home = openMineTab();
        click(home.findViewById(R.id.tv_mine_vip_manager));
        assertNavigated("/login/codelogin");
        click(home.findViewById(R.id.tv_mine_setting_manager));
        assertNavigated("/login/codelogin");
        click(home.findViewById(R.id.tv_sign));
        assertNavigated("/login/codelogin");
        // Drains every activity start left after the checks above and fails if any of them was the
        // VIP manager.
        assertNotOpened(VipManagerActivity.class);
    }

    @Test
    public void rechargeOrderRefusedAsksToTryAgain() throws Exception {
        login();
        click(openMineTab().findViewById(R.id.tv_mine_vip_manager));
        click(opened(VipManagerActivity.class).findViewById(R.id.tv_mine_vip_recharge));
        CashRechargeActivity recharge = opened(CashRechargeActivity.class);
        // Swapped only after the screens are open, so the navigation ran logged in and just the
        // order request carries the replaced token.
        HttpDataSource.getInstance().setToken("expired");
        // Picks the first recharge option before tapping the recharge button.
        click(row(recharge.findViewById(R.id.rv_mine_vip_cash_recharge), 0));
        click(recharge.findViewById(R.id.tv_mine_vip_cash_recharge));
        waitForToast("生成订单失败.请重新尝试");
    }

    @Test
    public void feedbackRefusedShowsServerMessage() throws Exception {
        login();
        click(openMineTab().findViewById(R.id.tv_mine_feed_back));
        // As above, the token is replaced only once the feedback screen is open, so the refusal
        // comes from the submit and its message is shown as the server sent it.
        FeedBackActivity feedback = opened(FeedBackActivity.class);
        HttpDataSource.getInstance().setToken("expired");
        ((EditText) feedback.findViewById(R.id.et_feed_back)).setText("希望增加夜间模式");
        click(feedback.findViewById(R.id.tv_feed_back_commit));
        waitForToast("请先登录");
    }

    @Test
    public void payPasswordWithWrongCodeIsNotSet() throws Exception {
        String token = login();
        click(openMineTab().findViewById(R.id.tv_mine_vip_manager));
        click(opened(VipManagerActivity.class).findViewById(R.id.tv_setpwd));
        SetPayPwdActivity set = opened(SetPayPwdActivity.class);
        ((EditText) set.findViewById(R.id.edit_name)).setText(PHONE);
        click(set.findViewById(R.id.tv_getcode));
        waitForToast("发送成功");
        ((EditText) set.findViewById(R.id.edit_code)).setText("000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        ((EditText) set.findViewById(R.id.edit_pwd)).setText("654321");
        // The code typed above is picked to differ from the one the server last sent: if that was
        // 000000 then 111111 is used, otherwise 000000, so this submit is always refused.
        click(set.findViewById(R.id.tv_submit));
        waitForToast("验证码错误或已过期");
        // A refused submit keeps the form open.
        assertFalse(set.isFinishing());

        // Shows the password was not stored: paying the first order from trade_state 0 straight
        // through the API with 654321 is rejected as a wrong pay password.
        String orderId = api("order/list", token, "trade_state", "0").getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("支付密码错误", api("order/pay", token, "id", orderId, "submit_type", "0", "pay_type", "4",
                "pay_password", "654321").get("msg").getAsString());
    }
}
