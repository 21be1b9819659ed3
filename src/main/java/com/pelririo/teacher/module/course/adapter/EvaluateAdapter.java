/*
 * Shows each evaluation entry's label name as the only text of an item_evaluate row, with no click
 * listeners registered.
 */
package com.pelririo.teacher.module.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelririo.teacher.R;
import com.pelririo.teacher.module.course.model.EvaluateBean;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean.DataBean.ListBean, BaseViewHolder> {
    public EvaluateAdapter(List<EvaluateBean.DataBean.ListBean> list) {
        super(R.layout.item_evaluate, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean.DataBean.ListBean bean) {
        helper.setText(R.id.ll_check,bean.getLabelName());
    }
}
