/*
 * Renders each knowledge article row with its title, summary and a rounded-corner picture taken
 * from the item's banner URL. The content area is registered as a child-click target for the
 * activity.
 */
package com.health.health.healthknowledge;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.health.R;
import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class HealthKnowledgeAdapter extends BaseQuickAdapter<HealthKnowledgeData, BaseViewHolder>{
    public HealthKnowledgeAdapter( int layoutResId, @Nullable List<HealthKnowledgeData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthKnowledgeData item) {
        holder.setText(R.id.tv_item_health_knowledge_title,item.getTitle());
        holder.setText(R.id.tv_item_health_knowledge_desc,item.getSummary());
        // Only taps on this area reach the activity's OnItemChildClickListener. Without this line,
        // tapping the row would do nothing.
        holder.addOnClickListener(R.id.rl_health_item_content);
        GlideImageLoader.create((ImageView) holder.getView(R.id.iv_item_health_knowledge_pic)).loadCornerImage(item.getBanner(),0,5);
    }
}
