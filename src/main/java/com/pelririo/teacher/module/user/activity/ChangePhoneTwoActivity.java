/*
 * Second step of changing the login phone. It reuses ChangePhoneActivity's layout, fields and
 * handlers, retitles the page, and overrides only the next button. That button submits the new
 * phone and code with the user's id. On success, the new phone is written to App.userBean and the
 * stored preference, then the top two activities on AppManager's stack are finished.
 */
package com.pelririo.teacher.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.util.SharedPreferencesUtil;
import com.pelririo.teacher.util.ToastUtils;

//更改登录手机号第二步：绑定新手机号，布局、倒计时和获取验证码沿用第一步
public class ChangePhoneTwoActivity extends ChangePhoneActivity {

    //提交校验的新手机号
    private String newPhone;

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("绑定新手机号");
        et_phone.setHint("请输入新手机号");
    }

    @Override
    public void clickedView(View view) {
        if (view.getId() == R.id.btn_next) {
            String phone = et_phone.getText().toString().trim();
            String code = et_code.getText().toString().trim();

            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                ToastUtils.showShort(this, "手机号和验证码都不能为空");
                return;
            }

            // Saved before the request because the callback bean carries no phone;
            // resultChangeTwoResult() stores this value.
            newPhone = phone;
            presenter.changePhoneTwo(phone, code, String.valueOf(App.userBean.getId()));
        } else {
            // Any other click, such as requesting a code, keeps the first step's behavior.
            super.clickedView(view);
        }
    }

    /**
     * 绑定新手机号回调：成功后保存新手机号，关闭本页和第一步页面
     *
     * @param bean 信息bean
     */
    @Override
    public void resultChangeTwoResult(MsgBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                App.userBean.setPhone(newPhone);
                // Written to storage as well, so the saved phone matches the in-memory user.
                SharedPreferencesUtil.getInstance().putString("phone", newPhone);
                // Two pops close this page and then the page beneath it on the stack, the first
                // step when opened from there.
                AppManager.getAppManager().finishActivity();
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtils.showShort(this, bean.getMsg());
            }
        } else {
            ToastUtils.showShort(this, getResources().getString(R.string.err_http));
        }
    }
}
