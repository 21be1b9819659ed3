/*
 * Runs the user module's network requests and hands their results back to a UserView. Each public
 * method takes a request from ApiService, runs it on the io scheduler and delivers the result on
 * the Android main thread. The success value goes to one matching view callback, and every error
 * goes to requestErrResult instead. Each subscription is registered through addSubscription from
 * BasePresenter. The callbacks call the inherited baseview, so a view has to be attached by the
 * time a response arrives.
 */
package com.pelririo.teacher.module.user.presenter;

import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.base.BasePresenter;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.user.bean.VersionBean;
import com.pelririo.teacher.module.user.view.UserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserPresenter extends BasePresenter<UserView> {

    /**
     * Requests an SMS code for the given phone; the result reaches resultLoginCode.
     */
    public void getMsgCode(String phone) {
        addSubscription(ApiService.getLoginApi().getCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CodeResultBean>() {
                    @Override
                    public void accept(CodeResultBean result) throws Exception {
                        baseview.resultLoginCode(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Appending "" turns a null message into the text "null", so the view
                        // always receives a non-null string; the same holds in every error
                        // consumer below.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * Sends phone, msgCode and id to the user API's changePhoneOne call; the reply goes to
     * resultChangeOneResult.
     */
    public void changePhoneOne(String phone, String msgCode, String id) {
        addSubscription(ApiService.getUserApi().changePhoneOne(phone, msgCode, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean result) throws Exception {
                        baseview.resultChangeOneResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * Same request shape as changePhoneOne, but it calls changePhoneTwo and answers through
     * resultChangeTwoResult.
     */
    public void changePhoneTwo(String phone, String msgCode, String id) {
        addSubscription(ApiService.getUserApi().changePhoneTwo(phone, msgCode, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean result) throws Exception {
                        baseview.resultChangeTwoResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * title selects the app whose version the server looks up, and UserFragment passes a fixed
     * string; the VersionBean reaches resultCheckVersion as received.
     */
    public void getVersion(String title) {
        addSubscription(ApiService.getUserApi().getVersion(title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VersionBean>() {
                    @Override
                    public void accept(VersionBean result) throws Exception {
                        baseview.resultCheckVersion(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
}
