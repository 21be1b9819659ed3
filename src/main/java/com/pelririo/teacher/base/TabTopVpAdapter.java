/*
 * Feeds a view pager from two parallel lists: the fragments supply the pages and the strings
 * supply the tab titles at the same positions.
 */
package com.pelririo.teacher.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabTopVpAdapter extends FragmentPagerAdapter {
    private List<Fragment> mData;
    private List<String> mTitle;
    public TabTopVpAdapter(FragmentManager fm, List<Fragment> mData,List<String> mTitle) {
        super(fm);
        this.mData = mData;
        this.mTitle = mTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list only, so mTitle must be at least as long or
        // getPageTitle throws for the missing positions.
        return mData.size();
    }



    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }

}
