package com.scwang.smartrefresh.layout.listener;

/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener: pull-down refresh and
 * scroll-to-end load-more callbacks.
 */

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
