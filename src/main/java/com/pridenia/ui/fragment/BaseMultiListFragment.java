/*
 * List fragment for rows of several item types. Like the single-type list base, it builds its
 * presenter by reflection on lazy init, forwards paging to it and destroys it with the fragment.
 * It creates an adapter from getItemType whose convert calls back into the fragment, and sets a
 * vertical linear layout manager on the recycler view.
 */
package com.pridenia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseIntArray;

import com.blankj.utilcode.util.ReflectUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pridenia.core.CoreConfig;
import com.pridenia.core.utils.GenericsUtils;
import com.pridenia.ui.mvp.ListPresenter;

import java.util.List;

public abstract class BaseMultiListFragment<M extends MultiItemEntity, P extends ListPresenter> extends BaseRefreshFragment<M> {
    /**
     * Lets the anonymous adapter below reach this fragment's convert, since this inside the
     * adapter refers to the adapter.
     */
    private BaseMultiListFragment baseRefreshFragment = this;
    protected P mListPresenter;
    protected LinearLayoutManager linearLayoutManager;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        List<?> typeArguments = GenericsUtils.getTypeArguments(BaseMultiListFragment.class, getClass());
        // Index 1 is the presenter type P; the concrete subclass must name real type arguments for
        // it to be found.
        mListPresenter = (P) ReflectUtils
                .reflect((Class) typeArguments.get(1))
                .newInstance(this)
                .get();
        setPresenterData();
        mListPresenter.init();
    }

    /**
     * 初始化item类别
     */
    protected abstract SparseIntArray getItemType();

    protected void initAdapter(){
        mAdapter = new BaseMultiAdapter<M, BaseViewHolder>(getItemType()) {
            @Override
            protected void convert(BaseViewHolder helper, M item) {
                baseRefreshFragment.convert(helper, item);
            }
        };
    }

    /**
     * 多类型列表不使用单一item布局
     */
    @Override
    protected int getItemResId() {
        // 0 means no single item layout; rows are built from the item types returned by
        // getItemType.
        return 0;
    }

    protected void initRecyclerView(){
        // Uses the app-wide context from CoreConfig rather than the host activity.
        linearLayoutManager = new LinearLayoutManager(CoreConfig.getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    protected void setPresenterData() {
    }

    @Override
    public void onLoad(int pageNum, int pageSize) {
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
