/*
 * Wraps the android Log calls behind the static isShow switch, which starts false, so nothing is
 * logged until some code sets it to true.
 */
package com.pelririo.teacher.util;

import android.util.Log;

public class LogUtils {

    public static boolean isShow;

    public static void i(String tag, String msg) {
        if (isShow) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isShow) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isShow) {
            Log.e(tag, msg);
        }
    }
}
