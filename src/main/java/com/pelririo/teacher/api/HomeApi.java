/*
 * Declares one POST call that loads home screen data for a school id.
 */
package com.pelririo.teacher.api;

import com.pelririo.teacher.module.home.model.HomeResultBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {


    @POST("schoolmaster/homeInfo")
    Observable<HomeResultBean> getHomeData(@Query("schoolId") String schoolId);
}
