package com.pelririo.teacher.contents;

public class Contents {
    //外网地址
    public final static String BASE_URL = "http://203.0.113.10:9001/app/lexiang/";
    //用户信息
    public static final String USER_DETAIL = "USER_DETAIL";
    public static final String IMAGE_URL = "http://203.0.113.10:9001/";
}
