/*
 * Shows a popup with a title and a vertical list of rows, calls a listener when a row is tapped,
 * and then closes itself. Builder collects the options; build either wraps a plain string list
 * with an identity converter or keeps a caller's typed list and converter. The constructor copies
 * the builder's fields before calling createWindow, so the view callbacks below can read title,
 * items, converter and selected. The inner adapter renders each row through the converter and
 * highlights the selected rows.
 */
package com.pridenia.ui.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridenia.ui.R;

import java.util.List;

/**
 * 项目中自定义的PopupWindow样式
 */
public class ItemPopupWindow<T> extends BasePopupWindow {
    private OnItemClickListener onItemClickListener;
    private PopupWindow.OnDismissListener onDismissListener;
    private String title;
    private int selected;

    private List<T> items;
    private Converter<T> converter;

    @SuppressWarnings("unchecked")
    public ItemPopupWindow(Context context, Builder builder) {
        super(context);
        this.onItemClickListener = builder.onItemClickListener;
        this.title = builder.title;
        this.onDismissListener = builder.onDismissListener;
        // Defaults to -1 from the builder, which matches no adapter position because positions
        // start at 0.
        this.selected = builder.selected;
        // The casts are unchecked; they rely on build having paired list and converter for the
        // same element type.
        this.items = (List<T>) builder.list;
        this.converter = (Converter<T>) builder.converter;
        createWindow(R.layout.common_item_popup, builder.width, builder.height);
    }

    @Override
    protected void onViewCreated(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Grows the inherited width and height by the root view's padding, so a requested 300 by
        // 400 with 16 padding on every side becomes 332 by 432.
        width += (view.getPaddingLeft() + view.getPaddingRight());
        height += (view.getPaddingTop() + view.getPaddingBottom());

        final Adapter<T> mAdapter = new Adapter<>(items, converter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    // The listener interface is used raw, so the item reaches it untyped.
                    onItemClickListener.onClick(position, mAdapter.getItem(position), view);
                }
                // Dismisses after every tap, even when no listener was set.
                mPopup.dismiss();
            }
        });
        mAdapter.bindToRecyclerView(recyclerView);
    }


    @Override
    protected void onPopupWindowCreated(PopupWindow popupWindow) {
        // Forwards the builder's dismiss listener, which may be null.
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final static class Builder {
        /**
         * Used only by build, which turns it into list plus an identity converter.
         */
        private List<String> items;

        private Converter<?> converter;

        private List<?> list;

        private OnItemClickListener onItemClickListener;

        private int width;
        private int height;
        private String title;
        private int selected = -1;
        private PopupWindow.OnDismissListener onDismissListener;

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public <T> Builder setItems(List<T> list, Converter<T> converter) {
            this.list = list;
            this.converter = converter;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setSelected(int selected) {
            this.selected = selected;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> ItemPopupWindow build(Context context) {
            // When the string list was set, it replaces any list and converter from the
            // two-argument setItems, whichever was called last.
            if (items != null) {
                converter = new Converter<String>() {
                    @Override
                    public boolean isSelected(int position, String item) {
                        // Reads the builder's selected field, so with setSelected(2) only the
                        // third row reports itself as selected.
                        return selected == position;
                    }

                    @Override
                    public String convert(String item) {
                        return item;
                    }
                };
                list = items;
            }
            return new ItemPopupWindow<>(context, this);
        }
    }

    public interface OnItemClickListener<T> {
        void onClick(int position,
                     T item,
                     View itemClickedView);
    }


    public interface Converter<T> {

        boolean isSelected(int position, T item);

        String convert(T item);
    }

    /**
     * Non-static so convert can read the popup's selected field.
     */
    private class Adapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        private Converter<T> converter;

        private Adapter(List<T> data, Converter<T> converter) {
            super(R.layout.common_item_popup_recycler_item, data);
            this.converter = converter;
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            helper.setText(R.id.tv_content, converter.convert(item));
            // Taken from the holder at bind time, so it is the row index within the bound list.
            int position = helper.getAdapterPosition();
            // A row is highlighted if either test passes: the popup's selected index, or the
            // converter's own rule. For string lists both tests compare the same index, so a
            // custom converter can only add highlighted rows, never clear the one chosen by
            // setSelected.
            if (selected == position || converter.isSelected(position, item)) {
                helper.setVisible(R.id.iv_selected, true);
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.common_popup_select_color));
            } else {
                // Both branches set visibility and colour because recycled holders keep the state
                // of the row they showed before.
                helper.setVisible(R.id.iv_selected, false);
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.common_popup_text_selector));
            }
        }
    }
}
