/*
 * Fetches class opening dates, appointment lists and appointment details for the course screens,
 * each through ApiService's course API. Every method follows one pattern: the request runs on the
 * io scheduler, and its result comes back on the Android main thread to the matching CourseView
 * callback. Any failure goes to the shared requestErrResult callback. The returned Disposable is
 * passed to addSubscription from BasePresenter. The callbacks read baseview when a response
 * arrives, so a view must be attached by then.
 */
package com.pelririo.teacher.module.course.presenter;

import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.base.BasePresenter;
import com.pelririo.teacher.module.course.model.CourseDetailResultBean;
import com.pelririo.teacher.module.course.model.CourseResultBean;
import com.pelririo.teacher.module.course.model.DateResultBean;
import com.pelririo.teacher.module.course.view.CourseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CoursePresenter extends BasePresenter<CourseView> {
    /**
     * 获取开班日期
     * @param schoolId
     */
    public void findDate(String schoolId){
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(mainThread) runs both consumers on the main thread, so the view may touch
        // widgets directly.
        Disposable subscription= ApiService.getCourseApi().findDate(schoolId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DateResultBean>() {
                    @Override
                    public void accept(DateResultBean dateResultBean) throws Exception {
                        baseview.resultDate(dateResultBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Concatenating "" turns a null message into the four-character string
                        // "null", so the view never receives a null reference.
                        baseview.requestErrResult(throwable.getMessage()+"");
                    }
                });
        // Hands the disposable to the base presenter; without this call nothing in this method
        // keeps a handle on the running request.
        addSubscription(subscription);
    }


    /**
     * 获取约课数据
     * @param schoolId
     * @param date
     * @param page
     * @param rows
     */
    public void findCourse(String schoolId,String date,String page,String rows){
        // The arguments go to findAppointment in the same order: schoolId, date, page, rows.
        Disposable subscription=ApiService.getCourseApi().findAppointment(schoolId,date,page,rows)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CourseResultBean>() {
                    // page and rows are forwarded as strings exactly as given, with no range or
                    // number check here.
                    @Override
                    public void accept(CourseResultBean courseResultBean) throws Exception {
                        baseview.resultCourse(courseResultBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage()+"");
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取约课详情
     * @param appointmentId
     */
    public void findCourseDetail(String appointmentId){
        // Same io-to-main-thread pipeline as findDate, keyed only by the appointment id.
        Disposable subscription=ApiService.getCourseApi().findAppointmentDetail(appointmentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CourseDetailResultBean>() {
                    @Override
                    public void accept(CourseDetailResultBean courseDetailResultBean) throws Exception {
                        baseview.resultCourseDetail(courseDetailResultBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in the other error consumers, a throwable with no message reaches the
                        // view as "null".
                        baseview.requestErrResult(throwable.getMessage()+"");
                    }
                });
        addSubscription(subscription);
    }
}
