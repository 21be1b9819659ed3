/*
 * Issues one appointment-records request per call and routes the outcome to the attached view. The
 * request runs on the IO scheduler and the result is delivered on the Android main thread. Either
 * the success bean or the error message goes to the matching YukeView callback.
 */
package com.pelririo.teacher.module.yueke.presenter;

import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.base.BasePresenter;
import com.pelririo.teacher.module.yueke.model.YueKeResultBean;
import com.pelririo.teacher.module.yueke.view.YukeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class YueKePresenter extends BasePresenter<YukeView> {
    /**
     * 约课记录
     * @param schoolId
     * @param startTime
     * @param endTime
     */
    public void findStudentAppointment(String schoolId, String startTime, String endTime) {
        // The subscription is handed to addSubscription so the base presenter keeps hold of it.
        addSubscription(ApiService.getYueKeApi()
                .findStudentAppointment(schoolId,startTime,endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YueKeResultBean>() {
                    @Override
                    public void accept(YueKeResultBean yueKeResultBean) throws Exception {
                        baseview.resultAppointment(yueKeResultBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A Throwable with no message yields the text "null" here, because
                        // concatenating a null reference with a string produces that word.
                        baseview.requestErrResult(throwable.getMessage()+"");
                    }
                }));
    }
}
