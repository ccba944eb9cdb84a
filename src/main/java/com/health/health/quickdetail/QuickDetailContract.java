/*
 * Names the view and presenter roles for the quick-detail screen. Neither adds anything to its
 * base interface.
 */
package com.health.health.quickdetail;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface QuickDetailContract {

  interface View extends BaseView {

  }

  interface Presenter extends BasePresenter {
  }
}
