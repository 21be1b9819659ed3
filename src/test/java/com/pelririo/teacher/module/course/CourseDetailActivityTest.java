/*
 * Checks that the course detail screen, opened for appointment 1, shows the coach, car, hours,
 * star rating and student rows that findAppointmentDetail returns for that appointment. It then
 * checks that the look button of an evaluated student starts EvaluateActivity for that student.
 * Every expected value is read from the API response rather than written as a literal, so the test
 * follows whatever the server serves.
 */
package com.pelririo.teacher.module.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.module.course.activity.CourseDetailActivity;
import com.pelririo.teacher.module.course.activity.EvaluateActivity;
import com.pelririo.teacher.module.course.model.CourseDetailResultBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 常见手机屏幕大小：课程信息下面还有地方列出学员
@Config(qualifiers = "w411dp-h915dp")
public class CourseDetailActivityTest extends AppTestCase {

    /**
     * The activity reads the appointment as an int extra named appointmentId; this helper builds
     * that intent and hands it to launch.
     */
    private CourseDetailActivity open(int appointmentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("appointmentId", appointmentId);
        return launch(CourseDetailActivity.class, intent);
    }

    /**
     * Returns the text of the TextView with this id inside v; a ClassCastException here means the
     * id is not a TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCoachCarHoursRatingAndStudentsAndOpensAnEvaluation() {
        // data.json 的 1 号课：张建国，两名学员在约（一个已评价），一个已取消
        CourseDetailResultBean.DataBean d = ApiService.getCourseApi().findAppointmentDetail("1").blockingFirst().getData();
        CourseDetailActivity detail = open(1);
        assertEquals(d.getCoachName(), text(detail.getWindow().getDecorView(), R.id.name_coach));
        assertEquals(d.getCarNo(), text(detail.getWindow().getDecorView(), R.id.tv_car_no));
        assertEquals("" + d.getHours(), text(detail.getWindow().getDecorView(), R.id.tv_keshi));
        // The rating bar shows half the served coach star value, so a coachStar of "9" is expected
        // as 4.5 stars, within 0.01.
        assertEquals(Float.parseFloat(d.getCoachStar()) / 2, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.01);

        RecyclerView students = detail.findViewById(R.id.rl_course_detail);
        // The child count equals the list size only because the configured screen height leaves
        // room to lay out every row; on a shorter screen RecyclerView would create fewer children.
        assertEquals(d.getList().size(), students.getChildCount());
        int evaluated = -1;
        for (int i = 0; i < d.getList().size(); i++) {
            View row = students.getChildAt(i);
            assertEquals(d.getList().get(i).getName(), text(row, R.id.name_coach));
            assertEquals(d.getHours() + "学时", text(row, R.id.tv_xueshi));
            // The look button must be visible exactly when isEvaluation is 1; evaluated ends up
            // holding the index of the last such row, or stays -1 if there is none.
            boolean look = d.getList().get(i).getIsEvaluation() == 1;
            assertEquals(look, row.findViewById(R.id.btn_look).getVisibility() == View.VISIBLE);
            evaluated = look ? i : evaluated;
        }
        // Guards the click below: the served appointment must have at least one evaluated student.
        assertTrue(evaluated >= 0);

        students.getChildAt(evaluated).findViewById(R.id.btn_look).performClick();
        // Runs the work the click posted to the main looper before the started intent is read.
        idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), next.getComponent().getClassName());
        // courseRecordId travels as a String extra, so the int from the bean is turned into text
        // before comparing.
        assertEquals("" + d.getList().get(evaluated).getCourseRecordId(), next.getStringExtra("courseRecordId"));
        assertEquals(d.getCoachName(), next.getStringExtra("coachName"));
        assertEquals(d.getList().get(evaluated).getName(), next.getStringExtra("studentName"));
    }
}
