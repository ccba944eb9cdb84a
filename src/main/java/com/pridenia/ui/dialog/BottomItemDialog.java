/*
 * Shows a list of choices pinned to the bottom of the screen, with an optional title and a cancel
 * button. Builder gathers a title, the items and a click listener, and build() hands itself to the
 * Builder constructor, which copies those values. onCreate then lays out the window and binds the
 * items to a RecyclerView through a BaseQuickAdapter. Each row's text and color come from a
 * Converter, and choosing a row reports the position and item to the listener and then dismisses
 * the dialog.
 */
package com.pridenia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridenia.ui.R;

import java.util.List;

/**
 * 底部选择对话框
 */
public class BottomItemDialog<T> extends Dialog {


    /**
     * Uses the DialogBottomStyle theme; the builder constructor goes through here as well.
     */
    public BottomItemDialog(@NonNull Context context) {
       this(context, R.style.DialogBottomStyle);
    }

    private String title;
    private List<T> list;
    private Converter<T> converter;
    private OnItemClickListener<T> onItemClickListener;
    private BaseQuickAdapter<T,BaseViewHolder> mAdapter;
    public BottomItemDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * The casts are unchecked: T is whatever element type was given to the builder's setItems, and
     * the converter and listener are expected to share it.
     */
    public BottomItemDialog(@NonNull Context context, Builder builder) {
        this(context);
        this.title = builder.title;
        this.list = (List<T>) builder.list;
        this.converter = (Converter<T>) builder.converter;
        this.onItemClickListener = (OnItemClickListener<T>) builder.onItemClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_bottom_item_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        // Clearing the decor view padding lets the MATCH_PARENT width set below reach both screen
        // edges instead of being inset by that padding.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // An empty or null title hides the title row, which also changes how the first list row is
        // drawn in convert.
        int visible = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        tvTitle.setVisibility(visible);
        tvTitle.setText(title);
        // recycler View
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(), LinearLayoutManager.VERTICAL,
                1, R.color.common_div_color_EEEEEE));
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.common_bottom_dialog_recycler_item,list) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                TextView tvContent = (TextView) helper.getView(R.id.tv_content);
                // The first row takes the top-corner background only when no title sits above it,
                // the last row takes the bottom-corner background, and other rows get the plain
                // item background. With no title and one item, position 0 is both first and last
                // and the first branch wins, so it gets the top-corner background only; with a
                // title and three items, rows 0 and 1 are plain and row 2 gets the bottom-corner
                // background.
                int adapterPosition = helper.getLayoutPosition();
                // convert reads the converter for every row, so a dialog that has items needs a
                // converter as well.
                tvContent.setText(converter.getText(adapterPosition, item));
                tvContent.setTextColor(converter.getTextColor(adapterPosition));
                if (adapterPosition == 0 && TextUtils.isEmpty(title)) {
                    tvContent.setBackgroundResource(R.drawable.common_corner_top_bg);
                } else if (adapterPosition == list.size() - 1) {
                    tvContent.setBackgroundResource(R.drawable.common_corner_bottom_bg);
                } else {
                    tvContent.setBackgroundResource(R.drawable.common_dialog_bottom_item_bg);
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is optional, but the dialog closes on every row click either way.
                if (onItemClickListener!=null){
                    onItemClickListener.onClick(position, (T) mAdapter.getItem(position), view);
                }
                dismiss();
            }
        });
        mAdapter.bindToRecyclerView(recyclerView);

    }

    public  interface OnItemClickListener<T> {
        /**
         * 单击事件
         * @param position 列表位置
         * @param item 当前对象
         * @param view view
         */
        void onClick(int position, T item, View view);
    }

    public interface Converter<T> {
        /**
         * 转换列表item的文本
         * @param position
         * @param item 当前对象
         * @return
         */
        String getText(int position, T item);

        /**
         * 转换文本颜色
         * @param position
         * @return int
         */
        @ColorInt
        int getTextColor(int position);
    }

    /**
     * Collects the settings for one dialog; build() decides which list and converter the dialog
     * gets.
     */
    public static class Builder {

        private List<?> list;

        /**
         * Plain string items; when set, they take priority over any list and converter passed to
         * the other setItems overload.
         */
        private List<String> items;

        private Converter<?> converter;

        private String title;

        OnItemClickListener<?> onItemClickListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public <T> Builder setItems(List<T> list, Converter<T> converter) {
            this.list = list;
            this.converter = converter;
            return this;
        }

        public <T> Builder  setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {

            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public <T> BottomItemDialog build(final Context context) {
            // Plain items replace list and converter whatever the call order. Their converter
            // shows each string as it is and colors every row with
            // common_dialog_bottom_text_color, resolved from the given context.
            if (items != null) {
                converter = new Converter<String>() {
                    @Override
                    public String getText(int position, String item) {
                        return item;
                    }

                    @Override
                    public int getTextColor(int position) {
                        return ContextCompat.getColor(context,R.color.common_dialog_bottom_text_color);
                    }
                };
                list = items;
            }
            return new BottomItemDialog(context, this);
        }
    }
}
