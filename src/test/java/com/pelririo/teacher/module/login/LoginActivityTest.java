/*
 * Covers the login screen: requesting a code and logging in with the code recorded by
 * server.codeFor opens main and saves the phone. A wrong code shows the server's message and
 * stays; an unreachable server shows err_http for both buttons; empty fields are refused with
 * local messages before any request is sent.
 */
package com.pelririo.teacher.module.login;

import android.widget.EditText;
import android.widget.TextView;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.MainActivity;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.module.login.activity.LoginActivity;
import com.pelririo.teacher.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    private LoginActivity open() {
        return launch(LoginActivity.class);
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void codeThenLoginOpensMainAndSavesPhone() {
        LoginActivity login = open();
        type(login, R.id.Et_Phone, HEAD_PHONE);
        tap(login, R.id.Tv_GetCode);
        // The countdown text shows the code request succeeded and the resend timer started.
        assertTrue(((TextView) login.findViewById(R.id.Tv_GetCode)).getText().toString().endsWith("秒后再发送"));
        type(login, R.id.Et_Code, server.codeFor(HEAD_PHONE));
        tap(login, R.id.UserLogin);
        follow(login, MainActivity.class);
        // The phone is saved under "phone", the key the splash screen reads to log in by phone on
        // the next start.
        assertEquals(HEAD_PHONE, SharedPreferencesUtil.getInstance().getString("phone", ""));
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        LoginActivity login = open();
        type(login, R.id.Et_Phone, HEAD_PHONE);
        tap(login, R.id.Tv_GetCode);
        // Picks a code that is not the real one: 000000, unless that is the real code, in which
        // case 111111.
        String wrong = "000000".equals(server.codeFor(HEAD_PHONE)) ? "111111" : "000000";
        type(login, R.id.Et_Code, wrong);
        // Cleared first, so the check below proves the failed login did not set it.
        App.isLogin = false;
        tap(login, R.id.UserLogin);
        assertNull(shadowOf(login).getNextStartedActivity());
        // The expected message is fetched by repeating the login call with the same phone and
        // wrong code.
        assertEquals(ApiService.getLoginApi().doLogin(HEAD_PHONE, wrong).blockingFirst().getMsg(), toast());
        assertFalse(App.isLogin);
    }

    @Test
    public void unreachableServerShowsErrorAndStaysLoggedOut() {
        LoginActivity login = open();
        String err = login.getString(R.string.err_http);
        type(login, R.id.Et_Phone, HEAD_PHONE);
        type(login, R.id.Et_Code, "123456");
        App.isLogin = false;
        serverDown();
        tap(login, R.id.Tv_GetCode);
        assertEquals(err, toast());
        // The login toast has the same text as the code toast, so the toast count proves a new one
        // was shown.
        int shown = ShadowToast.shownToastCount();
        tap(login, R.id.UserLogin);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(err, toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(App.isLogin);
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = open();
        tap(login, R.id.Tv_GetCode);
        assertEquals("手机号不能为空", toast());
        // No code is recorded for an empty phone, showing that no code request was sent.
        assertNull(server.codeFor(""));
        type(login, R.id.Et_Phone, HEAD_PHONE);
        tap(login, R.id.UserLogin);
        assertEquals("手机号和验证码都不能为空", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
