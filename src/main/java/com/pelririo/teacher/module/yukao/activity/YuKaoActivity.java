/*
 * Hosts a screen with a fixed two-tab strip over a NoScrollViewPage, where each tab shows a
 * YukaoFragment created with its tab index. initView sets the title, builds the fragment and title
 * lists, and then wires the adapter and tab strip. The lists must exist before init runs, because
 * the adapter is built from them. After initialization, the tab views inside the strip are
 * respaced through reflection, and the back area finishes the activity.
 */
package com.pelririo.teacher.module.yukao.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseActivity;
import com.pelririo.teacher.base.TabTopVpAdapter;
import com.pelririo.teacher.module.yukao.fragment.YukaoFragment;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.widgets.viewpager.NoScrollViewPage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YuKaoActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.ll_title_left)
    LinearLayout ll_title_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_course)
    TabLayout tab_course;
    @BindView(R.id.vp_course)
    NoScrollViewPage vp_course;
    /**
     * The array length sets how many fragments and tabs are created, and each fragment's index
     * matches its position here.
     */
    private String[] titleArray = {"在线约考","合格人数"};

    private List<Fragment> fragmentList;
    private List<String> titleList;

    @Override
    public int getLayout() {
        return R.layout.activity_yuekao;
    }

    @Override
    public void initView() {
        tv_title.setText("在线约考");
        ll_title_left.setVisibility(View.VISIBLE);
        addfragment();
        init();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void addfragment(){
        fragmentList = new ArrayList<>();
        // Each fragment gets its own index, which YukaoFragment later reads to choose which
        // statistics series it draws.
        for (int i = 0; i < titleArray.length; i++) {
            fragmentList.add(YukaoFragment.newInstance(i));
        }
        titleList = new ArrayList<>();
        Collections.addAll(titleList, titleArray);
    }

    private void init(){
        tab_course.setTabMode(TabLayout.MODE_FIXED);
        vp_course.setAdapter(new TabTopVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tab_course.addOnTabSelectedListener(this);
        tab_course.setupWithViewPager(vp_course);
        // Posting runs the respacing on a later pass of the main thread's message queue, after
        // this initialization has returned.
        tab_course.post(new Runnable() {
            @Override
            public void run() {
                reflexTabIndicatorWidth();
            }
        });
    }

    /**
     * Reads TabLayout's private slidingTabIndicator field by reflection to reach the LinearLayout
     * that holds the tab views. It then gives every tab equal weight, zero padding and 28dp start
     * and end margins. If no field has that name, the exception is only printed and the tabs keep
     * their default spacing.
     */
    @SuppressLint("NewApi")
    public void reflexTabIndicatorWidth() {
        Class<?> tabLayout = tab_course.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tab_course);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // A width of 0 with weight 1 shares the strip's remaining width equally among the
                // tabs after their margins are taken.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(dip2px(App.AppContext,28));
                params.setMarginEnd(dip2px(App.AppContext,28));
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
     *  根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.0, 28dp gives
        // 28 * 2.0 + 0.5 = 56.5, which is cast to 56.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void getData() {

    }

    @OnClick(R.id.ll_title_left)
    public void viewClick(){
        AppManager.getAppManager().finishActivity();
    }
}
