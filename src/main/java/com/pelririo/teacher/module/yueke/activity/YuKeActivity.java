/*
 * Shows a screen with three YukeFragment tabs over a pager, titled from titleArray, with a back
 * button in the title bar. initView first builds the fragment list and title list. init then
 * attaches them to the pager through TabTopVpAdapter and links the TabLayout to it. Once setup has
 * run, reflection reaches TabLayout's private tab strip and resets each tab's padding, width
 * weight and margins.
 */
package com.pelririo.teacher.module.yueke.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseActivity;
import com.pelririo.teacher.base.TabTopVpAdapter;
import com.pelririo.teacher.module.yueke.fragment.YukeFragment;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.widgets.viewpager.NoScrollViewPage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YuKeActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Titles match the fragments in addfragment by index: entry 0 pairs with newInstance(0), and
     * so on for the other two.
     */
    private String titleArray[] = {"在线约课", "预约人数","取消人数"};


    @BindView(R.id.ll_title_left)
    LinearLayout ll_title_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_course)
    TabLayout tab_course;
    @BindView(R.id.vp_course)
    NoScrollViewPage vp_course;

    private List<Fragment> fragmentList;
    private List<String> titleList;

    @Override
    public void getData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_yueke;
    }

    @Override
    public void initView() {

        tv_title.setText("在线约课");
        ll_title_left.setVisibility(View.VISIBLE);
        // addfragment must run before init, because init reads fragmentList and titleList.
        addfragment();
        init();
    }

    @OnClick(R.id.ll_title_left)
    public void viewClick() {

        // Closes the screen through AppManager instead of calling finish directly.
        AppManager.getAppManager().finishActivity();
    }

    private void addfragment() {

        fragmentList = new ArrayList<>();
        fragmentList.add(YukeFragment.newInstance(0));
        fragmentList.add(YukeFragment.newInstance(1));
        fragmentList.add(YukeFragment.newInstance(2));

        titleList = new ArrayList<String>();
        Collections.addAll(titleList, titleArray);
    }

    private void init() {

        tab_course.setTabMode(TabLayout.MODE_FIXED);
        vp_course.setAdapter(new TabTopVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tab_course.addOnTabSelectedListener(this);
        tab_course.setupWithViewPager(vp_course);

        // Posted so the strip changes run on a later pass of the message loop, after
        // setupWithViewPager has finished building the tabs.
        tab_course.post(new Runnable() {
            @Override
            public void run() {
                //调用下面的方法，修改indicator的模式
                reflexTabIndicatorWidth();
            }
        });
    }


    @SuppressLint("NewApi")
    public void reflexTabIndicatorWidth() {
        Class<?> tabLayout = tab_course.getClass();
        Field tabStrip = null;
        try {

            // Relies on a private field name inside TabLayout; if the library has no field by that
            // name, NoSuchFieldException is printed and the tabs keep their default look.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");//TabLayout中存放各tab的私有字段
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tab_course);
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // A width of 0 with weight 1 splits the strip's width equally among the tabs; the
                // start and end margins are 20 dp through dip2px, while topMargin and bottomMargin
                // are raw pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(dip2px(App.AppContext, 20));
                params.setMarginEnd(dip2px(App.AppContext, 20));

                params.topMargin = 10;//tab的上边距
                params.bottomMargin = 20;//tab的下边距

                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

    /**
     * Converts dp to pixels, rounding to the nearest whole number: at density 2.0, 20 dp gives
     * 20*2+0.5 = 40.5, cast to 40; at density 1.5 it gives 30.5, which becomes 30.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Needs no extra work here, since setupWithViewPager already links tab selection to the pager.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
