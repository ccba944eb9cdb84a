/*
 * Defines the shop module's contract: route paths under /shop/ and parameter keys for search,
 * addresses, city choice, categories, products, stores, cart, orders, payment, logistics and
 * reviews, plus opener methods named after those pages. Openers take long ids for orders,
 * products, stores, categories and addresses, int types, a String logistics number, or whole
 * entities such as AddressEntity and ConfirmOrderEntity. Two AreaEntity properties, a located city
 * and a selected city, each have their own getter and setter. @ModuleApi names the implementing
 * class by string, and extending AppEventListener adds the app-wide event callbacks.
 */
package com.health.api.shop;

import com.health.api.event.AppEventListener;
import com.health.entity.ConfirmOrderEntity;
import com.health.entity.OrderEntity;
import com.health.entity.OrderPayEntity;
import com.health.entity.SubjectListEntity;
import com.pridenia.core.event.AreaEntity;
import com.pridenia.module.processor.annotation.ModuleApi;

/**
 * description: 商城模块定义
 */
@ModuleApi(implementationClass = "com.health.shop.ShopApiImpl")
public interface ShopApi extends AppEventListener {

    /**
     * 传出城市选择
     */
    String SHOP_PARAMS_LOCATION = "locationCity";
    String SHOP_PARAMS_SEARCH_TYPE = "type";

    AreaEntity getLocateCity();
    void setLocateCity(AreaEntity city);
    AreaEntity getSelectCity();
    void setSelectCity(AreaEntity city);


    /**
     * 搜索页面的跳转
     */
    String SHOP_PAGE_SEARCH = "/shop/search";//跳转至搜索页
    String SHOP_PAGE_ADDRESSLIST = "/shop/addressList";//跳转至地址列表
    /**
     * This key has the same value "type" as SHOP_PARAMS_SEARCH_TYPE and SHOP_PARAMS_ORDERTYPE, so
     * any single map keyed by these strings can hold only one of the three at once.
     */
    String SHOP_PARAMS_ADDRESSTYPE = "type";
    String SHOP_PARAMS_ADDRESS_ID = "addressId";
    /**
     * openAddressAddPageActivity takes a whole AddressEntity, which implements Serializable. The
     * list opener instead takes an int type and a long id.
     */
    String SHOP_PARAMS_ADDRESS = "address";

    String SHOP_PAGE_LOGISTICS = "/shop/logistics";//跳转至物流详情
    String SHOP_PARAMS_LOGISTICNO = "logisticNo";
    String SHOP_PAGE_CITYSEL ="/shop/citySel";//跳转至城市选择
    String SHOP_PAGE_ADDRESSADD ="/shop/addressAdd";//跳转至收货地址添加页面
    String SHOP_PAGE_SPECIALGOOD ="/shop/specialGood";//跳转至专题商品
    String SHOP_PARAMS_GOODSENTITY = "subjectListEntity";

    String SHOP_PAGE_MESSAGE = "/shop/message";//跳转至商城消息

    String SHOP_PAGE_CATEGORY = "/shop/category";//跳转至商品分类
    String SHOP_PARAMS_CATEGORYID = "categoryId";
    String SHOP_PARAMS_CATEGORYNAME = "categoryName";

    String SHOP_PAGE_SEARCHRESULT = "/shop/searchResult";//跳转至搜索结果页
    /**
     * Its value "keyword" is also the search key value in HomeApi, NewApi and HealthApi.
     */
    String SHOP_PARAMS_KEY = "keyword";
    String SHOP_PAGE_SHOPCOMMENT = "/shop/shopComment";//跳转至商品评价页面
    String SHOP_PAGE_ORDERDETAIL = "/shop/orderDetail";//跳转至订单详情页
    String SHOP_PAGE_SHOPDETAIL = "/shop/shopDetail";//跳转至商品详情页
    String SHOP_PRODUCT_ID = "productId";
    String SHOP_PAGE_SHOPSTORE = "/shop/shopStore";//跳转至店铺
    String SHOP_PAGE_SHOPCART = "/shop/shopCart";//跳转至购物车
    /**
     * shopId and storeId are distinct keys. openShopStorePageActivity takes a store id plus a store
     * name.
     */
    String SHOP_PARAMS_SHOPID = "shopId";
    String SHOP_PARAMS_STOREID = "storeId";
    String SHOP_PARAMS_STORENAME = "storeName";

    String SHOP_PAGE_ORDERLIST = "/shop/orderList";//跳转至订单列表页
    String SHOP_PAGE_PAYSUC = "/shop/paySuc";//支付成功页面
    /**
     * openOrderDetailActivity, openPaySucActivity and openMessageActivity each take the order id
     * as a long.
     */
    String SHOP_PARAMS_ORDERID = "orderId";
    String SHOP_PAGE_ORDERPAY = "/shop/orderPay";//订单支付页
    String SHOP_PARAMS_ORDERENTITY = "orderEntity";
    String SHOP_PAGE_CONFIRMORDER = "/shop/confirmOrder";//跳转到确认订单
    String SHOP_PARAMS_CONFIRMORDER = "confirmEntity";
    String SHOP_PARAMS_ORDERTYPE = "type";


    String SHOP_PAGE_EVALUATE = "/shop/evaluate";//评价
    String SHOP_PARAMS_SUBORDERENTITY = "subOrderEntity";

    void openAddressAddPageActivity(AddressEntity address);
    void openAddressListPageActivity(int addressType,long addressId);
    void openCitySelectPageActivity(AreaEntity city);
    void openSearchPageActivity(String keyword);
    void openSearchResultPageActivity(String keyword);
    void  openLogisticsActivity(String logisticNo);
    void openShopCategoryPageActivity(long categoryId,String categoryName);
    void openSpecialGoodPageActivity(SubjectListEntity detailEntity);
    /**
     * The argument is the product id, as for openShopDetailPageActivity.
     */
    void openShopCommentPageActivity(long productId);
    void openOrderDetailActivity(long orderId);
    void openShopDetailPageActivity(long productId);
    void openShopStorePageActivity(long storeId,String storeName);
    void openShopCartPageActivity();
    void openOrderListActivity();
    void openPaySucActivity(long orderId);
    /**
     * This method shares the parameter name orderEntity with openEvaluateActivity, but the types
     * differ: OrderPayEntity here, OrderEntity there.
     */
    void openOrderPayPageActivity(OrderPayEntity orderEntity);
    void openEvaluateActivity(OrderEntity orderEntity);
    /**
     * type is the order submit type, an int. The only order-type key declared here is
     * SHOP_PARAMS_ORDERTYPE, whose value is "type".
     */
    void openConfirmOrderPageActivity(ConfirmOrderEntity orderEntity, int type);

    /**
     * This has the same name as MineApi.openMessageActivity, which takes no arguments; this one
     * takes an order id.
     */
    void openMessageActivity(long orderId);
}
