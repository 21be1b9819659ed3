/*
 * Exam booking statistics: data is a list with one DataBean, holding two day series for booked and
 * passed counts.
 */
package com.pelririo.teacher.module.yukao.model;

import com.pelririo.teacher.contents.MsgBean;

import java.util.List;

/**
 * 约考统计的返回：data 只有一个元素。
 */
public class YueKaoResultBean extends MsgBean {

    /**
     * A list even though it holds one element, so reading it means get(0); an empty list there
     * would throw IndexOutOfBoundsException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 按天统计的约考人数和通过人数。
     */
    public static class DataBean {

        private List<StatisticsBean> examStatistics;
        private List<StatisticsBean> passStatistics;

        public List<StatisticsBean> getExamStatistics() {
            return examStatistics;
        }

        public void setExamStatistics(List<StatisticsBean> examStatistics) {
            this.examStatistics = examStatistics;
        }

        public List<StatisticsBean> getPassStatistics() {
            return passStatistics;
        }

        public void setPassStatistics(List<StatisticsBean> passStatistics) {
            this.passStatistics = passStatistics;
        }

        /**
         * 一天（data 为 MM-dd）的人数。
         */
        public static class StatisticsBean {

            /**
             * The day label here is called data, unlike name in ReportResultTwoBean and
             * YueKeResultBean, so code shared between them can't use one getter.
             */
            private String data;
            private int count;

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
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
