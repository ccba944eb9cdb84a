/*
 * List adapter that fills one feedback row per ExpertFeedBackEntity: the question time and text,
 * then the expert's name, the answer time and the answer.
 */
package com.health.health.expertfeedback;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.health.R;
import com.health.health.data.remote.entity.ExpertFeedBackEntity;

import java.util.List;

public class ExpertFeedBackAdapter extends BaseQuickAdapter<ExpertFeedBackEntity, BaseViewHolder> {


    public ExpertFeedBackAdapter(int layoutResId, @Nullable List<ExpertFeedBackEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertFeedBackEntity item) {
        helper.setText(R.id.tv_question_time,"提问时间："+item.getCreate_time());
        // The question text is prefixed with a wide space character.
        helper.setText(R.id.tv_question,"\u2000"+item.getQuestion());
        // Both branches set visibility because recycled rows keep the previous item's state. A
        // state of 0 hides the answer block, and any other value shows it.
        if (item.getState()==0){
            helper.getView(R.id.rl_content).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.rl_content).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_doctor_name,"专家："+item.getDoctor());
        // The hospital line is always blanked.
        helper.setText(R.id.tv_doctor_hospital,"");
        helper.setText(R.id.tv_answer_time,"回答时间："+item.getUpdate_time());
        helper.setText(R.id.tv_answer,item.getAnswer());
    }
}
