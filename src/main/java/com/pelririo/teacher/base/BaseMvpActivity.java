/*
 * setPresenter(null) is the signal for the subclass to create and attach its presenter during
 * onCreate. onDestroy detaches that presenter, which disposes its requests, before the base
 * teardown runs.
 */
package com.pelririo.teacher.base;

/**
 * 带 Presenter 的页面基类：setPresenter(null) 由子类创建并绑定 Presenter，页面销毁时解绑。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    public abstract void setPresenter(P presenter);

    @Override
    protected void initPresenter() {
        setPresenter(null);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
