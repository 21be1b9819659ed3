package com.pelririo.teacher.module.ExamQuality.view;

import com.pelririo.teacher.base.BaseView;
import com.pelririo.teacher.module.ExamQuality.model.ExamResultBean;
import com.pelririo.teacher.module.ExamQuality.presenter.ExamQualityPresenter;

/**
 * 考试质量V层
 */

public interface ExamQualityView extends BaseView<ExamQualityPresenter> {

    /**
     * 获取考试质量返回数据
     *
     * @param examResultBean
     */
    void resultExamQuality(ExamResultBean examResultBean);

    /**
     * 网络返回错误
     */
    void requestErrResult(String err);
}
