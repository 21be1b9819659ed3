/*
 * Wires the activity's annotated fields and click handler to its views. The constructor looks up
 * each id in the source view and casts the result to the field's type. For the three clickable ids
 * it installs a debouncing listener that forwards to clickView. unbind clears the fields and
 * listeners, and a second call throws.
 */
package com.pelririo.teacher.module.ExamQuality.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;

public class ExamQualityActivity_ViewBinding implements Unbinder {
  private ExamQualityActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can clear its listener: this one
   * ll_select_date, the next tv_select2, the last ll_title_left.
   */
  private View view2131230925;

  private View view2131231093;

  private View view2131230926;

  @UiThread
  public ExamQualityActivity_ViewBinding(ExamQualityActivity target) {
    // The window's decor view is the search root, so every bound id must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamQualityActivity_ViewBinding(final ExamQualityActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, when the id is missing or the view has another type.
    target.tv_select1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tv_select1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tv_select2' and method 'clickView'");
    target.tv_select2 = Utils.castView(view, R.id.tv_select2, "field 'tv_select2'", TextView.class);
    view2131231093 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'll_title_left' and method 'clickView'");
    target.ll_title_left = Utils.castView(view, R.id.ll_title_left, "field 'll_title_left'", LinearLayout.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_exam = Utils.findRequiredViewAsType(source, R.id.rl_exam, "field 'rl_exam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'clickView'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamQualityActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select1 = null;
    target.tv_select2 = null;
    target.ll_title_left = null;
    target.tv_title = null;
    target.rl_exam = null;

    // Removing the listeners stops these views from referencing the activity through the anonymous
    // listener classes.
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
  }
}
