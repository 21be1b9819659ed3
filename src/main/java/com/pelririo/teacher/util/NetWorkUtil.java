/*
 * Tells callers whether the device has a connected network, and answers false whenever it cannot
 * tell.
 */
package com.pelririo.teacher.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具。
 */
public class NetWorkUtil {

    //当前网络是否已连接
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false, and an active network still has to report that it is
        // connected.
        return info != null && info.isConnected();
    }
}
