/*
 * Callbacks the report-count presenter calls on the main thread: one for each request type's
 * successful result, plus a shared error callback that takes a message string.
 */
package com.pelririo.teacher.module.ReportCount.view;

import com.pelririo.teacher.base.BaseView;
import com.pelririo.teacher.module.ReportCount.model.ReportResultBean;
import com.pelririo.teacher.module.ReportCount.model.ReportResultTwoBean;
import com.pelririo.teacher.module.ReportCount.presenter.ReportCountPresenter;

public interface ReportCountView extends BaseView<ReportCountPresenter> {
    void resultReportCount(ReportResultBean reportResultBean);
    void resultReportCountTwo(ReportResultTwoBean reportResultTwoBean);
    void requestErrResult(String msg);

}
