/*
 * Declares one POST call that fetches student evaluations for a course record id.
 */
package com.pelririo.teacher.api;

import com.pelririo.teacher.module.course.model.EvaluateBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EvaluateApi {

    @POST("schoolmasterCourse/findStudentEvaluation")
    Observable<EvaluateBean> findEvaluate(@Query("courseRecordId")String courseRecordId);
}
