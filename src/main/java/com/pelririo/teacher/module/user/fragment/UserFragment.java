/*
 * Shows the signed-in user's profile screen with phone, name, avatar, app version and cache size,
 * and handles taps on its rows. The view fields are filled by binding before initView reads them,
 * and every tap arrives through clickedView. A version check goes out through UserPresenter and
 * comes back in resultCheckVersion. That method compares the installed version name with the
 * server's and either shows a toast or starts an update download. Request failures reported by the
 * presenter end in requestErrResult as a generic HTTP error toast.
 */
package com.pelririo.teacher.module.user.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelririo.teacher.contents.Contents;
import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseMvpFragment;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.user.activity.AboutActivity;
import com.pelririo.teacher.module.user.activity.UserSettingActivity;
import com.pelririo.teacher.module.user.bean.VersionBean;
import com.pelririo.teacher.module.user.presenter.UserPresenter;
import com.pelririo.teacher.module.user.view.UserView;
import com.pelririo.teacher.util.CommonUtils;
import com.pelririo.teacher.util.DataCleanManager;
import com.pelririo.teacher.util.NetWorkUtil;
import com.pelririo.teacher.util.ToastUtils;
import com.pelririo.teacher.widgets.GlideApp;

import util.UpdateAppUtils;

public class UserFragment extends BaseMvpFragment<UserPresenter> implements UserView {


    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ic_head)
    ImageView ic_head;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_cash)
    TextView tv_cache;

    @Override
    public void initView() {

        // Reads from the static App.userBean, so it must be set before this fragment builds its
        // view, or these calls throw a NullPointerException.
        tv_phone.setText(App.userBean.getPhone());
        tv_name.setText(App.userBean.getName());
        showCacheSize();
        // The image URL is Contents.IMAGE_URL joined directly to the photo path; if loading fails,
        // the bundled default head image is shown.
        GlideApp.with(this).load(Contents.IMAGE_URL + App.userBean.getPhoto()).error(R.mipmap.ic_head).into(ic_head);


        // Any failure while reading the package version is swallowed, and the version label keeps
        // whatever text the layout gave it.
        try {
            String name = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            tv_version.setText("当前版本 " + name);
        } catch (Exception e) {

        }

    }


    @OnClick({R.id.ll_my, R.id.ic_head, R.id.ll_cash,R.id.ll_version})
    public void clickedView(View view) {

        switch (view.getId()) {
            case R.id.ll_my:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ic_head:
                startActivity(new Intent(getActivity(), UserSettingActivity.class));
                break;
            // Clears the cache first and then reads the size again, so the label shows what
            // remains after clearing.
            case R.id.ll_cash:
                DataCleanManager.clearAllCache(getActivity());
                showCacheSize();
                break;
            case R.id.ll_version:
                // Sends the version request only when a network is available; otherwise it shows
                // the network error toast and makes no request.
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    presenter.getVersion("乐享校长APP版本(Android)");
                } else {
                    ToastUtils.showShort(getActivity(), getResources().getString(R.string.err_net));
                }
                break;
        }
    }

    /**
     * Gets the cache size text from DataCleanManager and puts it in the cache label; an exception
     * is only printed, so the label keeps its old text.
     */
    private void showCacheSize() {

        try {

            Log.d("缓存数据的大小", DataCleanManager.getTotalCacheSize(getActivity()));
            tv_cache.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void requestErrResult(String errResult) {
        ToastUtils.showShort(getActivity(), getResources().getString(R.string.err_http));
    }

    @Override
    public void resultChangeOneResult(MsgBean result) {

    }

    @Override
    public void resultChangeTwoResult(MsgBean result) {

    }

    @Override
    public void resultLoginCode(CodeResultBean resultBean) {

    }

    /**
     * Acts only when given null: it then creates its own presenter and attaches this fragment as
     * that presenter's view. This method does not store a non-null argument.
     */
    @Override
    public void setPresenter(UserPresenter presenter) {
        if (presenter == null) {
            this.presenter = new UserPresenter();
            this.presenter.attachView(this);
        }
    }


    @Override
    public void resultCheckVersion(VersionBean result) {
        // A null result is shown as an HTTP error; with a non-null result, only flg equal to 1
        // leads anywhere, and any other flg does nothing.
        if (result != null) {
            if (result.getFlg() ==1 ) {

                PackageManager manager = getActivity().getPackageManager();
                try {
                    PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
                    String name = info.versionName;
                    // Shows the already-latest toast when the two names are equal or
                    // CommonUtils.compareVersion(local, server) returns false, and starts an
                    // update only otherwise; for example, local "1.2.0" and server "1.2.0" are
                    // equal, so only the toast appears.
                    if (name.equals(result.getData().getVersion()) || !CommonUtils.compareVersion(name, result.getData().getVersion())) {
                        ToastUtils.showShort(getActivity(), "您当前已是最新版本");
                    } else {
                        // The update is checked by version name, and the APK path is
                        // Contents.BASE_URL, a slash, and the server's downloadUrl.
                        UpdateAppUtils.from(getActivity())
                                .checkBy(UpdateAppUtils.CHECK_BY_VERSION_NAME)//获取更新的方式
                                .serverVersionName(result.getData().getVersion())//获取服务器版本名
                                .apkPath(Contents.BASE_URL + "/" + result.getData().getDownloadUrl())//获取服务器下载地址
                                .update();

                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

        } else {
            ToastUtils.showShort(getActivity(), getResources().getString(R.string.err_http));
        }
    }

}
