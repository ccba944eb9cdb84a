/*
 * Draws the rows for one question. Row 0 gets fake-bold text and a hidden check image. Every other
 * row gets normal text and a visible image, shown as checked or unchecked according to the item's
 * selected flag.
 */
package com.health.health.testsectionquestion;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.health.R;
import com.health.health.data.remote.entity.TestQuestionItemInfo;

import java.util.List;

public class TestSectionQuestionAdapter extends BaseQuickAdapter<TestQuestionItemInfo, BaseViewHolder> {

    public TestSectionQuestionAdapter(int layoutResId, @Nullable List<TestQuestionItemInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestQuestionItemInfo item) {
        TextView textView = helper.getView(R.id.tv_health_item_test_question);
        ImageView imageView = helper.getView(R.id.cb_health_item_test_question);
        // Both branches set the bold style and the visibility, because a recycled row view keeps
        // the state of whatever row it showed before. A reused heading view would otherwise stay
        // bold and keep its check image hidden.
        if (helper.getAdapterPosition() == 0) {
            textView.getPaint().setFakeBoldText(true);
            imageView.setVisibility(View.GONE);
        } else {
            textView.getPaint().setFakeBoldText(false);
            imageView.setVisibility(View.VISIBLE);
        }
        textView.setText(item.getItem());
        // The check image is set on every row, including row 0, where it is hidden.
        if (item.isSelected()) {
            helper.setImageResource(R.id.cb_health_item_test_question, R.drawable.health_bg_test_section_checked);
        } else {
            helper.setImageResource(R.id.cb_health_item_test_question, R.drawable.health_bg_test_section_normal);
        }
    }
}
