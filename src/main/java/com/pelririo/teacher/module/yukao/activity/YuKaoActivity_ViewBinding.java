/*
 * Connects YuKaoActivity's annotated fields and back-area click handler to views found under the
 * activity's decor view, and undoes that on unbind. Every lookup is required, so a missing id or a
 * view of the wrong type fails during binding rather than later. The back area's view is kept in a
 * field so that unbind can remove its listener.
 */
package com.pelririo.teacher.module.yukao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;
import com.pelririo.teacher.widgets.viewpager.NoScrollViewPage;

public class YuKaoActivity_ViewBinding implements Unbinder {
  private YuKaoActivity target;

  private View view2131230926;

  @UiThread
  public YuKaoActivity_ViewBinding(YuKaoActivity target) {
    // The one-argument form searches the whole window through its decor view, so the activity's
    // layout must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuKaoActivity_ViewBinding(final YuKaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'll_title_left' and method 'viewClick'");
    target.ll_title_left = Utils.castView(view, R.id.ll_title_left, "field 'll_title_left'", LinearLayout.class);
    view2131230926 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on the back area calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab_course = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tab_course'", TabLayout.class);
    target.vp_course = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vp_course'", NoScrollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuKaoActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title_left = null;
    target.tv_title = null;
    target.tab_course = null;
    target.vp_course = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
  }
}
