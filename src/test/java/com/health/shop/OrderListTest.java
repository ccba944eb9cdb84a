/*
 * Walks the order list reached from the mine tab, where each tab holds an OrderListFragment
 * filtered by a trade-state type. Actions on orders are checked against both the screen and the
 * server's stored state. The tests also follow a shipped order into its detail and logistics
 * pages, and review a received order with a photo. The photo reaches the picker as a temp file
 * served through the Photos content provider, and the uploaded image is read back over HTTP.
 */
package com.health.shop;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.health.app.AppHost;
import com.health.shop.comment.evaluate.EvaluateActivity;
import com.health.shop.logistics.LogisticsActivity;
import com.health.shop.order.detail.OrderDetailActivity;
import com.health.shop.order.list.OrderListActivity;
import com.health.shop.order.list.OrderListFragment;
import com.pridenia.ModuleManager;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status and the actions on them, the order detail, logistics and reviews. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends ShopPages {

    private static OrderListActivity orders() throws Exception {
        // 我的 → 我的订单
        click(tab(3).findViewById(R.id.tv_mine_order));
        return next(OrderListActivity.class);
    }

    /** The list of the tab whose trade state is type, once it holds count orders. */
    private static RecyclerView tab(OrderListActivity orders, int type, int count) throws Exception {
        // Only fragments already attached are searched, so the pager must have created the tab's
        // fragment. Each tab loads asynchronously, hence the wait for count.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && ((OrderListFragment) f).type == type) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                AppHost.waitFor(() -> list.getAdapter().getItemCount() == count);
                return list;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The shown action buttons of an order row. */
    private static String buttons(View row) {
        // Reads the three button slots in the fixed order gray1, gray2, blue and joins the visible
        // labels with single spaces, so hidden slots drop out.
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tv_gray1, R.id.tv_gray2, R.id.tv_blue}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.append(text(row, id)).append(' ');
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void tabsListOrdersByStateAndTheirActionsChangeIt() throws Exception {
        OrderListActivity orders = orders();
        // Type -1 is the tab holding all six orders.
        assertEquals(6, tab(orders, -1, 6).getAdapter().getItemCount());
        View unpaid = row(tab(orders, 0, 1), 0);
        assertEquals("待付款", text(unpaid, R.id.tv_status));
        assertEquals("取消订单 支付订单", buttons(unpaid));
        // the card itself opens the order's detail, whatever its state
        click(unpaid);
        // The card passes its id as the orderId extra; 10001 is the unpaid order.
        assertEquals(10001, next(OrderDetailActivity.class).getIntent().getLongExtra("orderId", 0));
        View paid = row(tab(orders, 1, 1), 0);
        assertEquals("提醒卖家发货", buttons(paid));
        View shipped = row(tab(orders, 2, 1), 0);
        assertEquals("查看物流 确认收货", buttons(shipped));

        // The first button on the unpaid card cancels it after a confirm dialog, and its tab then
        // empties.
        click(unpaid.findViewById(R.id.tv_gray1));
        confirm();
        waitForToast("取消成功");
        tab(orders, 0, 0);
        // The paid order's only button sends a reminder to the seller.
        click(paid.findViewById(R.id.tv_gray1));
        waitForToast("提醒成功");
        // Confirming receipt behind a dialog empties the shipped tab.
        click(shipped.findViewById(R.id.tv_blue));
        confirm();
        waitForToast("确认收货成功");
        tab(orders, 2, 0);
        // On the server, order 10005 now reads state 8, the type the review tab below filters on,
        // and the cancelled 10001 reads state 4.
        assertTrue(post("order/detail/10005", "").contains("\"state\":8"));
        assertTrue(post("order/detail/10001", "").contains("\"state\":4"));
        // The all tab still lists six orders after these changes.
        AppHost.failedRefreshEnds((SmartRefreshLayout) tab(orders, -1, 6).getParent());
    }

    @Test
    public void shippedOrderShowsItsDetailAndLogistics() throws Exception {
        OrderListActivity orders = orders();
        View shipped = row(tab(orders, 2, 1), 0);
        // Tapping the product row nested inside the card also opens the order detail.
        click(row(shipped.findViewById(R.id.recycler_view), 0));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // Waits for the logistics line before reading the rest of the loaded detail.
        AppHost.waitFor(() -> text(detail, R.id.tv_logistics).startsWith("快件正在派送中"));
        assertEquals("待收货", text(detail, R.id.tv_status));
        assertEquals("发货时间：2024-05-15 09:20:00", text(detail, R.id.tv_order_delivertime));
        assertEquals("张三", text(detail, R.id.tv_address_name));
        assertEquals("乳清蛋白粉 900g", text(row(detail.findViewById(R.id.recycler_view), 0), R.id.tv_name));

        click(detail.findViewById(R.id.ll_logistics));
        LogisticsActivity logistics = next(LogisticsActivity.class);
        // The logistics page shows the carrier, the waybill number and four tracking entries.
        AppHost.waitFor(() -> text(logistics, R.id.tv_status).equals("正在派送"));
        assertEquals("承运来源：顺丰速运", text(logistics, R.id.tv_company));
        assertEquals("运单编号：SF1234567890", text(logistics, R.id.tv_no));
        assertEquals(4, ((RecyclerView) logistics.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Opened through the module API with a waybill number that has no tracking on the server,
        // so only the empty-state toast is expected.
        ModuleManager.getShopApi().openLogisticsActivity("YT0000000000");
        next(LogisticsActivity.class);
        waitForToast("暂无物流信息");
    }

    @Test
    public void reviewsAReceivedOrderWithAPhoto() throws Exception {
        OrderListActivity orders = orders();
        // the 待评价 tab
        click(((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab_view)).getChildAt(0)).getChildAt(4));
        // Tab index 4 in the strip shows the type-8 list; its card's blue button opens the review
        // page.
        click(row(tab(orders, 8, 1), 0).findViewById(R.id.tv_blue));
        EvaluateActivity review = next(EvaluateActivity.class);
        // The star rating and text are set per item, on the item's row.
        View item = row(review.findViewById(R.id.recycler_view), 0);
        ((RatingBar) item.findViewById(R.id.rb_star)).setRating(4);
        ((EditText) item.findViewById(R.id.tv_content)).setText("测温很准");

        // the photo cell opens the picker; the picked image is uploaded to the object store
        click(row(item.findViewById(R.id.recycler_photo), 0).findViewById(R.id.iv_image));
        // Tapping the photo cell starts a picker for a result, which is expected to be
        // ACTION_GET_CONTENT.
        ShadowActivity shadow = shadowOf(review);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A seven-byte temp file serves as the picked photo.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // the platform's picker hands the photo out by a content:// URI
        Robolectric.setupContentProvider(Photos.class, "photos");
        // Registering the provider under the photos authority lets the content URI built from the
        // file's path resolve. The URI is then delivered as the picker's OK result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos" + photo.getPath())));
        waitForToast("图片上传成功");
        RecyclerView photos = row(review.findViewById(R.id.recycler_view), 0).findViewById(R.id.recycler_photo);
        // After the upload, the photo list grows from one cell to two.
        assertEquals(2, photos.getAdapter().getItemCount());

        ((RatingBar) review.findViewById(R.id.rb_logistic_star)).setRating(5);
        ((RatingBar) review.findViewById(R.id.rb_lserve_star)).setRating(3);
        ((CheckBox) review.findViewById(R.id.cb_anonymity)).setChecked(true);
        // The title bar's right text submits the review.
        click(((CommonTitleBar) review.findViewById(R.id.common_title_bar)).getRightTextView());
        waitForToast("发表评价成功");
        assertTrue(review.isFinishing());

        // Reads the stored reviews of product 6 and checks the item stars, the text, the delivery
        // stars and the flag expected after ticking anonymity.
        String comments = post("comment/list", "product_id=6");
        assertTrue(comments, comments.contains("\"content\":\"测温很准\"") && comments.contains("\"star\":4")
                && comments.contains("\"delivery_star\":5") && comments.contains("\"none_state\":1"));
        // Pulls the uploaded image URL out of the JSON; fetching it must give back exactly the 7
        // bytes written.
        String url = comments.replaceAll(".*\"img_url_list\":\"(http[^\"]+/evaluate/[^\"]+)\".*", "$1");
        assertEquals(7, read((HttpURLConnection) new URL(url).openConnection()).length());
    }

    /** The picker's side: serves a file by a content:// URI whose path is the file's. */
    public static class Photos extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file named by the URI's path as read-only; the authority plays no part.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Reports every URI as PNG.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
