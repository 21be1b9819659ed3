package com.pelririo.teacher.module.login.model;

import com.pelririo.teacher.contents.MsgBean;

/**
 * 获取验证码的返回：flg 为 1 表示已发送，msg 为提示信息。
 */
public class CodeResultBean extends MsgBean {
}
