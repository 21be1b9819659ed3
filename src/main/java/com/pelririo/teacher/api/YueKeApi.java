/*
 * Declares one POST call for student appointment data for a school over a start and end date
 * range.
 */
package com.pelririo.teacher.api;

import com.pelririo.teacher.module.yueke.model.YueKeResultBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YueKeApi {



    @POST("schoolmaster/findStudentAppointment")
    Observable<YueKeResultBean> findStudentAppointment(@Query("schoolId")String schoolId, @Query("startDate")String startDate, @Query("endDate")String endDate);


}
