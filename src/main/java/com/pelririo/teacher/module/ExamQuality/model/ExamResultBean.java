/*
 * Response holding a list with one row per subject. Counts and the rate all arrive as strings, so
 * any arithmetic needs parsing first.
 */
package com.pelririo.teacher.module.ExamQuality.model;

import com.pelririo.teacher.contents.MsgBean;

import java.util.List;

/**
 * 考试质量统计的返回：data 每个科目一行。
 */
public class ExamResultBean extends MsgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个科目的考试人数、通过人数和通过率（如 "75.0%"）。
     */
    public static class DataBean {

        private String subType;
        /**
         * The exam and pass counts are strings, like the rate, not numbers.
         */
        private String examNum;
        private String passNum;
        private String passRate;

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getExamNum() {
            return examNum;
        }

        public void setExamNum(String examNum) {
            this.examNum = examNum;
        }

        public String getPassNum() {
            return passNum;
        }

        public void setPassNum(String passNum) {
            this.passNum = passNum;
        }

        public String getPassRate() {
            return passRate;
        }

        public void setPassRate(String passRate) {
            this.passRate = passRate;
        }
    }
}
