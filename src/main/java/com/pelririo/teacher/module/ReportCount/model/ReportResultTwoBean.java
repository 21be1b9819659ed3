/*
 * Response for the chart view. Each row pairs a day label with an int count, so values can be
 * plotted without parsing.
 */
package com.pelririo.teacher.module.ReportCount.model;

import com.pelririo.teacher.contents.MsgBean;

import java.util.List;

/**
 * 报名人数图表模式（viewType 1）的返回。
 */
public class ReportResultTwoBean extends MsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 按天统计的报名人数。
     */
    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * 一天（name 为 MM-dd）的报名人数。
         */
        public static class RowsBean {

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
