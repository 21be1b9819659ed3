/*
 * Fills item_course rows from List1Bean entries: coach name, subject name, short period time, a
 * booked count made from appointmentNum and maxNum, and the coach photo. It shares its layout,
 * view ids and click target with QiTaAdapter and ShiCaoAdapter, so a change to item_course affects
 * all three.
 */
package com.pelririo.teacher.module.course.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelririo.teacher.contents.Contents;
import com.pelririo.teacher.R;
import com.pelririo.teacher.module.course.model.CourseResultBean;
import com.pelririo.teacher.util.CommonUtils;
import com.pelririo.teacher.widgets.GlideApp;

import java.util.List;

public class LiLunAdapter extends BaseQuickAdapter<CourseResultBean.DataBean.List1Bean, BaseViewHolder> {
    public LiLunAdapter(List<CourseResultBean.DataBean.List1Bean> list) {
        super(R.layout.item_course, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseResultBean.DataBean.List1Bean bean) {
        helper.setText(R.id.name_coach,bean.getCoachName())
                .setText(R.id.tv_subject,bean.getSubjectName())
                .setText(R.id.tv_time,bean.getShortPeriodTime())
                .setText(R.id.tv_yueke,"已约课("+bean.getAppointmentNum()+"/"+bean.getMaxNum()+")");
        // The photo URL is IMAGE_URL plus the photo path; default_coach replaces it only when
        // loading fails.
        GlideApp.with(mContext).load(Contents.IMAGE_URL+bean.getCoachPhoto()).error(R.mipmap.default_coach).into((ImageView) helper.getView(R.id.img_coach));
        // A non-empty identity string is turned into flags by CommonUtils.formatIdentity: flag 0
        // drives iv_jinpai and flag 1 drives iv_shijia; null or empty hides both, which also
        // clears state left on recycled rows.
        if(!TextUtils.isEmpty(bean.getIdentity())){
            boolean[] bs= CommonUtils.formatIdentity(bean.getIdentity());
            helper.setVisible(R.id.iv_jinpai,bs[0]);
            helper.setVisible(R.id.iv_shijia,bs[1]);
        }else{
            helper.setVisible(R.id.iv_jinpai,false);
            helper.setVisible(R.id.iv_shijia,false);
        }
        helper.addOnClickListener(R.id.rl_lilun);
    }
}
