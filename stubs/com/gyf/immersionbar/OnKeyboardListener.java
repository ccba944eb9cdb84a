// Stand-in for ImmersionBar (com.gyf.immersionbar), not the real library: told when the soft keyboard shows or hides.
package com.gyf.immersionbar;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
