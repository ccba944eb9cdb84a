/*
 * Shows items in a one-column NumberPicker inside an AlertDialog and reports the picked index and
 * item when OK is pressed. show() turns each item into a label, through OnWheelGetItemListener or
 * String.valueOf, and builds a fresh wheel and dialog on every call. As a result, list or listener
 * changes apply from the next show.
 */
package com.pridenia.ui.picker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择框，确定后回调选中项
 */
public class SinglePicker<T> {
    private final Activity mActivity;
    /**
     * setItems stores the caller's list by reference, and the OK handler reads it at click time.
     */
    private List<T> mItems = new ArrayList<>();
    private OnItemPickListener<T> mOnItemPickListener;
    private OnWheelGetItemListener<T> mOnWheelGetItemListener;

    public SinglePicker(Activity activity, List<T> items) {
        mActivity = activity;
        setItems(items);
    }

    public void setItems(List<T> items) {
        mItems = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        mOnItemPickListener = listener;
    }

    public void setOnGetItemPickListener(OnWheelGetItemListener<T> listener) {
        mOnWheelGetItemListener = listener;
    }

    public void show() {
        String[] names = new String[mItems.size()];
        for (int i = 0; i < names.length; i++) {
            T item = mItems.get(i);
            names[i] = mOnWheelGetItemListener != null ? mOnWheelGetItemListener.onWheeled(i, item) : String.valueOf(item);
        }
        final NumberPicker wheel = new NumberPicker(mActivity);
        wheel.setMinValue(0);
        // Wheel values are item indices from 0; the displayed names replace the numbers shown.
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Without wrapping, the first and last items are hard ends of the wheel.
        wheel.setWrapSelectorWheel(false);
        // Blocks focus on the picker's inner text field, so no keyboard opens and typing cannot
        // change the value.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        new AlertDialog.Builder(mActivity)
                .setView(wheel)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Read when OK is pressed. The index maps straight to mItems because the
                        // names array was built in list order.
                        int index = wheel.getValue();
                        if (mOnItemPickListener != null) {
                            mOnItemPickListener.onItemPicked(index, mItems.get(index));
                        }
                    }
                })
                .show();
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public interface OnWheelGetItemListener<T> {
        String onWheeled(int index, T item);
    }
}
