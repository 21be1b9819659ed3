/*
 * Shows the details of one appointment: the coach's photo, badges, teaching info and rating, and
 * the list of students attached to it. getData reads the appointmentId extra and asks
 * CoursePresenter for the detail. resultCourseDetail then fills the header views through
 * initStudentInfo and refreshes the shared list that CourseDetailAdapter was built on in initView,
 * so the result handler relies on that adapter existing. Tapping a row's look button opens
 * EvaluateActivity with that row's record id and the names.
 */
package com.pelririo.teacher.module.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelririo.teacher.contents.Contents;
import com.pelririo.teacher.R;
import com.pelririo.teacher.base.BaseMvpActivity;
import com.pelririo.teacher.module.course.adapter.CourseDetailAdapter;
import com.pelririo.teacher.module.course.model.CourseDetailResultBean;
import com.pelririo.teacher.module.course.model.CourseResultBean;
import com.pelririo.teacher.module.course.model.DateResultBean;
import com.pelririo.teacher.module.course.presenter.CoursePresenter;
import com.pelririo.teacher.module.course.view.CourseView;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.util.CommonUtils;
import com.pelririo.teacher.util.ToastUtils;
import com.pelririo.teacher.widgets.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseMvpActivity<CoursePresenter> implements CourseView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_title_left)
    LinearLayout ll_left;
    @BindView(R.id.img_coach)
    ImageView iv_img;
    @BindView(R.id.name_coach)
    TextView tv_name;
    @BindView(R.id.iv_jinpai)
    ImageView iv_jinpai;
    @BindView(R.id.iv_shijia)
    ImageView iv_shijia;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.subjectName)
    TextView tv_subject_name;
    @BindView(R.id.schoolName)
    TextView schoolName;
    @BindView(R.id.periodTime)
    TextView periodTime;
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_car_no)
    TextView tv_car_no;
    @BindView(R.id.all_num)
    TextView all_num;
    @BindView(R.id.tv_student)
    TextView tv_student;
    @BindView(R.id.rl_course_detail)
    RecyclerView recyclerView;

    private CourseDetailAdapter adapter;
    /**
     * Shared with the adapter by reference and refilled in place, so the adapter shows the new
     * rows after notifyDataSetChanged.
     */
    private List<CourseDetailResultBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Kept from the last detail result so it can be passed to EvaluateActivity when a row is
     * tapped.
     */
    private String coachName;
    private int appointmentId;

    @Override
    public int getLayout() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView() {
        tv_title.setText("课程详情");
        ll_left.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseDetailAdapter(list);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the extra is missing. The id is sent to the presenter as a string,
        // so 42 becomes "42".
        appointmentId = bundle.getInt("appointmentId");
        presenter.findCourseDetail("" + appointmentId);
    }

    private void initStudentInfo(CourseDetailResultBean bean) {
        GlideApp.with(this)
                .load(Contents.IMAGE_URL + bean.getData().getCoachPhoto())
                .placeholder(R.mipmap.default_coach)
                .into(iv_img);
        tv_name.setText(bean.getData().getCoachName());
        // formatIdentity turns the identity string into two flags: the first controls iv_jinpai
        // and the second controls iv_shijia.
        if (!TextUtils.isEmpty(bean.getData().getIdentity())) {
            boolean flag[] = CommonUtils.formatIdentity(bean.getData().getIdentity());
            if (flag[0]) {
                iv_jinpai.setVisibility(View.VISIBLE);
            }
            if (flag[1]) {
                iv_shijia.setVisibility(View.VISIBLE);
            }
        } else {
            iv_jinpai.setVisibility(View.GONE);
            iv_shijia.setVisibility(View.GONE);
        }
        // A teaching age of "5" shows "5年教龄·" followed by the teach type. An empty age shows only
        // the teach type.
        tv_content.setText(TextUtils.isEmpty(bean.getData().getTeachAge()) ? bean.getData().getTeachType() : (bean.getData().getTeachAge() + "年教龄·" + bean.getData().getTeachType()));
        tv_subject_name.setText(bean.getData().getSubjectName());
        coachName = bean.getData().getCoachName();
        tv_car_no.setText(bean.getData().getCarNo());
        periodTime.setText(bean.getData().getAppointmentDate());
        schoolName.setText("");
        // Appending "" makes the value a String whatever its type, so setText receives text.
        tv_keshi.setText(bean.getData().getHours() + "");
        if (!TextUtils.isEmpty(bean.getData().getCoachStar())) {
            // Divides by 10 and multiplies by 5, which halves the value: "7" gives 3.5, which is
            // then passed through formatStar for the rating bar.
            Float star = Float.parseFloat(bean.getData().getCoachStar()) / 10f * 5;
            ratingBar.setRating(CommonUtils.formatStar(star));
        }
    }

    @Override
    public void resultCourseDetail(CourseDetailResultBean bean) {
        if (bean != null) {
            // A flg of 1 marks a successful response. Any other flag, or a null bean, only shows
            // the generic network error toast.
            if (bean.getFlg() == 1) {
                // An empty student list hides the students heading. The list is still cleared and
                // refreshed below.
                if (bean.getData().getList().size() == 0) {
                    tv_student.setVisibility(View.GONE);
                }
                initStudentInfo(bean);
                list.clear();
                list.addAll(bean.getData().getList());
                // The adapter receives the course hours before the refresh, so the rows bound by
                // notifyDataSetChanged can use them.
                adapter.setHours(bean.getData().getHours());
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(this, getResources().getString(R.string.err_http));
            }
        } else {
            ToastUtils.showShort(this, getResources().getString(R.string.err_http));
        }
    }

    @Override
    public void requestErrResult(String msg) {

    }

    @Override
    public void setPresenter(CoursePresenter presenter) {
        // A presenter is created and attached to this view only when the argument is null. A
        // non-null argument is not stored here.
        if (presenter == null) {
            this.presenter = new CoursePresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void resultDate(DateResultBean dateResultBean) {

    }

    @Override
    public void resultCourse(CourseResultBean courseResultBean) {

    }

    /**
     * Bound to the same title-left view as the listener set in initView. Both close the current
     * activity through AppManager.
     */
    @OnClick(R.id.ll_title_left)
    public void clickView() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the btn_look child view is handled; clicks on other child views are ignored.
        switch (view.getId()) {
            case R.id.btn_look:
                Intent intent = new Intent(this, EvaluateActivity.class);
                // The record id is passed as a string because EvaluateActivity reads it with
                // getString.
                intent.putExtra("courseRecordId", "" + list.get(position).getCourseRecordId());
                intent.putExtra("coachName", coachName);
                intent.putExtra("studentName", list.get(position).getName());
                startActivity(intent);
                break;
        }
    }
}
