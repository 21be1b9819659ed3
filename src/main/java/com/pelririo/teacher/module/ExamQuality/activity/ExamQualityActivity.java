/*
 * Screen that lists exam results for the logged-in user's school, filtered by a year-month and a
 * subject code. initView gives the adapter the examList instance and seeds the month from the
 * current date and the subject with "0". getData sends the school id, month and subject to the
 * presenter, which answers through resultExamQuality. Picking a month in the date picker or a
 * subject in the bottom popup updates timeString or subType and calls getData again.
 */
package com.pelririo.teacher.module.ExamQuality.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseMvpActivity;
import com.pelririo.teacher.module.ExamQuality.adapter.ExamQualityAdapter;
import com.pelririo.teacher.module.ExamQuality.model.ExamResultBean;
import com.pelririo.teacher.module.ExamQuality.presenter.ExamQualityPresenter;
import com.pelririo.teacher.module.ExamQuality.view.ExamQualityView;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.util.TimeUtils;
import com.pelririo.teacher.util.ToastUtils;
import com.pelririo.teacher.widgets.RecycleViewDivider;
import com.pelririo.teacher.widgets.popupwindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ExamQualityActivity extends BaseMvpActivity<ExamQualityPresenter> implements ExamQualityView, View.OnClickListener {


    @BindView(R.id.ll_title_left)
    LinearLayout ll_title_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_exam)
    RecyclerView rl_exam;
    @BindView(R.id.tv_select1)
    TextView tv_select1;
    @BindView(R.id.tv_select2)
    TextView tv_select2;

    /**
     * Subject code sent to the server: "0" for all subjects, "1" to "4" for the four
     * single-subject options set in onClick.
     */
    private String subType;
    /**
     * Month text in year-month form; it is shown in tv_select1 and sent with every request.
     */
    private String timeString;
    /**
     * Rebuilt on each click of the subject button; onClick dismisses whichever instance was
     * created last.
     */
    private CommonPopupWindow popupWindow;
    //存放科目的数据
    private List<String> typeList = new ArrayList<>();
    /**
     * Shared with the adapter and only ever cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the current results.
     */
    private List<ExamResultBean.DataBean> examList = new ArrayList<>();




    private ExamQualityAdapter adapter;


    @Override
    public int getLayout() {
        return R.layout.activity_exam_quality;
    }

    @Override
    public void initView() {
        ll_title_left.setVisibility(View.VISIBLE);
        tv_title.setText("考试质量");
        rl_exam.setLayoutManager(new LinearLayoutManager(this));
        rl_exam.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line)));
        adapter= new ExamQualityAdapter(examList);
        rl_exam.setAdapter(adapter);
        // Default code "0" matches the first popup option, labelled all subjects.
        subType="0";

        //设置时间，和初始化
        timeString=TimeUtils.getNowMonth();
        // onYearMonthPicker later parses this label back into year and month, so it must stay in
        // year-month form.
        tv_select1.setText(timeString);

    }

    /**
     * timeString, subType and App.userBean must all be set before this runs; the school id becomes
     * text through string concatenation.
     */
    @Override
    public void getData() {
        //获取考试质量
        presenter.getExamQuality(App.userBean.getSchoolId() + "", timeString,subType);
    }

    @Override
    public void setPresenter(ExamQualityPresenter presenter) {
        // A presenter is created and attached only when null is passed; a non-null argument is not
        // stored.
        if (presenter == null) {
            this.presenter = new ExamQualityPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void requestErrResult(String msg) {

    }


    @Override
    public void resultExamQuality(ExamResultBean data) {
        if(data!=null){
            // A flg of 1 marks success; any other value shows the server's message and leaves the
            // current list unchanged.
            if(data.getFlg()==1){
                // The list is cleared first so rows from the previous month or subject do not
                // remain.
                examList.clear();
                examList.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }else{
                ToastUtils.showShort(this,data.getMsg());
            }
        }else{
            // A null result shows the generic network error string.
            ToastUtils.showShort(this,getResources().getString(R.string.err_http));
        }
    }

    /**
     * Bound through the generated ViewBinding; ll_select_date has no field, only this click
     * handler.
     */
    @OnClick({R.id.ll_title_left,R.id.tv_select2,R.id.ll_select_date})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_select_date:
                //选择日期
                onYearMonthPicker();
                break;
            case R.id.tv_select2:
                // A new popup is built on every click, and all five of its options call this
                // activity's onClick.
                popupWindow = new CommonPopupWindow.Builder(this)
                        .setView(R.layout.activity_exam_pop)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setBackGroundLevel(0.5f)
                        .setAnimationStyle(R.style.anim_menu_pop)
                        .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                            @Override
                            public void getChildView(View view, int layoutResId) {
                                view.findViewById(R.id.tv_1).setOnClickListener(ExamQualityActivity.this);
                                view.findViewById(R.id.tv_2).setOnClickListener(ExamQualityActivity.this);
                                view.findViewById(R.id.tv_3).setOnClickListener(ExamQualityActivity.this);
                                view.findViewById(R.id.tv_4).setOnClickListener(ExamQualityActivity.this);
                                view.findViewById(R.id.tv_5).setOnClickListener(ExamQualityActivity.this);
                            }

                        })
                        .setOutsideTouchable(true)
                        .create();

                popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                break;
        }

    }

    //选择时间
    private void onYearMonthPicker() {
        // Splits the label on '-' and parses both parts as integers; a label without '-' or with
        // non-numeric parts makes the index or parseInt throw.
        String[] timeArray=tv_select1.getText().toString().split("-");
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        // Years outside 2000 to 2050 cannot be picked.
        picker.setRange(2000, 2050);
        picker.setSelectedItem(Integer.parseInt(timeArray[0]), Integer.parseInt(timeArray[1]));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // For example, year "2020" and month "3" give "2020-3", which is both shown and
                // sent.
                timeString=year + "-" + month;
                tv_select1.setText(timeString);
                // Reloads at once with the new month and the current subject.
                getData();
            }
        });
        picker.show();
    }

    @Override
    public void onClick(View view) {
        // Each option sets both the code sent to the server and the label shown on the subject
        // button.
        switch (view.getId()) {
            case R.id.tv_1:
                subType ="0";
                tv_select2.setText("全部科目");
                break;
            case R.id.tv_2:
                subType ="1";
                tv_select2.setText("科目一");
                break;
            case R.id.tv_3:
                subType ="2";
                tv_select2.setText("科目二");
                break;
            case R.id.tv_4:
                subType ="3";
                tv_select2.setText("科目三");
                break;
            case R.id.tv_5:
                subType ="4";
                tv_select2.setText("安全文明驾驶");
                break;
        }

        // The request uses the subject just chosen; the popup closed here is the latest instance,
        // the one whose options call this method.
        getData();
        popupWindow.dismiss();
    }
}
