/*
 * Shows each selectable day as a weekday label and a day-of-month number, with a background that
 * marks whether it is the selected day; taps on the day view reach the host through the
 * child-click listener.
 */
package com.pelririo.teacher.module.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelririo.teacher.R;
import com.pelririo.teacher.module.course.model.DaySelectBean;
import com.pelririo.teacher.util.TimeUtils;

import java.util.List;

public class DateAdapter extends BaseQuickAdapter<DaySelectBean, BaseViewHolder> {
    public DateAdapter(List<DaySelectBean> list) {
        super(R.layout.item_date, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaySelectBean bean) {
        helper.setText(R.id.week, TimeUtils.dateToWeek(bean.getDay()))
                .setText(R.id.day, bean.getDay().split("-")[2]);
        // Both branches set a background so that a recycled row never keeps an old highlight.
        if(bean.isSelect()){
            helper.setBackgroundRes(R.id.day,R.drawable.bg_day);
        }else{
            helper.setBackgroundRes(R.id.day,R.drawable.bg_day_no);
        }
        helper.addOnClickListener(R.id.day);
    }
}
