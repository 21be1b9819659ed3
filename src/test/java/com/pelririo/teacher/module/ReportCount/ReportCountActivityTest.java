/*
 * Tests the sign-up report screen in chart mode and list mode. Entry type 1 opens on today's range
 * and type 2 on the month so far. The chart must hold one column per day with the API's counts.
 * The list shows 8 rows a page and loads the next page on an upward swipe; it reloads page 1 on
 * refresh, on a mode switch and on a new range, and keeps the old start when a picked start date
 * is refused. Expected data comes from the same API, and a refusal from the server must show its
 * message as a toast.
 */
package com.pelririo.teacher.module.ReportCount;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.module.ReportCount.activity.ReportCountActivity;
import com.pelririo.teacher.module.ReportCount.model.ReportResultBean;
import com.pelririo.teacher.module.ReportCount.model.ReportResultTwoBean;
import com.pelririo.teacher.module.user.bean.UserBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 屏幕够高：列表两页的行都排得下，不占满屏幕
@Config(qualifiers = "w360dp-h1600dp")
public class ReportCountActivityTest extends AppTestCase {
    private final LocalDate today = LocalDate.now();

    @Before
    public void login() {
        loginAsHead();
    }

    private ReportCountActivity open(int enterType) {
        return launch(ReportCountActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReportCountActivity.class).putExtra("enterType", enterType));
    }

    /** Checks the radio button of that mode: 0 chart, 1 list. */
    private static void mode(ReportCountActivity screen, int child) {
        ((RadioButton) ((RadioGroup) screen.findViewById(R.id.rg_count)).getChildAt(child)).setChecked(true);
        idle();
    }

    /** Lets the refresh or load-more that the layout started run after its 2000 ms delay. */
    private static void waitForPaging() {
        // Advances the looper clock by exactly the 2000 ms delay, so the delayed load runs before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    /** Asserts one column per day from start to end at the stand-in's sign-up counts. */
    private static void assertChart(ReportCountActivity screen, LocalDate start, LocalDate end) {
        List<ReportResultTwoBean.DataBean.RowsBean> expected = ApiService.getReportApi()
                .findStudentSignTwo("1", start.toString(), end.toString(), "1", "", "").blockingFirst().getData().getRows();
        List<Column> columns = ((ColumnChartView) screen.findViewById(R.id.chart)).getColumnChartData().getColumns();
        // Days are counted inclusively: the 1st through the 3rd gives 3 - 1 + 1 = 3 columns.
        assertEquals(end.toEpochDay() - start.toEpochDay() + 1, columns.size());
        for (int i = 0; i < columns.size(); i++) {
            // Each column's first value must equal that day's count exactly, with zero tolerance.
            assertEquals(expected.get(i).getCount(), columns.get(i).getValues().get(0).getValue(), 0);
        }
    }

    /** The stand-in's students (name + type + date) on the given pages of the range, 8 a page. */
    private static List<String> students(LocalDate start, LocalDate end, int... pages) {
        List<String> rows = new ArrayList<>();
        for (int page : pages) {
            for (ReportResultBean.DataBean.RowsBean r : ApiService.getReportApi().findStudentSign("1", start.toString(), end.toString(),
                    "0", page + "", "8").blockingFirst().getData().getRows()) {
                // Rows are flattened to name, type and date strings, so API rows and list rows
                // compare as plain lists in page order.
                rows.add(r.getStudentName() + r.getSignUpType() + r.getSignUpDate());
            }
        }
        return rows;
    }

    /** The rows that the list shows. */
    private static List<String> shown(ReportCountActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rl_form);
        list.measure(0, 0);
        // A 5000 px tall layout gives every loaded row a view, so the child count equals the
        // number of loaded rows.
        list.layout(0, 0, 1000, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.item_1) + text(row, R.id.item_2) + text(row, R.id.item_3));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void pick(ReportCountActivity screen, int id, LocalDate date) {
        tap(screen, id);
        pickDate(date);
    }

    @Test
    public void chartCountsSignUpsPerDayOfTodayOrOfTheMonth() {
        // Entry type 1 covers today only; type 2 covers the 1st of this month through today.
        ReportCountActivity todayScreen = open(1);
        assertEquals(today.toString(), text(todayScreen.getWindow().getDecorView(), R.id.tv_time_start));
        assertChart(todayScreen, today, today);
        assertChart(open(2), today.withDayOfMonth(1), today);
    }

    @Test
    public void listModeLoadsMoreAndRefreshes() {
        ReportCountActivity screen = open(1);
        SmartRefreshLayout layout = screen.findViewById(R.id.smart_refresh);
        mode(screen, 1);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(students(today, today, 1), shown(screen));
        List<String> twoPages = students(today, today, 1, 2);
        // Needs more than 8 rows for today, so a second page exists and loading more has something
        // to add.
        assertTrue(twoPages.size() > 8);

        swipeUp(layout);
        waitForPaging();
        assertEquals(twoPages, shown(screen));

        // Called directly, as the layout's refresh listener would be, and must shrink the list
        // back to page 1.
        screen.onRefresh(layout);
        waitForPaging();
        assertEquals(students(today, today, 1), shown(screen));
    }

    @Test
    public void pagingAndRangeRules() {
        ReportCountActivity screen = open(1);
        SmartRefreshLayout layout = screen.findViewById(R.id.smart_refresh);
        mode(screen, 1);
        swipeUp(layout);
        waitForPaging();
        // 空的下一页不改列表
        swipeUp(layout);
        waitForPaging();
        assertEquals(students(today, today, 1, 2), shown(screen));
        // 切回列表从第 1 页重新加载
        mode(screen, 0);
        mode(screen, 1);
        List<String> firstPage = students(today, today, 1);
        assertEquals(firstPage, shown(screen));

        // A start of tomorrow against an end of today is refused with the time tip; the label
        // stays at today and the list is left as it was.
        pick(screen, R.id.tv_time_start, today.plusDays(1));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.time_tip), toast());
        assertEquals(today.toString(), text(screen.getWindow().getDecorView(), R.id.tv_time_start));
        assertEquals(firstPage, shown(screen));
        // 新的范围从第 1 页重新加载并替换列表；被拒的开始日期不留下
        pick(screen, R.id.tv_time_end, today.plusDays(1));
        assertEquals(students(today, today.plusDays(1), 1), shown(screen));
    }

    @Test
    public void refusedRequestShowsTheServersMessage() {
        // Replaces the logged-in user with one that has 2 as the second constructor argument and
        // keeps the id, name and phone; the API is then asked with "2" to get the refusal message
        // that the screen should show.
        App.userBean = new UserBean(App.userBean.getId(), 2, App.userBean.getName(), App.userBean.getPhone(), null, null);
        String msg = ApiService.getReportApi().findStudentSignTwo("2", today.toString(), today.toString(), "1", "", "").blockingFirst().getMsg();
        // A non-empty message ensures the toast checks below compare real text.
        assertTrue(msg.length() > 0);
        ReportCountActivity screen = open(1);
        assertEquals(msg, toast());
        // Switching to list mode makes its own request, which must show exactly one more toast
        // with the same message.
        int shown = ShadowToast.shownToastCount();
        mode(screen, 1);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(msg, toast());
    }
}
