/*
 * Settings screen built on LoginPresenter; of the LoginView callbacks, only upload and logout act.
 * Tapping the avatar opens the image picker. The picked image is downscaled, JPEG-compressed,
 * Base64-encoded and uploaded with the user's phone. On success, the returned path goes into
 * App.userBean and Glide reloads the avatar. The phone row opens ChangePhoneActivity, and onResume
 * refreshes the shown phone from App.userBean. Logout clears the saved phone, opens LoginActivity
 * and finishes every tracked activity.
 */
package com.pelririo.teacher.module.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelririo.teacher.R;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.base.BaseMvpActivity;
import com.pelririo.teacher.contents.Contents;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.login.activity.LoginActivity;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.login.model.LoginResultBean;
import com.pelririo.teacher.module.login.presenter.LoginPresenter;
import com.pelririo.teacher.module.login.view.LoginView;
import com.pelririo.teacher.module.user.bean.UploadPhotoBean;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.util.SharedPreferencesUtil;
import com.pelririo.teacher.util.ToastUtils;
import com.pelririo.teacher.widgets.GlideApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

//个人设置：更换头像、更换登录手机号、退出登录
public class UserSettingActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, View.OnClickListener {

    /**
     * Request code matched in onActivityResult to recognize the picker's result.
     */
    private static final int REQUEST_PICK_IMAGE = 101;
    //上传的头像长边最多这么多像素
    private static final int HEAD_SIZE = 400;

    /**
     * Kept as fields because showHead() and onResume() update them after initView().
     */
    private ImageView iv_head;
    private TextView tv_phone;

    @Override
    public int getLayout() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initView() {
        LinearLayout ll_left = findViewById(R.id.ll_title_left);
        TextView tv_title = findViewById(R.id.tv_title);
        iv_head = findViewById(R.id.iv_user_head);
        tv_phone = findViewById(R.id.tv_user_phone);
        LinearLayout ll_phone = findViewById(R.id.ll_user_phone);
        Button btn_out = findViewById(R.id.btn_out_login);

        ll_left.setVisibility(View.VISIBLE);
        tv_title.setText("个人设置");
        ll_left.setOnClickListener(this);
        iv_head.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        btn_out.setOnClickListener(this);

        showHead();
    }

    /**
     * Nothing to fetch; everything shown comes from App.userBean.
     */
    @Override
    public void getData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //从更换手机号页面返回时显示新的手机号
        tv_phone.setText(App.userBean.getPhone());
    }

    private void showHead() {
        // The photo is a path relative to IMAGE_URL; ic_head is shown if loading fails.
        GlideApp.with(this).load(Contents.IMAGE_URL + App.userBean.getPhoto()).error(R.mipmap.ic_head).into(iv_head);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left://返回
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_user_head://从相册选择头像
                // ACTION_PICK over external image content returns the chosen image's Uri in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case R.id.ll_user_phone://更换登录手机号
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.btn_out_login://退出登录
                // Only sends the request; navigation happens in resultOutLoginResult().
                presenter.outLogin();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick and any result without a Uri.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // NO_WRAP keeps the Base64 on one line, whereas DEFAULT breaks it every 76 characters.
            // Any IOException from opening or decoding ends in the read-failure toast.
            try {
                //图片缩小到头像大小、压缩后 Base64 编码上传
                String imageCode = Base64.encodeToString(headBytes(data.getData()), Base64.NO_WRAP);
                presenter.upload(App.userBean.getPhone(), imageCode);
            } catch (IOException e) {
                ToastUtils.showShort(this, "读取图片失败");
            }
        }
    }

    /**
     * Decodes twice: first a bounds-only pass to read the size, then a real decode scaled by a
     * power-of-two inSampleSize.
     */
    private byte[] headBytes(Uri uri) throws IOException {
        //先只读尺寸，算出缩小倍数，使长边不超过 HEAD_SIZE
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, options);
        options.inSampleSize = 1;
        // Example: a 3000x2000 image steps through 1, 2, 4 and 8, stopping at 8 because 3000 <=
        // 400*8. It decodes to about 375x250.
        while (Math.max(options.outWidth, options.outHeight) > HEAD_SIZE * options.inSampleSize) {
            options.inSampleSize *= 2;
        }
        // Must be cleared, or the second pass would again read only the size and return no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(uri, options);
        // Null means the data could not be decoded. Throwing IOException gives the same toast as
        // any other read failure.
        if (bitmap == null) {
            throw new IOException("无法读取 " + uri);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80; any transparency is lost in this format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /**
     * Each call opens a fresh stream because the bounds pass consumes the first one. The finally
     * block closes the stream even if decoding throws.
     */
    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        // openInputStream can return null, and that case is reported as an IOException like other
        // read failures.
        if (in == null) {
            throw new IOException("无法打开 " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * 头像上传回调
     *
     * @param uploadBean 成功时 data 为新头像路径
     */
    @Override
    public void resultUploadResult(UploadPhotoBean uploadBean) {
        if (uploadBean != null) {
            if (uploadBean.getFlg() == 1) {
                // Stores the returned path so that showHead() loads the new avatar.
                App.userBean.setPhoto(uploadBean.getData());
                showHead();
            } else {
                ToastUtils.showShort(this, uploadBean.getMsg());
            }
        } else {
            ToastUtils.showShort(this, getResources().getString(R.string.err_http));
        }
    }

    /**
     * 退出登录回调：清除保存的手机号，回到登录页并关闭其它页面
     */
    @Override
    public void resultOutLoginResult(MsgBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                SharedPreferencesUtil.getInstance().putString("phone", "");
                // startActivity is asynchronous, so LoginActivity is created after
                // finishAllActivity() has emptied the stack and is not finished by it.
                startActivity(new Intent(this, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
            } else {
                ToastUtils.showShort(this, bean.getMsg());
            }
        } else {
            ToastUtils.showShort(this, getResources().getString(R.string.err_http));
        }
    }

    /**
     * Left empty: this screen shows nothing for request errors.
     */
    @Override
    public void requestErrResult(String str) {

    }

    /**
     * Login callbacks required by LoginView; this screen never sends the requests that would
     * trigger them.
     */
    @Override
    public void resultLoginCode(CodeResultBean resultBean) {

    }

    @Override
    public void resultLoginResult(LoginResultBean loginResultBean) {

    }

    @Override
    public void resultLoginPhoneResult(LoginResultBean loginResultBean) {

    }

    @Override
    public void setPresenter(LoginPresenter loginPresenter) {
        // BaseMvpActivity passes null here, and only then is a presenter created and attached.
        if (loginPresenter == null) {
            presenter = new LoginPresenter();
            presenter.attachView(this);
        }
    }
}
