/*
 * Binds ChangePhoneActivity's title, input fields, get-code text and next button. Clicks on the
 * get-code text, the next button and the title's back area all go to clickedView, along with the
 * clicked view. Each clickable view is kept in its own field so that unbind can remove its
 * listener. The back area gets only a listener, since the activity has no field for it.
 */
package com.pelririo.teacher.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view2131230797;

  private View view2131230749;

  private View view2131230926;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The et_phone field is looked up by R.id.et_name, so a change to either the id or the field
    // name must be made here too.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Tv_GetCode, "field 'tv_get_code' and method 'clickedView'");
    target.tv_get_code = Utils.castView(view, R.id.Tv_GetCode, "field 'tv_get_code'", TextView.class);
    view2131230749 = view;
    // The listener passes the clicked view through, and clickedView tells the three sources apart
    // by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickedView'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'clickedView'");
    view2131230926 = view;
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
    ChangePhoneActivity target = this.target;
    // unbind works only once: the first call sets target to null, so a second call throws. It then
    // clears the five view fields and removes the three click listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.btn_next = null;

    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
  }
}
