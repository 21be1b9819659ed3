/*
 * Callbacks a presenter uses to give a view either the appointment-records result or an error
 * message as text.
 */
package com.pelririo.teacher.module.yueke.view;

import com.pelririo.teacher.base.BaseView;
import com.pelririo.teacher.module.yueke.model.YueKeResultBean;
import com.pelririo.teacher.module.yueke.presenter.YueKePresenter;

public interface YukeView extends BaseView<YueKePresenter> {
    /**
     * 约课记录
     * @param resultBean
     */
    void resultAppointment(YueKeResultBean resultBean);

    void requestErrResult(String err);
}
