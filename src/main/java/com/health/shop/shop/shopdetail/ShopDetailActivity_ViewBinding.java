/*
 * Links ShopDetailActivity's annotated view fields and click handlers to the views inside a root
 * view. Construction looks up each view by id, assigns the fields and installs one click listener
 * per handler. The views that carry listeners are kept in fields so unbind can remove the
 * listeners, clear every view field and mark the binding as used.
 */
package com.health.shop.shop.shopdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.tmall.ultraviewpager.UltraViewPager;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second unbind call.
   */
  private ShopDetailActivity target;

  /**
   * Each of these fields holds a view that has a click listener, kept only so unbind can detach
   * it.
   */
  private View view2131493129;

  private View view2131493472;

  private View view2131493541;

  private View view2131493543;

  private View view2131493542;

  private View view2131493160;

  private View view2131493501;

  private View view2131493466;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // With only the activity given, its window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is absent or the view is
    // of the wrong type.
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mViewpagerBanner = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'mViewpagerBanner'", UltraViewPager.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriganPrice = Utils.findRequiredViewAsType(source, R.id.tv_origan_price, "field 'mTvOriganPrice'", TextView.class);
    // This view is both assigned to a field and wired to a click handler, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_collected, "field 'mIvCollected' and method 'onMIvCollectedClicked'");
    target.mIvCollected = Utils.castView(view, R.id.iv_collected, "field 'mIvCollected'", ImageView.class);
    view2131493129 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap starts one collect
    // request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCollectedClicked();
      }
    });
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_all, "field 'mTvCommentAll' and method 'onMTvCommentAllClicked'");
    target.mTvCommentAll = Utils.castView(view, R.id.tv_comment_all, "field 'mTvCommentAll'", TextView.class);
    view2131493472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCommentAllClicked();
      }
    });
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mIvCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'mIvCommentIcon'", ImageView.class);
    target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'mTvCommentName'", TextView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mWebDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'mWebDetail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'mTvShop' and method 'onMTvShopClicked'");
    target.mTvShop = Utils.castView(view, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    view2131493541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvShopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_cart, "field 'mTvShopCart' and method 'onMTvShopCartClicked'");
    target.mTvShopCart = Utils.castView(view, R.id.tv_shop_cart, "field 'mTvShopCart'", TextView.class);
    view2131493543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvShopCartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_buy, "field 'mTvShopBuy' and method 'onMTvShopBuyClicked'");
    target.mTvShopBuy = Utils.castView(view, R.id.tv_shop_buy, "field 'mTvShopBuy'", TextView.class);
    view2131493542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvShopBuyClicked();
      }
    });
    // The share icon has a click handler but no field, so it is kept only in its listener field.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onMIvShareClicked'");
    view2131493160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_messgae, "method 'onMTvMessageClicked'");
    view2131493501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onMTvCartClicked'");
    view2131493466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are null after this point, which the activity's null check in resize relies on.
    target.mCommonTitleBar = null;
    target.mViewpagerBanner = null;
    target.mTvPrice = null;
    target.mTvOriganPrice = null;
    target.mIvCollected = null;
    target.mTvComment = null;
    target.mTvShopName = null;
    target.mTvSelectNum = null;
    target.mTvAddress = null;
    target.mTvFreight = null;
    target.mTvCommentNum = null;
    target.mTvCommentAll = null;
    target.mLlComment = null;
    target.mIvCommentIcon = null;
    target.mTvCommentName = null;
    target.mTvCommentContent = null;
    target.mWebDetail = null;
    target.mTvShop = null;
    target.mTvShopCart = null;
    target.mTvShopBuy = null;

    // Each listener is removed before its field is cleared, while the view reference still exists.
    view2131493129.setOnClickListener(null);
    view2131493129 = null;
    view2131493472.setOnClickListener(null);
    view2131493472 = null;
    view2131493541.setOnClickListener(null);
    view2131493541 = null;
    view2131493543.setOnClickListener(null);
    view2131493543 = null;
    view2131493542.setOnClickListener(null);
    view2131493542 = null;
    view2131493160.setOnClickListener(null);
    view2131493160 = null;
    view2131493501.setOnClickListener(null);
    view2131493501 = null;
    view2131493466.setOnClickListener(null);
    view2131493466 = null;
  }
}
