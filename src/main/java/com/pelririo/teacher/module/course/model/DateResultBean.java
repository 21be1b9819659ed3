/*
 * Response with one level of nesting, data.list, holding date strings. This bean neither parses
 * nor sorts them.
 */
package com.pelririo.teacher.module.course.model;

import com.pelririo.teacher.contents.MsgBean;

import java.util.List;

/**
 * 开班日期的返回。
 */
public class DateResultBean extends MsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 有课的日期（yyyy-MM-dd），按时间升序。
     */
    public static class DataBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
