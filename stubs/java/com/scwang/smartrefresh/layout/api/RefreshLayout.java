package com.scwang.smartrefresh.layout.api;

/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface: what the refresh / load-more
 * callbacks get to end the spinner or the load-more state.
 */

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
