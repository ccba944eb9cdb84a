/*
 * Implements ShopApi by turning each open call into an ARouter navigation to a "/shop/..." route.
 * The arguments are passed as extras under fixed keys, which the destination page must read by the
 * same names. The located city and the chosen city are kept in static fields, so every instance
 * sees the same values. The application, page and login lifecycle hooks do nothing here.
 */
package com.health.shop;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.api.shop.AddressEntity;
import com.health.api.shop.ShopApi;
import com.health.entity.ConfirmOrderEntity;
import com.health.entity.OrderEntity;
import com.health.entity.OrderPayEntity;
import com.health.entity.SubjectListEntity;
import com.pridenia.core.event.AreaEntity;

public class ShopApiImpl implements ShopApi {
    /**
     * Static, so it is shared by all instances. It stays null until setLocateCity runs.
     */
    public static AreaEntity locateAddress;
    /**
     * Shared the same way. It is written only by setSelectCity.
     */
    public static AreaEntity selectAddress;

    @Override
    public void openSearchPageActivity(String keyword) {
        // The search page must read the term from the "keyword" extra.
        ARouter.getInstance().build("/shop/search").withString("keyword", keyword).navigation();
    }

    @Override
    public void openSearchResultPageActivity(String keyword) {
        ARouter.getInstance().build("/shop/searchResult").withString("keyword", keyword).navigation();
    }

    @Override
    public void openSpecialGoodPageActivity(SubjectListEntity subjectListEntity) {
        // The entity is put in the extras with withSerializable under the key "subjectListEntity".
        ARouter.getInstance().build("/shop/specialGood").withSerializable("subjectListEntity", subjectListEntity).navigation();
    }

    @Override
    public void openShopCategoryPageActivity(long categoryId,final String categoryName) {
            ARouter.getInstance().build("/shop/category").withLong("categoryId",categoryId).
                    withString("categoryName",categoryName).navigation();
    }
    @Override
    public void openShopDetailPageActivity(long productId) {
        // The product id is sent under the key "shopId", not "productId", so the detail page must
        // read that key.
        ARouter.getInstance().build("/shop/shopDetail").withLong("shopId", productId).navigation();
    }

    @Override
    public void openShopCommentPageActivity(long productId) {
        // Also uses the "shopId" key for the product id.
        ARouter.getInstance().build("/shop/shopComment").withLong("shopId",productId).navigation();
    }

    @Override
    public void openShopStorePageActivity(long storeId, String storeName) {
        ARouter.getInstance().build("/shop/shopStore").withLong("storeId",storeId).withString("storeName",storeName).navigation();

    }

    @Override
    public void openShopCartPageActivity() {
        ARouter.getInstance().build("/shop/shopCart").navigation();

    }

    @Override
    public void openConfirmOrderPageActivity(ConfirmOrderEntity confirmOrderEntity, int type) {
        ARouter.getInstance().build("/shop/confirmOrder").withSerializable("confirmEntity", confirmOrderEntity).withInt("type",type).navigation();
    }

    @Override
    public void openAddressListPageActivity(int type, long select_id) {
        // The id of the address to mark as selected is sent as "addressId".
        ARouter.getInstance().build("/shop/addressList").withInt("type",type).withLong("addressId",select_id).navigation();
    }

    @Override
    public void openAddressAddPageActivity(AddressEntity addressEntity) {
        // Unlike the other entity calls, this uses withObject. That relies on ARouter having a
        // SerializationService registered to encode the address.
        ARouter.getInstance().build("/shop/addressAdd").withObject("address",addressEntity).navigation();
    }

    @Override
    public void openOrderPayPageActivity(OrderPayEntity orderPayEntity) {
        // The payment entity is stored under "subOrderEntity".
        ARouter.getInstance().build("/shop/orderPay").withSerializable("subOrderEntity", orderPayEntity).navigation();
    }

    @Override
    public void openPaySucActivity(long orderNum) {
        // The order number travels under the key "orderId".
        ARouter.getInstance().build("/shop/paySuc").withLong("orderId",orderNum).navigation();
    }

    @Override
    public void openCitySelectPageActivity(AreaEntity locationCity) {

        ARouter.getInstance().build("/shop/citySel").withSerializable("locationCity", locationCity).navigation();
    }

    @Override
    public void openOrderListActivity() {
        ARouter.getInstance().build("/shop/orderList").navigation();
    }

    @Override
    public void openOrderDetailActivity(long orderId) {
        ARouter.getInstance().build("/shop/orderDetail").withLong("orderId",orderId).navigation();
    }

    @Override
    public void openEvaluateActivity(OrderEntity orderEntity) {
        ARouter.getInstance().build("/shop/evaluate").withSerializable("orderEntity",orderEntity).navigation();
    }

    @Override
    public void openLogisticsActivity(String expressNo) {
        // The express number is sent under the key "logisticNo".
        ARouter.getInstance().build("/shop/logistics").withString("logisticNo",expressNo).navigation();
    }

    @Override
    public void openMessageActivity(long orderId) {
        // The order id is sent under the key "productId", so the message page must read that key.
        ARouter.getInstance().build("/shop/message").withLong("productId",orderId).navigation();
    }

    @Override
    public AreaEntity getSelectCity() {
        // Returns whatever setSelectCity last stored, or null if it has never been called.
        return  selectAddress;
    }

    @Override
    public void setSelectCity(AreaEntity areaEntity) {
        selectAddress =  areaEntity;
    }

    @Override
    public AreaEntity getLocateCity() {
        // Returns the value from the last setLocateCity call, or null.
        return locateAddress;
    }

    @Override
    public void setLocateCity(AreaEntity areaEntity) {
        locateAddress = areaEntity;
    }


    /**
     * Hooks required by ShopApi. This implementation does nothing when they are called.
     */
    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onLoadingPageOpened() {

    }

    @Override
    public void onMainPageOpened() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onKickOut() {

    }

    @Override
    public void onUserInfoRefresh() {

    }
}
