/*
 * Static about screen that shows the title bar's back area and title text, and closes when the
 * back area is tapped; its data hook does nothing.
 */
package com.pelririo.teacher.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelririo.teacher.R;
import com.pelririo.teacher.base.BaseActivity;
import com.pelririo.teacher.util.AppManager;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.ll_title_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void initView() {
        // The back area is made visible so that the viewClicked handler bound to
        // R.id.ll_title_left can be reached.
        ll_left.setVisibility(View.VISIBLE);
        tv_title.setText("关于我们");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void getData() {

    }

    @OnClick(R.id.ll_title_left)
    public void viewClicked() {
        AppManager.getAppManager().finishActivity();
    }
}
