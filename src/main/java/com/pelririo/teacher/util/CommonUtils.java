/*
 * Static helpers: the largest value in an integer list, rounding to one decimal, role flags from
 * an identity code string, a shared two-second click throttle and a major.minor version check.
 */
package com.pelririo.teacher.util;

import java.math.BigDecimal;
import java.util.List;

public class CommonUtils {

    /**
     * Each element is compared with the next one; an empty list throws on get(0).
     */
    public static Integer getMaxNum(List<Integer> mlist) {
        //定义一个max用来存放最大的值
        Integer max = mlist.get(0);
        for (int i = 0; i < mlist.size(); i++) {
            if (i < mlist.size() - 1) {
                //如果下一个值大于当前值，下一个值即为当前值
                Integer newmax = mlist.get(i + 1);
                if (max.intValue() < newmax.intValue()) {
                    max = newmax;
                }
            }
        }
        return max;
    }


    // 四舍五入 float 保留 1位
    public static float formatStar(float value){
        BigDecimal bigDecimal = new BigDecimal(value);
        // Rounds half-up from the float's exact binary value, e.g. 3.26f gives 3.3.
        BigDecimal setScale = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return setScale.floatValue();

    }

    // 判断身份
    public static boolean[] formatIdentity(String identity){
        boolean [] role=new boolean[]{false,false};//0 teacher ,1职工

        // Both checks are substring matches; if neither code appears, both flags keep their
        // initial false.
        if(identity.contains("131000") && identity.contains("132000")){//二者身份都要
            role[0]=true;
            role[1]=true;
        }else if(identity.contains("131000") && !identity.contains("132000")){//老师身份
            role[0]=true;
            role[1]=false;
        }else if(!identity.contains("131000") && identity.contains("132000")){//职工身份
            role[0]=false;
            role[1]=true;
        }

        return role;
    }

    private static long lastClickTime;
    public static final long time = 2000;

    public static boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        long shortTime = currentTime - lastClickTime;
        // lastClickTime is static, so every caller shares it. The first call returns true because
        // it starts at 0, and a gap of exactly 2000 ms still counts as fast.
        if (shortTime > time) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    public static boolean compareVersion(String minVersion, String nowVersion) {
        String[] min = minVersion.split("\\.");
        String[] now = nowVersion.split("\\.");
        boolean b = false;
        // Only the first two dot-separated parts are compared, and true means nowVersion is
        // strictly newer: min "1.2" gives true for "1.3" or "2.0" and false for "1.2.9"; a missing
        // or non-numeric part throws.
        if (Integer.parseInt(min[0]) < Integer.parseInt(now[0])) {
            b = true;
        } else if (Integer.parseInt(min[0]) == Integer.parseInt(now[0])) {
            if (Integer.parseInt(min[1]) > Integer.parseInt(now[1])) {
                b = false;
            } else if (Integer.parseInt(min[1]) == Integer.parseInt(now[1])) {
                b = false;
            } else {
                b = true;
            }
        }
        return b;
    }
}
