/*
 * Base for every screen. onCreate sets the layout from getLayout(), binds the ButterKnife views,
 * and pushes the activity onto AppManager's stack. It then calls initPresenter(), initView() and
 * getData() in that order. onDestroy releases the binding and removes the activity from the stack.
 */
package com.pelririo.teacher.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelririo.teacher.util.AppManager;

/**
 * 所有页面的基类：getLayout() 给出布局，initView() 初始化控件，getData() 加载数据。
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //getLayout() 里可能要先设置窗口属性，所以放在 setContentView 之前
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // Runs before initView() so that a subclass's presenter already exists when views are
        // wired and data is requested.
        initPresenter();
        initView();
        getData();
    }

    //带 Presenter 的页面在 initView 之前创建 Presenter
    protected void initPresenter() {
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void getData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
