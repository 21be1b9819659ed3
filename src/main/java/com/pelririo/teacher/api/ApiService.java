/*
 * Lazily builds and caches one Retrofit client for each of the nine API interfaces, all from
 * RetrofitFactory.getRetrofit(). Each getter creates its proxy on first call and returns the same
 * instance after that.
 */
package com.pelririo.teacher.api;

import com.pelririo.teacher.util.RetrofitFactory;

import retrofit2.Retrofit;

/**
 * Every field starts null and is filled on the first call to its getter.
 */
public class ApiService {


    private static LoginApi loginApi;
    private static HomeApi homeApi;
    private static UserApi userApi;
    private static CourseApi courseApi;
    private static ReportCountApi reportCountApi;
    private static ExamQualityApi examQualityApi;
    private static YueKeApi yueKeApi;
    private static YueKaoApi yueKaoApi;
    private static EvaluateApi evaluateApi;


    /**
     * The check and create pattern here is repeated by every getter below, each with its own
     * interface class.
     */
    public static LoginApi getLoginApi(){
        if (loginApi == null){
            Retrofit retrofit = RetrofitFactory.getRetrofit();
            loginApi = retrofit.create(LoginApi.class);
        }

        return loginApi;
    }

    public static HomeApi getHomeApi(){
        if (homeApi == null){
            Retrofit retrofit = RetrofitFactory.getRetrofit();
            homeApi = retrofit.create(HomeApi.class);
        }

        return homeApi;
    }

    public static UserApi getUserApi(){
        if (userApi == null){
            Retrofit retrofit = RetrofitFactory.getRetrofit();
            userApi = retrofit.create(UserApi.class);
        }

        return userApi;
    }
    public static CourseApi getCourseApi(){
        if (courseApi == null){
            Retrofit retrofit = RetrofitFactory.getRetrofit();
            courseApi = retrofit.create(CourseApi.class);
        }

        return courseApi;
    }
    /**
     * The name says Report, but the getter returns the ReportCountApi proxy.
     */
    public static ReportCountApi getReportApi(){
        if (reportCountApi == null){
            Retrofit retrofit = RetrofitFactory.getRetrofit();
            reportCountApi = retrofit.create(ReportCountApi.class);
        }

        return reportCountApi;
    }
    public static ExamQualityApi getExamQualityApi(){
        if (examQualityApi == null){
            Retrofit retrofit = RetrofitFactory.getRetrofit();
            examQualityApi = retrofit.create(ExamQualityApi.class);
        }

        return examQualityApi;
    }
    public static YueKeApi getYueKeApi(){
        if (yueKeApi == null){
            Retrofit retrofit = RetrofitFactory.getRetrofit();
            yueKeApi = retrofit.create(YueKeApi.class);
        }

        return yueKeApi;
    }

    public static YueKaoApi getYueKaoApi(){
        if (yueKaoApi == null){
            Retrofit retrofit = RetrofitFactory.getRetrofit();
            yueKaoApi = retrofit.create(YueKaoApi.class);
        }

        return yueKaoApi;
    }

    public static EvaluateApi getEvaluateApi(){
        if (evaluateApi == null){
            Retrofit retrofit = RetrofitFactory.getRetrofit();
            evaluateApi = retrofit.create(EvaluateApi.class);
        }

        return evaluateApi;
    }
}
