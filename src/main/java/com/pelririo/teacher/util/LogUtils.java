package com.pelririo.teacher.util;

import android.util.Log;

public class LogUtils {

    /**
     * Defaults to false, so nothing is logged until it is set to true.
     */
    public static boolean isShow;

    public static void i(String txg, String msg) {
        if (isShow) {
            Log.i(txg, msg);
        }
    }

    public static void d(String txg, String msg) {
        if (isShow) {
            Log.d(txg, msg);
        }
    }

    public static void e(String txg, String msg) {
        if (isShow) {
            Log.e(txg, msg);
        }
    }
}
