/*
 * Binds each AttentionEntity to the home_item_attention layout, showing its title, its content
 * rendered from HTML, and a tag chosen by its type.
 */
package com.health.home.home;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.home.R;
import com.health.home.data.remote.entity.AttentionEntity;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {

    public AttentionAdapter(@Nullable List<AttentionEntity> data) {
        super(R.layout.home_item_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionEntity item) {
        helper.setText(R.id.tv_name,item.title);
        // Html.fromHtml parses content, so markup shows as styled text instead of raw tags.
        helper.setText(R.id.tv_content, Html.fromHtml(item.content));
        // Only TYPE_HEALTHCONTENT gets the health tag; any other type value is labelled as news
        // content.
        if (item.type == AttentionEntity.TYPE_HEALTHCONTENT){
            helper.setText(R.id.tv_tag,"健康常识");
        }else {
            helper.setText(R.id.tv_tag,"资讯内容");
        }
    }
}
