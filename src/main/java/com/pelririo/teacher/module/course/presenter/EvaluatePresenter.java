/*
 * Requests the evaluation of one course record and delivers it to an EvaluateView. It uses the
 * same pattern as the course presenter. The call goes through ApiService's evaluate API instead of
 * the course API, and the disposable is registered through BasePresenter's addSubscription.
 */
package com.pelririo.teacher.module.course.presenter;

import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.base.BasePresenter;
import com.pelririo.teacher.module.course.model.EvaluateBean;
import com.pelririo.teacher.module.course.view.EvaluateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EvaluatePresenter extends BasePresenter<EvaluateView> {

    /**
     * Calls findEvaluate with courseRecordId. The result and any error reach the view on the main thread,
     * and a null error message arrives as "null".
     */
    public void findEvaluate(String courseRecordId){
        // The call is made when findEvaluate runs, with no caching, so each call issues a new
        // request even for a repeated courseRecordId.
        Disposable subscription=ApiService.getEvaluateApi().findEvaluate(courseRecordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EvaluateBean>() {
                    @Override
                    public void accept(EvaluateBean evaluateBean) throws Exception {
                        baseview.resultEvaluate(evaluateBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage()+"");
                    }
                });
        // Registering the disposable is the only place this presenter keeps a handle on the
        // running request.
        addSubscription(subscription);
    }
}
