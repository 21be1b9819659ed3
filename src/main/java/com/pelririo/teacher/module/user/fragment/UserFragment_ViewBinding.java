/*
 * Connects UserFragment's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each id under the given root view and fails if a required view is missing
 * or has the wrong type. It also keeps the four clickable views so unbind can later remove their
 * listeners. unbind clears the fragment's fields and those listeners, and can run only once per
 * binding.
 */
package com.pelririo.teacher.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Holds the avatar view so unbind can remove its click listener; the other three View fields do
   * the same for ll_my, ll_cash and ll_version.
   */
  private View view2131230877;

  private View view2131230923;

  private View view2131230915;

  private View view2131230927;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The avatar is both a bound field and a click target, so it is looked up once, cast to
    // ImageView, and then also given a listener.
    view = Utils.findRequiredView(source, R.id.ic_head, "field 'ic_head' and method 'clickedView'");
    target.ic_head = Utils.castView(view, R.id.ic_head, "field 'ic_head'", ImageView.class);
    view2131230877 = view;
    // Every listener forwards to the same clickedView, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedView(p0);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'clickedView'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash, "method 'clickedView'");
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'clickedView'");
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_name = null;
    target.ic_head = null;
    target.tv_version = null;
    target.tv_cache = null;

    // Removing the listeners drops the fragment reference that each view held through its
    // anonymous listener.
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
  }
}
