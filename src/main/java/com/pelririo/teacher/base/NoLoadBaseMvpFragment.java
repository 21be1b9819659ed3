/*
 * Overrides only onViewReady(). initPresenter() and initView() still run from BaseFragment's
 * onCreateView.
 */
package com.pelririo.teacher.base;

/**
 * 与 BaseMvpFragment 相同，但视图创建后不自动调用 getData()，由子类在需要时（如收到日期事件）自己加载。
 */
public abstract class NoLoadBaseMvpFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    @Override
    protected void onViewReady() {
    }
}
