/*
 * Binds YukeFragment's views and clicks. The constructor finds both date labels and the chart in
 * the source view and assigns them to the fragment's fields. Each label gets a debounced listener
 * that forwards to viewClicked. unbind undoes all of this once.
 */
package com.pelririo.teacher.module.yueke.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class YukeFragment_ViewBinding implements Unbinder {
  private YukeFragment target;

  /**
   * The label views are kept so unbind can detach their listeners.
   */
  private View view2131231099;

  private View view2131231098;

  @UiThread
  public YukeFragment_ViewBinding(final YukeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a layout
    // change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'viewClicked'");
    target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'viewClicked'");
    target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClicked(clicked);
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YukeFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_start = null;
    target.tv_time_end = null;
    target.chart = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
  }
}
