/*
 * Drives the login module's screens end to end under Robolectric, against a StubServer that
 * AppHost starts once for the class. Each test opens a screen through ModuleManager's login or
 * home API, types into its fields and taps views. It then checks the activity started next, the
 * latest toast, and the token kept in SPUtils and in HttpDataSource. The static helpers at the
 * bottom carry the shared mechanics: follow builds the activity a step asked for, nextStarted
 * polls because requests answer on other threads, and click idles the main looper after each tap.
 * Every test depends on setUp clearing the token before launching the app.
 */
package com.health.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.health.app.AppHost;
import com.health.home.common.CommonWebActivity;
import com.health.home.homepage.HomePageActivity;
import com.health.login.forgetpwd.ForgetPwdActivity;
import com.health.login.login.LoginCodeActivity;
import com.health.login.login.LoginPwdActivity;
import com.health.login.personinfo.PersonInfoActivity;
import com.health.login.register.RegisterActivity;
import com.health.stub.server.StubServer;
import com.health.utils.LoginToCUtils;
import com.pridenia.ModuleManager;
import com.pridenia.core.http.core.HttpDataSource;
import com.pridenia.ui.titlebar.CommonTitleBar;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login module's jobs, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Account the tests log into with password 123456; after login the mine tab is expected to
     * show this number as the user name.
     */
    private static final String PHONE = "13800000000";
    /**
     * Held so tests can read back, through lastSmsCode, the code the server last issued for a
     * phone instead of hard-coding it.
     */
    private static StubServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test of the class and stopped after the last one, so every test talks
        // to the same server instance.
        sServer = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    /** Logged out: the HTTP layer's token is a singleton that outlives one test's app. */
    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        // Cleared before launch, so the launched app sees no token left by an earlier test's
        // login.
        HttpDataSource.getInstance().setToken("");
        AppHost.launch();
    }

    @After
    public void tearDown() {
        AppHost.resetRouter();
    }

    @Test
    public void passwordLoginStoresTokenOpensHomeAndLaterRequestsCarryIt() throws Exception {
        // Five password digits keep the login button disabled and six enable it. The first
        // six-digit password is refused by the server and must leave the stored token empty;
        // 123456 then succeeds.
        Activity login = follow(() -> ModuleManager.getLoginApi().openPwdLoginActivity(), LoginPwdActivity.class);
        type(login, R.id.edit_name, PHONE);
        type(login, R.id.edit_pwd, "00000");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.edit_pwd, "000000");
        click(login, R.id.tv_login);
        // Polled rather than asserted, because the refusal toast only appears once the login
        // request returns on another thread.
        AppHost.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SPUtils.getInstance().getString("token"));

        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.tv_login);
        // A successful login starts HomePageActivity on tab index 0, shows a toast and finishes
        // the login screen.
        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("homeIndex", -1));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The token must be stored under the "token" key and also handed to the HTTP singleton,
        // since later requests take it from there.
        String token = SPUtils.getInstance().getString("token");
        assertFalse(token.isEmpty());
        assertEquals(token, HttpDataSource.getInstance().getToken());

        // Mine's user info (customer/info) answers only to the token.
        Activity mine = follow(() -> ModuleManager.getHomeApi().openHomePageActivity(3), HomePageActivity.class);
        // Index 3 opens the tab holding tv_mine_user_name; its text is waited for, not read,
        // because the info request answers on another thread.
        TextView name = mine.findViewById(com.health.app.R.id.tv_mine_user_name);
        AppHost.waitFor(() -> PHONE.equals(name.getText().toString()));
    }

    @Test
    public void smsCodeLoginCountsDownAndLogsInWithTheSentCode() throws Exception {
        // Ten digits keep get-code disabled; the full eleven-digit phone enables it.
        Activity login = follow(() -> ModuleManager.getLoginApi().openCodeLoginActivity(), LoginCodeActivity.class);
        TextView getCode = login.findViewById(R.id.tv_getcode);
        type(login, R.id.edit_name, PHONE.substring(0, 10));
        assertFalse(getCode.isEnabled());
        type(login, R.id.edit_name, PHONE);
        click(login, R.id.tv_getcode);
        // Waiting for one specific second of the countdown shows the timer is ticking; the button
        // stays disabled while it runs.
        AppHost.waitFor(() -> "58秒后重新获取".contentEquals(getCode.getText()));
        assertFalse(getCode.isEnabled());

        // The typed code is the one the server recorded for this phone.
        type(login, R.id.edit_code, sServer.lastSmsCode(PHONE));
        click(login, R.id.tv_login);
        assertStarts(HomePageActivity.class);
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
    }

    @Test
    public void registerNeedsTheAgreementThenSendsToCodeLogin() throws Exception {
        // Registration is reached from the title bar's right text on the password login screen,
        // not through ModuleManager.
        Activity pwdLogin = follow(() -> ModuleManager.getLoginApi().openPwdLoginActivity(), LoginPwdActivity.class);
        CommonTitleBar titleBar = pwdLogin.findViewById(R.id.common_title_bar);
        Activity register = follow(() -> titleBar.getRightTextView().performClick(), RegisterActivity.class);
        String phone = "13700000007";
        type(register, R.id.edit_name, phone);
        type(register, R.id.edit_code, sendCode(register, phone));
        type(register, R.id.edit_pwd, "abcdef");
        // With phone, code and password filled in, register stays disabled until the protocol
        // checkbox is ticked.
        assertFalse(register.findViewById(R.id.tv_register).isEnabled());
        click(register, R.id.cb_protocol);
        click(register, R.id.tv_register);
        // Success sends the user to code login rather than home, and finishes the register screen.
        assertStarts(LoginCodeActivity.class);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());

        // The protocol link opens CommonWebActivity, with its title passed in the "title" extra.
        click(register, R.id.tv_protocol);
        Intent web = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("注册协议", web.getStringExtra("title"));
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        String phone = "13900000001";
        Activity pwdLogin = follow(() -> ModuleManager.getLoginApi().openPwdLoginActivity(), LoginPwdActivity.class);
        Activity reset = follow(() -> click(pwdLogin, R.id.tv_forgetpwd), ForgetPwdActivity.class);
        type(reset, R.id.edit_name, phone);
        type(reset, R.id.edit_code, sendCode(reset, phone));
        type(reset, R.id.edit_pwd, "222222");
        type(reset, R.id.edit_repwd, "333333");
        click(reset, R.id.tv_submit);
        // Asserted without waiting, so the mismatch between 222222 and 333333 is caught on the
        // main thread before any request is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edit_repwd, "222222");
        // A matching pair submits and returns to password login, where the new password 222222
        // must then log in.
        Activity login = follow(() -> click(reset, R.id.tv_submit), LoginPwdActivity.class);
        assertEquals("修改成功，请登录", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_name, phone);
        type(login, R.id.edit_pwd, "222222");
        click(login, R.id.tv_login);
        assertStarts(HomePageActivity.class);
    }

    @Test
    public void protectedEntriesSendLoggedOutUserToLoginAndLetLoggedInUserOn() throws Exception {
        // Logged out, the mine tab's order entry starts code login.
        Activity mine = follow(() -> ModuleManager.getHomeApi().openHomePageActivity(3), HomePageActivity.class);
        click(mine, com.health.app.R.id.tv_mine_order);
        assertStarts(LoginCodeActivity.class);

        Activity login = follow(() -> ModuleManager.getLoginApi().openPwdLoginActivity(), LoginPwdActivity.class);
        type(login, R.id.edit_name, PHONE);
        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.tv_login);
        assertStarts(HomePageActivity.class);
        // After login, neither the order entry nor the head image may start a login page, and
        // checkLogin(true) returns true.
        mine = follow(() -> ModuleManager.getHomeApi().openHomePageActivity(3), HomePageActivity.class);
        click(mine, com.health.app.R.id.tv_mine_order);
        click(mine, com.health.app.R.id.iv_head_img);
        assertTrue(LoginToCUtils.checkLogin(true));
        assertNoLoginPage();
    }

    @Test
    public void personInfoOpensThroughLoginApi() throws Exception {
        // Only checks that the API starts PersonInfoActivity and that the activity sets up without
        // error.
        follow(() -> ModuleManager.getLoginApi().openPersonInfoActivity(), PersonInfoActivity.class);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void checkLoginWithoutTheFlagOpensNoLoginPage() {
        // With no token and the flag false, checkLogin returns false and starts no screen under
        // com.health.login.login.
        assertFalse(LoginToCUtils.checkLogin(false));
        assertNoLoginPage();
    }

    @Test
    public void codeLoginWithAWrongCodeShowsTheServerMessage() throws Exception {
        Activity login = follow(() -> ModuleManager.getLoginApi().openCodeLoginActivity(), LoginCodeActivity.class);
        type(login, R.id.edit_name, PHONE);
        // Picks a code that always differs from the one sent: if the server sent 000000, 111111 is
        // typed; otherwise 000000 is typed.
        type(login, R.id.edit_code, "000000".equals(sendCode(login, PHONE)) ? "111111" : "000000");
        click(login, R.id.tv_login);
        AppHost.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the token empty and starts no further login page.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertNoLoginPage();
    }

    @Test
    public void codeForAnUnknownPhoneShowsTheServerMessageAndNoCountdown() throws Exception {
        // For an unregistered phone on the reset screen, the request fails with the server's
        // message. The get-code button keeps its initial label and stays enabled, so no countdown
        // began.
        Activity pwdLogin = follow(() -> ModuleManager.getLoginApi().openPwdLoginActivity(), LoginPwdActivity.class);
        Activity reset = follow(() -> click(pwdLogin, R.id.tv_forgetpwd), ForgetPwdActivity.class);
        type(reset, R.id.edit_name, "13600000000");
        click(reset, R.id.tv_getcode);
        AppHost.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        TextView getCode = reset.findViewById(R.id.tv_getcode);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    // ---- driving the screens ----

    /** Runs the step, then starts the activity it asked for (as the system would) and checks its class. */
    static Activity follow(Runnable step, Class<? extends Activity> expected) throws Exception {
        // Robolectric records start requests instead of creating activities, so the intent is
        // taken from the shadow application and the activity is built from it here. setup() runs
        // create, start and resume. Idling the looper then runs posted work before the caller
        // touches views.
        step.run();
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Waits for the next start of one of the app's activities (requests answer on other threads);
     * the home page's location permission request is passed over.
     */
    static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The one-slot array lets the lambda keep the intent it polled. Each
        // getNextStartedActivity call consumes one recorded start, so intents without a component,
        // such as the permission request, are dropped along the way.
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Taps "get code" and, once the app has taken the answer, returns the code the stand-in sent. */
    static String sendCode(Activity activity, String phone) throws InterruptedException {
        click(activity, R.id.tv_getcode);
        // Waits for the success toast so that the server has handled the request before its last
        // code is read.
        AppHost.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return sServer.lastSmsCode(phone);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap: only an enabled view takes it. */
    static void click(Activity activity, int id) {
        // Fails on a disabled view, because performClick would still run the listener. Idling
        // afterwards lets work posted by the tap finish before the next check.
        assertTrue("enabled", activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertStarts(Class<? extends Activity> expected) throws InterruptedException {
        // Consumes the next recorded start, so a second call checks the start after it.
        assertEquals(expected.getName(), nextStarted().getComponent().getClassName());
    }

    /** No login page was started. */
    static void assertNoLoginPage() {
        // Idles first so that starts posted to the main looper get recorded, then drains every
        // recorded start. Intents without a component are allowed; any class under
        // com.health.login.login fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().startsWith("com.health.login.login."));
        }
    }
}
