/*
 * A list page holding a vertical RecyclerView inside a SmartRefreshLayout, with its contents set
 * from outside through setAdapter; the hosting screen builds one adapter per page and passes it
 * in.
 */
package com.health.mine.myattention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.health.mine.R;
import com.health.mine.R2;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionFragment extends BaseFragment {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.mine_fragment_attention;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Pull-down refresh is switched off, so the layout only frames the list.
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Needs recyclerView to be bound already, so it is only usable once this page's view exists.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
