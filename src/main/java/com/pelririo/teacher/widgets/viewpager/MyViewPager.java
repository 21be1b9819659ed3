/*
 * A ViewPager that keeps all of NoScrollViewPage's behaviour, so swipes never turn the page and
 * only code can.
 */
package com.pelririo.teacher.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 课程表的 ViewPager：和 NoScrollViewPage 一样禁止左右滑动，只通过标签切换页面，避免与页面内的列表手势冲突。
 */
public class MyViewPager extends NoScrollViewPage {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
