/*
 * Lists the course appointments of one category for a selected date, page by page, and opens an
 * appointment's detail on tap. A sticky EventMsg whose type is 10086 sets selectDate, resets page
 * to 1, empties the list and calls getData, which asks CoursePresenter.findCourse for that page.
 * The presenter answers through resultCourse, which replaces the list on page 1 and appends on
 * later pages. Pull to refresh sets page back to 1, load more raises it by one, and
 * requestErrResult lowers it after a failed later page. initView must have built the adapter
 * before any event or result arrives.
 */
package com.pelririo.teacher.module.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.NoLoadBaseMvpFragment;
import com.pelririo.teacher.contents.EventMsg;
import com.pelririo.teacher.module.course.activity.CourseDetailActivity;
import com.pelririo.teacher.module.course.adapter.LiLunAdapter;
import com.pelririo.teacher.module.course.adapter.QiTaAdapter;
import com.pelririo.teacher.module.course.adapter.ShiCaoAdapter;
import com.pelririo.teacher.module.course.model.CourseDetailResultBean;
import com.pelririo.teacher.module.course.model.CourseResultBean;
import com.pelririo.teacher.module.course.model.DateResultBean;
import com.pelririo.teacher.module.course.presenter.CoursePresenter;
import com.pelririo.teacher.module.course.view.CourseView;
import com.pelririo.teacher.util.CommonUtils;
import com.pelririo.teacher.util.NetWorkUtil;
import com.pelririo.teacher.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of courses for a single category, chosen by the "id" argument. Only that category's
 * list and adapter are built, so each tab needs its own instance from newInstance.
 */
public class RealFragment extends NoLoadBaseMvpFragment<CoursePresenter> implements CourseView,
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_real)
    RecyclerView rl_real;
    /**
     * Read from the "id" argument in initView and left at 0 when there are no arguments. Every
     * branch below that picks a list or adapter reads it, and any value other than 0 or 1 takes
     * the third branch.
     */
    int positions;//0是上机练车 1是理论培训 2是其他培训
    /**
     * Null until the first date event arrives, and getData sends nothing while it is null.
     */
    private String selectDate;
    private ShiCaoAdapter adapter2;
    private LiLunAdapter adapter1;
    private QiTaAdapter adapter3;
    private List<CourseResultBean.DataBean.List2Bean> list2 = new ArrayList<>();
    private List<CourseResultBean.DataBean.List1Bean> list1 = new ArrayList<>();
    private List<CourseResultBean.DataBean.List3Bean> list3 = new ArrayList<>();
    /**
     * One-based page number sent to findCourse as a string. In resultCourse it decides whether the
     * list is replaced (page 1) or extended (above 1).
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_real;
    }

    @Override
    public void onStart() {
        // onStart runs each time the fragment comes back to the foreground, while unregistering
        // waits until onDestroy, so this check keeps EventBus from throwing on a second register
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, the last EventMsg posted as sticky is delivered as soon
     * as this fragment registers, so a page created after a date was picked still loads it. MAIN
     * delivery lets the handler touch the adapter directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateHttpDate(EventMsg event) {
        //日期切换事件
        if (event.getTYPE() == 10086) {
            selectDate = event.getMsg();
            // The page reset and the clear below make the next result a fresh first page, and the
            // screen empties at once instead of showing the old date's rows while the request
            // runs.
            page = 1;
            if (positions == 0) {//上车
                list2.clear();
                adapter2.notifyDataSetChanged();
            } else if (positions == 1) {//理论
                list1.clear();
                adapter1.notifyDataSetChanged();
            } else {//其它
                list3.clear();
                adapter3.notifyDataSetChanged();
            }
            getData();
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, which selects the first category.
            positions = bundle.getInt("id");
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        rl_real.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The other two adapters stay null. positions must not change after this, because
        // resultCourse notifies the adapter chosen by positions.
        if (positions == 0) {//上车
            adapter2 = new ShiCaoAdapter(list2);
            rl_real.setAdapter(adapter2);
            adapter2.setOnItemChildClickListener(this);
        } else if (positions == 1) {//理论
            adapter1 = new LiLunAdapter(list1);
            rl_real.setAdapter(adapter1);
            adapter1.setOnItemChildClickListener(this);
        } else {//其它
            adapter3 = new QiTaAdapter(list3);
            rl_real.setAdapter(adapter3);
            adapter3.setOnItemChildClickListener(this);
        }
    }

    @Override
    public void getData() {
        if (selectDate != null) {
            if (NetWorkUtil.isNetworkConnected(getActivity())) {
                // The page size App.rows goes with the page number, and the answer arrives later
                // in resultCourse or requestErrResult.
                presenter.findCourse(App.userBean.getSchoolId() + "", selectDate, page + "", App.rows);
            } else {
                // When offline, no request is sent and neither callback runs, so page keeps
                // whatever value the caller set.
                ToastUtils.showShort(getActivity(), getResources().getString(R.string.err_net));
            }
        }
    }

    /**
     * The id goes into the arguments bundle rather than a field because Android restores fragment
     * arguments when it recreates a fragment, and initView reads the id from there.
     */
    public static RealFragment newInstance(int id) {
        RealFragment baseFragment = new RealFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    public void setPresenter(CoursePresenter presenter) {
        // Creates and attaches its own CoursePresenter when passed null, and otherwise leaves the
        // field as it is.
        if (presenter == null) {
            this.presenter = new CoursePresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void resultDate(DateResultBean bean) {

    }

    @Override
    public void resultCourse(CourseResultBean bean) {
        if (bean != null) {
            if (positions == 0) {//上车
                // Page 1 replaces the list, so a refresh or a new date keeps no old rows. Later
                // pages append: for example, page 2 returning 10 rows after 10 on page 1 gives 20.
                if (page == 1) {
                    list2.clear();
                }
                // A null or empty category list adds nothing, but the adapter is still notified,
                // so an emptied first page shows as empty.
                if (bean.getData().getList_2() != null && bean.getData().getList_2().size() > 0) {
                    list2.addAll(bean.getData().getList_2());
                }
                adapter2.notifyDataSetChanged();
            } else if (positions == 1) {//理论
                if (page == 1) {
                    list1.clear();
                }
                if (bean.getData().getList_1() != null && bean.getData().getList_1().size() > 0) {
                    list1.addAll(bean.getData().getList_1());
                }
                adapter1.notifyDataSetChanged();
            } else {//其它
                if (page == 1) {
                    list3.clear();
                }
                if (bean.getData().getList_3() != null && bean.getData().getList_3().size() > 0) {
                    list3.addAll(bean.getData().getList_3());
                }
                adapter3.notifyDataSetChanged();
            }
        } else {
            // A null result shows the same message as a failed request, but page is not rolled
            // back here as it is in requestErrResult.
            ToastUtils.showShort(getActivity(), getResources().getString(R.string.err_http));
        }
    }

    @Override
    public void resultCourseDetail(CourseDetailResultBean bean) {

    }

    @Override
    public void requestErrResult(String msg) {
        // A failed later page is asked for again by the next load more.
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(getActivity(), getResources().getString(R.string.err_http));
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the fragment's view is gone, so it returns here
                // instead of touching state and views.
                if (getView() == null) {
                    return;
                }
                // page is raised before getData so that the request asks for the next page.
                page++;
                getData();
                // The loading indicator closes as soon as the request is sent, not when its result
                // arrives.
                refreshlayout.finishLoadMore();
            }
        }, 2000);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                // Going back to page 1 makes resultCourse replace the list instead of appending to
                // it.
                page = 1;
                getData();
                refreshlayout.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_lilun:
                // isNotFastClick filters rapid repeat taps so that one tap starts only one detail
                // screen.
                if (CommonUtils.isNotFastClick()) {
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    // position indexes the list the current adapter shows, and positions picks
                    // which of the three lists that is.
                    intent.putExtra("appointmentId", positions == 0 ? list2.get(position).getAppointmentId() : positions == 1 ? list1.get(position).getAppointmentId() : list3.get(position).getAppointmentId());
                    startActivity(intent);
                }
                break;
        }
    }
}
