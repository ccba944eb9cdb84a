package com.health.app;

import android.app.Activity;

import com.health.pay.alipay.Alipay;
import com.health.pay.wxpay.WXPay;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The pay helpers as the home shell sets them up: no WeChat on this device, Alipay answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private final List<String> results = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @After
    public void tearDown() {
        AppHost.resetRouter();
    }

    @Test
    public void weChatPayReportsMissingWeChat() throws Exception {
        AppHost.launch();

        WXPay.getInstance().doPay("{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}", new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onError(int error_code) {
                results.add("error " + error_code);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        });

        assertEquals("error " + WXPay.NO_OR_LOW_WX, results.get(0));
    }

    @Test
    public void alipayUnpaidAnswerArrivesAsCancelOnTheMainThread() throws Exception {
        Activity activity = AppHost.launch();

        new Alipay(activity, "order-info", new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onDealing() {
                results.add("dealing");
            }

            @Override
            public void onError(int error_code) {
                results.add("error " + error_code);
            }

            @Override
            public void onCancel() {
                results.add("cancel " + (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()));
            }
        }).doPay();

        AppHost.waitFor(() -> !results.isEmpty());
        assertEquals("cancel true", results.get(0));
    }
}
