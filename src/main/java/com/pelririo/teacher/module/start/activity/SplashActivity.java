/*
 * Start screen that asks for location, storage and camera permissions, waits 1.5 seconds, then
 * either opens LoginActivity or tries a password-free login with the phone number saved in
 * SharedPreferences. The login reply arrives through LoginView: success fills App.userBean and
 * opens MainActivity, while a refused login or a request error falls back to LoginActivity. Of the
 * LoginView callbacks, only resultLoginPhoneResult and requestErrResult do work, because this
 * screen sends no other request. A Handler delays the check, and onDestroy removes its pending
 * callbacks.
 */
package com.pelririo.teacher.module.start.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.pelririo.teacher.MainActivity;
import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseMvpActivity;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.login.activity.LoginActivity;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.login.model.LoginResultBean;
import com.pelririo.teacher.module.login.presenter.LoginPresenter;
import com.pelririo.teacher.module.login.view.LoginView;
import com.pelririo.teacher.module.user.bean.UploadPhotoBean;
import com.pelririo.teacher.module.user.bean.UserBean;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.util.SharedPreferencesUtil;
import com.pelririo.teacher.util.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class SplashActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.splash_iv)
    ImageView splashIv;

    /**
     * The Handler is created while the activity is being built on the main thread, so the delayed
     * Runnable also runs there and can start activities.
     */
    private Handler handler = new Handler();


    @Override
    public void initView() {

        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));

        // If any of the four permissions is refused, onDenied shows a toast and closes the screen,
        // so the login check runs only after all four are granted.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The 1500 ms delay keeps the splash image on screen before navigating.
                        // onDestroy removes this Runnable, so it cannot start an activity after
                        // the screen is gone.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // With an empty default, a missing key and a stored empty string
                                // both lead to the login screen.
                                String phone = SharedPreferencesUtil.getInstance().getString("phone","");

                                if(TextUtils.isEmpty(phone)){
                                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                    AppManager.getAppManager().finishActivity();
                                }else {
                                    // The reply comes back through resultLoginPhoneResult or, on a
                                    // request error, through requestErrResult. Every outcome
                                    // except a null bean leaves the splash screen.
                                    presenter.doPhoneLogin(phone);
                                }

                            }
                        }, 1500);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showShort(SplashActivity.this, "请求权限失败,请手动开启！");
                        SplashActivity.this.finish();
                    }
                });

    }

    @Override
    public int getLayout() {
        // requestWindowFeature has to run before the content view is set, so this relies on the
        // base class calling getLayout before it inflates the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed login
        // check if the screen closes within the 1.5 seconds.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void getData() {

    }

    //验证码登录回调
    @Override
    public void resultLoginResult(LoginResultBean loginResultBean) {

    }

    //免密登录回调
    @Override
    public void resultLoginPhoneResult(LoginResultBean loginResultBean) {

        // A null bean only shows the network error toast; the user stays on the splash screen with
        // no navigation.
        if(loginResultBean != null){
            // Only a flg of 1 takes the success path. Any other value shows the server's message
            // and sends the user to LoginActivity.
            if(loginResultBean.getFlg() == 1){

                // App.userBean is shared app-wide state, and ChangePhoneActivity later reads the
                // user id from it. It must therefore be filled before MainActivity opens.
                App.userBean = new UserBean(
                        loginResultBean.getData().getId(),
                        loginResultBean.getData().getSchoolId(),
                        loginResultBean.getData().getName(),
                        loginResultBean.getData().getPhone(),
                        loginResultBean.getData().getPhoto(),
                        loginResultBean.getData().getSchoolName()
                );

                //  进入主界面
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                AppManager.getAppManager().finishActivity();
            }else {
                ToastUtils.showShort(SplashActivity.this,loginResultBean.getMsg());
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                AppManager.getAppManager().finishActivity();
            }
        }else {
            ToastUtils.showShort(this,getResources().getString(R.string.err_http));
        }
    }

    //验证码回调
    @Override
    public void resultLoginCode(CodeResultBean resultBean) {

    }

    @Override
    public void setPresenter(LoginPresenter loginPresenter) {
        // When called with null, creates the LoginPresenter and attaches this activity, so the
        // callbacks in this class receive the replies.
        if(loginPresenter==null){
            presenter = new LoginPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void requestErrResult(String str) {
        // Every request error, whatever its message, shows the generic network error text and
        // falls back to the login screen instead of leaving the user on the splash.
        ToastUtils.showShort(this,getResources().getString(R.string.err_http));
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        AppManager.getAppManager().finishActivity();
    }

    /**
     * 头像上传回调
     *
     * @param uploadBean 上传bean
     */
    @Override
    public void resultUploadResult(UploadPhotoBean uploadBean) {

    }

    @Override
    public void resultOutLoginResult(MsgBean bean) {

    }
}
