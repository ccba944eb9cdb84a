// Stand-in for SmartRefreshLayout 1.0.x: RefreshKernel (not the real library)
package com.scwang.smartrefresh.layout.api;

/** Handed to the header and footer in onInitialized; they only keep it. */
public interface RefreshKernel {
}
