/*
 * First step of changing the login phone number: the user enters a phone number, requests a code,
 * and submits both through UserPresenter. Two TextWatchers switch the next button's background
 * between a ready and a not-ready look as the fields change. A 60-second MyCountDownTimer locks
 * the get-code text after each request, and clickedView dispatches clicks by view id. Of its
 * UserView callbacks, only resultLoginCode and resultChangeOneResult do work: the first shows the
 * code reply's message, and the second opens ChangePhoneTwoActivity when flg is 1.
 */
package com.pelririo.teacher.module.user.activity;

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

import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseMvpActivity;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.user.bean.VersionBean;
import com.pelririo.teacher.module.user.presenter.UserPresenter;
import com.pelririo.teacher.module.user.view.UserView;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.util.NetWorkUtil;
import com.pelririo.teacher.util.ToastUtils;

//更改登录手机号
public class ChangePhoneActivity extends BaseMvpActivity<UserPresenter> implements UserView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.Tv_GetCode)
    TextView tv_get_code;
    @BindView(R.id.btn_next)
    Button btn_next;

    //声明定时器
    MyCountDownTimer myCountDownTimer;

    @Override
    public int getLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        // The timer built next runs for 60000 ms with a tick every 1000 ms. It is created once
        // here, reused for every code request, and cancelled in onDestroy.
        tv_title.setText("更换登录手机号");
        //实例化定时器对象（参1：总时长    参2：间隔，均为毫秒）
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The ready background needs this field to be non-empty and the code field to be
                // non-empty after trimming. Only the background changes and the button stays
                // clickable, so clickedView still checks both fields.
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(et_code.getText().toString().trim())) {
                        btn_next.setBackground(getResources().getDrawable(R.drawable.bg_next_ok));
                    } else {
                        btn_next.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                    }
                } else {
                    btn_next.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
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
                // Uses the same rule as the phone watcher with the fields swapped, so editing
                // either field re-evaluates the button.
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        btn_next.setBackground(getResources().getDrawable(R.drawable.bg_next_ok));
                    } else {
                        btn_next.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                    }
                } else {
                    btn_next.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getData() {
    }

    @Override
    public void setPresenter(UserPresenter userPresenter) {
        // When called with null, creates the UserPresenter and attaches this activity, so replies
        // reach the UserView callbacks below.
        if(userPresenter==null){
            presenter = new UserPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void requestErrResult(String str) {

    }

    /**
     * 获取验证码回调
     *
     * @param resultBean 验证码bean
     */
    @Override
    public void resultLoginCode(CodeResultBean resultBean) {
        // A null bean shows the generic network error. Otherwise the server's message is shown
        // whatever the result flag, and the countdown keeps running either way.
        if(resultBean!=null){
            //提示信息
            ToastUtils.showShort(this,resultBean.getMsg());
        }else {
            ToastUtils.showShort(this,getResources().getString(R.string.err_http));
        }
    }

    /**
     * 检测版本更新回调
     *
     * @param bean 更新bean
     */
    @Override
    public void resultCheckVersion(VersionBean bean) {

    }

    @OnClick({R.id.ll_title_left,R.id.Tv_GetCode,R.id.btn_next})
    public void clickedView(View view){
        switch (view.getId()){

            case R.id.ll_title_left://返回
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.Tv_GetCode://获取验证码
                // The number is trimmed, so input made only of spaces counts as empty and no code
                // is requested.
                String phone = et_phone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.showShort(this,"手机号不能为空");
                    return;
                }

                // The timer starts before the request is sent and is not cancelled if the request
                // fails, so the get-code text stays locked for the full 60 seconds. With no
                // network, neither the timer nor the request starts.
                if(NetWorkUtil.isNetworkConnected(this)){
                    //发送验证码,计数器开始
                    myCountDownTimer.start();
                    presenter.getMsgCode(phone);
                }else {
                    ToastUtils.showShort(this,getResources().getString(R.string.err_net));
                }
                break;

            case R.id.btn_next:
                //传递手机号和验证码，校验通过后，跳转到下一步
                String phone1 = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();

                // Either empty field stops here with a toast. Otherwise both values go to
                // changePhoneOne together with the user id from App.userBean, which SplashActivity
                // fills on a successful login, and the reply arrives in resultChangeOneResult.
                if(TextUtils.isEmpty(phone1)||TextUtils.isEmpty(code)){
                    ToastUtils.showShort(this,"手机号和验证码都不能为空");
                    return;
                }

                //发送网络请求，验证手机号和验证码

                presenter.changePhoneOne(phone1,code, String.valueOf(App.userBean.getId()));
                break;
        }
    }

    /**
     * 定时器对象
     */
    private class MyCountDownTimer extends CountDownTimer{

        /**
         * 创建定时器对象
         *
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔，表示每隔多长时间，执行一次onTick()方法
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计数过程，每个countDownInterval
        //表示每隔多长时间，执行一次onTick()方法
        @Override
        public void onTick(long millisUntilFinished) {//计数过程
            // Setting clickable to false on every tick keeps the get-code text disabled while
            // counting. Integer division makes 42500 ms left show as 42.
            tv_get_code.setClickable(false);
            tv_get_code.setText(millisUntilFinished / 1000 + "秒后再发送");
        }

        //计时完毕的方法
        @Override
        public void onFinish() {
            // Re-enables the get-code text after the full 60 seconds. Calling start again on the
            // next click restarts the count from 60 seconds.
            tv_get_code.setText("再次发送验证码");
            tv_get_code.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {

        // Cancelling stops pending ticks that would otherwise update tv_get_code after the
        // activity is destroyed.
        if(myCountDownTimer!=null){
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

        super.onDestroy();
    }

    @Override
    public void resultChangeTwoResult(MsgBean bean) {

    }

    /**
     * 修改信息点击下一步回调
     *
     * @param bean 信息bean
     */
    @Override
    public void resultChangeOneResult(MsgBean bean) {
        if(bean!=null){
            // Only flg 1 moves on to ChangePhoneTwoActivity, and this screen stays open beneath
            // it; any other value shows the server's message.
            if(bean.getFlg()==1){
                startActivity(new Intent(this,ChangePhoneTwoActivity.class));
            }else {
                ToastUtils.showShort(this,bean.getMsg());
            }
        }else {
            ToastUtils.showShort(this,getResources().getString(R.string.err_http));
        }
    }
}
