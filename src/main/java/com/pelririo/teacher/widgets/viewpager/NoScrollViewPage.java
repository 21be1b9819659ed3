/*
 * Ignores every touch: it never intercepts touches meant for its pages and never consumes its own,
 * so the page changes only when code calls setCurrentItem.
 */
package com.pelririo.teacher.widgets.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager：只通过标签切换页面。
 */
public class NoScrollViewPage extends ViewPager {

    public NoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
