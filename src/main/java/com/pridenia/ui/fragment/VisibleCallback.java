/*
 * Callbacks for deferred fragment setup and for tracking whether the fragment is visible.
 */
package com.pridenia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

interface VisibleCallback {

    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onFragmentVisible();

    void onFragmentInvisible();

    boolean isFragmentVisible();
}
