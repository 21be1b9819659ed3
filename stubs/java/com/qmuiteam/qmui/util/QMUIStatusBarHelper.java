package com.qmuiteam.qmui.util;

/*
 * Stand-in for QMUI's QMUIStatusBarHelper: dark status-bar icons for a light status bar
 * (Android 6.0+), keeping the window's other system-UI flags.
 */

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class QMUIStatusBarHelper {

    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
