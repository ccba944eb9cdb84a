/*
 * Renders the question screen's chat rows in three layouts chosen by each entity's item type: a
 * question card with its options in a nested list, a diagnosis result, and the user's typed option
 * number. The multi-type delegate maps entities to view types and view types to layouts. convert()
 * then fills whichever layout the holder was created with.
 */
package com.health.health.quickaskquestion;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.health.health.R;
import com.health.health.data.remote.entity.QuestionEntity;
import com.health.health.data.remote.entity.QuestionOptionEntity;

import java.util.ArrayList;
import java.util.List;

public class QuickAskQuestionAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {
    /**
     * These values must match the item types the presenter gives new rows: 1 for results and 2 for
     * answers.
     */
    private static final int ITEM_TYPE_QUESTION_DESC = 0;
    private static final int ITEM_TYPE_DIAGNOSE_RESULT = 1;
    private static final int ITEM_TYPE_USER_ANSWER = 2;

    public QuickAskQuestionAdapter(@Nullable List<QuestionEntity> data) {
        super(data);

        //创建对应的布局类型
        setMultiTypeDelegate(new MultiTypeDelegate<QuestionEntity>() {
            @Override
            protected int getItemType(QuestionEntity entity) {
                // Any type other than 0 or 1 falls back to the answer layout, so an entity with
                // type 5 is drawn as a user answer.
                int type;
                if (entity.getItemType() == ITEM_TYPE_QUESTION_DESC) {
                    type = ITEM_TYPE_QUESTION_DESC;
                }  else  if (entity.getItemType() == ITEM_TYPE_DIAGNOSE_RESULT) {
                    type = ITEM_TYPE_DIAGNOSE_RESULT;
                } else {
                    type = ITEM_TYPE_USER_ANSWER;
                }
                return type;
            }
        });

        //绑定各类型对应的布局
        getMultiTypeDelegate().registerItemType(ITEM_TYPE_QUESTION_DESC, R.layout.health_item_question_desc);
        getMultiTypeDelegate().registerItemType(ITEM_TYPE_DIAGNOSE_RESULT, R.layout.health_item_question_diagnose);
        getMultiTypeDelegate().registerItemType(ITEM_TYPE_USER_ANSWER, R.layout.health_item_user_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionEntity item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_QUESTION_DESC:
                RecyclerView rvOption = helper.getView(R.id.rv_health_question_desc);
                // A new layout manager and option adapter are built on every bind, so a reused
                // holder shows the options of the item now bound.
                rvOption.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

                List<QuestionOptionEntity> listTemp = new ArrayList<>(item.getItem_list());
                listTemp.add(0, new QuestionOptionEntity());

                // getItem_list() must not be null, since the copy constructor throws on null. The
                // title is put in front as row 0, which the option adapter draws in bold without a
                // number, so a question with 3 options becomes a 4-row list.
                List<QuestionOptionEntity> list = new ArrayList<>(item.getItem_list());
                QuestionOptionEntity optionEntity = new QuestionOptionEntity();
                optionEntity.setQuestion_option(item.getTitle());
                list.add(0, optionEntity);

                rvOption.setAdapter(new QuickAskQuestionOptionAdapter(R.layout.health_item_question_options, list));
                helper.setImageResource(R.id.iv_health_question_pic, R.mipmap.health_icon_quick_ask);
                break;
            case ITEM_TYPE_DIAGNOSE_RESULT:
                helper.setText(R.id.tv_diagnose_result, item.getTitle());
                helper.setImageResource(R.id.iv_health_question_pic, R.mipmap.health_icon_quick_ask);
                break;
            case ITEM_TYPE_USER_ANSWER:
                // Shows the parsed number, so an entry that could not be parsed appears as -1.
                helper.setText(R.id.tv_health_user_answer, String.valueOf(item.getLocationNo()));
                break;
        }
    }
}
