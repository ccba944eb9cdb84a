/*
 * Builds a horizontal tab strip from a string array named in XML attributes. Each name becomes a
 * TabItem holding its index, focus flag and measured x position, and is shown as a clickable
 * TextView tagged with that item. A thin full-width line sits under the tabs, and a focus line
 * above it moves to the focused tab's x. Clicks and setSelected both go through refreshFocus,
 * which recolours every tab and moves the focus line. Clicks also pass the tab index to the
 * OnTabListener.
 */
package com.pridenia.ui.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.pridenia.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用TabBar
 */

public class CommonTabBar extends RelativeLayout {

    //数据
    private List<TabItem> items = new ArrayList<>();

    //全局配置从style中读入
    private float mTextSize = 13F;
    /**
     * Index of the tab focused at construction; an index outside 0..items.size()-1 leaves no tab
     * focused until one is clicked or selected.
     */
    private int mDefaultFocus = DEFAULT_FOCUS;
    private int mBackgroundColor = Color.WHITE;
    private int mTextFocusColor = Color.WHITE;
    private int mTextNormalColor = Color.WHITE;
    private int mLineFocusColor = Color.WHITE;
    private int mLineNormalColor = Color.WHITE;
    /**
     * Either a pixel width or MATCH_PARENT; with MATCH_PARENT createTabView gives each tab weight
     * 1 so the tabs share the bar's width.
     */
    private int mTabItemWidth = LayoutParams.MATCH_PARENT;
    private int mTabItemMarginLeft = 0;
    private int mTabItemMarginRight = 0;

    //布局
    private RelativeLayout mMainLayout = null;
    private LinearLayout mTabLayout = null;
    private View mBottomGrayLineView = null;
    private View mBottomFocusLineView = null;

    //事件
    private OnTabListener mTabListener = null;

    /**
     * Pixel heights of the full-width normal line and the moving focus line; both default to
     * 0.4dp, raised to at least 1px.
     */
    private int mTabLineNormalHeight;
    private int mTabLineFocusHeight;
    /**
     * When set, this drawable replaces the focus line's solid colour.
     */
    private Drawable mTabLineDrawble = null;

    public CommonTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The order is required: initViews builds from the items and colours loaded here, and
        // attachListener finds its views as children that initViews created.
        loadAttributes(context, attrs);
        initViews();
        attachListener();
    }

    public void setOnTabListener(OnTabListener listener) {
        this.mTabListener = listener;
    }

    /**
     * 加载XML定义的属性
     */
    private void loadAttributes(final Context context, final AttributeSet attrs) {
        // All styled attributes are read in one pass and the TypedArray is recycled at the end;
        // absent colours and sizes fall back to the library's own resources.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTabBar);
        int tabNamesResId = ta.getResourceId(R.styleable.CommonTabBar_tabNames, 0);
        String[] names = getContext().getResources().getStringArray(tabNamesResId);
        if (ObjectUtils.isNotEmpty(names)) {
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                TabItem item = new TabItem(name);
                // The stored index lets a clicked view's tag be mapped back to its position in
                // both items and mTabLayout.
                item.setIndex(i);
                items.add(item);
            }
        }
        mTextSize = ta.getDimension(R.styleable.CommonTabBar_tabTextSize, getResources().getDimensionPixelSize(R.dimen.common_tabbar_text_size));
        mBackgroundColor = ta.getInt(R.styleable.CommonTabBar_tabBackgroundColor, getResources().getColor(R.color.common_tabbar_background_color));
        mDefaultFocus = ta.getInt(R.styleable.CommonTabBar_tabDefaultFocus, DEFAULT_FOCUS);
        mTextFocusColor = ta.getInt(R.styleable.CommonTabBar_tabTextFocusColor, getResources().getColor(R.color.common_tabbar_text_focus_color));
        mTextNormalColor = ta.getInt(R.styleable.CommonTabBar_tabTextNormalColor, getResources().getColor(R.color.common_tabbar_text_normal_color));
        mLineFocusColor = ta.getInt(R.styleable.CommonTabBar_tabLineFocusColor, getResources().getColor(R.color.common_tabbar_line_focus_color));
        mLineNormalColor = ta.getInt(R.styleable.CommonTabBar_tabLineNormalColor, getResources().getColor(R.color.common_tabbar_line_normal_color));
        mTabLineDrawble = ta.getDrawable(R.styleable.CommonTabBar_tabLineDrawble);
        mTabItemWidth = ta.getLayoutDimension(R.styleable.CommonTabBar_tabItemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        mTabItemMarginLeft = ta.getDimensionPixelSize(R.styleable.CommonTabBar_tabItemMarginStart, 0);
        mTabItemMarginRight = ta.getDimensionPixelSize(R.styleable.CommonTabBar_tabItemMarginEnd, 0);
        // If dp2px turns 0.4dp into 0 on a low-density screen, Math.max keeps the line visible at
        // 1px.
        mTabLineNormalHeight = ta.getDimensionPixelSize(R.styleable.CommonTabBar_tabLineNormalHeight, Math.max(1, SizeUtils.dp2px(0.4f)));
        mTabLineFocusHeight = ta.getDimensionPixelSize(R.styleable.CommonTabBar_tabLineFocusHeight, Math.max(1, SizeUtils.dp2px(0.4f)));
        ta.recycle();
    }

    /**
     * Adding the tab layout first makes both lines draw over the bottom of the tabs, and the focus
     * line is added last so it draws above the gray line. The focus line can be created after the
     * tabs because adjustBottomFocusLine only touches it inside a later layout callback.
     */
    private void initViews() {
        initMainLayout();
        initTabLayout();
        initBottomGrayLine();
        initTabViews();
        initBottomFocusLine();
    }

    /**
     * 初始化主布局
     */
    private void initMainLayout() {
        mMainLayout = new RelativeLayout(getContext());
        mMainLayout.setId(generateViewId());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mMainLayout.setLayoutParams(params);
        addView(mMainLayout);
    }

    /**
     * 初始化容纳tab的Linearlayout
     */
    private void initTabLayout() {
        mTabLayout = new LinearLayout(getContext());
        mTabLayout.setId(generateViewId());
        mTabLayout.setBackgroundColor(mBackgroundColor);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mTabLayout.setLayoutParams(params);
        mMainLayout.addView(mTabLayout);
    }

    /**
     * 底部的灰色分割线
     */
    private void initBottomGrayLine() {
        mBottomGrayLineView = new View(getContext());
        mBottomGrayLineView.setBackgroundColor(mLineNormalColor);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mTabLineNormalHeight);
        // Pins the normal line to the bottom of the main layout across its full width.
        params.addRule(ALIGN_PARENT_BOTTOM, mMainLayout.getId());
        mBottomGrayLineView.setLayoutParams(params);
        mMainLayout.addView(mBottomGrayLineView);
    }

    private void initTabViews() {
        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);
            // Only the matching item starts focused, so createTabView gives it the focus text
            // colour and its layout callback moves the line under it.
            if (i == mDefaultFocus) {
                item.setFocus(true);
            }
            TextView tabView = createTabView(item);
            // The listener is registered before the view is attached; it fires after the first
            // layout pass, once the tab has a real width and x.
            adjustBottomFocusLine(tabView, item);
            mTabLayout.addView(tabView);
        }
    }

    private void initBottomFocusLine() {
        mBottomFocusLineView = new View(getContext());
        mBottomFocusLineView.setBackgroundColor(mLineFocusColor);
        if (mTabLineDrawble != null) {
            mBottomFocusLineView.setBackground(mTabLineDrawble);
        }
        // MATCH_PARENT is temporary: each tab's layout callback replaces the width with the tab's
        // measured width.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mTabLineFocusHeight);
        params.addRule(ALIGN_PARENT_LEFT, mMainLayout.getId());
        params.addRule(ALIGN_PARENT_BOTTOM, mMainLayout.getId());
        mBottomFocusLineView.setLayoutParams(params);
        mMainLayout.addView(mBottomFocusLineView);
    }

    /**
     * Runs once per tab, after that tab's first layout pass, then unregisters itself. It records
     * the tab's x in its item and sets the focus line width to this tab's width. If the item is
     * focused, it also moves the line to that x. Every tab's callback writes the width, so the
     * line keeps the width of whichever tab was laid out last.
     */
    private void adjustBottomFocusLine(final View focusView, final TabItem item) {
        final ViewTreeObserver viewTreeObserver = focusView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                focusView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = focusView.getMeasuredWidth();
                LayoutParams params = (LayoutParams) mBottomFocusLineView.getLayoutParams();
                params.width = width;
                // getX is relative to mTabLayout, which fills mMainLayout from its left edge, so
                // this value can be used directly as the focus line's x.
                item.setPositionX((int) focusView.getX());
                if (item.isFocus()) {
                    mBottomFocusLineView.setX(item.getPositionX());
                }
                mBottomFocusLineView.setLayoutParams(params);
            }
        });
    }

    /**
     * Relies on child i of mTabLayout being the view for items[i], which holds because
     * initTabViews adds them in list order.
     */
    private void attachListener() {
        for (int i = 0; i < items.size(); i++) {
            mTabLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read from the tag that createTabView set, not from the loop
                    // variable.
                    TabItem item = (TabItem) v.getTag();
                    refreshFocus(item);
                    if (mTabListener != null) {
                        mTabListener.onTabClick(item.getIndex());
                    }
                }
            });
        }
    }

    /**
     * 刷新焦点
     *
     * @param item tab项
     */
    private void refreshFocus(TabItem item) {
        // Walks every item so only the one whose index matches ends focused, and recolours every
        // tab. It then moves the line to the focused item's stored x. Example: selecting the third
        // tab focuses index 2, sets all others to the normal colour, and calls
        // setX(items[2].positionX). Before the first layout the stored x is still 0, so the line
        // stays at the left edge.
        for (int i = 0; i < items.size(); i++) {
            TabItem thisItem = items.get(i);
            if (i == item.getIndex()) {
                thisItem.setFocus(true);
            } else {
                thisItem.setFocus(false);
            }
            ((TextView) mTabLayout.getChildAt(i)).setTextColor(thisItem.isFocus() ? mTextFocusColor : mTextNormalColor);
            if (thisItem.isFocus()) {
                LayoutParams params = (LayoutParams) mBottomFocusLineView.getLayoutParams();
                mBottomFocusLineView.setX(thisItem.getPositionX());
                // Setting the same params again requests a new layout pass for the moved line.
                mBottomFocusLineView.setLayoutParams(params);
            }
        }
    }

    /**
     * 获取tab数量
     */
    public int getTabSize() {
        return items.size();
    }

    /**
     * 设置当前聚焦项
     *
     * @param index
     */
    public void setSelected(int index) {
        // Out-of-range indexes are ignored instead of throwing.
        if (index < 0 || index >= mTabLayout.getChildCount()) return;
        View view = mTabLayout.getChildAt(index);
        // The tab is only refocused when the child carries a TabItem tag; the listener is not
        // notified on this path.
        if (view.getTag() != null && view.getTag() instanceof TabItem) {
            refreshFocus((TabItem) view.getTag());
        }
    }

    /**
     * Builds one tab. Its width comes from mTabItemWidth, with full height and the configured
     * start and end margins. The title is centred and coloured by the item's focus flag, and the
     * view is tagged with the item for click handling.
     */
    private TextView createTabView(TabItem item) {
        TextView view = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mTabItemWidth, LayoutParams.MATCH_PARENT);
        if (mTabItemWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            params.weight = 1.0f;
        }
        params.leftMargin = mTabItemMarginLeft;
        params.rightMargin = mTabItemMarginRight;
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setText(item.getTitle());
        view.setTextColor(item.isFocus ? mTextFocusColor : mTextNormalColor);
        // Pixel units are used because mTextSize was read with getDimension and is already in
        // pixels; the default sp unit would scale it again.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        view.setTag(item);
        view.setClickable(true);
        return view;
    }

    /**
     * Tab单击事件
     */
    public interface OnTabListener {
        /**
         * pos is the clicked tab's index in the configured names array.
         */
        void onTabClick(int pos);
    }

    /**
     * 单个Tab项
     */
    private static class TabItem {
        private int index = 0;
        private String title = "";
        private boolean isFocus = false;
        /**
         * Stays 0 until the tab's first layout pass records its x inside mTabLayout.
         */
        private int positionX = 0;

        public TabItem(String title) {
            this.title = title;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isFocus() {
            return isFocus;
        }

        public void setFocus(boolean focus) {
            isFocus = focus;
        }

        public int getPositionX() {
            return positionX;
        }

        public void setPositionX(int positionX) {
            this.positionX = positionX;
        }
    }

    //region ------------------- 静态变量   -------------------
    private static final int DEFAULT_FOCUS = 0;
    //endregion
}
