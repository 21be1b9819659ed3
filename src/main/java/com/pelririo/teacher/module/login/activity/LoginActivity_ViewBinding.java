/*
 * Connects LoginActivity's annotated fields to views in its layout and routes clicks on the code
 * link and the login button to clickedView. The constructor looks up each view by id in the given
 * root and casts it to the declared widget type, and unbind reverses every field assignment and
 * listener. unbind can run only once, because it clears target first and throws on a second call.
 */
package com.pelririo.teacher.module.login.activity;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvGetCodeView;

  private View userLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.Et_Phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.Et_Code, "field 'et_code'", EditText.class);
    // The view is also kept in a field so unbind can remove its listener after the activity's own
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.Tv_GetCode, "field 'tv_get_code' and method 'clickedView'");
    target.tv_get_code = Utils.castView(view, R.id.Tv_GetCode, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // A debouncing listener, so rapid repeated taps are filtered before clickedView runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.UserLogin, "field 'btn_login' and method 'clickedView'");
    target.btn_login = Utils.castView(view, R.id.UserLogin, "field 'btn_login'", Button.class);
    userLoginView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated unbind fails at the check above instead of
    // clearing fields again.
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.btn_login = null;

    // Removing the listeners drops their references to the target activity, which they captured
    // when bound.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    userLoginView.setOnClickListener(null);
    userLoginView = null;
  }
}
