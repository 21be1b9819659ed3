/*
 * Declares one POST call for online exam statistics for a school over a start and end date range.
 */
package com.pelririo.teacher.api;

import com.pelririo.teacher.module.yukao.model.YueKaoResultBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YueKaoApi {

    @POST("schoolmaster/onlineExamStatistics")
    Observable<YueKaoResultBean> findStudentExam(@Query("schoolId")String schoolId, @Query("startDate")String startDate, @Query("endDate")String endDate);


}
