/*
 * Login screen that requests an SMS code for a phone number and then logs in with phone plus code
 * through LoginPresenter. Two text watchers swap the login button between an active-looking and an
 * inactive-looking background depending on whether both fields hold text; the button stays
 * clickable either way, so clickedView repeats the emptiness checks. Requesting a code starts a
 * 60-second countdown that blocks the code link. On a successful login the user is stored in App,
 * the phone is saved to shared preferences, MainActivity is started and AppManager is asked to
 * finish an activity.
 */
package com.pelririo.teacher.module.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelririo.teacher.MainActivity;
import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseMvpActivity;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.login.model.LoginResultBean;
import com.pelririo.teacher.module.login.presenter.LoginPresenter;
import com.pelririo.teacher.module.login.view.LoginView;
import com.pelririo.teacher.module.user.bean.UploadPhotoBean;
import com.pelririo.teacher.module.user.bean.UserBean;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.util.NetWorkUtil;
import com.pelririo.teacher.util.SharedPreferencesUtil;
import com.pelririo.teacher.util.ToastUtils;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.Et_Phone)
    EditText et_phone;
    @BindView(R.id.Et_Code)
    EditText et_code;
    @BindView(R.id.Tv_GetCode)
    TextView tv_get_code;
    @BindView(R.id.UserLogin)
    Button btn_login;
    /**
     * Created once in initView, restarted on each code request, and cancelled and cleared in
     * onDestroy.
     */
    MyCountDownTimer myCountDownTimer;


    @Override
    public void initView() {
        // 60000 ms in total with 1000 ms ticks; onTick divides the remaining time by 1000 with
        // integer division, so a tick at 59400 ms shows 59.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The new phone text is checked by raw length while the code is checked after
                // trimming, so spaces alone in the phone field count as input for the button's
                // look.
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(et_code.getText().toString().trim())) {
                        btn_login.setBackground(getResources().getDrawable(R.drawable.bg_next_ok));
                    } else {
                        btn_login.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                    }
                } else {
                    btn_login.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the phone watcher with the roles swapped, so the button's look follows
                // whichever field changed last plus the other field's trimmed text.
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        btn_login.setBackground(getResources().getDrawable(R.drawable.bg_next_ok));
                    } else {
                        btn_login.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                    }
                } else {
                    btn_login.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.Tv_GetCode, R.id.UserLogin})
    public void clickedView(View view) {
        switch (view.getId()) {
            case R.id.Tv_GetCode:
                String phone = et_phone.getText().toString().trim();
                // The empty check comes before the timer starts, so an empty phone does not lock
                // the link for a minute.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(this, "手机号不能为空");
                    return;
                }
                // The countdown starts as soon as the request is issued and does not depend on its
                // outcome; with no network neither the timer nor the request starts.
                if (NetWorkUtil.isNetworkConnected(this)) {
                    myCountDownTimer.start();
                    presenter.getMsgCode(phone);
                } else {
                    ToastUtils.showShort(this, getResources().getString(R.string.err_net));
                }
                break;
            case R.id.UserLogin:
                String phonenumber = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // Both trimmed values must be non-empty; unlike the code request, no network check
                // is made before calling the presenter.
                if (!TextUtils.isEmpty(phonenumber) && !TextUtils.isEmpty(code)) {
                    presenter.doLogin(phonenumber, code);
                } else {
                    ToastUtils.showShort(this, "手机号和验证码都不能为空");
                }
                break;
        }
    }


    @Override
    public void resultLoginCode(CodeResultBean bean) {
        // A null bean is shown as an HTTP error; otherwise the server message is shown whatever
        // its status.
        if (bean != null) {
            ToastUtils.showShort(this, bean.getMsg());
        } else {
            ToastUtils.showShort(this, getResources().getString(R.string.err_http));
        }
    }

    @Override
    public void resultLoginResult(LoginResultBean bean) {
        if (bean != null) {
            // Only flag 1 counts as success; any other value just shows the server message. On
            // success the user data becomes shared state in App.isLogin and App.userBean before
            // MainActivity starts.
            if (bean.getFlg()==1) {
                App.isLogin=true;
                App.userBean = new UserBean(bean.getData().getId(), bean.getData().getSchoolId(), bean.getData().getName(), bean.getData().getPhone(), bean.getData().getPhoto(), bean.getData().getSchoolName());
                SharedPreferencesUtil.getInstance().putString("phone",bean.getData().getPhone());
                ToastUtils.showShort(this, bean.getMsg());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtils.showShort(this, bean.getMsg());
            }
        } else {
            ToastUtils.showShort(this, getResources().getString(R.string.err_http));
        }
    }

    /**
     * Empty callbacks required by LoginView that this screen does not act on.
     */
    @Override
    public void resultLoginPhoneResult(LoginResultBean bean) {

    }

    @Override
    public void resultUploadResult(UploadPhotoBean bean) {

    }

    @Override
    public void requestErrResult(String msg) {
        // The incoming message is ignored and a fixed HTTP error string is shown instead.
        ToastUtils.showShort(this, getResources().getString(R.string.err_http));
    }

    @Override
    public void resultOutLoginResult(MsgBean bean) {

    }

    @Override
    public void getData() {

    }

    /**
     * Creates and attaches a presenter only when given null; a non-null argument is not stored, so
     * this.presenter keeps its previous value in that case.
     */
    @Override
    public void setPresenter(LoginPresenter presenter) {
        if (presenter == null) {
            this.presenter = new LoginPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }


    /**
     * Inner class, so it reaches tv_get_code on the activity; each tick disables clicks and shows
     * the seconds left, and onFinish sets a resend label and re-enables clicks.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code.setClickable(false);
            tv_get_code.setText(millisUntilFinished / 1000 + "秒后再发送");
        }

        @Override
        public void onFinish() {
            tv_get_code.setText("再次发送验证码");
            tv_get_code.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks so onTick and onFinish no longer touch the activity's
        // views after it is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }
}
