/*
 * Connects RealFragment's two bound view fields to the views under a given root and clears them
 * again. The constructor looks up smart_refresh and rl_real and checks each against its expected
 * type, and unbind sets both fields back to null.
 */
package com.pelririo.teacher.module.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RealFragment_ViewBinding implements Unbinder {
  private RealFragment target;

  @UiThread
  public RealFragment_ViewBinding(RealFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rl_real = Utils.findRequiredViewAsType(source, R.id.rl_real, "field 'rl_real'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails the check above and
    // throws.
    this.target = null;

    target.smartRefreshLayout = null;
    target.rl_real = null;
  }
}
