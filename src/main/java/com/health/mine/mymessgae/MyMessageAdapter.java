/*
 * Binds each MessageEntity to a list row: the question time and text always, and the answer block
 * only when an answer exists.
 */
package com.health.mine.mymessgae;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.mine.R;
import com.health.mine.data.remote.entity.MessageEntity;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public MyMessageAdapter(@Nullable List<MessageEntity> data) {
        super(R.layout.mine_item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {

        helper.setText(R.id.tv_question_time, "留言时间：" + item.create_time);
        helper.setText(R.id.tv_question, item.question);

        // Both branches set visibility because rows are reused; a null or empty answer hides the
        // whole answer block, not just its text.
        if (!TextUtils.isEmpty(item.answer)) {
            helper.getView(R.id.ll_answer).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_answer, item.answer);
        } else {
            helper.getView(R.id.ll_answer).setVisibility(View.GONE);
        }
    }
}
