/*
 * Fetches student exam results for a school and date range and passes them to the view. The API
 * call runs on an IO thread and its result comes back on the Android main thread, so the view
 * callbacks may touch the UI. The subscription is handed to addSubscription.
 */
package com.pelririo.teacher.module.yukao.presenter;

import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.base.BasePresenter;
import com.pelririo.teacher.module.yukao.model.YueKaoResultBean;
import com.pelririo.teacher.module.yukao.view.YukaoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class YueKaoPresenter extends BasePresenter<YukaoView> {

    public void findStudentExam(String schoolId, String startDate, String endDate) {
        addSubscription(ApiService.getYueKaoApi().findStudentExam(schoolId, startDate, endDate)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YueKaoResultBean>() {
                               @Override
                               public void accept(YueKaoResultBean bean) throws Exception {
                                   baseview.resultExam(bean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Appending "" turns a null exception message into the text
                                // "null", so the view never receives null.
                                baseview.requestErrResult(e.getMessage() + "");

                            }
                        }));
    }
}
