/*
 * Robolectric tests of the health module's second group of jobs: health tests and their scored
 * results, sharing a result, the guided quick ask, the quick consultation page and step counting.
 * Before each test a step-counter sensor is added to the shadow SensorManager. walk reports
 * cumulative counter values, and tick advances the main looper by one second so the step helper
 * polls. The local server started for the class answers the app, and todayOnServer also reads it
 * directly to check uploaded steps. Pages are built from the intents the app started.
 */
package com.health.health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.health.app.AppHost;
import com.health.health.data.remote.entity.QuestionEntity;
import com.health.health.quickask.QuickAskActivity;
import com.health.health.quickaskquestion.QuickAskQuestionActivity;
import com.health.health.quickdetail.QuickDetailActivity;
import com.health.health.stepmanageractivity.StepManagerActivityActivity;
import com.health.health.stepmanageractivity.StepManagerActivityPresenter;
import com.health.health.stepmanageractivity.util.StepManagerUtil;
import com.health.health.testsection.TestSectionActivity;
import com.health.health.testsectionquestion.TestSectionQuestionActivity;
import com.health.health.testsectionresult.TestSectionResultActivity;
import com.health.stub.server.StubServer;
import com.pridenia.ModuleManager;
import com.pridenia.core.http.core.HttpDataSource;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health part 2 jobs (tests, quick ask, quick consultation, steps), from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HealthTestStepJobsTest {

    /**
     * Set once before the class; logIn, root and todayOnServer use its base URL and port.
     */
    private static StubServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    /** A device with a step counter; the step helper is new, as in a newly started app process. */
    @Before
    public void setUp() throws Exception {
        // Nulling the static util field makes the next use create a new helper.
        Field util = StepManagerUtil.class.getDeclaredField("util");
        util.setAccessible(true);
        util.set(null, null);
        // The step counter is added before AppHost.setUp, so the app finds it when it starts.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        AppHost.setUp();
    }

    /** Runs what the last taps left queued, e.g. ButterKnife's re-enabling of debounced clicks. */
    @After
    public void tearDown() {
        idle();
        AppHost.resetRouter();
    }

    @Test
    public void healthTest_answerEachQuestionAndSeeTheRangeText() throws Exception {
        AppHost.launch().findViewById(R.id.tv_step).performClick();
        TestSectionActivity tests = next(TestSectionActivity.class);
        // The tab row is the first child of tabView; tapping its second tab moves the pager to
        // page 1.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tests.findViewById(R.id.tabView)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        ViewPager pager = tests.findViewById(R.id.vp_content);
        assertEquals(1, pager.getCurrentItem());
        // The list inside the second tab's fragment.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_section_content);
        // The page loads its tests after opening, so the poll waits until both are in.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("你的睡眠质量如何", textAt(list, 0, R.id.tv_test_section_title));
        AppHost.failedRefreshEnds(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.sl_test_section_content));
        // The first test opens its questions, shown one at a time.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Each choose answers the shown question and moves on; after the third the page finishes
        // and opens the result.
        TestSectionQuestionActivity question = next(TestSectionQuestionActivity.class);
        RecyclerView rows = question.findViewById(R.id.rv_health_test_section_question);
        AppHost.waitFor(() -> "1、入睡是否困难？".equals(textAt(rows, 0, R.id.tv_health_item_test_question)));
        choose(question, 2); // 有时: 3
        assertEquals("2、早上醒来是否疲惫？", textAt(rows, 0, R.id.tv_health_item_test_question));
        choose(question, 3); // 经常: 5
        assertEquals("3、白天是否犯困？", textAt(rows, 0, R.id.tv_health_item_test_question));
        choose(question, 1); // 从不: 1, total 9 in [7, 11)
        assertTrue(question.isFinishing());

        // The result page shows the text of the score range that the sum fell in.
        TestSectionResultActivity result = next(TestSectionResultActivity.class);
        assertEquals("睡眠质量一般，注意规律作息。", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void healthTest_goingOnWithoutAChoiceWarnsOnEveryQuestion() throws Exception {
        AppHost.launch();
        // Opened directly for test 3, with its title.
        ModuleManager.getHealthApi().openTestSectionQuestionActivity("3", "你的饮食健康吗");
        TestSectionQuestionActivity question = next(TestSectionQuestionActivity.class);
        RecyclerView rows = question.findViewById(R.id.rv_health_test_section_question);
        AppHost.waitFor(() -> "1、每天吃蔬菜水果吗？".equals(textAt(rows, 0, R.id.tv_health_item_test_question)));
        // Tapping next with no option chosen only warns and stays on question 1.
        question.findViewById(R.id.tv_health_test_section_question).performClick();
        assertEquals("请先选中一个选项", ShadowToast.getTextOfLatestToast());
        idle();

        choose(question, 1);
        // Clearing the toasts makes the next assertion see a new toast rather than the first one.
        ShadowToast.reset();
        question.findViewById(R.id.tv_health_test_section_question).performClick();
        assertEquals("请先选中一个选项", ShadowToast.getTextOfLatestToast());
        // The choice on question 1 does not carry over: question 2 needs its own.
        assertEquals("2、常吃油炸食品吗？", textAt(rows, 0, R.id.tv_health_item_test_question));
    }

    @Test
    public void shareResult_handsTheTestsShareDataToTheShareService() throws Exception {
        AppHost.launch();
        ModuleManager.getHealthApi().openTestSectionResultActivity("2", "你的睡眠质量如何", "睡眠质量良好。");
        TestSectionResultActivity result = next(TestSectionResultActivity.class);
        // the share data is requested when the page opens; until it is in, a tap only says so
        AppHost.waitFor(() -> {
            // Each round taps share until the share is logged under ShareAction.
            result.findViewById(R.id.tv_share).performClick();
            return !ShadowLog.getLogsForTag("ShareAction").isEmpty();
        });
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // The logged share names the targets WEIXIN and WEIXIN_CIRCLE and a web link to the
        // server's share page, titled with the test's name; the thumbnail is the server's image
        // for test 2.
        assertTrue(shared, shared.contains("[WEIXIN, WEIXIN_CIRCLE] UMWeb{url=" + root() + "h5/share/test, title=你的睡眠质量如何"));
        assertTrue(shared, shared.contains("description=快来测测你的健康指数吧, thumb=" + root() + "img/test2.png"));
    }

    @Test
    public void shareResult_withoutShareDataOnlySaysSo() throws Exception {
        AppHost.launch();
        // Test 99 has no share data on the server, which answers that the test does not exist.
        ModuleManager.getHealthApi().openTestSectionResultActivity("99", "?", "?");
        TestSectionResultActivity result = next(TestSectionResultActivity.class);
        AppHost.waitFor(() -> "测试不存在".equals(ShadowToast.getTextOfLatestToast()));
        result.findViewById(R.id.tv_share).performClick();
        assertEquals("分享参数丢失，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The tap only toasts, and nothing reaches the share log.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").isEmpty());
    }

    @Test
    public void quickAsk_pickATypeAnswerByNumberAndGetTheResult() throws Exception {
        QuickAskQuestionActivity chat = firstType(openQuickAsk());
        RecyclerView rows = chat.findViewById(R.id.rv_health_quick_ask_question_list);
        send(chat, "2"); // 低热: 1
        send(chat, "3"); // 严重: 2
        send(chat, "1"); // 没有: 0, total 3 in [2, 4]
        // three questions, three answers, the result
        assertEquals(7, rows.getAdapter().getItemCount());
        // Row 5 is the third answer and row 6 the result, chosen by the total 1 + 2 + 0 = 3.
        assertEquals("1", textAt(rows, 5, R.id.tv_health_user_answer));
        assertEquals("可能为普通感冒，可对症用药，症状加重请就医。", textAt(rows, 6, R.id.tv_diagnose_result));
    }

    @Test
    public void quickAsk_rejectsNoTypeNoNumberAndANumberOutsideTheOptions() throws Exception {
        QuickAskActivity ask = openQuickAsk();
        // Going on with no type chosen warns, and no page with a component is started.
        ask.findViewById(R.id.tv_health_quick_ask_ok).performClick();
        assertEquals("请先选择疾病类型", ShadowToast.getTextOfLatestToast());
        idle();
        assertStartedNoPage();

        QuickAskQuestionActivity chat = firstType(ask);
        RecyclerView rows = chat.findViewById(R.id.rv_health_quick_ask_question_list);
        // An empty answer only warns and adds no row.
        send(chat, "");
        assertEquals("请输入你的选项序号", ShadowToast.getTextOfLatestToast());
        send(chat, "2"); // 低热: 1
        // 5 is past the options; it is still shown as an answer row, and the warning follows.
        send(chat, "5");
        assertEquals("请输入正确的选项", ShadowToast.getTextOfLatestToast());
        // the answer, then the second question again; the next answer is scored against it
        assertEquals(5, rows.getAdapter().getItemCount());
        // The rows so far are question 1, answer 2, question 2, answer 5 and question 2 again.
        assertEquals("5", textAt(rows, 3, R.id.tv_health_user_answer));
        assertEquals("是否咳嗽、咽痛？", question(rows, 4));
        // 0 is rejected too, repeating question 2 at row 6, so option numbers start at 1.
        send(chat, "0");
        assertEquals("是否咳嗽、咽痛？", question(rows, 6));
        send(chat, "3"); // 严重: 2
        // Row 7 is the accepted answer 3, and row 8 the third question.
        assertEquals("是否全身酸痛、乏力？", question(rows, 8));
        send(chat, "1"); // 没有: 0, total 3 in [2, 4]
        // Rows 9 and 10 hold the last answer and the result, at the same total of 3 as the plain
        // run.
        assertEquals("可能为普通感冒，可对症用药，症状加重请就医。", textAt(rows, 10, R.id.tv_diagnose_result));
    }

    private static String question(RecyclerView rows, int position) {
        // Reads the title from the adapter's data rather than from a laid-out view, so rows off
        // screen work too.
        return ((QuestionEntity) ((BaseQuickAdapter) rows.getAdapter()).getItem(position)).getTitle();
    }

    @Test
    public void quickConsultation_opensAndLoadsItsPage() throws Exception {
        Activity home = AppHost.launch();
        logIn();
        // The quick consultation entry is tapped after a login.
        home.findViewById(R.id.tv_answer).performClick();
        QuickDetailActivity page = next(QuickDetailActivity.class);
        WebView web = page.findViewById(R.id.wb_content);
        String url = "https://robot-lib-achieve.zuoshouyisheng.com/?app_id=YOUR_APP_ID";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The shadow WebView loads nothing, so onPageFinished is called by hand; the page's client
        // answers by loading a javascript: URL that starts a timer on the k-header elements.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:setInterval(()=>{document.getElementsByClassName('k-header')"));
    }

    @Test
    public void steps_countedFromTheSensorShowOnHomeAndLiveOnTheStepPage() throws Exception {
        Activity home = AppHost.launch();
        // The counter reports steps since boot, so the readings 1000 and then 1250 count as 250
        // walked steps.
        walk(1000);
        walk(1250);
        // One tick lets the helper poll before the home tab is refreshed to show the count.
        tick();
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        TextView homeSteps = home.findViewById(R.id.tv_step_num);
        AppHost.waitFor(() -> "250步".equals(homeSteps.getText().toString()));

        logIn();
        home.findViewById(R.id.rl_step).performClick();
        StepManagerActivityActivity page = next(StepManagerActivityActivity.class);
        TextView steps = page.findViewById(R.id.tv_health_step_manager_current_step);
        assertEquals("250", steps.getText().toString());
        // Raising the counter to 1300 and polling once updates the open page live to 300.
        walk(1300);
        tick();
        assertEquals("300", steps.getText().toString());
        // Distance and calories follow the steps: 300 steps give 0.18 and 15, while the 250 steps
        // in the next test give 0.15 and 12.
        assertEquals("0.18", text(page, R.id.tv_health_step_manager_distance));
        assertEquals("15", text(page, R.id.tv_health_step_manager_calorie));
    }

    @Test
    public void steps_todayTheWeeksBarsAndAPastWeekday() throws Exception {
        // The steps are walked before the app launches, and the step page still opens on 250.
        walk(1000);
        walk(1250);
        logIn();
        AppHost.launch().findViewById(R.id.rl_step).performClick();
        StepManagerActivityActivity page = next(StepManagerActivityActivity.class);
        assertEquals("250", text(page, R.id.tv_health_step_manager_current_step));
        assertEquals("0.15", text(page, R.id.tv_health_step_manager_distance));
        assertEquals("12", text(page, R.id.tv_health_step_manager_calorie));

        BarChart week = page.findViewById(R.id.barchart_health_step_week_record);
        AppHost.waitFor(() -> week.getData() != null);
        IBarDataSet bars = week.getData().getDataSetByIndex(0);
        // Seven bars end with today. Index 6 is labelled today, index 5 is yesterday, with its day
        // of the month and the server's 8200, and index 4 is the day before with 6500.
        assertEquals(7, bars.getEntryCount());
        assertEquals(8200f, bars.getEntryForIndex(5).getY(), 0f);
        assertEquals(6500f, bars.getEntryForIndex(4).getY(), 0f);
        assertEquals("今日", week.getXAxis().getFormattedLabel(6));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        assertEquals(String.valueOf(yesterday.get(Calendar.DATE)), week.getXAxis().getFormattedLabel(5));

        // each weekday button is that day of this week (日 first): today live, an earlier day the
        // server's figures, a later day zeros
        int[] days = {R.id.tv_health_step_week_sunday, R.id.tv_health_step_week_monday, R.id.tv_health_step_week_tuesday,
                R.id.tv_health_step_week_wednesday, R.id.tv_health_step_week_thursday, R.id.tv_health_step_week_friday,
                R.id.tv_health_step_week_saturday};
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 indexes the days array from Sunday.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertTrue(page.findViewById(days[today]).isSelected());
        // Guarded so the earlier and later days exist within this week; on a Sunday or a Saturday
        // one side is skipped.
        if (today > 0) {
            page.findViewById(days[today - 1]).performClick();
            // The day before today shows the server's 8200 steps, as on yesterday's bar: 4.9
            // distance, 410 calories and 4100 seconds, which is 1h08m20s or half a second a step.
            assertEquals("8200", text(page, R.id.tv_health_step_manager_current_step));
            assertEquals("4.9", text(page, R.id.tv_health_step_manager_distance));
            assertEquals("410", text(page, R.id.tv_health_step_manager_calorie));
            assertEquals("1h08m20s", text(page, R.id.tv_health_step_manager_time));
            idle();
        }
        if (today < 6) {
            page.findViewById(days[today + 1]).performClick();
            // A day still to come has no figures and shows zeros.
            assertEquals("0", text(page, R.id.tv_health_step_manager_current_step));
            assertEquals("0.0", text(page, R.id.tv_health_step_manager_distance));
            idle();
        }
        // Tapping today again returns to the live count.
        page.findViewById(days[today]).performClick();
        assertEquals("250", text(page, R.id.tv_health_step_manager_current_step));
    }

    @Test
    public void steps_ofALoggedInUserAreUploadedAtStartAndAfterAMinuteWithoutNewSteps() throws Exception {
        walk(1000);
        walk(1250);
        logIn();
        AppHost.launch();
        // A logged-in launch uploads at once, and the toast marks the upload as done.
        AppHost.waitFor(() -> "打印步数上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(250, todayOnServer());

        // a long rest before the walk does not shorten the minute after it
        for (int i = 0; i < 100; i++) {
            tick();
        }
        // After 100 idle seconds, the walk to 1300 starts the minute afresh. Two polls, a 300 ms
        // pause and an idle give any early upload time to arrive, and the server must still hold
        // 250.
        walk(1300);
        tick();
        tick();
        Thread.sleep(300);
        idle();
        assertEquals(250, todayOnServer());
        // Another 61 seconds pass the minute after the last new step, and the upload of 300
        // follows.
        for (int i = 0; i < 61; i++) {
            tick();
        }
        AppHost.waitFor(() -> todayOnServer() == 300);
    }

    @Test
    public void steps_dayDistanceCountsBackAcrossNewYear() {
        // From a day early in one year back to a day late in the year before, five days apart, the
        // signed count is -5.
        assertEquals(-5, StepManagerActivityPresenter.differentDays(
                new GregorianCalendar(2026, Calendar.JANUARY, 2).getTime(),
                new GregorianCalendar(2025, Calendar.DECEMBER, 28).getTime()));
    }

    /** What opens the guided quick ask (nothing in the app calls it yet), with its types loaded. */
    private static QuickAskActivity openQuickAsk() throws Exception {
        // Launches, opens the quick ask through the health API and waits for its three types.
        AppHost.launch();
        ModuleManager.getHealthApi().openQuickAskActivity();
        QuickAskActivity ask = next(QuickAskActivity.class);
        RecyclerView grid = ask.findViewById(R.id.rv_health_quick_ask);
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        return ask;
    }

    /** Picks 感冒 and goes on to its first question. */
    private static QuickAskQuestionActivity firstType(QuickAskActivity ask) throws Exception {
        // The first type is picked, then the ok button starts the question page, which is ready
        // once the first question row appears.
        RecyclerView grid = ask.findViewById(R.id.rv_health_quick_ask);
        assertEquals("感冒", textAt(grid, 0, R.id.tv_health_item_classify));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ask.findViewById(R.id.tv_health_quick_ask_ok).performClick();
        QuickAskQuestionActivity chat = next(QuickAskQuestionActivity.class);
        RecyclerView rows = chat.findViewById(R.id.rv_health_quick_ask_question_list);
        AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        return chat;
    }

    /** Taps the option row (1 = first option), then the next button. */
    private static void choose(TestSectionQuestionActivity question, int row) {
        RecyclerView rows = question.findViewById(R.id.rv_health_test_section_question);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        question.findViewById(R.id.tv_health_test_section_question).performClick();
        idle();
    }

    /**
     * Types the option number, an empty one included, and taps send.
     */
    private static void send(QuickAskQuestionActivity chat, String number) {
        ((EditText) chat.findViewById(R.id.et_health_quick_ask_question)).setText(number);
        chat.findViewById(R.id.tv_health_quick_ask_send).performClick();
        idle();
    }

    private static SensorManager sensors() {
        // The application's shadowed SensorManager, used by both setUp and walk.
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** The step counter (steps since boot) reports a new value. */
    private static void walk(int counter) {
        // The event goes to each listener registered for the counter; the value is the cumulative
        // count, sent with a fixed timestamp.
        Sensor sensor = sensors().getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{counter}).setTimestamp(1).build());
    }

    /** One second passes: the step helper polls the service once. */
    private static void tick() {
        // idleFor moves the paused main looper's clock forward one second and runs the tasks that
        // fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Today's steps as the stand-in server has them for the demo user (last day of the week). */
    private static int todayOnServer() {
        try {
            // Reads the server's week with the stored token; index 6 is today.
            HttpURLConnection c = (HttpURLConnection) new URL(sServer.baseUrl() + "healthSteps/week").openConnection();
            c.setRequestProperty("token", SPUtils.getInstance().getString("token"));
            JsonArray week = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("data");
            return week.get(6).getAsJsonObject().get("day_step").getAsInt();
        } catch (Exception e) {
            // Wrapping failures in AssertionError keeps the method free of checked exceptions, so
            // it can run inside waitFor's lambda.
            throw new AssertionError(e);
        }
    }

    /** Logs the demo account in on the stand-in and keeps the token where the login page keeps it. */
    private static void logIn() throws Exception {
        // A POST to the login endpoint; the token comes back in data.t.
        HttpURLConnection c = (HttpURLConnection) new URL(sServer.baseUrl() + "login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("phone=13800000000&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        String token = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("t").getAsString();
        // The token is stored under the token key and in HttpDataSource, so later app requests
        // carry it.
        SPUtils.getInstance().put("token", token);
        HttpDataSource.getInstance().setToken(token);
    }

    private static String root() {
        // The loopback address at the server's port, which prefixes the server's page and image
        // links.
        return "http://127.0.0.1:" + sServer.getPort() + "/";
    }

    /** Runs the page the app started last. */
    private static <T extends Activity> T next(Class<T> type) {
        // AppHost.startedActivity gives the intent started for that page; setup runs the activity
        // through to resumed.
        T activity = Robolectric.buildActivity(type, AppHost.startedActivity(type)).setup().get();
        idle();
        return activity;
    }

    private static void assertStartedNoPage() {
        // Drains every started intent. Any intent that names a component means a page was opened
        // and fails the test; intents with no component are allowed.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertEquals(null, intent.getComponent());
        }
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String textAt(RecyclerView list, int position, int id) {
        idle();
        // Scrolling first gives rows beyond the screen a holder; null still comes back when none
        // is laid out.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
