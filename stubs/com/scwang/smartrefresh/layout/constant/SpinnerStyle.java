// Stand-in for SmartRefreshLayout 1.0.x: SpinnerStyle (not the real library)
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale
}
