/*
 * Drives the order flow on Robolectric: buyNow from the inherited helpers opens the confirm page,
 * submit moves on to the pay page and waits there for the balances, and each test then pays or
 * fails and checks the result. The address tests stay on the confirm page and the address picker.
 * The payment tests check the screens and also read the order state and the customer's e-card
 * balance back from the server with post, after the pages have moved on.
 */
package com.health.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.health.app.AppHost;
import com.health.entity.OrderPayEntity;
import com.health.home.homepage.HomePageActivity;
import com.health.shop.address.addresslist.AddressListActivity;
import com.health.shop.order.confirmorder.ConfirmOrderActivity;
import com.health.shop.order.detail.OrderDetailActivity;
import com.health.shop.order.list.OrderListActivity;
import com.health.shop.order.orderpay.OrderPayActivity;
import com.health.shop.order.paysuc.PaySucActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shipping address on the confirm page, paying, and the pay-success page. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest extends ShopPages {

    /** Submits the confirm page and waits on the pay page until the balances are in. */
    private static OrderPayActivity submit(ConfirmOrderActivity confirm) throws Exception {
        // The e-card label gets its amount prefix only after the balances have loaded, so callers
        // can read and compare amounts as soon as this returns.
        click(confirm.findViewById(R.id.tv_pay));
        OrderPayActivity pay = next(OrderPayActivity.class);
        AppHost.waitFor(() -> text(pay, R.id.tv_ecard).startsWith("E卡支付：¥"));
        return pay;
    }

    private static String state(long orderId) throws Exception {
        // The greedy pattern keeps only the digits after the last "state": key in the detail body,
        // e.g. {"id":7,"state":1} becomes "1"; a body with no such key is returned unchanged, so
        // the caller's comparison fails.
        return post("order/detail/" + orderId, "").replaceAll(".*\"state\":(\\d+).*", "$1");
    }

    @Test
    public void confirmTakesTheDefaultAddressOrAPickedOne() throws Exception {
        AppHost.launch();
        // The default address is already filled in when the confirm page opens, before any
        // picking.
        ConfirmOrderActivity confirm = buyNow(3, 0, "￥128.0", "库存：150");
        assertEquals("张三", text(confirm, R.id.tv_name));
        assertEquals("湖北省武汉市洪山区珞喻路100号", text(confirm, R.id.tv_address));

        // Tapping the address row opens the picker, whose rows load asynchronously, so the test
        // waits for both saved addresses before tapping one.
        click(confirm.findViewById(R.id.rl_address));
        AddressListActivity picker = next(AddressListActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Picking the second row closes the picker and hands that address back to the confirm
        // page, which is still open.
        click(row(list, 1));
        assertTrue(picker.isFinishing());
        assertEquals("李四", text(confirm, R.id.tv_name));
        assertEquals("湖北省十堰市茅箭区人民北路8号", text(confirm, R.id.tv_address));
    }

    @Test
    public void submittingWithoutAnAddressAsksForOne() throws Exception {
        // Deleting both saved addresses before launch leaves the confirm page on its no-address
        // view, and submitting is then refused with a toast instead of opening the pay page.
        post("address/delete", "id=1");
        post("address/delete", "id=2");
        AppHost.launch();
        ConfirmOrderActivity confirm = buyNow(3, 0, "￥128.0", "库存：150");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_address_no).getVisibility());
        click(confirm.findViewById(R.id.tv_pay));
        waitForToast("请选择收货地址");
    }

    @Test
    public void paysByECardWithThePayPassword() throws Exception {
        AppHost.launch();
        OrderPayActivity pay = submit(buyNow(3, 0, "￥128.0", "库存：150"));
        assertEquals("￥128.0", text(pay, R.id.tv_money));
        // The card holds 200.0 and the order costs 128.0, so paying by card should leave 200.0 −
        // 128.0 = 72.0, the figure the customer info below must report.
        assertEquals("E卡支付：¥200.0", text(pay, R.id.tv_ecard));
        click(pay.findViewById(R.id.ll_ecard));
        click(pay.findViewById(R.id.tv_pay));
        typePayPassword("123456");
        // The success page carries the new order's id in its orderId extra, which is used to ask
        // the server for the order's state.
        PaySucActivity done = next(PaySucActivity.class);
        // awaiting shipment
        assertEquals("1", state(done.getIntent().getLongExtra("orderId", 0)));
        assertTrue(post("customer/info", "").contains("\"ebalance\":72.0"));
    }

    @Test
    public void cardAndBalanceNeedEnoughMoneyAndTheRightPassword() throws Exception {
        AppHost.launch();
        // 299 and 8 freight: more than the card's 200, less than the balance's 500
        OrderPayActivity pay = submit(buyNow(4, 1, "￥299.0", "库存：30"));
        // The card cannot cover 307, so choosing it gives a toast and the pay type stays on
        // Alipay, the default.
        click(pay.findViewById(R.id.ll_ecard));
        waitForToast("E卡金额不足");
        assertEquals(OrderPayActivity.TYPE_ZFB, pay.mType);

        // The balance covers the amount, so switching to it is accepted, but a wrong password
        // gives a toast and no page is started.
        click(pay.findViewById(R.id.ll_balance));
        assertEquals(OrderPayActivity.TYPE_BALANCE, pay.mType);
        click(pay.findViewById(R.id.tv_pay));
        typePayPassword("654321");
        waitForToast("支付密码错误");
        assertNull(startedPage());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        AppHost.launch();
        OrderPayActivity pay = submit(buyNow(3, 0, "￥128.0", "库存：150"));
        // The order id is taken from the entity the confirm page passed in, because neither
        // payment here reaches a success page that would carry it.
        long orderId = ((OrderPayEntity) pay.getIntent().getSerializableExtra("subOrderEntity")).orderId;

        // Alipay is the default; its stand-in answers "cancelled"
        click(pay.findViewById(R.id.tv_pay));
        // The loading dialog for the Alipay call is captured right after the tap; once it hides, a
        // short sleep and an idle main looper give any delayed page start time to run before
        // asserting that none did.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !loading.isShowing());
        Thread.sleep(300);
        idle();
        assertNull(startedPage());

        // no WeChat on this device
        click(pay.findViewById(R.id.ll_wx));
        click(pay.findViewById(R.id.tv_pay));
        waitForToast("支付失败");
        // Neither attempt changed the order: the server still reports state 0.
        assertEquals("0", state(orderId));
    }

    @Test
    public void paySuccessLeadsToTheOrdersAndTheOrder() throws Exception {
        AppHost.launch();
        OrderPayActivity pay = submit(buyNow(3, 0, "￥128.0", "库存：150"));
        // This time the order is paid from the balance with the working password, to reach the
        // success page.
        click(pay.findViewById(R.id.ll_balance));
        click(pay.findViewById(R.id.tv_pay));
        typePayPassword("123456");
        PaySucActivity done = next(PaySucActivity.class);

        // My-orders opens two pages together: the home page and the order list.
        click(done.findViewById(R.id.tv_myorder));
        assertEquals(new HashSet<>(Arrays.asList(HomePageActivity.class.getName(), OrderListActivity.class.getName())),
                nextPages(2).keySet());

        // Going back from the success page opens three: home, the order list and this order's
        // detail. Robolectric does not start the detail page on its own, so it is built and set up
        // from the captured intent, then checked for the paid status and the bought item in its
        // first row.
        click(done.findViewById(R.id.tv_pay_back));
        Map<String, Intent> pages = nextPages(3);
        assertTrue(pages.containsKey(HomePageActivity.class.getName()) && pages.containsKey(OrderListActivity.class.getName()));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                pages.get(OrderDetailActivity.class.getName())).setup().get();
        AppHost.waitFor(() -> text(detail, R.id.tv_status).equals("待发货"));
        assertEquals("深海鱼油软胶囊", text(row(detail.findViewById(R.id.recycler_view), 0), R.id.tv_name));
    }
}
