/*
 * Base of the response beans, each of which adds its own data field. The callers shown check
 * getFlg() == 1 before reading data and show getMsg() otherwise.
 */
package com.pelririo.teacher.contents;

/**
 * 只有结果标志和提示信息的通用返回：flg 为 1 表示成功。
 */
public class MsgBean {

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
