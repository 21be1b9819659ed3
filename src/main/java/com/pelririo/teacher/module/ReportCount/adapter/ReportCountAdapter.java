/*
 * Shows one row per sign-up record by binding its student name, sign-up type and sign-up date into
 * the item_report_count layout.
 */
package com.pelririo.teacher.module.ReportCount.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelririo.teacher.R;
import com.pelririo.teacher.module.ReportCount.model.ReportResultBean;

import java.util.List;

/**
 * 报名、退名人数统计
 */

public class ReportCountAdapter extends BaseQuickAdapter<ReportResultBean.DataBean.RowsBean, BaseViewHolder> {
    public ReportCountAdapter(List<ReportResultBean.DataBean.RowsBean> data) {
        super(R.layout.item_report_count, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportResultBean.DataBean.RowsBean item) {
        helper
                .setText(R.id.item_1, item.getStudentName())
                .setText(R.id.item_2, item.getSignUpType())
                .setText(R.id.item_3,item.getSignUpDate());
    }
}
