/*
 * Appointment statistics response. data holds three separate day series for online, reserved and
 * cancelled counts, each a list of CountBean day/count pairs.
 */
package com.pelririo.teacher.module.yueke.model;

import com.pelririo.teacher.contents.MsgBean;

import java.util.List;

/**
 * 约课统计的返回。
 */
public class YueKeResultBean extends MsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 按天统计的在线约课、预约、取消人数。
     */
    public static class DataBean {

        /**
         * The three lists are independent. Nothing here checks that they cover the same days or
         * have the same length, so pairing them by index relies on the server's ordering.
         */
        private List<CountBean> appointmentOnline;
        private List<CountBean> appointmentReserve;
        private List<CountBean> appointmentCancel;

        public List<CountBean> getAppointmentOnline() {
            return appointmentOnline;
        }

        public void setAppointmentOnline(List<CountBean> appointmentOnline) {
            this.appointmentOnline = appointmentOnline;
        }

        public List<CountBean> getAppointmentReserve() {
            return appointmentReserve;
        }

        public void setAppointmentReserve(List<CountBean> appointmentReserve) {
            this.appointmentReserve = appointmentReserve;
        }

        public List<CountBean> getAppointmentCancel() {
            return appointmentCancel;
        }

        public void setAppointmentCancel(List<CountBean> appointmentCancel) {
            this.appointmentCancel = appointmentCancel;
        }

        /**
         * 一天（name 为 MM-dd）的人数。
         */
        public static class CountBean {

            /**
             * Day label as MM-dd with no year, e.g. "03-15", so string order matches date order
             * only within one year.
             */
            private String name;
            /**
             * Plain int, so it stays 0 if never set.
             */
            private int count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
