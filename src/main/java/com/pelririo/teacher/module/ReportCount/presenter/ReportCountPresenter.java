/*
 * Fetches sign-up and withdrawal statistics for the attached ReportCountView. Each of the two
 * methods sends a report-API request with the same six string parameters, runs it on the IO
 * scheduler, delivers the result on the Android main thread and passes it to the view. Any error
 * reaches the view's requestErrResult as a message string. Both subscriptions are registered
 * through addSubscription from BasePresenter.
 */
package com.pelririo.teacher.module.ReportCount.presenter;

import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.base.BasePresenter;
import com.pelririo.teacher.module.ReportCount.model.ReportResultBean;
import com.pelririo.teacher.module.ReportCount.model.ReportResultTwoBean;
import com.pelririo.teacher.module.ReportCount.view.ReportCountView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReportCountPresenter extends BasePresenter<ReportCountView> {
    //报名、退名人数统计
    public void findReportCount(String schoolId, String startDate, String endDate, String viewType, String page, String rows) {
        // Registering the Disposable through addSubscription lets the base presenter hold it with
        // the others. Because of observeOn, the view is only touched on the main thread.
        addSubscription(
                ApiService.getReportApi()
                        .findStudentSign(schoolId, startDate, endDate, viewType, page, rows)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ReportResultBean>() {
                                       @Override
                                       public void accept(ReportResultBean result) throws Exception {
                                           baseview.resultReportCount(result);
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Appending an empty string turns a null exception message
                                        // into the text "null", so the view always receives a
                                        // non-null String.
                                        baseview.requestErrResult(throwable.getMessage() + "");
                                    }
                                }));
    }

    /**
     * Uses the same pipeline as findReportCount, but calls findStudentSignTwo and delivers a
     * ReportResultTwoBean to resultReportCountTwo. Errors share requestErrResult, so the callback
     * alone does not show which request failed.
     */
    public void findReportCountTwo(String schoolId, String startDate, String endDate, String viewType, String page, String rows) {
        addSubscription(
                ApiService.getReportApi()
                        .findStudentSignTwo(schoolId, startDate, endDate, viewType, page, rows)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ReportResultTwoBean>() {
                                       @Override
                                       public void accept(ReportResultTwoBean result) throws Exception {
                                           baseview.resultReportCountTwo(result);
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        baseview.requestErrResult(throwable.getMessage() + "");
                                    }
                                }));
    }
}
