/*
 * Binds AboutActivity's title views and back-click handler, and clears them again in unbind. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each required view, stores it in the activity's fields, and keeps the clickable view so its
 * listener can be removed later.
 */
package com.pelririo.teacher.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131230926;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so the
    // layout and these bindings must change together.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'll_left' and method 'viewClicked'");
    target.ll_left = Utils.castView(view, R.id.ll_title_left, "field 'll_left'", LinearLayout.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tv_title = null;

    view2131230926.setOnClickListener(null);
    view2131230926 = null;
  }
}
