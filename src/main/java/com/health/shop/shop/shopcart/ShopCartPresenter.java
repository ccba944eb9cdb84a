/*
 * Drives the shopping cart screen. Each method shows the view's loading state and sends one cart
 * request through the shared repository's remote data source, passing the view along. When the
 * reply comes back, it hides loading again. A successful reply goes to the matching success method
 * on the view, while a failed reply or a transport error is shown as a short toast of the message.
 * The cart list request also regroups the flat item list into sections by enterprise before
 * handing it over. The presenter keeps no cart state of its own; the view given to the constructor
 * is all it works with.
 */
package com.health.shop.shop.shopcart;

import com.blankj.utilcode.util.ToastUtils;
import com.health.entity.ConfirmOrderEntity;
import com.health.entity.ShopCartEntity;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.ConfirmOrderApi;
import com.health.shop.data.remote.api.ShopCartAddApi;
import com.health.shop.data.remote.api.ShopCartCheckApi;
import com.health.shop.data.remote.api.ShopCartClearApi;
import com.health.shop.data.remote.api.ShopCartDeleteApi;
import com.health.shop.data.remote.api.ShopCartListApi;
import com.health.shop.data.remote.api.ShopCartSubtractApi;
import com.health.shop.data.remote.entity.ShopCartSection;
import com.pridenia.core.http.api.GenericResp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopCartPresenter implements ShopCartContract.Presenter {
    private static final String TAG = "ShopCartPresenter";

    /**
     * Each callback below calls hideLoading on this view before anything else, so the loading
     * indicator is cleared on success, on a failed reply and on error alike.
     */
    private final ShopCartContract.View mView;

    public ShopCartPresenter(ShopCartContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void getShopCartList() {
        mView.showLoading();
        // The request is asynchronous: the method returns right after sending, and the loading
        // indicator stays up until one of the two callbacks below runs.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new ShopCartListApi(),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<ShopCartListApi.Entity>>() {

                    @Override
                    public void onSendDataSucc(GenericResp<ShopCartListApi.Entity> shopCartEntityGenericResp) {
                        mView.hideLoading();
                        if (shopCartEntityGenericResp.isSuccess()) {
                            // Built as one flat list in which a header section (isHeader true,
                            // with the enterprise id and name) is followed by the item sections of
                            // that enterprise.
                            List<ShopCartSection> mData = new ArrayList<>();
                            // Enterprise ids that already have a header; an id seen again sends
                            // the item to the insertion branch instead of creating a second
                            // header.
                            Set<Long> companyIds = new HashSet<>();
                            // Group items by enterprise: one header per enterprise, followed by its items
                            for (ShopCartEntity item : shopCartEntityGenericResp.getBody().cart_item_list) {
                                // First item of an enterprise: its header and the item are
                                // appended at the end, so groups appear in the order their
                                // enterprises first show up in the response.
                                if (!companyIds.contains(item.enterprise_id)) {
                                    companyIds.add(item.enterprise_id);
                                    mData.add(new ShopCartSection(true, item.enterprise_id, item.enterprise_name));
                                    mData.add(new ShopCartSection(item));
                                } else {
                                    // Finds this enterprise's header, then the next header after
                                    // it, and inserts the item just before that header so it lands
                                    // at the end of its own group. Example: the response A1, B1,
                                    // A2 gives [HA, A1, HB, B1] before A2 is handled; the scan
                                    // matches HA at 0, passes A1 at 1, meets HB at 2 and inserts
                                    // there, giving [HA, A1, A2, HB, B1].
                                    boolean find = false;
                                    boolean first = true;
                                    for (int i = 0; i < mData.size(); i++) {
                                        ShopCartSection tempItem = mData.get(i);
                                        // While first is true, rows are skipped until the matching
                                        // header is passed, so headers of earlier enterprises
                                        // never count as the insertion point.
                                        if (first) {
                                            if (tempItem.isHeader && tempItem.enterprise_id == item.enterprise_id) {
                                                first = false;
                                            }
                                            continue;
                                        }
                                        // Insert before the next enterprise header
                                        if (tempItem.isHeader) {
                                            // The loop breaks right after inserting, so it never
                                            // walks over the indices that the insertion has
                                            // shifted.
                                            mData.add(i, new ShopCartSection(item));
                                            find = true;
                                            break;
                                        }
                                    }
                                    // No later header exists when the item's enterprise is the
                                    // last group, so appending puts the item at the end of that
                                    // group.
                                    if (!find) {
                                        mData.add(new ShopCartSection(item));
                                    }
                                }
                            }

                            // Copies the server's check flag onto each item section, where only
                            // the value 1 counts as checked. Headers are skipped because they were
                            // built without an item.
                            for(ShopCartSection section : mData){
                                if(section.isHeader){
                                    continue;
                                }
                                section.isChecked = section.t.check==1;
                            }

                            mView.getShopCartListSuc(mData);
                        } else {
                            // The reply arrived but reports failure: the server's message is
                            // toasted and the view receives no list.
                            ToastUtils.showShort(shopCartEntityGenericResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        // Transport-level failure: only the message string is available, and it is
                        // toasted as-is.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void cartAdd(final long product_id, final long product_sku_id, final int quantity) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new ShopCartAddApi(product_id, product_sku_id, quantity),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {

                    @Override
                    public void onSendDataSucc(GenericResp<Object> objectGenericResp) {
                        mView.hideLoading();
                        if (objectGenericResp.isSuccess()) {
                            // The view receives the request's own arguments rather than anything
                            // from the reply body, so it updates its rows from what was asked for.
                            mView.cartAddSuc(product_id, product_sku_id, quantity);
                        } else {
                            ToastUtils.showShort(objectGenericResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void cartChecked(final String product_ids, final int check) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new ShopCartCheckApi(product_ids, check),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {

                    @Override
                    public void onSendDataSucc(GenericResp<Object> objectGenericResp) {
                        mView.hideLoading();
                        if (objectGenericResp.isSuccess()) {
                            // product_ids is one String passed unchanged to the API and back to
                            // the view; its format is left to the caller.
                            mView.cartCheckedSuc(product_ids, check);
                        } else {
                            ToastUtils.showShort(objectGenericResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void cartClear() {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new ShopCartClearApi(),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {

                    @Override
                    public void onSendDataSucc(GenericResp<Object> objectGenericResp) {
                        mView.hideLoading();
                        if (objectGenericResp.isSuccess()) {
                            // Clearing has no arguments to echo, so the view is only told that it
                            // succeeded.
                            mView.cartClearSuc();
                        } else {
                            ToastUtils.showShort(objectGenericResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void cartDelete(final String product_ids) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new ShopCartDeleteApi(product_ids),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {

                    @Override
                    public void onSendDataSucc(GenericResp<Object> objectGenericResp) {
                        mView.hideLoading();
                        if (objectGenericResp.isSuccess()) {
                            // As with checking, the same product_ids string the caller sent is
                            // handed back to the view.
                            mView.cartDeleteSuc(product_ids);
                        } else {
                            ToastUtils.showShort(objectGenericResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void cartSubtract(final long product_id, final long product_sku_id, final int quantity) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new ShopCartSubtractApi(product_id, product_sku_id, quantity),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {

                    @Override
                    public void onSendDataSucc(GenericResp<Object> objectGenericResp) {
                        mView.hideLoading();
                        if (objectGenericResp.isSuccess()) {
                            // Mirrors cartAdd: the product, SKU and quantity the caller sent go
                            // back to the view on success.
                            mView.cartSubtractSuc(product_id, product_sku_id, quantity);
                        } else {
                            ToastUtils.showShort(objectGenericResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void confirmOrder() {
        mView.showLoading();
        // Requests order confirmation using the cart type, with the other two arguments at 0. The
        // returned ConfirmOrderEntity body is passed to the view unchanged.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new ConfirmOrderApi(ConfirmOrderApi.TYPE_CART,0,0),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<ConfirmOrderEntity>>() {

                    @Override
                    public void onSendDataSucc(GenericResp<ConfirmOrderEntity> objectGenericResp) {
                        mView.hideLoading();
                        if (objectGenericResp.isSuccess()) {
                            mView.confirmOrderSuc(objectGenericResp.getBody());
                        } else {
                            ToastUtils.showShort(objectGenericResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void destroy() {
    }
}
