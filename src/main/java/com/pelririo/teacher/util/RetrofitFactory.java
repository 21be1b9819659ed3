/*
 * Builds one shared Retrofit client on the first request and hands that same instance to every
 * later caller. The base URL, Gson parsing and RxJava2 call adapter are therefore fixed when the
 * first call is made.
 */
package com.pelririo.teacher.util;

import com.pelririo.teacher.contents.Contents;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局唯一的 Retrofit：访问 Contents.BASE_URL，Gson 解析，返回 RxJava2 的 Observable。
 */
public class RetrofitFactory {

    private static Retrofit retrofit;

    /**
     * Synchronized so that two threads calling at once cannot each build their own client.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Contents.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
