/*
 * Connects TestSectionFragment's two view fields to views found under a given root view, and
 * clears them again on unbind.
 */
package com.health.health.testsection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestSectionFragment_ViewBinding implements Unbinder {
  private TestSectionFragment target;

  @UiThread
  public TestSectionFragment_ViewBinding(TestSectionFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if its id is missing from the layout or
    // the view found has the wrong type.
    target.rvSectionContent = Utils.findRequiredViewAsType(source, R.id.rv_section_content, "field 'rvSectionContent'", RecyclerView.class);
    target.slTestSectionContent = Utils.findRequiredViewAsType(source, R.id.sl_test_section_content, "field 'slTestSectionContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestSectionFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSectionContent = null;
    target.slTestSectionContent = null;
  }
}
