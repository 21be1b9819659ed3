/*
 * Fetches the home page counts for one school and hands the outcome to the attached HomeView.
 * getHomeData builds the request from ApiService, runs it on the io scheduler, delivers on the
 * Android main thread, and registers the subscription through addSubscription from BasePresenter.
 */
package com.pelririo.teacher.module.home.presenter;

import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.base.BasePresenter;
import com.pelririo.teacher.module.home.model.HomeResultBean;
import com.pelririo.teacher.module.home.view.HomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {


    /**
     * 获取主页数据
     * @param schoolId  驾校Id
     */
    public void getHomeData(String schoolId) {
        // Both the result and any error reach the view on the main thread, so the view callbacks
        // may touch widgets directly.
        addSubscription(ApiService.getHomeApi().getHomeData(schoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeResultBean>() {
                    @Override
                    public void accept(HomeResultBean homeResultBean) throws Exception {
                        baseview.resultHomeData(homeResultBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Prefixing an empty string turns a null message into the text "null"
                        // instead of passing null to the view.
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

}
