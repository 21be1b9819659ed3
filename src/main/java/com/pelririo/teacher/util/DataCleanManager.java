/*
 * Measures and clears the app's internal and external cache directories with recursive walks.
 * getTotalCacheSize sums both trees and formats the total with 1024-based units.
 */
package com.pelririo.teacher.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理：统计并清除应用内部缓存目录和外部缓存目录。
 */
public class DataCleanManager {

    //缓存总大小，格式化后用于显示
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir() can be null when external storage is unavailable; getFolderSize
        // counts that as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    //清空两个缓存目录
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles() returns null on an I/O error, so such a directory adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete() fails on a non-empty directory.
                // The two cache roots themselves are kept.
                deleteChildren(child);
                child.delete();
            }
        }
    }

    //如 0K、512B、12.5KB、1.5MB
    private static String getFormatSize(long size) {
        if (size == 0) {
            return "0K";
        }
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB. For example, 1,572,864
        // bytes gives 1536.0 KB, then 1.5 MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half up to one decimal, e.g. 12.54 becomes "12.5"; toPlainString avoids exponent
        // notation.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
