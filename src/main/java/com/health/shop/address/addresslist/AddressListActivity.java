/*
 * Shows the user's saved delivery addresses in a list and lets them add, edit, delete or mark one
 * as default. When type is 1 the screen also works as a picker: tapping a row posts the chosen
 * address and closes the screen. User actions go to an AddressListPresenter, which makes the
 * network requests and calls back into the view methods at the bottom. Those methods change
 * mAddressEntities, the list shared with the adapter. Any AddressEvent on the event bus reloads
 * the whole list.
 */
package com.health.shop.address.addresslist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.api.shop.AddressEntity;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.event.AddressEvent;
import com.health.shop.event.EventManager;
import com.health.shop.event.SelectAddressEvent;
import com.pridenia.ModuleManager;
import com.pridenia.core.event.AreaEntity;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.dialog.EDialog;
import com.pridenia.ui.titlebar.CommonTitleBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path  = "/shop/addressList", name = "收货地址")
public class AddressListActivity extends BaseActivity implements AddressListContract.View {

    private static final String TAG = AddressListActivity.class.getSimpleName();
    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private AddressListContract.Presenter mPresenter;
    private AddressListAdaper mAddressListAdaper;
    /**
     * Backing list handed to the adapter; the view callbacks change it in place and then notify
     * the adapter.
     */
    private List<AddressEntity> mAddressEntities = new ArrayList<>();
    private Map<String, List<AreaEntity>> areaMaps = new HashMap<>();

    /**
     * 1 switches on picker mode, both for row taps here and for the selection mark in the adapter.
     */
    @Autowired(name = "type")
    public int type;
    /**
     * Id of the address to show as currently selected in picker mode.
     */
    @Autowired(name = "addressId")
    public long curId;
    /**
     * Holds the event-bus subscription so it can be cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_addresslist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        mCommonTitleBar.getCenterTextView().setText("我的收货地址");
        // The presenter must exist before the listeners below can call it.
        initialize();
        mAddressListAdaper = new AddressListAdaper(mAddressEntities, type, curId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAddressListAdaper);
        mAddressListAdaper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The row's entity is final so the delete dialog's callback can still use it after
                // this method returns.
                final AddressEntity addressEntity = mAddressEntities.get(position);
                if (id == R.id.tv_default) {
                    // Tapping the default button on the address that is already default sends no
                    // request.
                    if (!addressEntity.isDefault())
                        mPresenter.setDafultAddress(addressEntity.id);
                } else if (id == R.id.tv_edit) {
                    // Edit reuses the add page, passing the existing entity; the add button passes
                    // null instead.
                    ModuleManager.getShopApi().openAddressAddPageActivity(addressEntity);
                } else {
                    // Any other child click is delete, since the adapter registers only
                    // tv_default, tv_edit and tv_del. It asks for confirmation first.
                    new EDialog.Builder(AddressListActivity.this)
                            .style(EDialog.Style.IOS_DIALOG_STYLE)
                            .title("确定删除")
                            .content("确定删除该地址？")
                            .positiveText("删除")
                            .negativeText("取消")
                            .onPositive(new EDialog.Callback() {
                                @Override
                                public void onClick(Object result) {
                                    mPresenter.delAddress(addressEntity.id);
                                }
                            })
                            .build()
                            .show();
                }
            }
        });
        mAddressListAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In normal mode (type other than 1) a row tap does nothing; only the child
                // buttons react.
                if (type == 1) {
                    EventManager.getInstance()
                            .postSelectAddressEvent(new SelectAddressEvent(mAddressEntities.get(position)));
                    finish();
                }
            }
        });

        initRxBus();
        // The first load comes last because its callback notifies mAddressListAdaper, which must
        // already exist.
        mPresenter.getAddressList();
    }

    private void initRxBus() {
        EventManager.getInstance()
                .subscribeAddressEvent(new Consumer<AddressEvent>() {
                    @Override
                    public void accept(AddressEvent addressEvent) throws Exception {
                        mPresenter.getAddressList();
                    }
                })
                .addToCompositeDisposable(mCompositeDisposable);
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new AddressListPresenter(this);
        mPresenter.init();
    }

    @OnClick(R2.id.tv_add)
    public void onViewClicked() {
        ModuleManager.getShopApi().openAddressAddPageActivity(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.destroy();
        }
        if (mCompositeDisposable != null) {
            // Clearing stops further reloads after the screen is gone.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void getAddressListSuc(List<AddressEntity> addressEntities) {
        mAddressEntities.clear();
        mAddressEntities.addAll(addressEntities);
        mAddressListAdaper.notifyDataSetChanged();
    }

    /**
     * Marks only the matching id as default and clears every other one. For ids 5, 7, 9 and id 7,
     * the states become 0, 1, 0; if no id matches, all become 0.
     */
    @Override
    public void setDafultAddressSuc(long id) {
        for (AddressEntity addressEntity : mAddressEntities) {
            if (addressEntity.id == id) {
                addressEntity.default_state = 1;
            } else {
                addressEntity.default_state = 0;
            }
        }
        mAddressListAdaper.notifyDataSetChanged();
    }

    /**
     * Removes the first entry whose id matches. When none matches, the list is unchanged but the
     * adapter is still notified.
     */
    @Override
    public void delAddress(long id) {
        AddressEntity addressEntity = null;
        for (AddressEntity addressEntity_ : mAddressEntities) {
            if (addressEntity_.id == id) {
                addressEntity = addressEntity_;
                break;
            }
        }
        if (addressEntity != null)
            mAddressEntities.remove(addressEntity);
        mAddressListAdaper.notifyDataSetChanged();
    }

}
