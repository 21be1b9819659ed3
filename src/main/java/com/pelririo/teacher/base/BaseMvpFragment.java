/*
 * Same presenter lifecycle as BaseMvpActivity, but tied to the fragment's view. Each onCreateView
 * calls setPresenter(null) again, and onDestroyView detaches and clears the presenter before the
 * view binding is released.
 */
package com.pelririo.teacher.base;

/**
 * 带 Presenter 的 Fragment 基类：每次创建视图时 setPresenter(null) 由子类创建并绑定 Presenter，
 * 视图销毁时解绑，未完成的请求不会再回调到已解绑的控件。
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;

    public abstract void setPresenter(P presenter);

    @Override
    protected void initPresenter() {
        setPresenter(null);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }
}
