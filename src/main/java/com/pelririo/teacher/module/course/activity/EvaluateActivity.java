/*
 * Shows a read-only evaluation of one course record: the coach and student names, the written
 * comment, three star ratings and a grid of items from the response. getData reads the
 * courseRecordId extra and requests the evaluation from EvaluatePresenter. When the flag is
 * successful, resultEvaluate fills the views and appends the returned items to the list behind
 * EvaluateAdapter.
 */
package com.pelririo.teacher.module.course.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.pelririo.teacher.R;
import com.pelririo.teacher.base.BaseMvpActivity;
import com.pelririo.teacher.module.course.adapter.EvaluateAdapter;
import com.pelririo.teacher.module.course.model.EvaluateBean;
import com.pelririo.teacher.module.course.presenter.EvaluatePresenter;
import com.pelririo.teacher.module.course.view.EvaluateView;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.util.ToastUtils;
import com.pelririo.teacher.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseMvpActivity<EvaluatePresenter> implements EvaluateView {

    @BindView(R.id.ll_title_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_coach_name)
    TextView tv_coach_name;
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.rl_evaluate)
    RecyclerView rl_evaluate;
    @BindView(R.id.ratingBar1)
    XLHRatingBar ratingBar1;
    @BindView(R.id.ratingBar2)
    XLHRatingBar ratingBar2;
    @BindView(R.id.ratingBar3)
    XLHRatingBar ratingBar3;
    @BindView(R.id.et_evaluation)
    EditText et_evaluation;

    private EvaluateAdapter adapter;
    private List<EvaluateBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initView() {
        tv_title.setText("课程评价");
        ll_left.setVisibility(View.VISIBLE);
        // The grid has three columns, and the decoration receives the same column count so its
        // spacing matches the layout.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rl_evaluate.setLayoutManager(manager);
        rl_evaluate.addItemDecoration(new SpaceItemDecoration(20, 3));
        adapter = new EvaluateAdapter(list);
        rl_evaluate.setAdapter(adapter);
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        String courseRecordId = bundle.getString("courseRecordId");
        presenter.findEvaluate(courseRecordId);
    }

    private void initEvaluateData(EvaluateBean bean) {
        // The names come from the extras that CourseDetailActivity puts, not from the response.
        tv_coach_name.setText(getIntent().getExtras().getString("coachName"));
        tv_student_name.setText(getIntent().getExtras().getString("studentName"));
        et_evaluation.setText(bean.getData().getCoachEvaluationContent());
        // Removing the key listener stops keyboard input, so the loaded comment cannot be edited.
        et_evaluation.setKeyListener(null);
        // An empty score string counts as 0, which getStars turns into one star. Any other value
        // must parse as an integer, or parseInt throws.
        ratingBar1.setCountSelected(getStars(bean.getData().getCoachAbilityScore().equals("") ? 0 : Integer.parseInt(bean.getData().getCoachAbilityScore())));
        ratingBar2.setCountSelected(getStars(bean.getData().getCoachAttitudeScore().equals("") ? 0 : Integer.parseInt(bean.getData().getCoachAttitudeScore())));
        ratingBar3.setCountSelected(getStars(bean.getData().getCoachHygieneScore().equals("") ? 0 : Integer.parseInt(bean.getData().getCoachHygieneScore())));
    }

    @Override
    public void resultEvaluate(EvaluateBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                initEvaluateData(bean);
                // Items are appended without clearing, so a second result would add to the rows
                // already shown.
                list.addAll(bean.getData().getList());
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

    /**
     * Halves a score and rounds odd values up: 7 gives 3 + 1 = 4, 8 gives 4 and 1 gives 1. A score
     * of 0 gives 1, so this method never yields zero stars for it.
     */
    public int getStars(int star) {
        if (star != 0) {
            return star % 2 == 1 ? star / 2 + 1 : star / 2;
        } else
            return 1;
    }

    @Override
    public void setPresenter(EvaluatePresenter presenter) {
        // Only a null argument leads to a new presenter being created and attached to this
        // activity.
        if (presenter == null) {
            this.presenter = new EvaluatePresenter();
            this.presenter.attachView(this);
        }
    }

    @OnClick(R.id.ll_title_left)
    public void clickView() {
        AppManager.getAppManager().finishActivity();
    }
}
