/*
 * Checks the home tab of the main screen: the count fields must match getHomeData for the
 * logged-in user's school, a pull-to-refresh must reload them and stop the spinner, and each entry
 * view must start its own screen. openHome logs in, launches main, stores main and home for the
 * helpers, and waits out the number animation before any test reads a field. The two report
 * entries differ only in the enterType extra they pass to ReportCountActivity.
 */
package com.pelririo.teacher.module.home;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.MainActivity;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.module.ExamQuality.activity.ExamQualityActivity;
import com.pelririo.teacher.module.ReportCount.activity.ReportCountActivity;
import com.pelririo.teacher.module.home.fragment.HomeFragment;
import com.pelririo.teacher.module.home.model.HomeResultBean;
import com.pelririo.teacher.module.yueke.activity.YuKeActivity;
import com.pelririo.teacher.module.yukao.activity.YuKaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestCase {

    private MainActivity main;
    private HomeFragment home;

    @Before
    public void openHome() {
        // Grants the permissions the main screen asks for, so startup is not held up by permission
        // requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        loginAsHead();
        main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.home_vp);
        // The home fragment is taken from the pager adapter at position 0; all text lookups go
        // through its view.
        home = (HomeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // 数字滚动动画约 1 秒
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private String text(int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    private void assertShowsServerCounts() {
        // Expected counts come from the same API call, keyed by the school id of App.userBean.
        HomeResultBean.DataBean d = ApiService.getHomeApi().getHomeData("" + App.userBean.getSchoolId()).blockingFirst().getData();
        assertEquals("" + d.getSignUpTodayCount(), text(R.id.tv_today_add));
        assertEquals("" + d.getSignUpYesterdayCount(), text(R.id.tv_yesday_add));
        assertEquals("" + d.getSignUpMonthCount(), text(R.id.tv_month_report));
        // Paired fields read "count/cancelled"; for example, 5 appointments with 1 cancelled shows
        // "5/1".
        assertEquals(d.getAppointTodayCount() + "/" + d.getAppointTodayCancelCount(), text(R.id.tv_today_yueke));
        assertEquals(d.getAppointMonthCount() + "/" + d.getAppointMonthCancelCount(), text(R.id.tv_month_yueke));
        assertEquals(d.getExamCount() + "/" + d.getExamPass(), text(R.id.tv_month_kas));
    }

    @Test
    public void showsCountsAndPullToRefreshReloadsThem() throws Exception {
        // Two fields are blanked after this check, so the second check proves the refresh wrote
        // them again.
        assertShowsServerCounts();
        ((TextView) home.getView().findViewById(R.id.tv_month_report)).setText("");
        ((TextView) home.getView().findViewById(R.id.tv_month_kas)).setText("");
        // 下拉松手时布局所做的：显示转圈并通知它的监听者
        SwipeRefreshLayout layout = home.getView().findViewById(R.id.smart_refresh);
        // The refresh listener is a private field of SwipeRefreshLayout, so reflection reads it to
        // call it as a finished pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // 3.5 seconds covers the reload and the number animation before the counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertShowsServerCounts();
        // The fragment must end the refresh once the data has arrived.
        assertFalse(layout.isRefreshing());
    }

    private Intent open(int id) {
        home.getView().findViewById(id).performClick();
        idle();
        // Each call takes the next started intent, so each entry in the loop is checked against
        // its own click.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreens() {
        // ids and screens are parallel arrays: two entries each lead to appointments, exams and
        // exam quality.
        int[] ids = {R.id.tv_yuke1, R.id.tv_yuke2, R.id.tv_yukao1, R.id.tv_yukao2, R.id.ll_kaos1, R.id.ll_kaos2};
        Class<?>[] screens = {YuKeActivity.class, YuKeActivity.class, YuKaoActivity.class, YuKaoActivity.class,
                ExamQualityActivity.class, ExamQualityActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), open(ids[i]).getComponent().getClassName());
        }
        Intent today = open(R.id.rl_report1);
        assertEquals(ReportCountActivity.class.getName(), today.getComponent().getClassName());
        // The today report passes enterType 1 and the month report passes 2; the default of 0
        // would mean the extra is missing.
        assertEquals(1, today.getIntExtra("enterType", 0));
        Intent month = open(R.id.rl_report2);
        assertEquals(ReportCountActivity.class.getName(), month.getComponent().getClassName());
        assertEquals(2, month.getIntExtra("enterType", 0));
    }
}
