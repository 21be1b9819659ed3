/*
 * Binds EvaluateActivity's annotated fields to views found by id and routes clicks on the
 * title-left view to clickView. unbind reverses this once, setting every bound field to null and
 * detaching the listener.
 */
package com.pelririo.teacher.module.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.pelririo.teacher.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EvaluateActivity target;

  /**
   * Holds the clicked view so its listener can still be removed once the activity's field has been
   * cleared.
   */
  private View llLeftView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The decor view is the lookup root, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ll_left field and the click binding. castView then checks that
    // the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'll_left' and method 'clickView'");
    target.ll_left = Utils.castView(view, R.id.ll_title_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // The listener captures the final target, so clickView runs on the activity this binding was
    // made for.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_coach_name = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tv_coach_name'", TextView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.rl_evaluate = Utils.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'rl_evaluate'", RecyclerView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", XLHRatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", XLHRatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", XLHRatingBar.class);
    target.et_evaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'et_evaluation'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tv_title = null;
    target.tv_coach_name = null;
    target.tv_student_name = null;
    target.rl_evaluate = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.et_evaluation = null;

    // llLeftView is kept in its own field because the target's ll_left is already null at this
    // point.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
