package com.pelririo.teacher.module.login.model;

/**
 * 获取验证码的返回：flg 为 1 表示已发送，msg 为提示信息。
 */
public class CodeResultBean {

    private int flg;
    private String msg;

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
