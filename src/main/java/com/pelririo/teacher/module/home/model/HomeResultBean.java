/*
 * Holds the home page response: a text status flag, a message, and a nested DataBean of daily and
 * monthly appointment, sign-up, cancellation and exam counts. HomePresenter receives an instance
 * from the home API call and passes it unchanged to HomeView.resultHomeData, so the view reads it
 * only through these getters. Every field is plain mutable state with a matching getter and
 * setter, and no method checks or derives anything.
 */
package com.pelririo.teacher.module.home.model;

/**
 * 主页数据结果
 */
public class HomeResultBean {


    /**
     * Status flag held as a String; like msg and data it stays null until its setter runs, so
     * anything reading the result must allow for null.
     */
    private String flg;
    private String msg;
    /**
     * getData returns null until setData is called, so a reader must check it before reading any
     * count from it.
     */
    private DataBean data;


    public String getFlg() {
        return flg;
    }

    public void setFlg(String flg) {
        this.flg = flg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing HomeResultBean. Each count is a
     * primitive int, so an unset count reads as 0 rather than null, and a reader cannot tell a
     * missing figure from a real zero.
     */
    public static class DataBean {
        /**
         * 今日预约人数
         */
        private int appointTodayCount;

        /**
         * 昨日注册人数
         */
        private int signUpYesterdayCount;

        /**
         * 今日注册人数
         */
        private int signUpTodayCount;

        /**
         * 今日预约取消人数
         */
        private int appointTodayCancelCount;

        /**
         * 当月预约人数
         */
        private int appointMonthCount;

        /**
         * 当月注册人数
         */
        private int signUpMonthCount;

        /**
         * 当月预约取消数量
         */
        private int appointMonthCancelCount;

        /**
         * 接待考生数
         */
        private int examCount;

        /**
         * 合格人数
         */
        private int examPass;

        /**
         * Getter and setter pairs follow for each count, in a different order from the field
         * declarations; each reads or writes its field with no range check.
         */
        public int getAppointMonthCancelCount() {
            return appointMonthCancelCount;
        }

        public void setAppointMonthCancelCount(int appointMonthCancelCount) {
            this.appointMonthCancelCount = appointMonthCancelCount;
        }

        public int getAppointMonthCount() {
            return appointMonthCount;
        }

        public void setAppointMonthCount(int appointMonthCount) {
            this.appointMonthCount = appointMonthCount;
        }

        public int getAppointTodayCancelCount() {
            return appointTodayCancelCount;
        }

        public void setAppointTodayCancelCount(int appointTodayCancelCount) {
            this.appointTodayCancelCount = appointTodayCancelCount;
        }

        public int getAppointTodayCount() {
            return appointTodayCount;
        }

        public void setAppointTodayCount(int appointTodayCount) {
            this.appointTodayCount = appointTodayCount;
        }

        public int getExamCount() {
            return examCount;
        }

        public void setExamCount(int examCount) {
            this.examCount = examCount;
        }

        /**
         * examPass is stored on its own; nothing here keeps it at or below examCount.
         */
        public int getExamPass() {
            return examPass;
        }

        public void setExamPass(int examPass) {
            this.examPass = examPass;
        }

        public int getSignUpMonthCount() {
            return signUpMonthCount;
        }

        public void setSignUpMonthCount(int signUpMonthCount) {
            this.signUpMonthCount = signUpMonthCount;
        }

        public int getSignUpTodayCount() {
            return signUpTodayCount;
        }

        public void setSignUpTodayCount(int signUpTodayCount) {
            this.signUpTodayCount = signUpTodayCount;
        }

        public int getSignUpYesterdayCount() {
            return signUpYesterdayCount;
        }

        public void setSignUpYesterdayCount(int signUpYesterdayCount) {
            this.signUpYesterdayCount = signUpYesterdayCount;
        }
    }


}
