/*
 * Callback contract that EvaluatePresenter calls on the main thread, with either the evaluation
 * result or an error message.
 */
package com.pelririo.teacher.module.course.view;

import com.pelririo.teacher.base.BaseView;
import com.pelririo.teacher.module.course.model.EvaluateBean;
import com.pelririo.teacher.module.course.presenter.EvaluatePresenter;

public interface EvaluateView extends BaseView<EvaluatePresenter> {
    void requestErrResult(String msg);

    void resultEvaluate(EvaluateBean bean);
}
