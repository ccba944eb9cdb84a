// Stand-in for SmartRefreshLayout 1.0.x: OnRefreshLoadMoreListener (not the real library)
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
