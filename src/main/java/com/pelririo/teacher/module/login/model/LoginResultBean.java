/*
 * Login response whose data is read straight into UserBean, the same type held in App.userBean.
 */
package com.pelririo.teacher.module.login.model;

import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.user.bean.UserBean;

/**
 * 登录的返回：成功时 data 为校长信息（与 App.userBean 同一结构）。
 */
public class LoginResultBean extends MsgBean {

    private UserBean data;

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }
}
