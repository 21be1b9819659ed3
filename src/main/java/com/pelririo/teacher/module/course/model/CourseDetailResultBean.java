/*
 * Holds the answer to a course detail request: a flg status value and msg text around a DataBean.
 * The DataBean describes one appointment by its coach, subject, date, car and hours, plus a list
 * of student rows as ListBean. Every member is a plain accessor with no checks or conversions, so
 * values stay exactly as set, and an object field never set stays null.
 */
package com.pelririo.teacher.module.course.model;

import java.util.List;

public class CourseDetailResultBean {

    /**
     * A status value kept exactly as given; nothing in this class interprets it.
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
         * coachSex, coachStar and teachAge are held as strings, like the other coach details, so
         * any numbers in them are left to the reader to parse.
         */
        private String coachName;
        private String coachPhoto;
        private String subjectName;
        private String appointmentDate;
        private String coachSex;
        private String coachStar;
        private String teachType;
        private String teachAge;
        private String identity;
        private String carNo;
        /**
         * The only numeric field of the appointment; it reads 0 when never set.
         */
        private int hours;
        /**
         * Null until setList is called; nothing here replaces it with an empty list.
         */
        private List<ListBean> list;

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

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public String getCoachSex() {
            return coachSex;
        }

        public void setCoachSex(String coachSex) {
            this.coachSex = coachSex;
        }

        public String getCoachStar() {
            return coachStar;
        }

        public void setCoachStar(String coachStar) {
            this.coachStar = coachStar;
        }

        public String getTeachType() {
            return teachType;
        }

        public void setTeachType(String teachType) {
            this.teachType = teachType;
        }

        public String getTeachAge() {
            return teachAge;
        }

        public void setTeachAge(String teachAge) {
            this.teachAge = teachAge;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        /**
         * Returns the stored list itself, so changes made through it change this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * ListBean has only this five-value constructor, so code that builds a row must supply
             * every value in this order: name, courseRecordId, studentPhoto, subject,
             * isEvaluation.
             */
            public ListBean(String name, int courseRecordId, String studentPhoto, int subject, int isEvaluation) {
                this.name=name;
                this.courseRecordId=courseRecordId;
                this.studentPhoto=studentPhoto;
                this.subject=subject;
                this.isEvaluation=isEvaluation;
            }

            private String name;
            /**
             * courseRecordId, subject and isEvaluation are ints stored without any range check.
             */
            private int courseRecordId;
            private String studentPhoto;
            private int subject;
            private int isEvaluation;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCourseRecordId() {
                return courseRecordId;
            }

            public void setCourseRecordId(int courseRecordId) {
                this.courseRecordId = courseRecordId;
            }

            public String getStudentPhoto() {
                return studentPhoto;
            }

            public void setStudentPhoto(String studentPhoto) {
                this.studentPhoto = studentPhoto;
            }

            public int getSubject() {
                return subject;
            }

            public void setSubject(int subject) {
                this.subject = subject;
            }

            public int getIsEvaluation() {
                return isEvaluation;
            }

            public void setIsEvaluation(int isEvaluation) {
                this.isEvaluation = isEvaluation;
            }
        }
    }
}
