/*
 * Declares the user calls for changing the phone number in two verified steps, old number then
 * new, plus a version lookup by title.
 */
package com.pelririo.teacher.api;

import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.user.bean.VersionBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    @POST("headmasterSetting/appHeadmasterCheckOldPhone")
    Observable<MsgBean> changePhoneOne(@Query("phone")String phone, @Query("msgCode")String msgCode, @Query("id")String id);

    @POST("headmasterSetting/appHeadmasterCheckNewPhone")
    Observable<MsgBean> changePhoneTwo(@Query("phone")String phone, @Query("msgCode")String msgCode, @Query("id")String id);

    @POST("homePage/versionUpdate")
    Observable<VersionBean> getVersion(@Query("title")String title);
}
