/*
 * Binds CourseDetailActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the title-left view to clickView. The constructor looks up every required view and
 * casts it to the field's type. unbind sets each field to null and removes the click listener, so
 * the activity no longer holds view references. unbind may be called only once for each binding.
 */
package com.pelririo.teacher.module.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CourseDetailActivity target;

  /**
   * Kept separately so unbind can clear its click listener after the target's field has been set
   * to null.
   */
  private View llLeftView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The description names both the field and the method, so the error for a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'll_left' and method 'clickView'");
    target.ll_left = Utils.castView(view, R.id.ll_title_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so rapid taps do not
    // run clickView repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView();
      }
    });
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.img_coach, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.name_coach, "field 'tv_name'", TextView.class);
    target.iv_jinpai = Utils.findRequiredViewAsType(source, R.id.iv_jinpai, "field 'iv_jinpai'", ImageView.class);
    target.iv_shijia = Utils.findRequiredViewAsType(source, R.id.iv_shijia, "field 'iv_shijia'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'tv_subject_name'", TextView.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.schoolName, "field 'schoolName'", TextView.class);
    target.periodTime = Utils.findRequiredViewAsType(source, R.id.periodTime, "field 'periodTime'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tv_car_no = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tv_car_no'", TextView.class);
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
    target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_course_detail, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_left = null;
    target.iv_img = null;
    target.tv_name = null;
    target.iv_jinpai = null;
    target.iv_shijia = null;
    target.tv_content = null;
    target.tv_subject_name = null;
    target.schoolName = null;
    target.periodTime = null;
    target.tv_keshi = null;
    target.ratingBar = null;
    target.tv_car_no = null;
    target.all_num = null;
    target.tv_student = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
