/*
 * Shows one product's detail page and sends the user's actions on it (collect, share, add to cart,
 * buy, open store, comments or messages) to a ShopDetailContract presenter. The presenter is
 * created in onViewCreated, which also requests share data once; onResume requests detail data
 * every time the screen returns to the foreground. Results come back through the View callbacks,
 * which store the entities that every click handler checks for null before use. The product
 * description is loaded into an embedded WebView. The page reports its content size through a
 * special URL, which resizes the WebView to the page's real height.
 */
package com.health.shop.shop.shopdetail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.health.api.shop.AddressEntity;
import com.health.entity.ConfirmOrderEntity;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.data.remote.entity.ShopDetailData;
import com.health.shop.data.remote.entity.ShopDetailEntity;
import com.health.shop.data.remote.entity.ShopShareEntity;
import com.health.shop.data.remote.entity.SkuListEntity;
import com.health.shop.dialog.SkuPopView;
import com.health.utils.LoginToCUtils;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.glideimageview.GlideImageLoader;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.tmall.ultraviewpager.UltraViewPager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;
import java.util.List;

@Route(path = "/shop/shopDetail", name = "商品详情页面")
public class ShopDetailActivity extends BaseActivity implements ShopDetailContract.View {
    private static final String TAG = "ShopDetailActivity";
    /**
     * Filled from the "shopId" intent extra by the companion injector; it is the only key passed
     * to both presenter requests.
     */
    @Autowired(name = "shopId")
    long shopId;

    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.viewpager_banner)
    UltraViewPager mViewpagerBanner;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_origan_price)
    TextView mTvOriganPrice;
    @BindView(R2.id.iv_collected)
    ImageView mIvCollected;
    @BindView(R2.id.tv_comment)
    TextView mTvComment;
    @BindView(R2.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R2.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.tv_freight)
    TextView mTvFreight;
    @BindView(R2.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R2.id.tv_comment_all)
    TextView mTvCommentAll;
    @BindView(R2.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R2.id.iv_comment_icon)
    ImageView mIvCommentIcon;
    @BindView(R2.id.tv_comment_name)
    TextView mTvCommentName;
    @BindView(R2.id.tv_comment_content)
    TextView mTvCommentContent;
    @BindView(R2.id.web_detail)
    WebView mWebDetail;
    @BindView(R2.id.tv_shop)
    TextView mTvShop;
    @BindView(R2.id.tv_shop_cart)
    TextView mTvShopCart;
    @BindView(R2.id.tv_shop_buy)
    TextView mTvShopBuy;

    private ShopDetailContract.Presenter mPresenter;
    /**
     * Stays null until the first detail response, so each handler that needs product data returns
     * early or does nothing before then.
     */
    private ShopDetailEntity mShopDetailEntity;
    /**
     * Stays null until getShopShareSuc runs; until then, the share button shows a waiting toast
     * instead of opening the share panel.
     */
    private ShopShareEntity mShopShareEntity;
    /**
     * Mirrors the server's collect state from the detail response and the add/cancel success
     * callbacks; the collect click uses it to choose between cancel and add.
     */
    private boolean isCollected;
    /**
     * Replaced only when a detail response carries an address; otherwise the previous address text
     * stays on screen.
     */
    private AddressEntity mAddressEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_shopdetail;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The presenter must exist before the share request here and before onResume issues the
        // detail request.
        initialize();
        mCommonTitleBar.getCenterTextView().setText("商品详情");
        mPresenter.getShopShare(shopId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-requested on every resume, so collect state, stock and address refresh after the user
        // comes back from login, cart or other pages.
        mPresenter.getShopDetailData(shopId);
    }

    /**
     * Fills the price, score, stock and comment-count views from mShopDetailEntity and reloads the
     * description page; runs on every detail response, so the banner and WebView are rebuilt each
     * time.
     */
    void initShopDetail(){
        if(mShopDetailEntity == null)
            return;

        // img_url_list is one comma-separated string; each piece becomes one banner page, and an
        // empty string leaves the banner untouched.
        if(!TextUtils.isEmpty(mShopDetailEntity.img_url_list)) {
            List<String> bannerList = Arrays.asList(mShopDetailEntity.img_url_list.split(","));
            startBanner(bannerList);
        }

        mTvPrice.setText("￥" + mShopDetailEntity.price);
        mTvOriganPrice.setText("原价：￥" + mShopDetailEntity.original_price);
        // Score is a fraction shown with one decimal: 0.9567 × 1000 = 956.7, rounded to 957, then
        // divided by 10.0 gives 95.7.
        mTvComment.setText(Math.round(mShopDetailEntity.comment_score * 1000.0) / 10.0 + "%好评");
        mTvShopName.setText(mShopDetailEntity.name);
        // When SKUs exist, the first SKU's stock is shown; otherwise the product-level stock is
        // used.
        if(mShopDetailEntity.sku_list != null && mShopDetailEntity.sku_list.size() > 0)
            mTvSelectNum.setText("1件 仅剩" + mShopDetailEntity.sku_list.get(0).stock + "件");
        else
            mTvSelectNum.setText("1件 仅剩" + mShopDetailEntity.stock + "件");

        mTvCommentNum.setText("商品评价 (" + mShopDetailEntity.comment_count + "条)");

        // WebView settings and clients are applied before loadUrl, so the size callback is already
        // in place for the first page.
        initWebView();
        mWebDetail.loadUrl(mShopDetailEntity.mobile_url);
    }

    private void initialize( ) {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new ShopDetailPresenter(this);
        mPresenter.init();
    }

    private void startBanner(List<String> list) {
        if (list==null)return;
        ShopDetailBannerAdapter bannerViewAdapter = new ShopDetailBannerAdapter(this, list);
        mViewpagerBanner.setAdapter(bannerViewAdapter);
        // Loops endlessly and advances a page every 2000 ms.
        mViewpagerBanner.setInfiniteLoop(true);
        mViewpagerBanner.setAutoScroll(2000);
    }

    @OnClick(R2.id.iv_collected)
    public void onMIvCollectedClicked() {
        // checkLogin(true) is passed before any collect request is sent; when it fails, the
        // handler returns with no state change.
        if (!LoginToCUtils.checkLogin(true))
            return;

        if(mShopDetailEntity == null)
            return;
        // The icon and isCollected change only in the success callbacks, not here, so a failed
        // request leaves the UI as it was.
        if(isCollected)
            mPresenter.collectCancel(mShopDetailEntity.id);
        else
            mPresenter.collectAdd(mShopDetailEntity.id);
    }

    @OnClick(R2.id.tv_comment_all)
    public void onMTvCommentAllClicked() {
        if(mShopDetailEntity != null)
            ModuleManager.getShopApi().openShopCommentPageActivity(mShopDetailEntity.id);
    }

    @OnClick(R2.id.iv_share)
    public void onMIvShareClicked() {
        // Sharing needs login as well as the share entity loaded in onViewCreated.
        if (!LoginToCUtils.checkLogin(true))
            return;

        if(mShopShareEntity != null) {
            UMWeb web = new UMWeb(mShopShareEntity.h5_url);
            web.setTitle(mShopShareEntity.title);//标题
            web.setThumb(new UMImage(this, mShopShareEntity.img_url));  //缩略图
            web.setDescription(mShopShareEntity.description);//描述
            // The share panel offers only the two WEIXIN targets, and the listener ignores every
            // outcome.
            new ShareAction(this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    })

                    .open();
        }
        else {
            ToastUtils.showShort("正在获取数据，请稍后再试");
        }
    }

    @OnClick(R2.id.tv_shop)
    public void onMTvShopClicked() {
        if(mShopDetailEntity != null)
            ModuleManager.getShopApi().openShopStorePageActivity(mShopDetailEntity.enterprise_id, mShopDetailEntity.enterprise_name);
    }

    @OnClick(R2.id.tv_messgae)
    public void onMTvMessageClicked() {
        if(mShopDetailEntity != null)
            ModuleManager.getShopApi().openMessageActivity( mShopDetailEntity.id);
    }

    @OnClick(R2.id.tv_cart)
    public void onMTvCartClicked() {
        ModuleManager.getShopApi().openShopCartPageActivity();
    }

    @OnClick(R2.id.tv_shop_cart)
    public void onMTvShopCartClicked() {
        if(mShopDetailEntity != null) {
            // Without SKUs the pop-up has nothing to choose, so the add is refused up front.
            if(mShopDetailEntity.sku_list == null || mShopDetailEntity.sku_list.size() == 0) {
                ToastUtils.showShort("该商品没有库存");
                return;
            }

            new SkuPopView(this, mShopDetailEntity, new SkuPopView.SubClickLister() {
                @Override
                public void onClick(int position, SkuListEntity skuListEntity) {
                    // The SKU id is looked up by the chosen position in sku_list, and the quantity
                    // is always 1.
                    mPresenter.addShopCart(mShopDetailEntity.id, mShopDetailEntity.sku_list.get(position).id, 1);
                }
            }).show();
        }
    }

    @OnClick(R2.id.tv_shop_buy)
    public void onMTvShopBuyClicked() {
        if(mShopDetailEntity != null) {
            new SkuPopView(this, mShopDetailEntity, new SkuPopView.SubClickLister() {
                @Override
                public void onClick(int position, SkuListEntity skuListEntity) {
                    // Login is checked only after the user picks a SKU, so browsing options in the
                    // pop-up needs no login.
                    if (!LoginToCUtils.checkLogin(true))
                        return;

                    mPresenter.confirmOrder(mShopDetailEntity.sku_list.get(position).id);
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy, while the field is still
        // set.
        if (mWebDetail != null) {
            mWebDetail.stopLoading();
            mWebDetail.destroy();
        }
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        if (mPresenter!=null)mPresenter.destroy();
    }

    @Override
    public void getShopDetailDataSuc(ShopDetailData shopDetailData) {
        // Assigned before initShopDetail, which reads the field rather than a parameter.
        mShopDetailEntity = shopDetailData.shopDetailEntity;
        initShopDetail();
        if(shopDetailData.addressEntity != null) {
            mAddressEntity = shopDetailData.addressEntity;
            // Parts are joined with no separator, e.g. province + city + county + detail_info as
            // one run of text.
            mTvAddress.setText(mAddressEntity.province + mAddressEntity.city + mAddressEntity.county + mAddressEntity.detail_info);
        }

        // The icon follows the server value here, which overrides any local toggle made since the
        // last response.
        isCollected = shopDetailData.isAttented;
        if(shopDetailData.isAttented)
            mIvCollected.setImageResource(R.mipmap.shop_collect_selected);
        else
            mIvCollected.setImageResource(R.mipmap.shop_collect_normal);

        // The comment block is hidden when the product has no best comment, so it never shows
        // stale text.
        if(mShopDetailEntity.latest_best_comment != null) {
            GlideImageLoader.create(mIvCommentIcon).loadCircleImage(mShopDetailEntity.latest_best_comment.customer_avatar, 0);
            mTvCommentName.setText(mShopDetailEntity.latest_best_comment.customer_nickname);
            mTvCommentContent.setText(mShopDetailEntity.latest_best_comment.content);
            mLlComment.setVisibility(View.VISIBLE);
        }
        else {
            mLlComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void getShopShareSuc(ShopShareEntity shopShareEntity) {
        mShopShareEntity = shopShareEntity;
    }

    @Override
    public void collectAddSuc() {
        isCollected = true;
        mIvCollected.setImageResource(R.mipmap.shop_collect_selected);
    }

    @Override
    public void collectCancelSuc() {
        isCollected = false;
        mIvCollected.setImageResource(R.mipmap.shop_collect_normal);
    }

    @Override
    public void addShopCartSuc() {
        ToastUtils.showShort("加入购物车成功");
    }

    @Override
    public void confirmOrderSuc(ConfirmOrderEntity confirmOrderEntity) {
        // Opens the confirm-order page with the entity returned by the presenter's confirmOrder
        // call.
        ModuleManager.getShopApi().openConfirmOrderPageActivity(confirmOrderEntity, 1);
    }

    // 网页通过此地址回传内容尺寸
    private static final String heightStr = "event://health.h5/content-size";

    /**
     * Configures mWebDetail and installs the client that catches the page's size event;
     * initShopDetail calls it before each load.
     */
    void initWebView() {

        mWebDetail.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebDetail.setVerticalScrollBarEnabled(false); //垂直不显示

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based callback forwards to the String version, so both callback
                // forms go through one check.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("==========", "request" + url + "---" + ConvertUtils.dp2px(1));
                // The startsWith test uses the static constant; the local String declared just
                // below shadows that name only after this line.
                if (url != null && url.startsWith(heightStr)) {
                    String heightStr = getValueByName(url, "height");
                    String widthStr = getValueByName(url, "width");
                    // The page reports its own width and height, which are scaled to the view's
                    // pixel width; e.g. view width 1080, width=375, height=2000 gives ratio 2.88
                    // and a height of 5760 px.
                    float ratio = view.getWidth() / Float.valueOf(widthStr);
                    int height = (int) (Float.valueOf(heightStr) * ratio);
                    //传递过来的高度
                    resize(height);
                    // Returning true stops the WebView from trying to navigate to the event
                    // address.
                    return true;
                }
                // Other addresses are left to the base class.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Every HTTP authentication challenge is cancelled, so pages that need it load
                // without credentials.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

        };

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

        };

        mWebDetail.setWebViewClient(webViewClient);
        mWebDetail.setWebChromeClient(webChromeClient);

        //支持HTML5特性
        mWebDetail.getSettings().setDomStorageEnabled(true);
        mWebDetail.getSettings().setJavaScriptEnabled(true);
        mWebDetail.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mWebDetail.getSettings().setUseWideViewPort(true);//适应手机屏幕
        mWebDetail.getSettings().setAllowFileAccess(false);//不允许访问文件
        mWebDetail.clearCache(true);//清除缓存


        // A transparent background lets the activity's background show behind the page.
        mWebDetail.setBackgroundColor(Color.argb(0, 0, 0, 0));
        WebSettings webSettings = mWebDetail.getSettings();
        //设置WebView是否使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //触摸焦点起作用
        mWebDetail.requestFocus();

        // setMixedContentMode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Returns the value of the first query pair whose text contains name, or "" if none matches;
     * e.g. "...content-size?width=375&height=2000" with "height" skips "width=375" and returns
     * "2000". Without "?", indexOf gives -1 and the whole URL is split.
     */
    private String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * Sets the WebView to full width and the given pixel height, then asks for a new layout.
     */
    public void resize(final int height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the resize once the view field has been cleared.
                if (mWebDetail != null) {
                    mWebDetail.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    mWebDetail.requestLayout();
                }
            }
        });
    }



}
