/*
 * Draws a column chart of one school's appointment counts over a date range, using one of three
 * data series chosen by the position argument. initView sets the default range, from the first day
 * of this month to today, and reads the position. getData sends the school id and the range to the
 * presenter. The YukeView callback resultAppointment then shows or hides the chart and passes the
 * data to getAxisPoints, which builds the columns, axes and viewport. Tapping either date label
 * opens a date picker, and a valid pick updates that bound and requests the data again.
 */
package com.pelririo.teacher.module.yueke.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseViewPageMvpFragment;
import com.pelririo.teacher.module.yueke.model.YueKeResultBean;
import com.pelririo.teacher.module.yueke.presenter.YueKePresenter;
import com.pelririo.teacher.module.yueke.view.YukeView;
import com.pelririo.teacher.util.LogUtils;
import com.pelririo.teacher.util.TimeUtils;
import com.pelririo.teacher.util.ToastUtils;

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

public class YukeFragment extends BaseViewPageMvpFragment<YueKePresenter> implements YukeView {
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.chart)
    ColumnChartView chart;
    private ColumnChartData data;
    /**
     * Series selector read from the arguments: 0 is online bookings, 1 is reservations, 2 is
     * cancellations. Any other value leaves sum at 0, so the chart gets no columns.
     */
    private int position;
    /**
     * Chart options that nothing in the shown code changes; only getAxisPoints reads them.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLabels = true;
    private boolean hasLabelForSelected = false;
    /**
     * Dash-separated year-month-day strings, shown on the labels and split back into three
     * integers when a picker opens.
     */
    private String startTime;
    private String endTime;
    private List<Integer> maxList=new ArrayList<>();
    /**
     * The position is stored under "id", the same key initView reads back.
     */
    public static YukeFragment newInstance(int position) {
        YukeFragment yukeFragment = new YukeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", position);
        yukeFragment.setArguments(bundle);
        return yukeFragment;
    }

    @Override
    public void initView() {
        // The start date is built by appending "-01" to the current month, so the range begins on
        // day one.
        startTime = TimeUtils.getNowMonth() + "-01";
        endTime = TimeUtils.getCurrentMonthDay();
        tv_time_start.setText(startTime);
        tv_time_end.setText(endTime);
        // The arguments are null when the fragment is built without newInstance; position then
        // keeps its default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("id");
        }
    }



    /**
     * Builds one single-bar column per entry of the selected list, with the bar height from
     * getCount and the x label from getName. A null or empty list returns before anything is
     * built, so the previously drawn chart stays.
     */
    private void getAxisPoints(YueKeResultBean.DataBean dataList) {
        int sum = 0;
        if (position == 0) {
            if (dataList.getAppointmentOnline() != null && dataList.getAppointmentOnline().size() > 0) {
                sum = dataList.getAppointmentOnline().size();
            } else {
                return;
            }

        } else if (position == 1) {
            if (dataList.getAppointmentReserve() != null && dataList.getAppointmentReserve().size() > 0) {
                sum = dataList.getAppointmentReserve().size();
            } else {
                return;
            }
        } else if (position == 2) {
            if (dataList.getAppointmentCancel() != null && dataList.getAppointmentCancel().size() > 0) {
                sum = dataList.getAppointmentCancel().size();
            } else {
                return;
            }
        }
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < sum; i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            if (position == 0) {
                values.add(new SubcolumnValue(dataList.getAppointmentOnline().get(i).getCount(), Color.parseColor("#46ADFF")));
            } else if (position == 1) {
                values.add(new SubcolumnValue(dataList.getAppointmentReserve().get(i).getCount(), Color.parseColor("#46ADFF")));
            } else if (position == 2) {
                values.add(new SubcolumnValue(dataList.getAppointmentCancel().get(i).getCount(), Color.parseColor("#46ADFF")));
            }
            Column column = new Column(values);
            column.setHasLabels(hasLabels);
            column.setHasLabelsOnlyForSelected(hasLabelForSelected);
            columns.add(column);
        }
        // A new ColumnChartData replaces the old one on every response, so nothing from an earlier
        // range carries over.
        data = new ColumnChartData(columns);
        if (hasAxes) {
            Axis axisX = new Axis();
            Axis axisY = new Axis().setHasLines(true);
            List<AxisValue> axisValues = new ArrayList<>();
            // Axis value i matches column i, which puts each name under its bar.
            for (int i = 0; i < sum; i++) {
                if (position == 0) {
                    axisValues.add(new AxisValue(i).setLabel(dataList.getAppointmentOnline().get(i).getName()));
                } else if (position == 1) {
                    axisValues.add(new AxisValue(i).setLabel(dataList.getAppointmentReserve().get(i).getName()));
                } else if (position == 2) {
                    axisValues.add(new AxisValue(i).setLabel(dataList.getAppointmentCancel().get(i).getName()));
                }
            }
            if (hasAxesNames) {
                axisX.setName("注:左右滑动查看更多");
                if (position == 0) {
                    axisY.setName("在线约课人数");
                } else if (position == 1) {
                    axisY.setName("预约人数");
                } else if (position == 2) {
                    axisY.setName("取消人数");
                }
                // A formatter with zero decimal digits keeps the y-axis labels whole, since the
                // values are counts.
                axisY.setFormatter(new SimpleAxisValueFormatter(0));
                // The x labels are attached only inside this branch, so turning hasAxesNames off
                // would also drop the names under the bars.
                axisX.setValues(axisValues);
            }
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);  // y轴分割线
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }
        // With zoom off, horizontal scrolling is the only way to move the view.
        chart.setZoomEnabled(false);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(ContextCompat.getColor(chart.getContext(), R.color.black));
        // The data must be set before the viewport steps below, because they read the maximum
        // viewport the chart computes from this data.
        chart.setColumnChartData(data);
        // The top edge is that height times 1.25 plus 1, which leaves headroom above the tallest
        // bar; a height of 8 gives 11. With more than 6 columns, the maximum viewport runs from
        // -0.7 to sum, the visible window holds 6 columns, and scrolling stays on. The visible
        // window reads the height of maxPort after it is set, so 11 becomes 14.75.
        if (sum > 6){
            chart.setScrollEnabled(true);
            Viewport maxPort = new Viewport(-0.7f, chart.getMaximumViewport().height() * 1.25f + 1f, sum, 0);
            chart.setMaximumViewport(maxPort);
            Viewport v = new Viewport(0, chart.getMaximumViewport().height() * 1.25f + 1f, 6, 0);
            chart.setCurrentViewport(v);
            chart.moveTo(0f,0f);
        }else {
            // With 6 or fewer columns, the width is still fixed at 6, so a few bars keep the same
            // width as in the scrolling case, and scrolling is off.
            Viewport maxPort = new Viewport(-0.7f, chart.getMaximumViewport().height() * 1.25f + 1f, 6, 0);
            chart.setMaximumViewport(maxPort);
            Viewport v = new Viewport(0, chart.getMaximumViewport().height() * 1.25f + 1f, 6, 0);
            chart.setCurrentViewport(v);
            chart.moveTo(0f,0f);
            chart.setScrollEnabled(false);
        }

    }

    @Override
    public void getData() {
        // The school id is turned into a string; the range strings are sent exactly as the labels
        // hold them.
        presenter.findStudentAppointment(App.userBean.getSchoolId() + "", startTime, endTime);
        LogUtils.i("tb","请求数据");
    }

    @Override
    public void requestErrResult(String errorMessage) {

    }

    /**
     * A flag of 1 shows the chart and draws it when data is present. Any other flag hides the
     * chart. A null model changes nothing.
     */
    @Override
    public void resultAppointment(YueKeResultBean model) {
        if (model != null) {
            if (model.getFlg() == 1) {
                chart.setVisibility(View.VISIBLE);
                if (model.getData() != null) {
                    getAxisPoints(model.getData());
                }
            } else {
                chart.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_yueke;
    }

    /**
     * A new presenter is created and attached only when the argument is null; a non-null argument
     * leaves the field unchanged.
     */
    @Override
    public void setPresenter(YueKePresenter presenter) {
        if (presenter == null) {
            this.presenter = new YueKePresenter();
            this.presenter.attachView(this);
        }
    }

    /**
     * Type 0 edits the start and type 1 edits the end. The label's current text becomes the
     * picker's initial selection.
     */
    @OnClick({R.id.tv_time_start, R.id.tv_time_end})
    public void viewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_start:
                onYearMonthDayPicker(0, tv_time_start.getText().toString());
                break;
            case R.id.tv_time_end:
                onYearMonthDayPicker(1, tv_time_end.getText().toString());
                break;
        }
    }

    /**
     * The text must split into at least three integer parts, or the split and parse fail. Picks
     * are limited to the range 1992-10-03 to 2100-10-03.
     */
    public void onYearMonthDayPicker(final int type, String text) {
        String[] time = text.split("-");
        DatePicker picker = new DatePicker(getActivity());
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        picker.setRangeEnd(2100, 10, 3);
        picker.setRangeStart(1992, 10, 3);
        picker.setSelectedItem(Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String time = year + "-" + month + "-" + day;
                // A new start is checked against the current endTime, first with timeRight and
                // then with dayLimit. The first check that fails chooses the toast, and the state
                // stays as it was; only a pick that passes both updates and refetches.
                if (type == 0) {
                    if (TimeUtils.timeRight(time, endTime)) {
                        if (TimeUtils.dayLimit(time, endTime)) {
                            startTime = time;
                            tv_time_start.setText(startTime);
                            getData();
                        } else {
                            ToastUtils.showShort(getActivity(), R.string.time_limit);
                        }
                    } else {
                        ToastUtils.showShort(getActivity(), R.string.time_tip);
                    }
                } else {
                    // A new end is checked the same way, with the current startTime passed as the
                    // first argument.
                    if (TimeUtils.timeRight(startTime, time)) {
                        if (TimeUtils.dayLimit(startTime, time)) {
                            endTime = time;
                            tv_time_end.setText(endTime);
                            getData();
                        } else {
                            ToastUtils.showShort(getActivity(), R.string.time_limit);
                        }
                    } else {
                        ToastUtils.showShort(getActivity(), R.string.time_tip);
                    }
                }
            }
        });
        // As any wheel turns, the title shows the date under the wheels, combining the turned
        // value with the other two selections.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker
                        .getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker
                        .getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" +
                        day);
            }
        });
        picker.show();
    }
}
