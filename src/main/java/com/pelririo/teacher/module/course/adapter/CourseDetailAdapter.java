/*
 * Binds each booking entry of a course detail list to one item_course_detail row: student photo,
 * name, a subject label and a class-hours label. The hours value lives in one field shared by
 * every row, so setHours has to be called before rows are bound, or be followed by a refresh, for
 * the labels to show it.
 */
package com.pelririo.teacher.module.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelririo.teacher.contents.Contents;
import com.pelririo.teacher.R;
import com.pelririo.teacher.module.course.model.CourseDetailResultBean;
import com.pelririo.teacher.widgets.GlideApp;

import java.util.List;

public class CourseDetailAdapter extends BaseQuickAdapter<CourseDetailResultBean.DataBean.ListBean, BaseViewHolder> {
    private int hours;

    public CourseDetailAdapter(List<CourseDetailResultBean.DataBean.ListBean> list) {
        super(R.layout.item_course_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailResultBean.DataBean.ListBean bean) {
        // The photo URL is BASE_URL with the entry's photo path appended; default_icon shows until
        // the image arrives.
        GlideApp.with(mContext).load(Contents.BASE_URL+bean.getStudentPhoto()).placeholder(R.mipmap.default_icon).into((ImageView) helper.getView(R.id.img_coach));
        helper.setText(R.id.name_coach,bean.getName())
                .setText(R.id.tv_content,formatSubject(bean.getSubject()))
                .setText(R.id.tv_xueshi,hours+"学时");
        // Both branches set visibility because recycled rows would otherwise keep the previous
        // entry's state; only an isEvaluation of exactly 1 shows the button.
        if(bean.getIsEvaluation()==1){
            helper.setVisible(R.id.btn_look,true);
        }else{
            helper.setVisible(R.id.btn_look,false);
        }
        // The listener is attached even while the button is hidden; the host receives taps through
        // the adapter's child-click callback.
        helper.addOnClickListener(R.id.btn_look);
    }

    /** Each booked student takes the course's class hours. */
    public void setHours(int hours) {
        this.hours = hours;
    }

    /**
     * Maps a subject code to a fixed label: 1 to 4 each have their own label, 23 has a combined
     * one, and any other code returns an empty string, so that row's text view is blank.
     */
    private String formatSubject(int subject){
        if(subject==1){
            return "科目一";
        }else if(subject==2){
            return "科目二";
        }else if(subject==3){
            return "科目三";
        }else if(subject==4){
            return "科目四";
        }else if(subject==23){
            return "科目二、三";
        }else{
            return "";
        }
    }
}
