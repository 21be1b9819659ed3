/*
 * Carries a course list response for one date and page: flg and msg beside a DataBean that holds
 * three lists, list_1, list_2 and list_3, each with its own row class. RealFragment reads list_2
 * when its positions is 0, list_1 when it is 1 and list_3 otherwise, and appends those rows to the
 * list its adapter shows. On a tap it passes the row's appointmentId to CourseDetailActivity. The
 * three row classes hold the same ten fields, but as separate types they cannot be mixed, so each
 * list can feed only the adapter typed for it.
 */
package com.pelririo.teacher.module.course.model;

import java.util.List;

public class CourseResultBean {

    /**
     * RealFragment reads neither flg nor msg; on a failed request it shows its own fixed message
     * instead.
     */
    private int flg;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Any of the three lists may be null or empty. resultCourse then adds nothing but still
         * refreshes its adapter.
         */
        private List<List1Bean> list_1;
        private List<List2Bean> list_2;
        private List<List3Bean> list_3;

        /**
         * Each getter returns the stored list itself. RealFragment copies its elements with addAll
         * into its own list, so rows added here later do not reach the screen.
         */
        public List<List1Bean> getList_1() {
            return list_1;
        }

        public void setList_1(List<List1Bean> list_1) {
            this.list_1 = list_1;
        }

        public List<List2Bean> getList_2() {
            return list_2;
        }

        public void setList_2(List<List2Bean> list_2) {
            this.list_2 = list_2;
        }

        public List<List3Bean> getList_3() {
            return list_3;
        }

        public void setList_3(List<List3Bean> list_3) {
            this.list_3 = list_3;
        }

        /**
         * Rows of list_1, read when RealFragment's positions is 1.
         */
        public static class List1Bean {

            /**
             * The value put into the "appointmentId" extra when RealFragment's list_1 row is
             * tapped.
             */
            private int appointmentId;
            /**
             * Kept as text; nothing here parses it as a time.
             */
            private String shortPeriodTime;
            /**
             * maxNum, appointmentNum and noAppointmentNum are three separate stored counts, and
             * nothing here keeps them consistent with one another.
             */
            private int maxNum;
            private int appointmentNum;
            private int noAppointmentNum;
            private String subjectName;
            private String coachName;
            private String coachPhoto;
            private String coachSex;
            private String identity;

            public int getAppointmentId() {
                return appointmentId;
            }

            public void setAppointmentId(int appointmentId) {
                this.appointmentId = appointmentId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getShortPeriodTime() {
                return shortPeriodTime;
            }

            public void setShortPeriodTime(String shortPeriodTime) {
                this.shortPeriodTime = shortPeriodTime;
            }

            public int getMaxNum() {
                return maxNum;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
            }

            public int getAppointmentNum() {
                return appointmentNum;
            }

            public void setAppointmentNum(int appointmentNum) {
                this.appointmentNum = appointmentNum;
            }

            public int getNoAppointmentNum() {
                return noAppointmentNum;
            }

            public void setNoAppointmentNum(int noAppointmentNum) {
                this.noAppointmentNum = noAppointmentNum;
            }

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachPhoto() {
                return coachPhoto;
            }

            public void setCoachPhoto(String coachPhoto) {
                this.coachPhoto = coachPhoto;
            }

            public String getCoachSex() {
                return coachSex;
            }

            public void setCoachSex(String coachSex) {
                this.coachSex = coachSex;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }
        }

        /**
         * Rows of list_2, read when positions is 0. The fields are the same as in List1Bean, but
         * this is a separate type.
         */
        public static class List2Bean {

            /**
             * As in List1Bean, this is the key handed to CourseDetailActivity when a row is
             * tapped.
             */
            private int appointmentId;
            private String shortPeriodTime;
            private int maxNum;
            private int appointmentNum;
            private int noAppointmentNum;
            private String subjectName;
            private String coachName;
            private String coachPhoto;
            private String coachSex;
            private String identity;

            public int getAppointmentId() {
                return appointmentId;
            }

            public void setAppointmentId(int appointmentId) {
                this.appointmentId = appointmentId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getShortPeriodTime() {
                return shortPeriodTime;
            }

            public void setShortPeriodTime(String shortPeriodTime) {
                this.shortPeriodTime = shortPeriodTime;
            }

            public int getMaxNum() {
                return maxNum;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
            }

            public int getAppointmentNum() {
                return appointmentNum;
            }

            public void setAppointmentNum(int appointmentNum) {
                this.appointmentNum = appointmentNum;
            }

            public int getNoAppointmentNum() {
                return noAppointmentNum;
            }

            public void setNoAppointmentNum(int noAppointmentNum) {
                this.noAppointmentNum = noAppointmentNum;
            }

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachPhoto() {
                return coachPhoto;
            }

            public void setCoachPhoto(String coachPhoto) {
                this.coachPhoto = coachPhoto;
            }

            public String getCoachSex() {
                return coachSex;
            }

            public void setCoachSex(String coachSex) {
                this.coachSex = coachSex;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }
        }

        /**
         * Rows of list_3, read for any positions other than 0 or 1.
         */
        public static class List3Bean {

            /**
             * Numeric fields read 0 when never set, and string fields read null.
             */
            private int appointmentId;
            private String shortPeriodTime;
            private int maxNum;
            private int appointmentNum;
            private int noAppointmentNum;
            private String coachName;
            private String coachPhoto;
            private String coachSex;
            private String identity;
            private String subjectName;

            public int getAppointmentId() {
                return appointmentId;
            }

            public void setAppointmentId(int appointmentId) {
                this.appointmentId = appointmentId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getShortPeriodTime() {
                return shortPeriodTime;
            }

            public void setShortPeriodTime(String shortPeriodTime) {
                this.shortPeriodTime = shortPeriodTime;
            }

            public int getMaxNum() {
                return maxNum;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
            }

            public int getAppointmentNum() {
                return appointmentNum;
            }

            public void setAppointmentNum(int appointmentNum) {
                this.appointmentNum = appointmentNum;
            }

            public int getNoAppointmentNum() {
                return noAppointmentNum;
            }

            public void setNoAppointmentNum(int noAppointmentNum) {
                this.noAppointmentNum = noAppointmentNum;
            }

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachPhoto() {
                return coachPhoto;
            }

            public void setCoachPhoto(String coachPhoto) {
                this.coachPhoto = coachPhoto;
            }

            public String getCoachSex() {
                return coachSex;
            }

            public void setCoachSex(String coachSex) {
                this.coachSex = coachSex;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }
        }
    }
}
