/*
 * Base for fragments. onCreateView inflates getLayout(), binds the views to it, and calls
 * initPresenter() and then initView(). When the view exists, onViewCreated calls the overridable
 * onViewReady(), which loads data by default, so subclasses change load timing by overriding it.
 * onDestroyView releases the binding, and the whole sequence repeats each time the view is
 * recreated.
 */
package com.pelririo.teacher.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载 getLayout() 布局，绑定控件后 initView()，视图创建完成后 getData()。
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false means the container only supplies layout params; the fragment manager
        // attaches the view itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }

    //带 Presenter 的 Fragment 在 initView 之前创建 Presenter
    protected void initPresenter() {
    }

    //视图创建完成，默认直接加载数据
    protected void onViewReady() {
        getData();
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void getData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
