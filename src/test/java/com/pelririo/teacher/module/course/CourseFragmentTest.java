/*
 * Drives the timetable tab of the main screen: selecting tab 1 shows a CourseFragment with three
 * RealFragment pages (ids 0, 1 and 2), whose rows are compared with what findAppointment serves
 * for the chosen date and page number. The tests cover the first day, tapping another date chip,
 * opening a slot's detail, losing the network, load-more and refresh paging, and paging again
 * after returning from the screen that tab 2 starts. login() runs first, and openTimetable must
 * run before anything that uses main, because it is the only place main is set.
 */
package com.pelririo.teacher.module.course;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.MainActivity;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.module.course.activity.CourseDetailActivity;
import com.pelririo.teacher.module.course.fragment.CourseFragment;
import com.pelririo.teacher.module.course.fragment.RealFragment;
import com.pelririo.teacher.module.course.model.CourseResultBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 屏幕够高，一页的课都排得下
@Config(qualifiers = "w360dp-h1600dp")
public class CourseFragmentTest extends AppTestCase {
    /**
     * School id passed to every findDate and findAppointment call made by the tests, so the
     * expected rows are those of this school.
     */
    private static final String SCHOOL = "1";
    /**
     * Set only by openTimetable; the follow and connectivity steps read it later.
     */
    private MainActivity main;

    @Before
    public void login() {
        // Grants the permissions the main screen asks for, so startup is not held up by permission
        // requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        loginAsHead();
        // 结果像在设备上一样经主线程消息送达：课程表的日期要在三个分页注册之后才到
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
    }

    private CourseFragment openTimetable() {
        main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(1).select();
        // Lets the tab switch and the fragment's queued requests run before the fragment manager
        // is searched.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment) {
                return (CourseFragment) f;
            }
        }
        // Reached when selecting tab 1 did not add a CourseFragment.
        throw new AssertionError("no timetable tab");
    }

    /**
     * Pages are told apart by their int "id" argument, not by their order in the child fragment
     * manager.
     */
    private static RealFragment page(CourseFragment course, int id) {
        for (Fragment f : course.getChildFragmentManager().getFragments()) {
            if (f instanceof RealFragment && f.getArguments().getInt("id") == id) {
                return (RealFragment) f;
            }
        }
        throw new AssertionError("no page " + id);
    }

    private static RecyclerView list(RealFragment page) {
        return page.getView().findViewById(R.id.rl_real);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<String> shown(RealFragment page) {
        RecyclerView list = list(page);
        // Every adapter item must be laid out as a child; the tall screen set in @Config makes
        // this hold, and a row count mismatch fails here first.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row becomes one "time coach subject booking" string, the same shape
            // served(date, pageNo, id) builds, so whole lists compare with a single assertEquals.
            rows.add(text(row, R.id.tv_time) + " " + text(row, R.id.name_coach) + " " + text(row, R.id.tv_subject) + " " + text(row, R.id.tv_yueke));
        }
        return rows;
    }

    private static CourseResultBean.DataBean served(String date, int pageNo) {
        // Asks for App.rows rows per page, the same size the fragment is compared against, so page
        // 2 here lines up with the fragment's second load.
        return ApiService.getCourseApi().findAppointment(SCHOOL, date, "" + pageNo, App.rows).blockingFirst().getData();
    }

    /** The rows that the stand-in serves for a page: 0 实操 = list_2, 1 理论 = list_1, 2 其他 = list_3. */
    private static List<String> served(String date, int pageNo, int id) {
        CourseResultBean.DataBean d = served(date, pageNo);
        Gson gson = new Gson();
        Object items = id == 0 ? d.getList_2() : id == 1 ? d.getList_1() : d.getList_3();
        List<String> rows = new ArrayList<>();
        // The list is held as a plain Object, so it is written to JSON and read back as a
        // List1Bean array to get typed fields.
        for (CourseResultBean.DataBean.List1Bean b : gson.fromJson(gson.toJson(items), CourseResultBean.DataBean.List1Bean[].class)) {
            // The booking column reads 已约课(booked/max); for example, 3 booked of 4 gives 已约课(3/4).
            rows.add(b.getShortPeriodTime() + " " + b.getCoachName() + " " + b.getSubjectName() + " 已约课(" + b.getAppointmentNum() + "/" + b.getMaxNum() + ")");
        }
        return rows;
    }

    private static void waitMs(long ms) {
        // Moves the main looper clock forward by ms and runs what falls due, for delayed loads and
        // the double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    private static View dayChip(CourseFragment course, int i) {
        return ((RecyclerView) course.getView().findViewById(R.id.rl_date)).getChildAt(i).findViewById(R.id.day);
    }

    private static boolean selected(View chip) {
        // A chip counts as selected when its background was inflated from bg_day; any other
        // background means not selected.
        return shadowOf(chip.getBackground()).getCreatedFromResId() == R.drawable.bg_day;
    }

    @Test
    public void showsClassDatesAndTheFirstDaysSlotsPerCategory() {
        List<String> dates = ApiService.getCourseApi().findDate(SCHOOL).blockingFirst().getData().getList();
        String today = LocalDate.now().toString();
        // The first served date must be today, because chip 0 is expected to be the day shown on
        // open.
        assertEquals(today, dates.get(0));
        CourseFragment course = openTimetable();
        assertEquals(dates.size(), ((RecyclerView) course.getView().findViewById(R.id.rl_date)).getChildCount());
        assertEquals(today, text(course.getView(), R.id.tv_date));
        // The chip shows only the day of the month: the characters from index 8 of a yyyy-MM-dd
        // date.
        assertEquals(today.substring(8), ((TextView) dayChip(course, 0)).getText().toString());
        assertTrue(selected(dayChip(course, 0)) && !selected(dayChip(course, 1)));
        for (int id = 0; id < 3; id++) {
            List<String> rows = served(today, 1, id);
            // An empty served page would make the list comparison pass without checking any row.
            assertTrue(rows.size() > 0);
            assertEquals(rows, shown(page(course, id)));
        }
    }

    @Test
    public void tappingAnotherDayReloadsEveryPageAndASlotOpensItsDetail() {
        CourseFragment course = openTimetable();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Chip 1 stands for tomorrow; tapping it must reload all three pages for that date.
        dayChip(course, 1).performClick();
        idle();
        assertEquals(tomorrow, text(course.getView(), R.id.tv_date));
        assertTrue(selected(dayChip(course, 1)) && !selected(dayChip(course, 0)));
        for (int id = 0; id < 3; id++) {
            assertEquals(served(tomorrow, 1, id), shown(page(course, id)));
        }
        // 防连点：两次打开要隔 2 秒以上（测试时钟从 0 附近开始）
        waitMs(3000);
        // Opens the first slot of page 1 (理论), whose rows come from list_1, hence list_1 below.
        list(page(course, 1)).getChildAt(0).findViewById(R.id.rl_lilun).performClick();
        idle();
        CourseDetailActivity detail = follow(main, CourseDetailActivity.class);
        // The detail screen must receive that slot's appointment id as an int extra; -1 means the
        // extra is missing.
        assertEquals(served(tomorrow, 1).getList_1().get(0).getAppointmentId(), detail.getIntent().getIntExtra("appointmentId", -1));

        // 没有网络时换一天：提示，三页都清空，不留旧行
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, changing the day must show err_net and leave all three pages
        // empty rather than keep tomorrow's rows.
        dayChip(course, 0).performClick();
        idle();
        assertEquals(main.getString(R.string.err_net), toast());
        for (int id = 0; id < 3; id++) {
            assertTrue(shown(page(course, id)).isEmpty());
        }
    }

    @Test
    public void loadMoreAppendsLaterPagesAndRefreshStartsAgain() {
        CourseFragment course = openTimetable();
        String today = LocalDate.now().toString();
        RealFragment practical = page(course, 0);
        SmartRefreshLayout layout = practical.getView().findViewById(R.id.smart_refresh);
        List<String> first = served(today, 1, 0);
        List<String> both = new ArrayList<>(first);
        both.addAll(served(today, 2, 0));
        // Page 2 must be non-empty, or load-more would not be observable.
        assertTrue(both.size() > first.size());

        // Pulls up to load more; the 2-second wait lets page 2 arrive and be appended after page
        // 1.
        swipeUp(layout);
        waitMs(2000);
        assertEquals(both, shown(practical));
        // 第 3 页是空的：已有的行不变
        swipeUp(layout);
        waitMs(2000);
        assertEquals(both, shown(practical));

        // Calls the refresh callback directly, which must restart from page 1 and replace the
        // rows, so only the first page remains.
        practical.onRefresh(layout);
        waitMs(2000);
        assertEquals(first, shown(practical));
    }

    @Test
    public void afterPickingAContactTheTimetableStillPagesItsDay() {
        CourseFragment course = openTimetable();
        String today = LocalDate.now().toString();
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(2).select();
        idle();
        // Answers the activity that tab 2 started with RESULT_CANCELED and no data, as when the
        // user backs out, so control returns to main.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        RealFragment practical = page(course, 0);
        List<String> both = served(today, 1, 0);
        // served returns a fresh ArrayList, so adding page 2 to it changes no shared state.
        both.addAll(served(today, 2, 0));
        swipeUp(practical.getView().findViewById(R.id.smart_refresh));
        waitMs(2000);
        // After the result comes back, load-more must still use today's date and follow page 1
        // with page 2.
        assertEquals(both, shown(practical));
    }
}
