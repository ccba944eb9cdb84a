/*
 * Shows each category label as a text cell and highlights at most one of them. The cell whose
 * adapter position equals the stored selected position gets selected state, and taps on the label
 * are reported through the item child click listener.
 */
package com.health.health.quickask;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.health.R;

import java.util.List;

public class QuicKAskAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so nothing is highlighted until a caller sets a position and
     * refreshes the list.
     */
    private int currentSelectedPosition = -1;

    public QuicKAskAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public void setCurrentSelectedPosition(int currentSelectedPosition) {
        this.currentSelectedPosition = currentSelectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvClassify = helper.getView(R.id.tv_health_item_classify);

        if (currentSelectedPosition == helper.getAdapterPosition()) {
            tvClassify.setSelected(true);
        } else {
            tvClassify.setSelected(false);
        }

        tvClassify.setText(item);

        helper.addOnClickListener(R.id.tv_health_item_classify);
    }
}
