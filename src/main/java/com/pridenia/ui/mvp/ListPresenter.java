package com.pridenia.ui.mvp;

import com.pridenia.core.http.api.ApiExecutor;
import com.pridenia.core.http.api.ApiSubscriber;
import com.pridenia.core.http.core.exception.ApiException;
import com.pridenia.core.log.ELog;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 列表数据的Presenter
 * <ul>
 * <li><tag>Constructor(): {@link #ListPresenter(BaseListView)}</tag>
 *   <dl>
 *       <dd>Parameter: {@code View} View:包含查询失败的处理 ，refreshData ，appendData...</dd>
 *   </dl>
 * </li>
 * <li>getData():加载数据</li>
 * <li>init():初始化，获取第一页的数据</li>
 * <li>getDataByPage: 获取指定页的数据</li>
 *     <dl>
 *         <dd>{@code pageNum} 页码</dd>
 *         <dd>{@code pageSize} 每页数据量</dd>
 *     </dl>
 *
 * </ul>
 */
public abstract class ListPresenter<M, V extends BaseListView> implements BaseListPresenter {

    protected V mListView;

    /**
     * Construct
     *
     * @param view View配置
     */
    public ListPresenter(V view) {
        mListView = view;
    }

    @Override
    public void init() {
        // Pages are numbered from 1, and page 1 replaces the list.
        mListView.showLoading();
        getDataByPage(1, mListView.pageSize());
    }

    /**
     * 获取指定页的数据，第一页刷新列表，其余页追加到列表；
     *
     * @param pageNum  页码
     * @param pageSize 每页数据量
     */
    @Override
    public final void getDataByPage(final int pageNum, int pageSize) {
        Flowable<List<M>> listFlowable = getData(pageNum, pageSize);
        // The request is bound to the view through bindUntilDestroy(), so it stops when the view
        // is destroyed.
        ApiExecutor.executeWithLifecycle(listFlowable, new ApiSubscriber<List<M>>() {
            @Override
            public void onError(Throwable e) {
                mListView.hideLoading();
                // pullListFailed gets a code only for ApiException; showFailed runs for every
                // error.
                if (e instanceof ApiException) {
                    mListView.pullListFailed(((ApiException) e).getCode(), e.getMessage());
                }
                mListView.showFailed();
            }

            @Override
            public void onNext(List<M> gpLists) {
                ELog.v("ListPresenter", mListView.toString());
                mListView.hideLoading();
                mListView.hideEmptyAndFailed();
                // Page 1 always replaces the list, and any other page is appended. An empty first
                // page still goes to refreshData, and showEmpty is never called here.
                if (pageNum == 1) {
                    mListView.refreshData(gpLists);
                } else {
                    mListView.appendData(gpLists);
                }
            }
        }, mListView.bindUntilDestroy());
    }

    /**
     * 获取指定页数据的请求
     *
     * @param pageNum  页码
     * @param pageSize 每页数据量
     * @return Flowable
     */
    protected abstract Flowable<List<M>> getData(int pageNum, int pageSize);

    /**
     * 销毁时调用
     */
    @Override
    public void destroy() {
    }
}
