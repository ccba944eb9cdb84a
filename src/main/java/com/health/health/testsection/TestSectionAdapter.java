/*
 * Binds one test-section entry per row: the entry's title goes into a text view, and its banner is
 * loaded into an image view with rounded corners through GlideImageLoader.
 */
package com.health.health.testsection;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.health.R;
import com.health.health.data.remote.entity.TestSectionListInfo;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class TestSectionAdapter extends BaseQuickAdapter<TestSectionListInfo, BaseViewHolder> {

    /**
     * The row layout is fixed here. The list passed in becomes the adapter's data and may be null.
     */
    public TestSectionAdapter(@Nullable List<TestSectionListInfo> data) {
        super(R.layout.health_test_section_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestSectionListInfo item) {
        helper.setText(R.id.tv_test_section_title, item.getTitle());
        GlideImageLoader.create ((ImageView) helper.getView(R.id.iv_test_section_banner))
                .loadCornerImage(item.getBanner(), 0, 5, 3);
    }
}
