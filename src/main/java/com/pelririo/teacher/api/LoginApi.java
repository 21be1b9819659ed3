/*
 * Declares the login and account calls: send an SMS code, log in with or without that code, upload
 * a photo, and log out. Each one is a POST with query parameters.
 */
package com.pelririo.teacher.api;

import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.login.model.LoginResultBean;
import com.pelririo.teacher.module.user.bean.UploadPhotoBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {

    @POST("login/appMsgCode")
    Observable<CodeResultBean> getCode(@Query("phone")String phone);

    @POST("login/appHeadmasterPhoneLogin")
    Observable<LoginResultBean> doLogin(@Query("phone")String phone, @Query("msgCode")String msgCode);

    @POST("login/appHeadmasterOnlyPhoneLogin")
    Observable<LoginResultBean> doPhoneLogin(@Query("phone")String phone);

    @POST("headmasterSetting/uploadHeadmasterImage")
    Observable<UploadPhotoBean> uploadPhoto(@Query("phone")String phone, @Query("imageCode")String imageCode);

    /**
     * Takes no parameters.
     */
    @POST("login/appHeadmasterLogout")
    Observable<MsgBean> outLogin();


}
