/*
 * Logged-in user record. Only phone and photo have setters, so settings screens update those in
 * place, while id, school and name keep their constructor values.
 */
package com.pelririo.teacher.module.user.bean;

/**
 * 当前登录的校长，登录成功后保存在 App.userBean。
 */
public class UserBean {

    /**
     * Sent as a string with the phone-change request.
     */
    private int id;
    private int schoolId;
    private String name;
    private String phone;
    private String photo;
    private String schoolName;

    public UserBean(int id, int schoolId, String name, String phone, String photo, String schoolName) {
        this.id = id;
        this.schoolId = schoolId;
        this.name = name;
        this.phone = phone;
        this.photo = photo;
        this.schoolName = schoolName;
    }

    public int getId() {
        return id;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
