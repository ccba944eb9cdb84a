/*
 * Covers the address pages reached from the mine tab: the list of two addresses, switching the
 * default, deleting, and adding and editing through the form with its chained province, city and
 * district wheel pickers. The default flag is checked in the server's own address list, parsed
 * with a regular expression, and the rest on screen.
 */
package com.health.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.health.app.AppHost;
import com.health.shop.address.addressadd.AddressAddActivity;
import com.health.shop.address.addresslist.AddressListActivity;
import com.health.utils.AreaUitils;
import com.pridenia.core.event.AreaEntity;
import com.pridenia.ui.titlebar.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My addresses: the list, the default, deleting, adding and editing. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ShopPages {

    /**
     * Opens the address list from the mine tab and waits until it holds count rows, since it fills
     * asynchronously.
     */
    private static RecyclerView addresses(int count) throws Exception {
        // 我的 → 地址管理
        click(tab(3).findViewById(R.id.tv_mine_address_manager));
        AddressListActivity page = next(AddressListActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Picks the named area in the wheel dialog on top, and returns it. */
    private static AreaEntity pick(List<AreaEntity> areas, String name) {
        // The dialog's content view is the wheel, which is set to the index of the matching name.
        // If no name matches, the wheel keeps its current value, and that area is what gets
        // returned.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = (NumberPicker) shadowOf(dialog).getView();
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).name.equals(name)) {
                wheel.setValue(i);
            }
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return areas.get(wheel.getValue());
    }

    /** Each address's detail and default state, as the stand-in keeps them. */
    private static String defaults() {
        try {
            // Each match lazily skips to the next detail_info, keeps its text and the single-digit
            // default_state, then consumes everything up to the next {. The body thus becomes
            // detail:state pairs such as 人民北路8号:1 珞喻路100号:0. Checked exceptions are wrapped so
            // waitFor lambdas can call it.
            return post("address/list", "").replaceAll(".*?\"detail_info\":\"([^\"]+)\",\"default_state\":(\\d)[^{]*", "$1:$2 ").trim();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String title(AddressAddActivity form) {
        return ((CommonTitleBar) form.findViewById(R.id.common_title_bar)).getCenterTextView().getText().toString();
    }

    private static void save(AddressAddActivity form, String message) throws Exception {
        click(form.findViewById(R.id.tv_save));
        waitForToast(message);
    }

    @Test
    public void listKeepsOneDefaultAndDeletes() throws Exception {
        // The account starts with two addresses.
        RecyclerView list = addresses(2);
        assertEquals("张三", text(row(list, 0), R.id.tv_name));
        assertEquals("13900000000", text(row(list, 1), R.id.iv_phone));

        // Making row 1 the default must clear row 0's flag on the server, leaving a single 1.
        click(row(list, 1).findViewById(R.id.tv_default));
        // only one default at a time
        AppHost.waitFor(() -> defaults().equals("人民北路8号:1 珞喻路100号:0"));

        // Deleting asks for confirmation first; afterwards the other address moves up to row 0.
        click(row(list, 0).findViewById(R.id.tv_del));
        confirm();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李四", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void addsWithTheAreaPickersAndEdits() throws Exception {
        RecyclerView list = addresses(2);
        // The add button sits on the list page, so it is found from the list's root view rather
        // than from a row.
        click(list.getRootView().findViewById(R.id.tv_add));
        AddressAddActivity form = next(AddressAddActivity.class);
        assertEquals("新建地址", title(form));

        // Each save names the first missing field, in the order name, phone, province, city,
        // district, detail. The city and district pickers refuse to open until the level above has
        // been chosen.
        save(form, "请填写收货人");
        ((EditText) form.findViewById(R.id.edit_name)).setText("王五");
        save(form, "请填写手机号码");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13700000000");
        save(form, "请选择省份");
        click(form.findViewById(R.id.ll_city));
        waitForToast("请选择省");
        click(form.findViewById(R.id.ll_province));
        // Province areas come from AreaUitils, and each chosen area's districts feed the next
        // wheel.
        AreaEntity hubei = pick(AreaUitils.getStates(form), "湖北省");
        save(form, "请选择市");
        click(form.findViewById(R.id.ll_area));
        waitForToast("请选择市");
        click(form.findViewById(R.id.ll_city));
        AreaEntity wuhan = pick(hubei.districts, "武汉市");
        save(form, "请选择区");
        click(form.findViewById(R.id.ll_area));
        pick(wuhan.districts, "洪山区");
        save(form, "请填写详细地址");
        ((EditText) form.findViewById(R.id.edit_address)).setText("光谷大道1号");
        save(form, "添加成功");
        assertTrue(form.isFinishing());
        // Back on the list, the new address appears as a third row, with its area names joined in
        // front of the detail.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("湖北省武汉市洪山区光谷大道1号", text(row(list, 2), R.id.tv_address));

        // edit: the form gets the address through ARouter's serialization service
        click(row(list, 1).findViewById(R.id.tv_edit));
        AddressAddActivity edit = next(AddressAddActivity.class);
        // The edit form opens prefilled from the row. Only the detail is changed, and the list row
        // then shows the new full address.
        assertEquals("编辑地址", title(edit));
        assertEquals("李四", text(edit, R.id.edit_name));
        assertEquals("十堰市", text(edit, R.id.edit_city));
        ((EditText) edit.findViewById(R.id.edit_address)).setText("人民南路9号");
        save(edit, "修改成功");
        AppHost.waitFor(() -> text(row(list, 1), R.id.tv_address).equals("湖北省十堰市茅箭区人民南路9号"));
    }
}
