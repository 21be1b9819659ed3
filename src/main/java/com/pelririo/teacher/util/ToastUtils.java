/*
 * Keeps one static Toast shared by every show call, so a new message replaces the one on screen
 * instead of queuing behind it. The first call creates it from the application context, and later
 * calls only change its text and duration before showing it again.
 */
package com.pelririo.teacher.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static Toast mToast;

    public static void showShort(Context context, String text) {
        if (mToast == null) {
            // 单例, 避免同一时间内请示弹吐司, 吐司不能一个一个去显示
            mToast = Toast.makeText(context.getApplicationContext(), text,
                    Toast.LENGTH_SHORT);
        } else {
            // 如果不为空, 则在原来的基础上进行弹出吐司
            mToast.setText(text);
            // The duration is reset each time because showLong may have left the shared toast at
            // LENGTH_LONG.
            mToast.setDuration(Toast.LENGTH_SHORT);
        }

        mToast.show();
    }

    public static void showShort(Context context, int resId) {
        if (mToast == null) {
            // 单例, 避免同一时间内请示弹吐司, 吐司不能一个一个去显示
            mToast = Toast.makeText(context.getApplicationContext(), resId,
                    Toast.LENGTH_SHORT);
        } else {
            // 如果不为空, 则在原来的基础上进行弹出吐司
            mToast.setText(resId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }

        mToast.show();
    }

    public static void showLong(Context context, String text) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }
}
