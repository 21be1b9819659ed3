/*
 * Checks the two-tab exam screen. Tab 0 charts exam counts and tab 1 pass counts, one line point
 * per day. For each tab the default range runs from the first of the month to today. Picking a
 * start 12 days back must update the label and redraw the line for the new range. Expected values
 * come from calling findStudentExam directly with "1" and the same dates.
 */
package com.pelririo.teacher.module.yukao;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.module.yukao.activity.YuKaoActivity;
import com.pelririo.teacher.module.yukao.model.YueKaoResultBean;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;

public class YuKaoActivityTest extends AppTestCase {
    private final LocalDate today = LocalDate.now();

    /** Asserts one point per day from start to end, at the stand-in's exam (tab 0) or pass (tab 1) counts. */
    private static void assertLine(View page, int tab, LocalDate start, LocalDate end) {
        // Only the first element of the returned data list is used as the expected series.
        YueKaoResultBean.DataBean d = ApiService.getYueKaoApi().findStudentExam("1", start.toString(), end.toString()).blockingFirst().getData().get(0);
        List<YueKaoResultBean.DataBean.StatisticsBean> expected = tab == 0 ? d.getExamStatistics() : d.getPassStatistics();
        // Only the first line of the chart is checked.
        List<PointValue> points = ((LineChartView) page.findViewById(R.id.line_chart)).getLineChartData().getLines().get(0).getValues();
        // Twelve days back through today is 12 + 1 = 13 points.
        assertEquals(end.toEpochDay() - start.toEpochDay() + 1, points.size());
        for (int i = 0; i < points.size(); i++) {
            assertEquals(expected.get(i).getCount(), points.get(i).getY(), 0);
        }
    }

    @Test
    public void bothTabsChartTheirSeriesPerDayOverThePickedRange() {
        // Logs in inside the test, since this class has no @Before.
        loginAsHead();
        YuKaoActivity screen = launch(YuKaoActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tab_course);
        ViewPager pager = screen.findViewById(R.id.vp_course);
        assertEquals(2, tabs.getTabCount());
        for (int tab = 0; tab < 2; tab++) {
            tabs.getTabAt(tab).select();
            idle();
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
            assertLine(page, tab, today.withDayOfMonth(1), today);

            // The click goes to the row rl_time_start, while the picked date is read from
            // tv_time_start.
            page.findViewById(R.id.rl_time_start).performClick();
            idle();
            pickDate(today.minusDays(12));
            assertEquals(today.minusDays(12).toString(), ((TextView) page.findViewById(R.id.tv_time_start)).getText().toString());
            assertLine(page, tab, today.minusDays(12), today);
        }
    }
}
