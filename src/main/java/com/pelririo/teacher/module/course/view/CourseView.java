/*
 * Callback contract that CoursePresenter calls on the main thread, with one method per request
 * result plus one shared error method.
 */
package com.pelririo.teacher.module.course.view;

import com.pelririo.teacher.base.BaseView;
import com.pelririo.teacher.module.course.model.CourseDetailResultBean;
import com.pelririo.teacher.module.course.model.CourseResultBean;
import com.pelririo.teacher.module.course.model.DateResultBean;
import com.pelririo.teacher.module.course.presenter.CoursePresenter;

public interface CourseView extends BaseView<CoursePresenter> {
    /**
     * Receives the error message from any of the three requests, so it cannot tell which one
     * failed; it may be the string "null".
     */
    void requestErrResult(String msg);

    void resultDate(DateResultBean bean);

    void resultCourse(CourseResultBean bean);

    void resultCourseDetail(CourseDetailResultBean bean);
}
