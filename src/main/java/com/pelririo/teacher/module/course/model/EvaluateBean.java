/*
 * Response for one evaluation: data holds the free-text content, three scores as strings and a
 * list of label beans.
 */
package com.pelririo.teacher.module.course.model;

import com.pelririo.teacher.contents.MsgBean;

import java.util.List;

/**
 * 学员评价的返回。
 */
public class EvaluateBean extends MsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 评价内容：三项评分为 "0"-"10" 的字符串，未评分时为空串。
     */
    public static class DataBean {

        private String coachEvaluationContent;
        /**
         * The three scores share the 0-10 string range. Converting one to a number needs a check
         * for the unscored case first.
         */
        private String coachAbilityScore;
        private String coachAttitudeScore;
        private String coachHygieneScore;
        /**
         * Labels are wrapped in ListBean objects rather than plain strings, so each is read
         * through getLabelName().
         */
        private List<ListBean> list;

        public String getCoachEvaluationContent() {
            return coachEvaluationContent;
        }

        public void setCoachEvaluationContent(String coachEvaluationContent) {
            this.coachEvaluationContent = coachEvaluationContent;
        }

        public String getCoachAbilityScore() {
            return coachAbilityScore;
        }

        public void setCoachAbilityScore(String coachAbilityScore) {
            this.coachAbilityScore = coachAbilityScore;
        }

        public String getCoachAttitudeScore() {
            return coachAttitudeScore;
        }

        public void setCoachAttitudeScore(String coachAttitudeScore) {
            this.coachAttitudeScore = coachAttitudeScore;
        }

        public String getCoachHygieneScore() {
            return coachHygieneScore;
        }

        public void setCoachHygieneScore(String coachHygieneScore) {
            this.coachHygieneScore = coachHygieneScore;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 评价标签。
         */
        public static class ListBean {

            /**
             * The only field of a label; there is no id or count.
             */
            private String labelName;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}
