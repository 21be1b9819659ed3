/*
 * Upload response whose data is a single string path, read by UserSettingActivity on success.
 */
package com.pelririo.teacher.module.user.bean;

import com.pelririo.teacher.contents.MsgBean;

/**
 * 头像上传的返回：成功时 data 为保存后的头像路径（相对 IMAGE_URL）。
 */
public class UploadPhotoBean extends MsgBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
