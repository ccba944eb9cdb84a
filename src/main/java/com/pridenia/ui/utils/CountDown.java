/*
 * Callback pair that gets each remaining count of a countdown and then its end.
 */
package com.pridenia.ui.utils;

public interface CountDown {
    void onCount(int remain);

    void onComplete();
}
