/*
 * Runs on real native graphics, so bitmaps are decoded, shrunk and compressed for real. The first
 * test reaches settings from the avatar on the user tab and answers the pick intent with a large
 * generated JPEG. It then checks that the user's photo changed and matches what a fresh login
 * returns. It also checks that the image served for that photo is at most 400 pixels on its long
 * side. The second test checks that logging out clears the stored phone, starts LoginActivity and
 * finishes the settings screen.
 */
package com.pelririo.teacher.module.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 真的解码、缩小、压缩图片
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserSettingActivityTest extends AppTestCase {

    @Before
    public void login() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        loginAsHead();
    }

    // 选的图片：像手机相机拍的 2000×1500 JPEG，随机像素压不小，有几 MB
    private static File cameraPhoto() throws IOException {
        // 2000 × 1500 = 3,000,000 pixels.
        int[] pixels = new int[2000 * 1500];
        // Fixed seed 1 gives the same image on every run, so the size check below is stable.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // OR with 0xff000000 forces each pixel opaque while keeping random RGB values.
            pixels[i] = 0xff000000 | random.nextInt();
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Proves the input is large, so the 400-pixel check at the end shows the app shrank it.
        assertTrue(file.length() > 2_000_000);
        return file;
    }

    @Test
    public void headOpensSettingsWherePickedImageBecomesThePhoto() throws IOException {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        idle();
        // Clicks the avatar only inside a UserFragment; if none is attached nothing is clicked and
        // follow below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                f.getView().findViewById(R.id.ic_head).performClick();
            }
        }
        idle();
        UserSettingActivity settings = follow(main, UserSettingActivity.class);
        String before = App.userBean.getPhoto();

        tap(settings, R.id.iv_user_head);
        // The avatar tap must start an activity for result; its intent is then used to route the
        // reply.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivers RESULT_OK with the file's URI as the reply to that same request.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cameraPhoto())));
        // Lets the decode, upload and user update finish before App.userBean is read.
        idle();

        String photo = App.userBean.getPhoto();
        assertNotEquals(before, photo);
        // Logging in again by phone must return the new photo, so the change is stored on the
        // server, not only in App.userBean.
        assertEquals(ApiService.getLoginApi().doPhoneLogin(HEAD_PHONE).blockingFirst().getData().getPhoto(), photo);
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(Contents.IMAGE_URL + photo).build()).execute().body().bytes();
        // decodeByteArray gives null for bytes that are not an image, so a bad download fails here
        // with a NullPointerException.
        Bitmap head = BitmapFactory.decodeByteArray(served, 0, served.length);
        // 上传的是缩小到头像大小的图：长边不超过 400 像素
        assertTrue(Math.max(head.getWidth(), head.getHeight()) <= 400);
    }

    @Test
    public void logOutForgetsThePhoneAndOpensLogin() {
        // Seeds a saved phone so the log-out test has something to clear.
        SharedPreferencesUtil.getInstance().putString("phone", HEAD_PHONE);
        UserSettingActivity settings = launch(UserSettingActivity.class);
        tap(settings, R.id.btn_out_login);
        // The empty default also matches a removed key, so either clearing style passes.
        assertEquals("", SharedPreferencesUtil.getInstance().getString("phone", ""));
        follow(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
    }
}
