package cn.qqtheme.framework.util;

/*
 * Stand-in for AndroidPicker's ConvertUtils: dp to pixels on this screen.
 */

import android.content.Context;

public class ConvertUtils {

    public static int toPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
