/*
 * Pager adapter for a four-tab bottom navigation. Pages come from the supplied fragment list, and
 * getCustomView builds each tab's icon-and-label view from one shared item layout. The count is
 * fixed at four, so positions 0 to 3 map to home, timetable, contacts and profile, and the list
 * must hold at least four fragments.
 */
package com.pelririo.teacher.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelririo.teacher.R;

import java.util.List;

/**
 * 带有底边导航栏的适配器
 */
public class TabVpAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> mData;
    private List<String> mTitle;

    public TabVpAdapter(Context context, FragmentManager fm, List<Fragment> mData) {
        super(fm);
        this.context = context;
        this.mData = mData;
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        // The count is fixed rather than taken from mData.size(): a shorter list makes getItem
        // throw, and fragments past index 3 are never shown.
        return 4;
    }

    public View getCustomView(int position) {
        // Inflated without a parent, so the item root's layout params are not applied until the
        // caller adds the view to a container.
        View tabView = LayoutInflater.from(context).inflate(R.layout.activity_main_tab_item, null);
        ImageView img_icon = tabView.findViewById(R.id.tab_iv);
        TextView tv_title = tabView.findViewById(R.id.tab_tv);
        // A position outside 0 to 3 matches no case and returns the view with its icon and text
        // left unset.
        switch (position) {
            case 0:
                img_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.home_tab_state));
                tv_title.setText("首页");
                break;
            case 1:
                img_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.course_tab_state));
                tv_title.setText("课程表");
                break;
            case 2:
                img_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.phone_tab_state));
                tv_title.setText("通讯录");
                break;
            case 3:
                img_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user_tab_state));
                tv_title.setText("我的");
                break;
        }
        return tabView;
    }
}
