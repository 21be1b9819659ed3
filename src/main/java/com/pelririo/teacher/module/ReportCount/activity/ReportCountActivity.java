/*
 * Shows named counts for the user's school between two dates, either as a scrollable column chart
 * or as a paged list, switched by the radio group. Both modes share startTime, endTime and
 * viewType, and getData sends findReportCountTwo for the chart (viewType 1) or findReportCount
 * with page and rows for the list (viewType 0). The presenter answers through
 * resultReportCountTwo, which rebuilds the chart in getAxisPoints, and resultReportCount, which
 * fills the list the adapter shows. Date pickers, the radio group, refresh and load-more each
 * change that shared state and then call getData again.
 */
package com.pelririo.teacher.module.ReportCount.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseMvpActivity;
import com.pelririo.teacher.module.ReportCount.adapter.ReportCountAdapter;
import com.pelririo.teacher.module.ReportCount.model.ReportResultBean;
import com.pelririo.teacher.module.ReportCount.model.ReportResultTwoBean;
import com.pelririo.teacher.module.ReportCount.presenter.ReportCountPresenter;
import com.pelririo.teacher.module.ReportCount.view.ReportCountView;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.util.TimeUtils;
import com.pelririo.teacher.util.ToastUtils;
import com.pelririo.teacher.widgets.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 报名人数
 */
public class ReportCountActivity extends BaseMvpActivity<ReportCountPresenter> implements ReportCountView, OnRefreshLoadMoreListener {
    @BindView(R.id.ll_title_left)
    LinearLayout ll_title_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_chart)
    LinearLayout ll_chart;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_form)
    RecyclerView rl_form;
    @BindView(R.id.chart)
    ColumnChartView chart;
    @BindView(R.id.rg_count)
    RadioGroup radioGroup;

    /**
     * Dash-separated year-month-day text, because onYearMonthDayPicker splits the field text on
     * dashes into three numbers.
     */
    private String startTime;
    private String endTime;
    private ReportCountAdapter adapter;
    /**
     * Given to the adapter once and afterwards only cleared or appended to, so the adapter keeps
     * reading this same list.
     */
    private List<ReportResultBean.DataBean.RowsBean> list = new ArrayList<>();
    /**
     * Rebuilt from scratch on every chart response in getAxisPoints.
     */
    private ColumnChartData data;
    /**
     * These display flags are never reassigned and are read only by getAxisPoints.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLabels = true;
    private boolean hasLabelForSelected = false;
    /**
     * One-based page index for the list mode; reset to 1 whenever a new range, a switch to the
     * list or a refresh starts a fresh listing.
     */
    private int page = 1;
    /**
     * 1 selects the chart request and 0 the paged list request; it starts at 1 to match the first
     * radio button being checked.
     */
    private int viewType = 1;
    /**
     * Page size sent with list requests only.
     */
    private int rows = 8;


    @Override
    public int getLayout() {
        return R.layout.activity_report_count;
    }

    @Override
    public void initView() {
        ll_title_left.setVisibility(View.VISIBLE);
        tv_title.setText("报名人数");

        // The launching Intent must carry extras; a bundle without enterType yields 0 and
        // therefore the month range.
        int type = getIntent().getExtras().getInt("enterType");
        // enterType 1 limits the range to today alone, while any other value starts at the first
        // day of the current month, made by appending -01 to the month string.
        if (type == 1) {
            startTime = TimeUtils.getCurrentMonthDay();
            endTime = TimeUtils.getCurrentMonthDay();
        } else {
            startTime = TimeUtils.getNowMonth() + "-01";
            endTime = TimeUtils.getCurrentMonthDay();
        }
        rl_form.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                1, getResources().getColor(R.color.line)));
        smart_refresh.setOnRefreshLoadMoreListener(this);

        tv_time_start.setText(startTime);
        tv_time_end.setText(endTime);
        rl_form.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportCountAdapter(list);
        rl_form.setAdapter(adapter);

        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        // The first button is checked before this listener is set, so that initial check does not
        // send a request.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton =  radioGroup.findViewById(i);
                // The mode comes from the child index of the checked button, not its ID: index 0
                // is the chart, any other index the list.
                int index = radioGroup.indexOfChild(radioButton);
                if (index == 0){
                    viewType = 1;
                    smart_refresh.setVisibility(View.GONE);
                    ll_chart.setVisibility(View.VISIBLE);
                    getData();
                } else {
                    viewType = 0;
                    // Switching to the list restarts at page 1 so resultReportCount clears old
                    // rows instead of appending to them.
                    page = 1;
                    smart_refresh.setVisibility(View.VISIBLE);
                    ll_chart.setVisibility(View.GONE);
                    getData();
                }
            }
        });

    }

    @Override
    public void getData() {
        if (viewType == 0){
            presenter.findReportCount(App.userBean.getSchoolId() + "",startTime, endTime,viewType+"",page+"",rows+"");
        } else {
            // Chart requests send empty strings for page and rows; only the list mode is paged.
            presenter.findReportCountTwo(App.userBean.getSchoolId() + "",startTime, endTime,viewType+"","","");
        }

    }

    /**
     * 获取表格数值
     */
    private void getAxisPoints(ReportResultTwoBean resultBean) {

        // One column per returned row, in response order; resultReportCountTwo calls this only
        // with a non-empty row list.
        int dataLength = resultBean.getData().getRows().size();
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < dataLength; ++i) {
            List<SubcolumnValue> values = new ArrayList<>();
            // The inner loop runs exactly once, so each column holds a single subcolumn with that
            // row's count.
            for (int j = 0; j < 1; ++j) {
                values.add(new SubcolumnValue(resultBean.getData().getRows().get(i).getCount(), Color.parseColor("#46ADFF")));
            }
            Column column = new Column(values);
            column.setHasLabels(hasLabels);
            column.setHasLabelsOnlyForSelected(hasLabelForSelected);
            columns.add(column);
        }

        data = new ColumnChartData(columns);

        if (hasAxes) {
            Axis axisX = new Axis();
            Axis axisY = new Axis().setHasLines(true);
            List<AxisValue> values = new ArrayList<>();
            for (int i = 0; i < dataLength; ++i) {
                // Each label uses the column index i as its axis value, so every name sits under
                // its own column.
                values.add(new AxisValue(i).setLabel(resultBean.getData().getRows().get(i).getName()));
            }
            if (hasAxesNames) {
                axisX.setName("注:左右滑动查看更多");
                axisY.setName("报名人数");
                // Zero decimal digits, so Y ticks show whole counts.
                axisY.setFormatter(new SimpleAxisValueFormatter(0));
                // The row names reach the X axis only inside this branch.
                axisX.setValues(values);
            }
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }
        chart.setZoomEnabled(false);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(getResources().getColor(R.color.black));   //更改图表上柱状图上面的文字的颜色
        // Data is set before the viewport work below, because getMaximumViewport then returns the
        // height the chart computed for these counts.
        chart.setColumnChartData(data);

        // With more than six columns the maximum viewport spans all of them and the current one
        // shows six at a time with scrolling on; with six or fewer the width stays six and
        // scrolling is off. For example 10 rows give a range from -0.7 to 10 and a visible window
        // from 0 to 6.
        if (dataLength>6){
            chart.setScrollEnabled(true);
            // The top is the computed height plus a quarter plus one, so a height of 40 becomes
            // 51; the left edge of -0.7 keeps the first column clear of the Y axis.
            Viewport port = new Viewport(-0.7f, chart.getMaximumViewport().height() * (1 + 0.25f) + 1, dataLength, 0);
            //设置最大值的
            chart.setMaximumViewport(port);
            //设置当前的默认视口的区域大小
            float x0 = 0;
            // This reads the maximum viewport just set, so the height is scaled a second time: 51
            // becomes 64.75 in the example above.
            float y0 = chart.getMaximumViewport().height() * (1 + 0.25f) + 1;
            float w = 6;
            float h = 0;
            chart.setCurrentViewport(new Viewport(x0, y0, w, h));
            //设置默认的地方
            chart.moveTo(0, 0);
        }else {
            Viewport port = new Viewport(-0.7f, chart.getMaximumViewport().height() * (1 + 0.25f) + 1, 6, 0);
            //设置最大值的
            chart.setMaximumViewport(port);
            //设置当前的默认视口的区域大小
            float x0 = 0;
            float y0 = chart.getMaximumViewport().height() * (1 + 0.25f) + 1;
            float w = 6;
            float h = 0;
            chart.setCurrentViewport(new Viewport(x0, y0, w, h));
            //设置默认的地方
            chart.moveTo(0, 0);
            chart.setScrollEnabled(false);
        }


    }

    @Override
    public void setPresenter(ReportCountPresenter presenter) {
        // A new presenter is created and attached only when the argument is null; a non-null
        // argument is not stored.
        if (presenter == null) {
            this.presenter = new ReportCountPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void resultReportCount(ReportResultBean resultBean) {
        if (resultBean != null) {
            if (resultBean.getFlg() == 1) {
                // Page 1 replaces the list, later pages append to it.
                if (page == 1){
                    list.clear();
                }
                // A null or empty page keeps the existing rows, but the adapter is still notified.
                if (resultBean.getData().getRows() != null && resultBean.getData().getRows().size() > 0) {
                    list.addAll(resultBean.getData().getRows());
                }
                adapter.notifyDataSetChanged();

            } else {
                // A flg other than 1 shows the server's message, and a null response shows the
                // generic network error text.
                ToastUtils.showShort(this, resultBean.getMsg());
            }
        } else {
            ToastUtils.showShort(this, getResources().getString(R.string.err_http));
        }
    }

    @Override
    public void resultReportCountTwo(ReportResultTwoBean resultBean) {
        if (resultBean != null) {
            if (resultBean.getFlg() == 1) {
                // An empty result leaves the previously drawn chart as it was.
                if (resultBean.getData().getRows() != null && resultBean.getData().getRows().size() > 0) {
                    chart.setVisibility(View.VISIBLE);
                    getAxisPoints(resultBean);
                }
            } else {
                ToastUtils.showShort(this, resultBean.getMsg());
            }
        } else {
            ToastUtils.showShort(this, getResources().getString(R.string.err_http));
        }
    }

    @Override
    public void requestErrResult(String err) {

    }

    @OnClick({R.id.ll_title_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @OnClick({R.id.tv_time_start,
            R.id.tv_time_end})
    public void viewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_start:
                // The field's current text seeds the picker, and the first argument tells which
                // end of the range is edited: 0 for start, 1 for end.
                onYearMonthDayPicker(0, tv_time_start.getText().toString());
                break;
            case R.id.tv_time_end:
                onYearMonthDayPicker(1, tv_time_end.getText().toString());
                break;
        }
    }


    public void onYearMonthDayPicker(final int type, String date) {
        // date must hold three dash-separated integers; other text makes parseInt or the array
        // index throw.
        String dates[] = date.split("-");
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2100, 10, 3);
        picker.setRangeStart(1992, 10, 3);
        picker.setSelectedItem(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with dashes, the same layout this method splits when
                // the picker is opened again.
                String time = year + "-" + month + "-" + day;
                if (type == 0) {
                    // A new start is accepted only when TimeUtils.timeRight approves it against
                    // the current end; then the page resets to 1 and data is fetched again, while
                    // a rejected pick only shows time_tip and keeps the old range.
                    if (TimeUtils.timeRight(time, endTime)) {
                        startTime = time;
                        tv_time_start.setText(startTime);
                        page = 1;
                        getData();
                    } else {
                        ToastUtils.showShort(ReportCountActivity.this, R.string.time_tip);
                    }
                } else {
                    // The end date is checked the same way, against the current start.
                    if (TimeUtils.timeRight(startTime, time)) {
                        endTime = time;
                        tv_time_end.setText(endTime);
                        page = 1;
                        getData();
                    } else {
                        ToastUtils.showShort(ReportCountActivity.this, R.string.time_tip);
                    }
                }
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // While a wheel turns, the title shows the date formed by that wheel's value and
                // the other two current selections.
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }


    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // After a 2000 ms delay the next page is requested; finishLoadMore runs right after the
        // request is sent, not when its response arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                getData();
                refreshLayout.finishLoadMore();
            }
        }, 2000);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Refresh restarts at page 1, so the list response clears old rows before adding
                // new ones.
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }
}
