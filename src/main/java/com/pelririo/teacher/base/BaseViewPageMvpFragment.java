/*
 * getData() runs only once two conditions hold: the view exists and the pager reports the page as
 * visible. The isViewReady and isLoaded flags gate this so each view loads once.
 */
package com.pelririo.teacher.base;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * ViewPager 里的页面基类：页面对用户可见且视图已创建后（以后发生者为准）才调用 getData()，每个视图只加载一次。
 */
public abstract class BaseViewPageMvpFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    private boolean isViewReady;
    private boolean isLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view exists; tryLoad() then waits for
        // onViewReady().
        tryLoad();
    }

    @Override
    protected void onViewReady() {
        isViewReady = true;
        tryLoad();
    }

    private void tryLoad() {
        // Example: hint true, then view ready: the first call skips, onViewReady loads. A later
        // hint true is ignored because isLoaded is set.
        if (isViewReady && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图重建后需要重新加载
        isViewReady = false;
        isLoaded = false;
    }
}
