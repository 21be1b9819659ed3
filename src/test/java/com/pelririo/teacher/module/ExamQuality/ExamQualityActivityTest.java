/*
 * Tests the exam quality screen. It opens on the current month and all subjects, and picking a
 * subject from the popup or a month from the date dialog reloads the table. assertTable fetches
 * the expected rows from the same API and compares each shown row's subject name, exam count, pass
 * count and pass rate.
 */
package com.pelririo.teacher.module.ExamQuality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.module.ExamQuality.activity.ExamQualityActivity;
import com.pelririo.teacher.module.ExamQuality.model.ExamResultBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamQualityActivityTest extends AppTestCase {
    /**
     * Indexed by the numeric subject type, so type "0" is 全部科目 and "1" is 科目一.
     */
    private static final String[] SUBJECTS = {"全部科目", "科目一", "科目二", "科目三", "科目四"};

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Asserts that the table shows the stand-in's rows for that month and subject. */
    private static void assertTable(ExamQualityActivity screen, YearMonth month, String subType) {
        // YearMonth.toString gives the year-month text in yyyy-MM form, the same form as the
        // screen's month label.
        List<ExamResultBean.DataBean> expected = ApiService.getExamQualityApi().getExamQuality("1", month.toString(), subType).blockingFirst().getData();
        RecyclerView table = screen.findViewById(R.id.rl_exam);
        // Measuring and laying out the list at 1000 by 2000 px makes it create row views; the
        // count check assumes every row fits in that height.
        table.measure(0, 0);
        table.layout(0, 0, 1000, 2000);
        assertEquals(expected.size(), table.getChildCount());
        for (int i = 0; i < expected.size(); i++) {
            View row = table.getChildAt(i);
            ExamResultBean.DataBean e = expected.get(i);
            assertEquals(SUBJECTS[Integer.parseInt(e.getSubType())], text(row, R.id.item_2));
            assertEquals(e.getExamNum(), text(row, R.id.item_3));
            assertEquals(e.getPassNum(), text(row, R.id.item_4));
            assertEquals(e.getPassRate(), text(row, R.id.item_5));
        }
    }

    @Test
    public void monthAndSubjectPicksReloadTheTable() {
        loginAsHead();
        ExamQualityActivity screen = launch(ExamQualityActivity.class);
        YearMonth now = YearMonth.now();
        assertEquals(now.toString(), ((TextView) screen.findViewById(R.id.tv_select1)).getText().toString());
        assertTable(screen, now, "0");

        tap(screen, R.id.tv_select2);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // tv_2 is the second choice in the popup, 科目一, so the table must reload with subject type
        // "1" and the popup must close.
        pop.getContentView().findViewById(R.id.tv_2).performClick();
        idle();
        assertFalse(pop.isShowing());
        assertEquals("科目一", ((TextView) screen.findViewById(R.id.tv_select2)).getText().toString());
        assertTable(screen, now, "1");

        tap(screen, R.id.ll_select_date);
        // Only the month reaches the label and the query, as the assertions show, so the first day
        // stands for the whole previous month.
        pickDate(LocalDate.now().minusMonths(1).withDayOfMonth(1));
        assertEquals(now.minusMonths(1).toString(), ((TextView) screen.findViewById(R.id.tv_select1)).getText().toString());
        assertTable(screen, now.minusMonths(1), "1");
    }
}
