/*
 * Callback contract HomePresenter uses for home page results: resultHomeData on success and
 * requestErrResult with the error text on failure, both called on the main thread.
 */
package com.pelririo.teacher.module.home.view;

import com.pelririo.teacher.base.BaseView;
import com.pelririo.teacher.module.home.model.HomeResultBean;
import com.pelririo.teacher.module.home.presenter.HomePresenter;

public interface HomeView extends BaseView<HomePresenter> {


    /**
     * 主页数据
     *
     * @param bean 主页数据结果
     */
    void resultHomeData(HomeResultBean bean);

    /**
     * 返回错误信息
     *
     * @param msg 错误信息
     */
    void requestErrResult(String msg);
}
