/*
 * Response for the list view: data wraps rows, and each row is one student's record with name,
 * sign-up type and date, all as strings.
 */
package com.pelririo.teacher.module.ReportCount.model;

import com.pelririo.teacher.contents.MsgBean;

import java.util.List;

/**
 * 报名人数列表模式（viewType 0）的返回。
 */
public class ReportResultBean extends MsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 分页的学员列表。
     */
    public static class DataBean {

        /**
         * Holds only the current page's rows; the bean has no total or page-number field.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * 一名学员的报名或退学记录。
         */
        public static class RowsBean {

            private String studentName;
            private String signUpType;
            private String signUpDate;

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getSignUpType() {
                return signUpType;
            }

            public void setSignUpType(String signUpType) {
                this.signUpType = signUpType;
            }

            public String getSignUpDate() {
                return signUpDate;
            }

            public void setSignUpDate(String signUpDate) {
                this.signUpDate = signUpDate;
            }
        }
    }
}
