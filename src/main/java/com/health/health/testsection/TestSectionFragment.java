/*
 * Shows one type of test-section item as a paged list with pull-to-refresh and load-more. The type
 * comes from the "tag" argument. initView asks the presenter for page 1, a refresh resets to page
 * 1, and a load-more advances the page before asking. The presenter answers through
 * onSuccessListData, which replaces the rows when page is 1 and appends them otherwise, or through
 * onFailListData, which steps the page back. The page field is the shared state that ties each
 * request to how its result is merged.
 */
package com.health.health.testsection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.TestSectionListInfo;
import com.pridenia.ModuleManager;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TestSectionFragment extends BaseFragment implements TestSectionContract.View {
    private static final String TAG = "TestSectionFragment";

    @BindView(R2.id.rv_section_content)
    RecyclerView rvSectionContent;
    @BindView(R2.id.sl_test_section_content)
    SmartRefreshLayout slTestSectionContent;

    /**
     * The page last requested. When it is 1, the next result replaces the list instead of
     * extending it.
     */
    private int page = 1;
    private String tag;

    private TestSectionContract.Presenter mPresenter;
    private TestSectionAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.health_fragment_testsection;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null here; TestSectionActivity sets a "tag" bundle on every
        // fragment it creates.
        tag = getArguments().getString("tag");
        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /**
     * ************** initialize *********************
     */
    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new TestSectionPresenter(this);
        mPresenter.init();
        // The view setup sends the first request, so it must run only after the presenter exists.
        initView();
    }

    /**
     * ************** initialize view **********************
     */

    private void initView() {
        rvSectionContent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        slTestSectionContent.setEnableRefresh(true);
        slTestSectionContent.setEnableLoadMore(true);
        slTestSectionContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getTestSectionData(tag, page);
            }
        });
        slTestSectionContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that the result is appended: after page 2 has
                // loaded, a load-more asks for page 3.
                page++;
                mPresenter.getTestSectionData(tag, page);
            }
        });
        // The first load, with page still 1, so its result sets up the adapter.
        mPresenter.getTestSectionData (tag, page);
    }

    /**
     * ************** mPresenter callback *********************
     */

    @Override
    public void onSuccessListData(final List<TestSectionListInfo> testSectionListInfoList) {
        // The first response wraps its list directly in a new adapter and ends a refresh or
        // load-more still running.
        if (adapter == null) {
            adapter = new TestSectionAdapter(testSectionListInfoList);
            rvSectionContent.setAdapter(adapter);
            slTestSectionContent.finishRefresh();
            slTestSectionContent.finishLoadMore();
            // Taps are looked up in the list from this first response: a tap at position p opens
            // the question page with that item's id, as a string, and its title.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ModuleManager.getHealthApi().openTestSectionQuestionActivity(
                            String.valueOf(testSectionListInfoList.get(position).getId()),
                            testSectionListInfoList.get(position).getTitle());
                }
            });
        } else {
            // A page of 1 means a refresh, so the old rows are dropped before the new ones are
            // added.
            if (page == 1) {
                slTestSectionContent.finishRefresh();
                adapter.getData().clear();
            } else {
                slTestSectionContent.finishLoadMore();
            }
            adapter.getData().addAll(testSectionListInfoList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void onFailListData() {
        // Page never drops below 1, so a failed refresh leaves it at 1. For example, a load-more
        // raises page to 3 and fails, page returns to 2, and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        // Both indicators are finished because the fragment does not track which gesture started
        // the request.
        slTestSectionContent.finishRefresh();
        slTestSectionContent.finishLoadMore();
    }
}
