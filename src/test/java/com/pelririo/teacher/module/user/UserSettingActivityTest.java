package com.pelririo.teacher.module.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.MainActivity;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.contents.Contents;
import com.pelririo.teacher.module.login.activity.LoginActivity;
import com.pelririo.teacher.module.user.activity.UserSettingActivity;
import com.pelririo.teacher.module.user.fragment.UserFragment;
import com.pelririo.teacher.util.SharedPreferencesUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserSettingActivityTest extends AppTestCase {

    @Before
    public void login() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        loginAsHead();
    }

    // 选的图片：把应用自带的一张小 png 写进缓存目录
    private static File smallImage() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.default_icon)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    @Test
    public void headOpensSettingsWherePickedImageBecomesThePhoto() throws IOException {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                f.getView().findViewById(R.id.ic_head).performClick();
            }
        }
        idle();
        UserSettingActivity settings = follow(main, UserSettingActivity.class);
        String before = App.userBean.getPhoto();

        tap(settings, R.id.iv_user_head);
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File image = smallImage();
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();

        String photo = App.userBean.getPhoto();
        assertNotEquals(before, photo);
        assertEquals(ApiService.getLoginApi().doPhoneLogin(HEAD_PHONE).blockingFirst().getData().getPhoto(), photo);
        assertArrayEquals(Files.readAllBytes(image.toPath()), new OkHttpClient().newCall(new Request.Builder().url(Contents.IMAGE_URL + photo).build()).execute().body().bytes());
    }

    @Test
    public void logOutForgetsThePhoneAndOpensLogin() {
        SharedPreferencesUtil.getInstance().putString("phone", HEAD_PHONE);
        UserSettingActivity settings = launch(UserSettingActivity.class);
        tap(settings, R.id.btn_out_login);
        assertEquals("", SharedPreferencesUtil.getInstance().getString("phone", ""));
        follow(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
    }
}
