/*
 * Connects YukaoFragment's two date labels and its chart to views found in the given source view,
 * and routes clicks on both date rows to the single viewClicked handler. The row views are kept so
 * that unbind can detach their listeners. unbind also clears the fragment's view fields and may
 * run only once.
 */
package com.pelririo.teacher.module.yukao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;

import lecho.lib.hellocharts.view.LineChartView;

public class YukaoFragment_ViewBinding implements Unbinder {
  private YukaoFragment target;

  private View view2131230990;

  private View view2131230989;

  @UiThread
  public YukaoFragment_ViewBinding(final YukaoFragment target, View source) {
    this.target = target;

    View view;
    target.tv_time_start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChartView.class);
    // The rows have no field in the fragment and are looked up only to attach listeners. The
    // clicked view is passed on so viewClicked can tell the two rows apart by id.
    view = Utils.findRequiredView(source, R.id.rl_time_start, "method 'viewClicked'");
    view2131230990 = view;
    // Debouncing drops a rapid second tap, so a fast double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_end, "method 'viewClicked'");
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YukaoFragment target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_start = null;
    target.tv_time_end = null;
    target.line_chart = null;

    // Detaching both listeners drops their references to the fragment.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
  }
}
