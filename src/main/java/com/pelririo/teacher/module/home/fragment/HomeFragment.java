/*
 * Home dashboard that asks HomePresenter for statistics of the logged-in user's school and shows
 * sign-up, appointment, report and exam counts. getData sends the school id from App.userBean, and
 * the presenter answers through resultHomeData, which fills the plain and animated number views.
 * Pull-to-refresh waits two seconds, reloads, then hides the spinner. Tapping a tile opens the
 * matching list or report screen. Views and click handling are wired through ButterKnife bindings
 * on the annotated fields and clickedView.
 */
package com.pelririo.teacher.module.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseMvpFragment;
import com.pelririo.teacher.module.ExamQuality.activity.ExamQualityActivity;
import com.pelririo.teacher.module.ReportCount.activity.ReportCountActivity;
import com.pelririo.teacher.module.home.model.HomeResultBean;
import com.pelririo.teacher.module.home.presenter.HomePresenter;
import com.pelririo.teacher.module.home.view.HomeView;
import com.pelririo.teacher.module.yueke.activity.YuKeActivity;
import com.pelririo.teacher.module.yukao.activity.YuKaoActivity;

import me.trojx.dancingnumber.DancingNumberView;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView,SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.smart_refresh)
    SwipeRefreshLayout smart_refresh;

    @BindView(R.id.tv_today_add)
    DancingNumberView tv_today_add;
    @BindView(R.id.tv_yesday_add)
    DancingNumberView tv_yesday_add;
    @BindView(R.id.tv_today_yueke)
    TextView tv_today_yueke;
    @BindView(R.id.tv_month_report)
    TextView tv_month_report;
    @BindView(R.id.tv_month_yueke)
    TextView tv_month_yueke;
    @BindView(R.id.tv_month_kas)
    TextView tv_month_kas;

    @Override
    public void initView() {
        smart_refresh.setOnRefreshListener(this);
    }

    @Override
    public void getData() {
        // Concatenating with "" converts the school id to the String the presenter takes;
        // App.userBean must already be set or this line throws.
        presenter.getHomeData(""+ App.userBean.getSchoolId());
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void setPresenter(HomePresenter presenter) {
        // Only when null is passed does this build a HomePresenter and attach this fragment as its
        // view, which getData then relies on.
        if(presenter==null){
            this.presenter=new HomePresenter();
            this.presenter.attachView(this);
        }
    }

    /**
     * Errors are ignored here, so after a failed request the dashboard keeps whatever numbers it
     * showed before.
     */
    @Override
    public void requestErrResult(String msg) {
    }

    @Override
    public void resultHomeData(HomeResultBean bean) {
       // A null result leaves every view unchanged.
       if(bean!=null){
           updateData(bean);
       }
    }

    private void  updateData(HomeResultBean bean){
        // The catch swallows any exception, such as a null getData(), so a bad bean stops the
        // update partway without crashing; views set before the failure keep their new values.
        try {
            tv_today_add.setText(bean.getData().getSignUpTodayCount()+"");
            // dance() is called after setText so it animates the value just set.
            tv_today_add.dance();
            tv_yesday_add.setText(bean.getData().getSignUpYesterdayCount()+"");
            tv_yesday_add.dance();
            // Shows total and cancelled, separated by a slash; for example, 12 appointments with 3
            // cancellations display as "12/3".
            tv_today_yueke.setText(bean.getData().getAppointTodayCount()+"/"+bean.getData().getAppointTodayCancelCount());
            tv_month_report.setText(bean.getData().getSignUpMonthCount()+"");
            tv_month_yueke.setText(bean.getData().getAppointMonthCount()+"/"+bean.getData().getAppointMonthCancelCount());
            // Exam count over passes, for example 40 exams with 31 passes show as "40/31".
            tv_month_kas.setText(bean.getData().getExamCount()+"/"+bean.getData().getExamPass());
        }catch (Exception e){

        }

    }

    @OnClick({R.id.tv_yuke1,R.id.tv_yuke2,R.id.tv_yukao1,R.id.tv_yukao2,R.id.ll_kaos2,R.id.ll_kaos1,R.id.rl_report1,R.id.rl_report2})
    public void  clickedView(View view){
        // Each destination has two ids that share a case through fall-through, so either tile
        // opens the same screen.
        switch (view.getId()){
            case R.id.tv_yuke1:
            case R.id.tv_yuke2:
                //约课名单
                startActivity(new Intent(getActivity(), YuKeActivity.class));
                break;
            case R.id.tv_yukao1:
            case R.id.tv_yukao2:
                //约考名单
                startActivity(new Intent(getActivity(), YuKaoActivity.class));
                break;
            case R.id.ll_kaos2:
            case R.id.ll_kaos1:
                //考试质量数据
                startActivity(new Intent(getActivity(), ExamQualityActivity.class));
                break;
            case R.id.rl_report1:
                Intent intent=new Intent(getActivity(), ReportCountActivity.class);
                // The enterType extra, 1 here and 2 for rl_report2, is the only difference between
                // the two report entries.
                intent.putExtra("enterType",1);
                startActivity(intent);
                break;
            case R.id.rl_report2:
                Intent intent2=new Intent(getActivity(), ReportCountActivity.class);
                intent2.putExtra("enterType",2);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The delayed Runnable runs 2000 ms later on the looper of the thread that created this
        // Handler. setRefreshing(false) runs right after getData returns, not when the presenter
        // delivers its result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
                smart_refresh.setRefreshing(false);
            }
        },2000);
    }
}
