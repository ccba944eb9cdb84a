/*
 * Lazily creates the list presenter by reflection from the subclass's second type argument, lets
 * the subclass configure it through setPresenterData, then initialises it. Page requests from the
 * refresh base go to the presenter, which is destroyed with the fragment.
 */
package com.pridenia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.pridenia.core.utils.GenericsUtils;
import com.pridenia.ui.mvp.ListPresenter;

import java.util.List;

/**
 * 有数据列表的fragment
 */
public abstract class BaseListFragment<M, P extends ListPresenter> extends BaseRefreshFragment<M> {
    protected P mListPresenter;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Example: for a subclass declared as extends BaseListFragment<News, NewsPresenter>, index
        // 1 is NewsPresenter, which is constructed with this fragment as its argument.
        List<?> typeArguments = GenericsUtils.getTypeArguments(BaseListFragment.class, getClass());
        mListPresenter = (P) ReflectUtils
                .reflect((Class) typeArguments.get(1))
                .newInstance(this)
                .get();
        setPresenterData();
        mListPresenter.init();

    }

    protected void setPresenterData() {
    }

    @Override
    protected void onLoad(int pageNum, int pageSize) {
        mListPresenter.getDataByPage(pageNum, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter only exists once lazy init has run.
        if(mListPresenter!=null){
            mListPresenter.destroy();
        }
    }
}
