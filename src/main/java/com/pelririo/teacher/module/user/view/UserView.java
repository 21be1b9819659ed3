/*
 * Callbacks that UserPresenter uses to deliver user-module results on the main thread: one for
 * each kind of request, plus a shared error callback that receives the failure message as text.
 */
package com.pelririo.teacher.module.user.view;

import com.pelririo.teacher.base.BaseView;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.user.bean.VersionBean;
import com.pelririo.teacher.module.user.presenter.UserPresenter;

public interface UserView extends BaseView<UserPresenter> {

    void resultLoginCode(CodeResultBean result);
    void requestErrResult(String errResult);
    void resultChangeOneResult(MsgBean result);
    void resultChangeTwoResult(MsgBean result);
    void resultCheckVersion(VersionBean result);
}
