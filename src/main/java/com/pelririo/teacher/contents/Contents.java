/*
 * Constants for the server addresses and the key for stored user details.
 */
package com.pelririo.teacher.contents;

public class Contents {
    //外网地址，可由系统属性 server.url 指向别的服务器
    public static final String IMAGE_URL = System.getProperty("server.url", "http://203.0.113.10:9001/");
    /**
     * Derived from IMAGE_URL, so setting server.url changes both addresses.
     */
    public final static String BASE_URL = IMAGE_URL + "app/lexiang/";
    //用户信息
    public static final String USER_DETAIL = "USER_DETAIL";
}
