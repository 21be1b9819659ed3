package com.pelririo.teacher.module.user.bean;

/**
 * 头像上传的返回：成功时 data 为保存后的头像路径（相对 IMAGE_URL）。
 */
public class UploadPhotoBean {

    private int flg;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
