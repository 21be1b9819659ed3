/*
 * Declares two POST calls to the same sign-up list endpoint with identical query parameters. They
 * differ only in the bean type the response is parsed into.
 */
package com.pelririo.teacher.api;

import com.pelririo.teacher.module.ReportCount.model.ReportResultBean;
import com.pelririo.teacher.module.ReportCount.model.ReportResultTwoBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportCountApi {



    @POST("schoolmaster/findStudentSignUpList")
    Observable<ReportResultBean> findStudentSign(@Query("schoolId")String schoolId, @Query("startDate")String startDate, @Query("endDate")String endDate, @Query("viewType")String viewType, @Query("page")String page, @Query("rows")String rows);

    /**
     * The caller picks this variant when it needs the response parsed as ReportResultTwoBean.
     */
    @POST("schoolmaster/findStudentSignUpList")
    Observable<ReportResultTwoBean> findStudentSignTwo(@Query("schoolId")String schoolId, @Query("startDate")String startDate, @Query("endDate")String endDate, @Query("viewType")String viewType, @Query("page")String page, @Query("rows")String rows);



}
