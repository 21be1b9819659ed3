/*
 * Sends the login module's network requests and routes each reply back to the attached LoginView.
 * Each public method builds one call on ApiService.getLoginApi(), runs it on the RxJava io
 * scheduler, switches to the Android main thread for the result, and passes the resulting
 * subscription to addSubscription. A successful reply goes to the matching result method on
 * baseview, and any error goes to requestErrResult. The callbacks call baseview, so a view has to
 * be attached through attachView before a reply can arrive.
 */
package com.pelririo.teacher.module.login.presenter;

import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.base.BasePresenter;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.login.model.LoginResultBean;
import com.pelririo.teacher.module.login.view.LoginView;
import com.pelririo.teacher.module.user.bean.UploadPhotoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 登陆
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    //获取验证码
    public void getMsgCode(String phone){

        // The subscribeOn/observeOn pair keeps the network work off the main thread while letting
        // the callbacks touch views. Every method below repeats this chain and differs only in the
        // API call and the success callback.
        addSubscription(ApiService.getLoginApi().getCode(phone)

                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<CodeResultBean>() {
                    @Override
                    public void accept(CodeResultBean bean) throws Exception {
                        // The bean is forwarded unchecked, so the view decides how to treat a
                        // failure flag or missing fields in the reply.
                        baseview.resultLoginCode(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Concatenating with an empty string turns a null message into the text
                        // "null" instead of passing null to the view.
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));

    }

    //验证码登录
    public void doLogin(String phone, String msgCode){

        // Sends the phone number together with the code the user typed; the reply goes to
        // resultLoginResult.
        addSubscription(ApiService.getLoginApi().doLogin(phone, msgCode)

                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<LoginResultBean>() {
                    @Override
                    public void accept(LoginResultBean bean) throws Exception {
                        baseview.resultLoginResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    //免密登录
    public void doPhoneLogin(String phone){

        // Logs in with only the phone number, which is how SplashActivity uses a stored phone. The
        // reply goes to resultLoginPhoneResult, which is separate from resultLoginResult even
        // though both carry a LoginResultBean.
        addSubscription(ApiService.getLoginApi().doPhoneLogin(phone)

                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<LoginResultBean>() {
                    @Override
                    public void accept(LoginResultBean bean) throws Exception {
                        baseview.resultLoginPhoneResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }
    //退出登录
    public void outLogin(){
        // Takes no arguments; the MsgBean reply goes to resultOutLoginResult.
        addSubscription(ApiService.getLoginApi().outLogin()
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean bean) throws Exception {
                        baseview.resultOutLoginResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 头像上传
     *
     * @param phone 用户手机号
     * @param imageCode 图片的 Base64 编码
     */
    public void upload(String phone, String imageCode) {
        // Sends the phone number and the Base64 image text exactly as given, with no size or
        // format check here; the reply goes to resultUploadResult.
        addSubscription(ApiService.getLoginApi().uploadPhoto(phone, imageCode)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadPhotoBean>() {
                    @Override
                    public void accept(UploadPhotoBean uploadBean) throws Exception {
                        baseview.resultUploadResult(uploadBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }
}
