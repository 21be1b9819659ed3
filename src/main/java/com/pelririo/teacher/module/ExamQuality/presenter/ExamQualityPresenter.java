/*
 * Requests exam-quality data for a school, date and subject type and hands the outcome to the
 * attached view. The network call is subscribed on the io scheduler and observed on the Android
 * main thread, so both view callbacks run where they may update widgets directly.
 */
package com.pelririo.teacher.module.ExamQuality.presenter;

import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.base.BasePresenter;
import com.pelririo.teacher.module.ExamQuality.model.ExamResultBean;
import com.pelririo.teacher.module.ExamQuality.view.ExamQualityView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 考试质量P层
 */

public class ExamQualityPresenter extends BasePresenter<ExamQualityView> {

    /**
     * 获取考试质量
     *
     * @param schoolId
     * @param date
     * @param subType
     */
    public void getExamQuality(String schoolId, String date, String subType) {
        addSubscription(ApiService.getExamQualityApi().getExamQuality(schoolId, date, subType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExamResultBean>() {
                    @Override
                    public void accept(ExamResultBean examResultBean) throws Exception {
                        // baseview is inherited from BasePresenter and has to be attached by the
                        // time the response is delivered.
                        baseview.resultExamQuality(examResultBean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Concatenating an empty string turns a null message into the text null,
                        // so the view never receives null here.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }


}
