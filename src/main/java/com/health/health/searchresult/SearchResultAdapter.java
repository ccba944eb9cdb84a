/*
 * Shows each HealthKnowledgeData as a row with its title and summary in the two text views of the
 * given item layout. Both search screens create it on their first result and later edit its rows
 * through getData().
 */
package com.health.health.searchresult;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.health.R;
import com.health.health.data.remote.entity.HealthKnowledgeData;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<HealthKnowledgeData, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId, @Nullable List<HealthKnowledgeData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthKnowledgeData item) {
        helper.setText(R.id.tv_item_search_result_title, item.getTitle());
        helper.setText(R.id.tv_item_search_result_desc, item.getSummary());
    }
}
