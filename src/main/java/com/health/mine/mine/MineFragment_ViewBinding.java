/*
 * Wires MineFragment's views to its fields and click handlers, and later undoes that wiring. The
 * constructor walks the fragment's view tree once. For each required id it looks the view up,
 * casts it into the matching fragment field and attaches a click listener that forwards to the
 * fragment's handler method; the views that got listeners are also kept in this object's own
 * fields. unbind must come after the constructor and only once: it clears the fragment fields and
 * detaches every listener through the kept views, and a second call throws because target is
 * already null.
 */
package com.health.mine.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.mine.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Views that carry click listeners are kept here, apart from the fragment's fields, so unbind
   * can detach the listeners even from a view the fragment holds no field for, such as the message
   * view.
   */
  private View ivHeadImgView;
  private View tvMineUserNameView;
  private View tvMineShopCarView;
  private View tvMineOrderView;
  private View ivMineHeadAdView;
  private View tvMineVipManagerView;
  private View tvMineAttentionView;
  private View tvMineAddressManagerView;
  private View tvMineFeedBackView;
  private View tvMineSettingManagerView;
  private View tvSignView;
  private View tvMineMessageView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each lookup; its value is copied into the matching
    // kept-view field before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is not in source, and the description string is what that
    // error reports, naming the field and handler that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onIvHeadImgClicked'");
    // castView checks the view against ImageView and throws, with a similar description, if the
    // layout holds a different type under this id.
    target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    ivHeadImgView = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap does not
    // run the handler twice; the anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeadImgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_user_name, "field 'tvMineUserName' and method 'onTvMineUserNameClicked'");
    target.tvMineUserName = Utils.castView(view, R.id.tv_mine_user_name, "field 'tvMineUserName'", TextView.class);
    tvMineUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineUserNameClicked();
      }
    });
    // This view is bound to a field only, with no click handler, so no kept-view field is needed
    // for it.
    target.tvHeadUserType = Utils.findRequiredViewAsType(source, R.id.tv_head_user_type, "field 'tvHeadUserType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_shop_car, "field 'tvMineShopCar' and method 'onTvMineShopCarClicked'");
    target.tvMineShopCar = Utils.castView(view, R.id.tv_mine_shop_car, "field 'tvMineShopCar'", TextView.class);
    tvMineShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineShopCarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_order, "field 'tvMineOrder' and method 'onTvMineOrderClicked'");
    target.tvMineOrder = Utils.castView(view, R.id.tv_mine_order, "field 'tvMineOrder'", TextView.class);
    tvMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_head_ad, "field 'ivMineHeadAd' and method 'onIvMineHeadAdClicked'");
    target.ivMineHeadAd = Utils.castView(view, R.id.iv_mine_head_ad, "field 'ivMineHeadAd'", ImageView.class);
    ivMineHeadAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvMineHeadAdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_vip_manager, "field 'tvMineVipManager' and method 'onTvMineVipManagerClicked'");
    target.tvMineVipManager = Utils.castView(view, R.id.tv_mine_vip_manager, "field 'tvMineVipManager'", TextView.class);
    tvMineVipManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineVipManagerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_attention, "field 'tvMineAttention' and method 'onTvMineAttentionClicked'");
    target.tvMineAttention = Utils.castView(view, R.id.tv_mine_attention, "field 'tvMineAttention'", TextView.class);
    tvMineAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineAttentionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_address_manager, "field 'tvMineAddressManager' and method 'onTvMineAddressManagerClicked'");
    target.tvMineAddressManager = Utils.castView(view, R.id.tv_mine_address_manager, "field 'tvMineAddressManager'", TextView.class);
    tvMineAddressManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineAddressManagerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_feed_back, "field 'tvMineFeedBack' and method 'onTvMineFeedBackClicked'");
    target.tvMineFeedBack = Utils.castView(view, R.id.tv_mine_feed_back, "field 'tvMineFeedBack'", TextView.class);
    tvMineFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineFeedBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting_manager, "field 'tvMineSettingManager' and method 'onTvMineSettingManagerClicked'");
    target.tvMineSettingManager = Utils.castView(view, R.id.tv_mine_setting_manager, "field 'tvMineSettingManager'", TextView.class);
    tvMineSettingManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineSettingManagerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onTvSignClicked'");
    target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSignClicked();
      }
    });
    // Field-only binding, like tvHeadUserType, so there is nothing to detach for it in unbind.
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    // The message view has a click handler but no fragment field, so it is looked up without a
    // cast and stored only in tvMineMessageView.
    view = Utils.findRequiredView(source, R.id.tv_mine_messgae, "method 'onTvMineMessageClicked'");
    tvMineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineMessageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first means the rest of unbind works on
    // the local, while any later call sees null and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, so the fragment keeps no view
    // references once its views are released.
    target.ivHeadImg = null;
    target.tvMineUserName = null;
    target.tvHeadUserType = null;
    target.tvMineShopCar = null;
    target.tvMineOrder = null;
    target.ivMineHeadAd = null;
    target.tvMineVipManager = null;
    target.tvMineAttention = null;
    target.tvMineAddressManager = null;
    target.tvMineFeedBack = null;
    target.tvMineSettingManager = null;
    target.mTvSign = null;
    target.mTvIntegral = null;

    // Each kept view has its listener removed before the reference is dropped, because the
    // listener still holds the old target and would otherwise call into it.
    ivHeadImgView.setOnClickListener(null);
    ivHeadImgView = null;
    tvMineUserNameView.setOnClickListener(null);
    tvMineUserNameView = null;
    tvMineShopCarView.setOnClickListener(null);
    tvMineShopCarView = null;
    tvMineOrderView.setOnClickListener(null);
    tvMineOrderView = null;
    ivMineHeadAdView.setOnClickListener(null);
    ivMineHeadAdView = null;
    tvMineVipManagerView.setOnClickListener(null);
    tvMineVipManagerView = null;
    tvMineAttentionView.setOnClickListener(null);
    tvMineAttentionView = null;
    tvMineAddressManagerView.setOnClickListener(null);
    tvMineAddressManagerView = null;
    tvMineFeedBackView.setOnClickListener(null);
    tvMineFeedBackView = null;
    tvMineSettingManagerView.setOnClickListener(null);
    tvMineSettingManagerView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvMineMessageView.setOnClickListener(null);
    tvMineMessageView = null;
  }
}
