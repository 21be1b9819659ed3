/*
 * Attributes only reach LinearLayout, so XML sets no rating here. setCountSelected recolours all
 * five stars on each call, so a count of 0 or less selects none.
 */
package com.example.xlhratingbar_lib;

/*
 * Stand-in for XLHRatingBar: a horizontal row of five stars (TextViews showing "★");
 * setCountSelected(n) selects and colours the first n orange and leaves the rest grey.
 */

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XLHRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_SELECTED = Color.parseColor("#FF9800");
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addStars(context);
    }

    private void addStars(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            star.setPadding(gap, 0, gap, 0);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setCountSelected(0);
    }

    public void setCountSelected(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            boolean selected = i < count;
            star.setSelected(selected);
            star.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
