/*
 * Binds each exam-result entry to a row of the item layout: the row's adapter position, a subject
 * label made from the entry's subType code, then the exam count, pass count and pass rate exactly
 * as the entry returns them.
 */
package com.pelririo.teacher.module.ExamQuality.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelririo.teacher.R;
import com.pelririo.teacher.module.ExamQuality.model.ExamResultBean;

import java.util.List;

/**
 * 考试质量
 */

public class ExamQualityAdapter extends BaseQuickAdapter<ExamResultBean.DataBean, BaseViewHolder> {

    public ExamQualityAdapter(List<ExamResultBean.DataBean> data) {
        super(R.layout.item_exam_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamResultBean.DataBean item) {
        // The first column shows the holder's adapter position as text, not any field of the
        // entry.
        helper.setText(R.id.item_1, helper.getAdapterPosition() + "")
                .setText(R.id.item_2, formatSubType(item.getSubType()))
                .setText(R.id.item_3, item.getExamNum()).
                setText(R.id.item_4, item.getPassNum()).
                setText(R.id.item_5, item.getPassRate());
    }

    private String formatSubType(String subType) {
        // parseInt throws NumberFormatException for a null or non-numeric subType, while numeric
        // codes outside 0 to 4 fall through the switch and leave an empty label.
        int type = Integer.parseInt(subType);
        String value = "";
        switch (type) {
            case 0:
                value = "全部科目";
                break;
            case 1:
                value = "科目一";
                break;
            case 2:
                value = "科目二";
                break;
            case 3:
                value = "科目三";
                break;
            case 4:
                value = "科目四";
                break;
        }

        return value;
    }
}
