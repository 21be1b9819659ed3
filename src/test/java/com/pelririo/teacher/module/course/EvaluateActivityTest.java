/*
 * Checks the evaluation screen for a course record: the two names come from intent extras, while
 * the three star bars, the comment and the label grid must match what findEvaluate serves for that
 * record. Star counts are derived by expectedStars from the served 10-point scores and compared
 * with the number of selected children in each bar. Record 1 covers a full evaluation, and record
 * 18 covers rounding, an empty score and an evaluation with no labels.
 */
package com.pelririo.teacher.module.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.module.course.activity.EvaluateActivity;
import com.pelririo.teacher.module.course.model.EvaluateBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class EvaluateActivityTest extends AppTestCase {

    /**
     * courseRecordId is sent as a String extra; the names are fixed extras, so the name checks
     * only show that the extras reach the screen.
     */
    private EvaluateActivity open(String courseRecordId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class);
        intent.putExtra("courseRecordId", courseRecordId);
        intent.putExtra("coachName", "张建国");
        intent.putExtra("studentName", "赵子涵");
        return launch(EvaluateActivity.class, intent);
    }

    private static EvaluateBean.DataBean served(String courseRecordId) {
        return ApiService.getEvaluateApi().findEvaluate(courseRecordId).blockingFirst().getData();
    }

    // 一条星栏显示的星数：选中的子项
    private static int stars(EvaluateActivity screen, int bar) {
        // A bar is a ViewGroup whose children are the stars; a star counts when it is selected.
        ViewGroup stars = screen.findViewById(bar);
        int n = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            n += stars.getChildAt(i).isSelected() ? 1 : 0;
        }
        return n;
    }

    // 10 分制折成 5 星：减半向上取整，至少一颗
    private static int expectedStars(String score) {
        // For example, "7" gives (7+1)/2 = 4, "8" gives 4, "1" gives 1, and "0" or an empty score
        // gives 1; a non-numeric score would throw NumberFormatException.
        return score.isEmpty() ? 1 : Math.max(1, (Integer.parseInt(score) + 1) / 2);
    }

    private static String text(EvaluateActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNamesStarsLabelsAndComment() {
        // 学时记录 1：赵子涵对张建国的评价，三个分数、三个标签和一段评语
        EvaluateBean.DataBean d = served("1");
        EvaluateActivity screen = open("1");
        assertEquals("张建国", text(screen, R.id.tv_coach_name));
        assertEquals("赵子涵", text(screen, R.id.tv_student_name));
        assertEquals(expectedStars(d.getCoachAbilityScore()), stars(screen, R.id.ratingBar1));
        assertEquals(expectedStars(d.getCoachAttitudeScore()), stars(screen, R.id.ratingBar2));
        assertEquals(expectedStars(d.getCoachHygieneScore()), stars(screen, R.id.ratingBar3));
        assertEquals(d.getCoachEvaluationContent(), text(screen, R.id.et_evaluation));

        List<String> labels = new ArrayList<>();
        for (EvaluateBean.DataBean.ListBean l : d.getList()) {
            labels.add(l.getLabelName());
        }
        RecyclerView grid = screen.findViewById(R.id.rl_evaluate);
        List<String> shown = new ArrayList<>();
        // Reads the laid-out children, so every label must fit on screen; three labels do.
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.ll_check)).getText().toString());
        }
        // Record 1 must carry three labels, so the comparison below is not between two empty
        // lists.
        assertEquals(3, labels.size());
        assertEquals(labels, shown);
    }

    @Test
    public void scoresBecomeHalfAsManyStarsRoundedUpAndAtLeastOne() {
        EvaluateActivity screen = open("18");
        // 学时记录 18：能力 7、态度 8、卫生未评（空）、无评语无标签
        assertEquals("", served("18").getCoachHygieneScore());
        // Ability 7 becomes (7+1)/2 = 4 stars, and attitude 8 becomes 9/2 = 4 stars with integer
        // division.
        assertEquals(4, stars(screen, R.id.ratingBar1));
        assertEquals(4, stars(screen, R.id.ratingBar2));
        assertEquals(1, stars(screen, R.id.ratingBar3));
        assertEquals("", text(screen, R.id.et_evaluation));
        // Checks the adapter's item count rather than its children, which proves no labels even if
        // nothing is laid out.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rl_evaluate)).getAdapter().getItemCount());
    }
}
