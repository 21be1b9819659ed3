/*
 * Callback interface that LoginPresenter calls on the main thread. It has one method per request
 * reply, plus requestErrResult, which all requests share for errors.
 */
package com.pelririo.teacher.module.login.view;

import com.pelririo.teacher.base.BaseView;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.login.model.LoginResultBean;
import com.pelririo.teacher.module.login.presenter.LoginPresenter;
import com.pelririo.teacher.module.user.bean.UploadPhotoBean;

//登录页面回调接口
public interface LoginView extends BaseView<LoginPresenter> {
    /**
     * Receives the error's message text, which is the literal "null" when the error had no
     * message.
     */
    void requestErrResult(String str);

    void resultOutLoginResult(MsgBean bean);

    void resultLoginCode(CodeResultBean resultBean);

    void resultLoginResult(LoginResultBean loginResultBean);

    void resultLoginPhoneResult(LoginResultBean loginResultBean);

    void resultUploadResult(UploadPhotoBean uploadBean);
}
