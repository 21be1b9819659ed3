/*
 * Course screen with a horizontal strip of dates and a three-tab pager of RealFragment pages.
 * initView builds the pages and the date adapter, and getData asks the presenter for the school's
 * dates when a network is present. resultDate fills dateList, preselects the first day and posts
 * an EventMsg of type 10086 carrying that day over EventBus. Tapping a day moves the selection and
 * posts again, and a sticky EventMsg of type 1234 makes the fragment re-send the current day. The
 * fragment stays registered with EventBus from onStart until onDestroy.
 */
package com.pelririo.teacher.module.course.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseMvpFragment;
import com.pelririo.teacher.base.TabTopVpAdapter;
import com.pelririo.teacher.contents.EventMsg;
import com.pelririo.teacher.module.course.adapter.DateAdapter;
import com.pelririo.teacher.module.course.model.CourseDetailResultBean;
import com.pelririo.teacher.module.course.model.CourseResultBean;
import com.pelririo.teacher.module.course.model.DateResultBean;
import com.pelririo.teacher.module.course.model.DaySelectBean;
import com.pelririo.teacher.module.course.presenter.CoursePresenter;
import com.pelririo.teacher.module.course.view.CourseView;
import com.pelririo.teacher.util.NetWorkUtil;
import com.pelririo.teacher.util.ToastUtils;
import com.pelririo.teacher.widgets.SpaceItemDecoration;
import com.pelririo.teacher.widgets.viewpager.MyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseFragment extends BaseMvpFragment<CoursePresenter> implements CourseView, BaseQuickAdapter.OnItemChildClickListener ,TabLayout.OnTabSelectedListener {

    @BindView(R.id.rl_date)
    RecyclerView rl_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    /**
     * The adapter wraps dateList itself, so resultDate refills that same list and then notifies
     * the adapter.
     */
    private DateAdapter adapter;
    private List<DaySelectBean> dateList = new ArrayList<>();
    /**
     * lastIndex is the row whose highlight is cleared on the next tap, and nowPosition is the day
     * re-sent on a type-1234 event; both start at 0 to match the first day being preselected.
     */
    private int lastIndex = 0;
    private int nowPosition = 0;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    @BindView(R.id.tab_course)
    TabLayout tab_course;
    @BindView(R.id.vp_course)
    MyViewPager vp_course;
    /**
     * Array order sets each page's index passed to RealFragment.newInstance.
     */
    private String[] titleArray = {"实操","理论","其他"};

    @Override
    public int getLayout() {
        return R.layout.fragment_course;
    }

    @Override
    public void initView() {
        // addfragment must run before init, which hands fragmentList and titleList to the pager
        // adapter.
        addfragment();
        init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_date.setLayoutManager(layoutManager);
        // Each date item is spaced by 24dp, converted to pixels with this screen's density.
        rl_date.addItemDecoration(new SpaceItemDecoration(dip2px(getActivity(),24), 0));
        adapter = new DateAdapter(dateList);
        adapter.setOnItemChildClickListener(this);
        rl_date.setAdapter(adapter);
    }
    private void addfragment(){
        fragmentList = new ArrayList<>();
        for(int i = 0; i<titleArray.length;i++){
            // Page i receives its titleArray position as its index.
            fragmentList.add(RealFragment.newInstance(i));
        }
        titleList = new ArrayList<>();
        Collections.addAll(titleList,titleArray);

    }

    private void init(){
        tab_course.setTabMode(TabLayout.MODE_FIXED);
        vp_course.setAdapter(new TabTopVpAdapter(getChildFragmentManager(),fragmentList,titleList));
        // A limit of 3 with three pages keeps every page alive instead of recreating pages on
        // swipe.
        vp_course.setOffscreenPageLimit(3);
        tab_course.addOnTabSelectedListener(this);
        tab_course.setupWithViewPager(vp_course);
        // Posting defers the reflective resizing until queued UI work has run, after
        // setupWithViewPager has created the tab views.
        tab_course.post(new Runnable() {
            @Override
            public void run() {
                reflexTabIndicatorWidth();
            }
        });
    }

    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // The numeric school id is turned into a String by concatenating it with "".
            presenter.findDate(App.userBean.getSchoolId()+"");
        } else {
            ToastUtils.showShort(getActivity(), getResources().getString(R.string.err_net));
        }
    }

    @Override
    public void onStart() {
        // onStart can run many times while unregistering happens only in onDestroy, so the check
        // keeps EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * As a sticky subscriber it also receives a type-1234 event posted before registration; the
     * reply needs dateList to hold an entry at nowPosition.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateHttpDate(EventMsg eventMsg) {
        if (eventMsg.getTYPE() == 1234) {
            EventBus.getDefault().post(new EventMsg(10086, dateList.get(nowPosition).getDay()));
        }
    }

    @Override
    public void setPresenter(CoursePresenter presenter) {
        // Only the null case is handled: a new CoursePresenter is created and attached to this
        // fragment as its view.
        if (presenter == null) {
            this.presenter = new CoursePresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void resultCourse(CourseResultBean bean) {

    }

    @Override
    public void resultCourseDetail(CourseDetailResultBean bean) {

    }

    /**
     * Example: with day 0 selected, tapping position 2 clears day 0, marks day 2, sets lastIndex
     * and nowPosition to 2, refreshes the whole list, updates the header and posts day 2 as type
     * 10086.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.day){
            dateList.get(lastIndex).setSelect(false);
            dateList.get(position).setSelect(true);
            lastIndex = position;
            nowPosition = position;
            adapter.notifyDataSetChanged();
            tv_date.setText(dateList.get(position).getDay());
            EventBus.getDefault().post(new EventMsg(10086, dateList.get(position).getDay()));
        }
    }

    /**
     * Reads TabLayout's private field slidingTabIndicator by reflection and gives each tab view
     * width 0 with weight 1, so the tabs share the width equally. Each tab also gets 35dp start
     * and end margins and 20px top and bottom margins, the latter in raw pixels. If the field is
     * absent or cannot be read, the exception is printed and the tabs keep their default layout.
     */
    @SuppressLint("NewApi")
    public void   reflexTabIndicatorWidth(){
        Class<? extends TabLayout> aClass = tab_course.getClass();
        Field tabStrip = null;
        try {
            tabStrip = aClass.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            LinearLayout layout = (LinearLayout) tabStrip.get(tab_course);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(dip2px(App.AppContext,35));
                params.setMarginEnd(dip2px(App.AppContext,35));
                params.topMargin=20;
                params.bottomMargin=20;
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
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 35dp at density 1.5 gives 52.5
        // + 0.5 = 53.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void resultDate(DateResultBean bean) {
        // The list is cleared first, so a failed or empty response leaves the strip empty; the
        // notify at the end runs in every branch.
        dateList.clear();
        if (bean != null) {
            if (bean.getFlg() == 1) {
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    // Only the first day starts selected, matching the starting value 0 of
                    // lastIndex and nowPosition.
                    if (i == 0) {
                        dateList.add(new DaySelectBean(bean.getData().getList().get(i), true, false));
                    } else {
                        dateList.add(new DaySelectBean(bean.getData().getList().get(i), false, false));
                    }
                }
                // A flg of 1 is expected to come with at least one day, because the header and the
                // first 10086 event both read entry 0.
                tv_date.setText(dateList.get(0).getDay());
                EventBus.getDefault().post(new EventMsg(10086, dateList.get(0).getDay()));
            } else {
                ToastUtils.showShort(getActivity(), bean.getMsg());
            }

        } else {
            ToastUtils.showShort(getActivity(), getResources().getString(R.string.err_http));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestErrResult(String err) {

    }

    /**
     * The tab listener is registered in init but all three callbacks are empty; tab and page stay
     * in sync through setupWithViewPager.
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
