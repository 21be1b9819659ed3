/*
 * Holds the view callback and an RxJava CompositeDisposable that is created on the first
 * addSubscription(). detachView() disposes every added request and sets baseview to null.
 */
package com.pelririo.teacher.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有 Presenter 的基类：持有页面回调 baseview，统一管理网络请求的订阅，页面销毁时一起取消。
 */
public class BasePresenter<V> {

    protected V baseview;
    private CompositeDisposable compositeDisposable;

    public void attachView(V view) {
        this.baseview = view;
    }

    public void addSubscription(Disposable disposable) {
        // The container is also recreated after detachView(), so a reattached presenter can add
        // requests again.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    //页面销毁时调用，取消所有未完成的请求
    public void detachView() {
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable would immediately dispose anything added later, so it
            // is nulled rather than kept.
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        baseview = null;
    }
}
