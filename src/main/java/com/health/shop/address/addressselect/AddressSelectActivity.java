/*
 * Shows a city picker with a header for the located city from the intent and a list of provinces
 * that open into their cities. onCreate sets up the presenter, reads the "locationCity" extra,
 * fills the header and builds the two-level list from AreaUitils.getStates. A city can be picked
 * by tapping the header or a city row in AddressSelectAdapter. Either way it is stored through the
 * shop API, posted as a CitySelEvent, and the page closes.
 */
package com.health.shop.address.addressselect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.data.remote.entity.CitySelLeve0Item;
import com.health.shop.data.remote.entity.CitySelLeve1Item;
import com.health.utils.AreaUitils;
import com.pridenia.ModuleManager;
import com.pridenia.core.AppEventManager;
import com.pridenia.core.event.AreaEntity;
import com.pridenia.core.event.CitySelEvent;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/citySel", name = "城市选择页面")
public class AddressSelectActivity extends BaseActivity implements AddressSelectContract.View {

    private static final String TAG = "AddressSelectActivity";
    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    private AddressSelectContract.Presenter mPresenter;
    private AddressSelectAdapter selectAdapter;
    public AreaEntity locationCity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        // The extra may be absent; locationCity then stays null, the header shows only its label
        // and tapping it does nothing.
        this.locationCity = (AreaEntity) getIntent().getSerializableExtra("locationCity");
        mCommonTitleBar.getCenterTextView().setText("选择城市");
        if (this.locationCity != null) {
            mTvLocationAddress.setText("当前定位城市 " + locationCity.name);
        } else {
            mTvLocationAddress.setText("当前定位城市 ");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initAdapter();


    }

    private void initAdapter() {
        // Each state becomes a level-0 row and its districts become level-1 sub items; only the
        // level-0 rows go into the list itself.
        List<AreaEntity> areaEntities = AreaUitils.getStates(this);
        List<MultiItemEntity> entityList = new ArrayList<>();

        for (AreaEntity areaEntity : areaEntities) {
            CitySelLeve0Item citySelLeve0Item = new CitySelLeve0Item(areaEntity);
            for (AreaEntity leve1Entity : areaEntity.districts) {
                // Clears the city's own districts in place, so the entity later stored and posted
                // on selection carries no deeper level.
                leve1Entity.districts = null;
                CitySelLeve1Item levle1Item = new CitySelLeve1Item(leve1Entity);
                citySelLeve0Item.addSubItem(levle1Item);
            }
            entityList.add(citySelLeve0Item);
        }


        selectAdapter = new AddressSelectAdapter(entityList);
        mRecyclerView.setAdapter(selectAdapter);

    }


    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_addressselect;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }


    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new AddressSelectPresenter(this);
        mPresenter.init();
    }

    @OnClick(R2.id.tv_location_address)
    public void onViewClicked() {
        // Without a located city there is nothing to select, so the tap is ignored and the page
        // stays open.
        if (this.locationCity == null) {
            return;
        }
        // Same three steps as a city row tap in AddressSelectAdapter: store the selection,
        // broadcast it, then close the page.
        ModuleManager.getShopApi().setSelectCity(this.locationCity);
        AppEventManager.getInstance().postCitySelEvent(new CitySelEvent(this.locationCity));
        finish();
    }

}
