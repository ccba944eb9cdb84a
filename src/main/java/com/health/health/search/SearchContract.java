/*
 * Names the view and presenter roles for the search screen. Both add nothing to their base
 * interfaces.
 */
package com.health.health.search;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

/**
 * @Description: 搜索页面契约类
 */
public interface SearchContract {

  interface View extends BaseView {

  }

  interface Presenter extends BasePresenter {
  }
}
