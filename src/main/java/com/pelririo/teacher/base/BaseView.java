/*
 * Interface through which a view is handed its presenter of type P.
 */
package com.pelririo.teacher.base;

public interface BaseView<P extends BasePresenter> {

    void setPresenter(P presenter);
}
