/*
 * Checks where the splash screen goes after its delay. With no saved phone it opens login; with a
 * saved known phone it logs in by phone, fills App.userBean and opens main. An unknown phone shows
 * the server's message and opens login, and an unreachable server shows err_http and opens login.
 */
package com.pelririo.teacher.module.start;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.MainActivity;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.module.login.activity.LoginActivity;
import com.pelririo.teacher.module.start.activity.SplashActivity;
import com.pelririo.teacher.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Before
    public void grant() {
        // Grants the permissions the splash screen asks for, so startup is not held up by
        // permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private Activity startAndWait() {
        Activity splash = launch(SplashActivity.class);
        // 1.5 seconds of main looper time covers the splash delay and the phone login reply before
        // follow checks the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    @Test
    public void withoutSavedPhoneOpensLogin() {
        follow(startAndWait(), LoginActivity.class);
    }

    @Test
    public void savedPhoneLogsInByPhoneAndOpensMain() {
        SharedPreferencesUtil.getInstance().putString("phone", HEAD_PHONE);
        // Cleared so the check below proves the splash login filled it.
        App.userBean = null;
        follow(startAndWait(), MainActivity.class);
        assertEquals(HEAD_PHONE, App.userBean.getPhone());
    }

    @Test
    public void unknownSavedPhoneShowsServerMessageAndOpensLogin() {
        SharedPreferencesUtil.getInstance().putString("phone", "13900000000");
        follow(startAndWait(), LoginActivity.class);
        // The expected message comes from the same doPhoneLogin call for that number.
        assertEquals(ApiService.getLoginApi().doPhoneLogin("13900000000").blockingFirst().getMsg(), toast());
    }

    @Test
    public void savedPhoneWithServerUnreachableShowsErrorAndOpensLogin() {
        SharedPreferencesUtil.getInstance().putString("phone", HEAD_PHONE);
        serverDown();
        follow(startAndWait(), LoginActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_http), toast());
    }
}
