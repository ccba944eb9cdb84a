/*
 * Screen for creating or editing a delivery address: a non-null addressEntity selects edit mode
 * and pre-fills the form, otherwise the form starts empty. The presenter loads the province tree
 * asynchronously into areaEntities. The province, city and county strings plus cityEntities and
 * countyEntities hold the current cascade, which refushAddress and setList keep in step with the
 * labels. Each picker choice resets the levels below it. Saving validates the form and calls the
 * presenter's update or add, whose success callbacks post an AddressEvent and close the screen.
 */
package com.health.shop.address.addressadd;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.health.api.shop.AddressEntity;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.event.AddressEvent;
import com.health.shop.event.EventManager;
import com.pridenia.core.event.AreaEntity;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.picker.picker.SinglePicker;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/addressAdd", name = "添加地址")
public class AddressAddActivity extends BaseActivity implements AddressAddContract.View {
    /**
     * Selected name for each level; null or empty means not chosen, which both the labels and the
     * save checks test with TextUtils.isEmpty.
     */
    private String province;
    private String city;
    private String county;
    private static final String TAG = "AddressAddActivity";
    /**
     * Full province tree from the presenter; null until getAreaListSuc runs, so the province
     * picker and setList do nothing before then.
     */
    private List<AreaEntity> areaEntities;
    /**
     * Children of the chosen province and city, always cleared and refilled in place rather than
     * replaced.
     */
    private List<AreaEntity> cityEntities = new ArrayList<>();
    private List<AreaEntity> countyEntities = new ArrayList<>();
    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.edit_name)
    EditText mEditName;
    @BindView(R2.id.edit_phone)
    EditText mEditPhone;
    @BindView(R2.id.edit_province)
    TextView mEditProvince;
    @BindView(R2.id.edit_city)
    TextView mEditCity;
    @BindView(R2.id.edit_area)
    TextView mEditArea;
    @BindView(R2.id.edit_address)
    EditText mEditAddress;
    @BindView(R2.id.switch_button)
    SwitchButton mSwitchButton;

    private AddressAddContract.Presenter mPresenter;

    /**
     * Filled from the "address" extra by the ARouter injector; null selects create mode.
     */
    @Autowired(name = "address")
    AddressEntity addressEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_addressadd;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The presenter must exist before getAreaList is called below, so initialize runs first.
        initialize();
        if (addressEntity != null) {
            mCommonTitleBar.getCenterTextView().setText("编辑地址");
            // initView copies the region names before refushAddress shows them; areaEntities is
            // still null here, so setList returns early and the child lists are built later in
            // getAreaListSuc.
            initView();
            refushAddress();
        } else {
            mCommonTitleBar.getCenterTextView().setText("新建地址");
        }
        // Requested in both modes; when it arrives, getAreaListSuc rebuilds the city and county
        // lists for any names already held, which lets an edited address open its city and county
        // pickers.
        mPresenter.getAreaList();
    }

    private void initView() {
        mEditName.setText(addressEntity.user_name);
        mEditPhone.setText(addressEntity.tel_number);
        province = addressEntity.province;
        city = addressEntity.city;
        county = addressEntity.county;
        mEditAddress.setText(addressEntity.detail_info);
        mSwitchButton.setChecked(addressEntity.isDefault());
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new AddressAddPresenter(this);
        mPresenter.init();
    }

    /**
     * Shows each of the three names, or empty text when a level is unset, then rebuilds the child
     * lists through setList.
     */
    private void refushAddress() {
        if (!TextUtils.isEmpty(province)) {
            mEditProvince.setText(province);
        } else {
            mEditProvince.setText("");
        }
        if (!TextUtils.isEmpty(city)) {
            mEditCity.setText(city);
        } else {
            mEditCity.setText("");
        }
        if (!TextUtils.isEmpty(county)) {
            mEditArea.setText(county);
        } else {
            mEditArea.setText("");
        }
        setList();
    }

    /**
     * Rebuilds the child lists by matching held names. If province names an entry with three
     * districts, cityEntities gets those three; if city then matches one of them, that entry's
     * districts fill countyEntities. The loops never break, so with duplicate names the last match
     * wins. When nothing matches, the list keeps its earlier contents.
     */
    private void setList() {
        if (areaEntities == null || areaEntities.size() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(province)) {
            for (int i = 0; i < areaEntities.size(); i++) {
                if (areaEntities.get(i).name.equals(province)) {
                    cityEntities.clear();
                    cityEntities.addAll(areaEntities.get(i).districts);
                }
            }
        }
        if (!TextUtils.isEmpty(city)) {
            // Without a city list no county can be matched, so stop here.
            if (cityEntities.size() == 0) {
                return;
            }
            for (int i = 0; i < cityEntities.size(); i++) {
                if (cityEntities.get(i).name.equals(city)) {
                    countyEntities.clear();
                    countyEntities.addAll(cityEntities.get(i).districts);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @OnClick(R2.id.ll_province)
    public void onMLlProvinceClicked() {
        // Nothing to pick until the area list has loaded; this returns silently, while the city
        // and county handlers toast a prompt.
        if (areaEntities == null || areaEntities.size() == 0) {
            return;
        }
        SinglePicker<AreaEntity> picker = new SinglePicker<>(this, areaEntities);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<AreaEntity>() {
            @Override
            public void onItemPicked(int index, AreaEntity item) {
                // A new province invalidates the lower levels, so city and county are cleared and
                // the city list is refilled from the picked province's districts.
                province = item.name;
                city = "";
                county = "";
                cityEntities.clear();
                cityEntities.addAll(item.districts);
                countyEntities.clear();
                refushAddress();
            }
        });
        picker.setOnGetItemPickListener(new SinglePicker.OnWheelGetItemListener<AreaEntity>() {
            @Override
            public String onWheeled(int index, AreaEntity areaEntity) {
                return areaEntity.name;
            }
        });
        picker.setItems(areaEntities);
        picker.show();

    }

    @OnClick(R2.id.ll_city)
    public void onMLlCityClicked() {
        // An empty city list means there is nothing to choose yet; the toast asks the user to pick
        // a province first.
        if (cityEntities == null || cityEntities.size() == 0) {
            ToastUtils.showShort("请选择省");
            return;
        }
        SinglePicker<AreaEntity> picker = new SinglePicker<AreaEntity>(this, cityEntities);
        picker.setOnGetItemPickListener(new SinglePicker.OnWheelGetItemListener<AreaEntity>() {
            @Override
            public String onWheeled(int index, AreaEntity areaEntity) {
                return areaEntity.name;
            }
        });
        picker.setItems(cityEntities);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<AreaEntity>() {
            @Override
            public void onItemPicked(int index, AreaEntity item) {
                // Choosing a city clears the county and refills countyEntities from the picked
                // city's districts.
                city = item.name;
                county = "";
                countyEntities.clear();
                countyEntities.addAll(item.districts);
                refushAddress();
            }
        });
        picker.show();

    }

    @OnClick(R2.id.ll_area)
    public void onMLlAreaClicked() {
        if (countyEntities == null || countyEntities.size() == 0) {
            ToastUtils.showShort("请选择市");
            return;
        }
        SinglePicker<AreaEntity> picker = new SinglePicker<AreaEntity>(this, countyEntities);
        picker.setOnGetItemPickListener(new SinglePicker.OnWheelGetItemListener<AreaEntity>() {
            @Override
            public String onWheeled(int index, AreaEntity areaEntity) {
                return areaEntity.name;
            }
        });
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<AreaEntity>() {
            @Override
            public void onItemPicked(int index, AreaEntity item) {
                county = item.name;
                refushAddress();
            }
        });
        picker.setItems(countyEntities);
        picker.show();
    }

    /**
     * Checks name, phone, province, city, county and detail address in that order and toasts at
     * the first empty one; text fields are trimmed, so whitespace-only input counts as empty.
     */
    @OnClick(R2.id.tv_save)
    public void onMTvAddClicked() {
        String name = mEditName.getText().toString().trim();
        String phone = mEditPhone.getText().toString().trim();
        String address = mEditAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写手机号码");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showShort("请选择省份");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showShort("请选择市");
            return;
        }
        if (TextUtils.isEmpty(county)) {
            ToastUtils.showShort("请选择区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请填写详细地址");
            return;
        }
        // Edit mode updates the record by its id; otherwise a new address is added. Both pass the
        // literal "111" in the postalCode position and map the switch to 1 or 0 for isDefault.
        if (addressEntity != null) {
            mPresenter.updateAddress(addressEntity.id,city, county, address, "111", province, phone, name,mSwitchButton.isChecked() ? 1 : 0);
        } else {
            mPresenter.addAddress(city, county, address, "111", province, phone, name, mSwitchButton.isChecked() ? 1 : 0);
        }
    }

    @Override
    public void getAreaListSuc(List<AreaEntity> areaEntities) {
        this.areaEntities = areaEntities;
        setList();
    }


    @Override
    public void addAddressSuc() {
        ToastUtils.showShort("添加成功");
        EventManager.getInstance().postAddressEvent(new AddressEvent());
        finish();
    }

    @Override
    public void updateAddressSuc() {
        ToastUtils.showShort("修改成功");
        EventManager.getInstance().postAddressEvent(new AddressEvent());
        finish();
    }
}
