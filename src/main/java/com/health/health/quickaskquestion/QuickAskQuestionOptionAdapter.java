/*
 * Draws one question's text rows. Row 0 is the question title in bold, and each later row is an
 * option in normal weight with its order number directly in front of the text.
 */
package com.health.health.quickaskquestion;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.health.R;
import com.health.health.data.remote.entity.QuestionOptionEntity;

import java.util.List;

public class QuickAskQuestionOptionAdapter extends BaseQuickAdapter<QuestionOptionEntity, BaseViewHolder> {
    public QuickAskQuestionOptionAdapter(int layoutResId, @Nullable List<QuestionOptionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionOptionEntity item) {
        TextView tvQuestionOption = helper.getView(R.id.tv_health_question_options);
        if (helper.getAdapterPosition() == 0) {
            tvQuestionOption.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvQuestionOption.setText(item.getQuestion_option());
        } else {
            // Both branches set the typeface because holders are reused; for order number 2 and
            // text "Fever" the row reads "2Fever".
            tvQuestionOption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvQuestionOption.setText(item.getOrder_number() + item.getQuestion_option());
        }
    }
}
