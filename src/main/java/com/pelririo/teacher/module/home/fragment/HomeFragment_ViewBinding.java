/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores the seven display views in the fragment's fields, and gives the eight clickable views
 * debounced listeners that forward to clickedView. Those clickable views are also kept in this
 * object so unbind can later detach their listeners. unbind clears the fragment's fields and the
 * listeners and may succeed only once, because it nulls target and a second call then throws
 * IllegalStateException.
 */
package com.pelririo.teacher.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;

import me.trojx.dancingnumber.DancingNumberView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each click target is kept only so unbind can remove its listener and drop the reference.
   */
  private View tv_yuke1View;
  private View tv_yuke2View;
  private View tv_yukao1View;
  private View tv_yukao2View;
  private View ll_kaos2View;
  private View ll_kaos1View;
  private View rl_report1View;
  private View rl_report2View;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of leaving the field null when the id is missing from
    // source or the view has a different class; the quoted text names the field in that error.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SwipeRefreshLayout.class);
    target.tv_today_add = Utils.findRequiredViewAsType(source, R.id.tv_today_add, "field 'tv_today_add'", DancingNumberView.class);
    target.tv_yesday_add = Utils.findRequiredViewAsType(source, R.id.tv_yesday_add, "field 'tv_yesday_add'", DancingNumberView.class);
    target.tv_today_yueke = Utils.findRequiredViewAsType(source, R.id.tv_today_yueke, "field 'tv_today_yueke'", TextView.class);
    target.tv_month_report = Utils.findRequiredViewAsType(source, R.id.tv_month_report, "field 'tv_month_report'", TextView.class);
    target.tv_month_yueke = Utils.findRequiredViewAsType(source, R.id.tv_month_yueke, "field 'tv_month_yueke'", TextView.class);
    target.tv_month_kas = Utils.findRequiredViewAsType(source, R.id.tv_month_kas, "field 'tv_month_kas'", TextView.class);
    // The single local view is reused for every click target, so it is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_yuke1, "method 'clickedView'");
    tv_yuke1View = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling the previous one, so a fast double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same method, and clickedView picks the screen by the
        // clicked view's id.
        target.clickedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuke2, "method 'clickedView'");
    tv_yuke2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yukao1, "method 'clickedView'");
    tv_yukao1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yukao2, "method 'clickedView'");
    tv_yukao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaos2, "method 'clickedView'");
    ll_kaos2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaos1, "method 'clickedView'");
    ll_kaos1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report1, "method 'clickedView'");
    rl_report1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report2, "method 'clickedView'");
    rl_report2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickedView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first, so the fragment's fields can still be reset after
    // this.target is cleared.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old layout; after unbind, any
    // use of them throws NullPointerException.
    target.smart_refresh = null;
    target.tv_today_add = null;
    target.tv_yesday_add = null;
    target.tv_today_yueke = null;
    target.tv_month_report = null;
    target.tv_month_yueke = null;
    target.tv_month_kas = null;

    // The listener is removed before each field is nulled, because the field is the only handle
    // this class keeps on that view.
    tv_yuke1View.setOnClickListener(null);
    tv_yuke1View = null;
    tv_yuke2View.setOnClickListener(null);
    tv_yuke2View = null;
    tv_yukao1View.setOnClickListener(null);
    tv_yukao1View = null;
    tv_yukao2View.setOnClickListener(null);
    tv_yukao2View = null;
    ll_kaos2View.setOnClickListener(null);
    ll_kaos2View = null;
    ll_kaos1View.setOnClickListener(null);
    ll_kaos1View = null;
    rl_report1View.setOnClickListener(null);
    rl_report1View = null;
    rl_report2View.setOnClickListener(null);
    rl_report2View = null;
  }
}
