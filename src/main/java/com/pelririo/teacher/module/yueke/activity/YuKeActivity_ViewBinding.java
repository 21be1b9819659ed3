/*
 * Binds YuKeActivity's title bar, tab bar and pager fields to its layout and sends taps on the
 * back area to viewClick. The binding keeps one view reference so unbind can remove that view's
 * listener. unbind can run only once per binding.
 */
package com.pelririo.teacher.module.yueke.activity;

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

public class YuKeActivity_ViewBinding implements Unbinder {
  private YuKeActivity target;

  private View view2131230926;

  @UiThread
  public YuKeActivity_ViewBinding(YuKeActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuKeActivity_ViewBinding(final YuKeActivity target, View source) {
    this.target = target;

    View view;
    // ll_title_left is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'll_title_left' and method 'viewClick'");
    target.ll_title_left = Utils.castView(view, R.id.ll_title_left, "field 'll_title_left'", LinearLayout.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab_course = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tab_course'", TabLayout.class);
    // The layout's vp_course must be a NoScrollViewPage; a view of any other type makes this typed
    // lookup fail.
    target.vp_course = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vp_course'", NoScrollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuKeActivity target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title_left = null;
    target.tv_title = null;
    target.tab_course = null;
    target.vp_course = null;

    // Clearing the listener drops the reference the back view held to the activity.
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
  }
}
