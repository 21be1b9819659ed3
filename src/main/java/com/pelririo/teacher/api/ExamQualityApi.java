/*
 * Declares one POST call for exam quality statistics, filtered by school, date and subType.
 */
package com.pelririo.teacher.api;

import com.pelririo.teacher.module.ExamQuality.model.ExamResultBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExamQualityApi {


    @POST("schoolmaster/studentExamQualityStatistics")
    Observable<ExamResultBean> getExamQuality(@Query("schoolId")String schoolId, @Query("date")String date, @Query("subType")String subType);
}
