/*
 * The inner RecyclerView is found by a depth-first search of the children, and only when
 * setOnRefreshLoadMoreListener runs, so a list added later is not watched. The scroll listener and
 * dispatchTouchEvent both go through loadMore. Its loadingMore flag lets onLoadMore fire once,
 * until finishLoadMore clears it.
 */
package com.scwang.smartrefresh.layout;

/*
 * Stand-in for SmartRefreshLayout 1.x, built on support-v4's SwipeRefreshLayout: pulling down at
 * the top calls onRefresh (finishRefresh stops the spinner); scrolling the RecyclerView inside it
 * down to the end of its list, or dragging up while that list can't scroll further down (as when
 * it does not fill the layout), calls onLoadMore once, until finishLoadMore.
 */

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private RecyclerView watchedList;
    private boolean loadingMore;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) {
        listener = l;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        watchList();
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    // 监听内部的列表：向下滚到底时加载更多
    private void watchList() {
        RecyclerView list = findList(this);
        if (list == null || list == watchedList) {
            return;
        }
        watchedList = list;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    // 列表已到底、不能再向下滚时，向上拖动也加载更多
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop
                && watchedList != null && !watchedList.canScrollVertically(1)) {
            loadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMore() {
        if (!loadingMore && listener != null) {
            loadingMore = true;
            listener.onLoadMore(this);
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
