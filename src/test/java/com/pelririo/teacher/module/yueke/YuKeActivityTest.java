/*
 * Checks the three-tab appointment screen. Each tab's page holds a date range and a column chart
 * with one column per day. The default range runs from the first of the month to today. Picking a
 * start date reloads the chart. A start after today or more than 30 days back is refused with a
 * toast and leaves the shown start in place. Expected counts come from calling
 * findStudentAppointment directly with "1" and the same range, so no numbers are fixed in the
 * test.
 */
package com.pelririo.teacher.module.yueke;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.module.yueke.activity.YuKeActivity;
import com.pelririo.teacher.module.yueke.model.YueKeResultBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;

import static org.junit.Assert.assertEquals;

public class YuKeActivityTest extends AppTestCase {
    /**
     * Set once per test instance; JUnit makes a new instance for each test.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void login() {
        loginAsHead();
    }

    /** Selects the tab and returns its page's view. */
    private static View page(YuKeActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tab_course)).getTabAt(tab).select();
        idle();
        ViewPager pager = screen.findViewById(R.id.vp_course);
        // Relies on getItem returning the fragment already on screen; a newly made fragment would
        // have a null view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** Asserts that the page's chart has one column per day from start to end holding the stand-in's counts for the tab. */
    private static void assertChart(View page, int tab, LocalDate start, LocalDate end) {
        YueKeResultBean.DataBean d = ApiService.getYueKeApi().findStudentAppointment("1", start.toString(), end.toString()).blockingFirst().getData();
        // Tab 0 maps to the online series, 1 to reserve and 2 to cancel.
        List<YueKeResultBean.DataBean.CountBean> expected = tab == 0 ? d.getAppointmentOnline() : tab == 1 ? d.getAppointmentReserve() : d.getAppointmentCancel();
        List<Column> columns = ((ColumnChartView) page.findViewById(R.id.chart)).getColumnChartData().getColumns();
        // Inclusive count: the 1st to the 10th gives 10 - 1 + 1 = 10 columns.
        assertEquals(end.toEpochDay() - start.toEpochDay() + 1, columns.size());
        for (int i = 0; i < columns.size(); i++) {
            // Only the first value of each column is compared, with zero tolerance.
            assertEquals(expected.get(i).getCount(), columns.get(i).getValues().get(0).getValue(), 0);
        }
    }

    private static void pick(View page, int id, LocalDate date) {
        page.findViewById(id).performClick();
        // Lets the date dialog open before pickDate works it.
        idle();
        pickDate(date);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void eachTabChartsItsSeriesPerDayOfTheMonthSoFar() {
        YuKeActivity screen = launch(YuKeActivity.class);
        assertEquals(3, ((TabLayout) screen.findViewById(R.id.tab_course)).getTabCount());
        for (int tab = 0; tab < 3; tab++) {
            View page = page(screen, tab);
            // LocalDate.toString gives yyyy-MM-dd, the format the labels must use.
            assertEquals(today.withDayOfMonth(1).toString(), text(page, R.id.tv_time_start));
            assertEquals(today.toString(), text(page, R.id.tv_time_end));
            assertChart(page, tab, today.withDayOfMonth(1), today);
        }
    }

    @Test
    public void pickedRangeIsCheckedThenReloadsTheChart() {
        View page = page(launch(YuKeActivity.class), 2);
        pick(page, R.id.tv_time_start, today.minusDays(10));
        assertEquals(today.minusDays(10).toString(), text(page, R.id.tv_time_start));
        assertChart(page, 2, today.minusDays(10), today);

        // A start after today is refused with the time_tip toast.
        pick(page, R.id.tv_time_start, today.plusDays(1));
        assertEquals(string(R.string.time_tip), toast());
        // Today minus 31 is 31 days from the end, one past the 30 that TimeUtilsTest shows
        // dayLimit accepts.
        pick(page, R.id.tv_time_start, today.minusDays(31));
        assertEquals(string(R.string.time_limit), toast());
        assertEquals(today.minusDays(10).toString(), text(page, R.id.tv_time_start));

        // 被拒的开始日期不留下：之后选的结束日期按显示的开始日期检查和加载
        pick(page, R.id.tv_time_end, today.minusDays(1));
        assertEquals(today.minusDays(1).toString(), text(page, R.id.tv_time_end));
        // Ten days back to yesterday gives 10 columns, checked against the kept start.
        assertChart(page, 2, today.minusDays(10), today.minusDays(1));
    }
}
