/*
 * Callbacks the exam presenter calls on the main thread: one with the parsed exam result, one with
 * an error message string.
 */
package com.pelririo.teacher.module.yukao.view;

import com.pelririo.teacher.base.BaseView;
import com.pelririo.teacher.module.yukao.model.YueKaoResultBean;
import com.pelririo.teacher.module.yukao.presenter.YueKaoPresenter;

public interface YukaoView extends BaseView<YueKaoPresenter> {
    void resultExam(YueKaoResultBean bean);

    void requestErrResult(String s);


}
