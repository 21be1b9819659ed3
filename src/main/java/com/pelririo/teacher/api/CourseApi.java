/*
 * Declares the course endpoints as Retrofit POST calls with query parameters, each returning an
 * RxJava Observable of its result bean.
 */
package com.pelririo.teacher.api;

import com.pelririo.teacher.module.course.model.CourseDetailResultBean;
import com.pelririo.teacher.module.course.model.CourseResultBean;
import com.pelririo.teacher.module.course.model.DateResultBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseApi {


    @POST("schoolmasterCourse/findDateList")
    Observable<DateResultBean> findDate(@Query("schoolId")String schoolId);

    /**
     * The page and rows parameters are passed as strings, so callers format the numbers
     * themselves.
     */
    @POST("schoolmasterCourse/findAppointmentListByDate")
    Observable<CourseResultBean> findAppointment(@Query("schoolId")String schoolId, @Query("date")String date, @Query("page")String page, @Query("rows")String rows);

    @POST("schoolmasterCourse/findAppointmentDetail")
    Observable<CourseDetailResultBean> findAppointmentDetail(@Query("appointmentId")String appointmentId);




}
