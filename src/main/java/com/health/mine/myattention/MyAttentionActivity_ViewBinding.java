/*
 * Binds MyAttentionActivity's tab layout and content frame, with one constructor that searches the
 * whole window and one that searches any given root; unbind clears both fields and may run only
 * once.
 */
package com.health.mine.myattention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.health.mine.R;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // The window's decor view is the root of the activity's whole view tree, so both ids are found
    // wherever they sit in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", CommonTabLayout.class);
    target.flMineAttentionContent = Utils.findRequiredViewAsType(source, R.id.fl_mine_attention_content, "field 'flMineAttentionContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.flMineAttentionContent = null;
  }
}
