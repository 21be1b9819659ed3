/*
 * Shows one statistics series for a chosen date range as a line chart, and picks the series by the
 * index passed through newInstance. initView sets the range from the first of the current month to
 * the current day and reads that index. getData sends the range to YueKaoPresenter, which answers
 * through resultExam. A successful result rebuilds the shared point and label lists in
 * getAxisPoints, and initLineChart then draws them and sets the viewport. Tapping either date row
 * opens a picker, and an accepted choice updates the range and requests data again.
 */
package com.pelririo.teacher.module.yukao.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseViewPageMvpFragment;
import com.pelririo.teacher.module.yukao.model.YueKaoResultBean;
import com.pelririo.teacher.module.yukao.presenter.YueKaoPresenter;
import com.pelririo.teacher.module.yukao.view.YukaoView;
import com.pelririo.teacher.util.CommonUtils;
import com.pelririo.teacher.util.TimeUtils;
import com.pelririo.teacher.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class YukaoFragment extends BaseViewPageMvpFragment<YueKaoPresenter> implements YukaoView {
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;

    @BindView(R.id.line_chart)
    LineChartView line_chart;

    private String startTime;
    private String endTime;

    /**
     * A value of 0 selects the exam statistics and 1 selects the pass statistics. Any other value
     * leaves the chart lists empty.
     */
    private int position;

    /**
     * values, axisValues and maxList are filled together, one entry per statistic at the same
     * index, and all three are cleared before each rebuild.
     */
    List<PointValue> values = new ArrayList<PointValue>();
    List<AxisValue> axisValues = new ArrayList<>();

    /**
     * Counts used only to work out the chart's top bound.
     */
    private List<Integer> maxList=new ArrayList<>();

    /**
     * The index travels in the arguments bundle under "id", so initView can read it again whenever
     * the fragment is recreated.
     */
    public static YukaoFragment newInstance(int position) {
        YukaoFragment frag = new YukaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", position);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_yuekao;
    }

    @Override
    public void initView() {
        //获取当前时间
        startTime = TimeUtils.getNowMonth()+"-01";
        endTime =TimeUtils.getCurrentMonthDay();

        // The labels and the stored fields start out equal. The picker later splits these same
        // strings on dashes as year, month and day.
        tv_time_start.setText(startTime);
        tv_time_end.setText(endTime);

        // position stays 0 when no arguments were supplied, which selects the first series.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("id");
        }
    }

    /**
     * 设置图表数据
     * @param resultBean
     */
    private void getAxisPoints(YueKaoResultBean resultBean) {
        // Clearing first stops earlier results from adding to the new chart. Each statistic at
        // index i becomes the point (i, count) and an x-axis label at i with its getData text, so
        // counts 3 and 5 give points (0,3) and (1,5).
        maxList.clear();
        values.clear();
        axisValues.clear();
        // Only the first element of the result's data list is read.
        if(position==0){
            for (int i = 0; i < resultBean.getData().get(0).getExamStatistics().size(); i++) {
                maxList.add(resultBean.getData().get(0).getExamStatistics().get(i).getCount());
                values.add(new PointValue(i, resultBean.getData().get(0).getExamStatistics().get(i).getCount()));
                axisValues.add(new AxisValue(i).setLabel(resultBean.getData().get(0).getExamStatistics().get(i).getData()));
            }
        }else if(position==1){
            for (int i = 0; i < resultBean.getData().get(0).getPassStatistics().size(); i++) {
                maxList.add(resultBean.getData().get(0).getPassStatistics().get(i).getCount());
                values.add(new PointValue(i, resultBean.getData().get(0).getPassStatistics().get(i).getCount()));
                axisValues.add(new AxisValue(i).setLabel(resultBean.getData().get(0).getPassStatistics().get(i).getData()));
            }
        }
        initLineChart();
    }


    /**
     * 设置曲线属性
     */
    private void initLineChart(){
        // Builds one straight-segment line from values, with every point labelled as a whole
        // number (zero decimal places).
        Line line = new Line(values).setColor(Color.parseColor("#5E8BDF"));
        line.setCubic(false);  //设置是否曲线
        List<Line> lines = new ArrayList<Line>();
        lines.add(line);
        line.setHasLabels(true);//数值
        line.setFormatter(new SimpleLineChartValueFormatter(0));

        // With a single point, touch, zoom and scroll are turned off. Two or more points allow
        // them.
        if(values.size()==1){
            line_chart.setInteractive(false);//设置是否触摸
        }else{
            line_chart.setInteractive(true);//设置是否触摸
        }

        line_chart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);//缩放类型，水平和垂直
        LineChartData data = new LineChartData();
        Axis axisX = new Axis(axisValues);

        Axis axisY = new Axis();
        axisY.setName("人数");
        axisY.setFormatter(new SimpleAxisValueFormatter(0));
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        data.setLines(lines);

        //设置图表数据
        line_chart.setLineChartData(data);
        //设置视图窗口,让初始位置的时候标签向左移动   setMaximumViewport
        Viewport v = new Viewport(line_chart.getMaximumViewport());
        // The viewport copies the chart's computed bounds, then pins the bottom at 0 and sets the
        // top 10 above what getMaxNum returns for maxList, so 35 gives 45. When that value is 0,
        // the top is fixed at 10 so the chart still has height.
        v.bottom = 0f;
        float maxNum = CommonUtils.getMaxNum(maxList);
        if (maxNum!=0)
            v.top =CommonUtils.getMaxNum(maxList)+10;
        else
            v.top =10;
        // Setting this as the maximum viewport first limits how far the user can zoom out or
        // scroll, before the visible window is narrowed below.
        line_chart.setMaximumViewport(v);

        // With more than five labels, only the last six x positions show: 8 labels give left 2 and
        // right 7. A single label gives left and right both 1. Otherwise the window runs from 0 to
        // the label count, for example 0 to 3 for three labels.
        if (axisValues.size() > 5) {
            v.left = axisValues.size() - 6;
            v.right = axisValues.size() - 1;
        } else if (axisValues.size()==1){
            v.left = 1;
            v.right = 1;
        } else {
            v.left = 0;
            v.right = axisValues.size();
        }
        // The same object, with its left and right now narrowed, becomes the visible window, while
        // top and bottom stay as set above.
        line_chart.setCurrentViewport(v);

    }

    /**
     * Each date row opens the picker seeded with its own current value: type 0 edits the start
     * date and type 1 the end date.
     */
    @OnClick({R.id.rl_time_start,R.id.rl_time_end})
    public void viewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time_start:
                onYearMonthDayPicker(0,startTime);
                break;
            case R.id.rl_time_end:
                onYearMonthDayPicker(1,endTime);
                break;
        }
    }

    /**
     * Opens a date picker preset to date, which must be three dash-separated integers or parseInt
     * and the index lookups throw. A picked date replaces its end of the range only if
     * TimeUtils.timeRight accepts the order and TimeUtils.dayLimit accepts the span. The label is
     * then updated and data is fetched again. Otherwise a toast is shown and the range is left
     * unchanged.
     */
    public void onYearMonthDayPicker(int type,String date) {
        String[] times = date.split("-");
        final DatePicker picker = new DatePicker(getActivity());
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        picker.setRangeEnd(2100, 10, 3);
        //设置可选择年份范围
        picker.setRangeStart(1992, 10, 3);

        picker.setSelectedItem(Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[2]));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The parts are joined with dashes in the same year-month-day form that is stored
                // and split again the next time the picker opens.
                String time = year + "-" + month + "-" + day;
                // The candidate takes its own place in the pair: first when it would be the new
                // start, second when it would be the new end. Both checks therefore receive start
                // then end.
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
        // The title follows the wheels as they move and shows the date the picker currently points
        // at, before any choice is confirmed.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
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
    public void getData() {
        // Requests statistics for the current start and end dates, and the answer comes back
        // through resultExam.
        presenter.findStudentExam(App.userBean.getSchoolId() + "",startTime,endTime);
    }

    @Override
    public void setPresenter(YueKaoPresenter presenter) {
        if(presenter==null){
            this.presenter = new YueKaoPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void resultExam(YueKaoResultBean resultBean) {
        // A null result is ignored. Only flg 1 draws the chart. Any other flag hides the chart and
        // leaves the previous chart lists as they were.
        if(resultBean!=null){
            if(resultBean.getFlg()==1){
                line_chart.setVisibility(View.VISIBLE);
                getAxisPoints(resultBean);
            }else{
                line_chart.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestErrResult(String err) {

    }
}
