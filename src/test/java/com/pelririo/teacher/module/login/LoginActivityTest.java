package com.pelririo.teacher.module.login;

import android.widget.EditText;
import android.widget.TextView;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.MainActivity;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.module.login.activity.LoginActivity;
import com.pelririo.teacher.util.SharedPreferencesUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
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
        assertTrue(((TextView) login.findViewById(R.id.Tv_GetCode)).getText().toString().endsWith("秒后再发送"));
        type(login, R.id.Et_Code, server.codeFor(HEAD_PHONE));
        tap(login, R.id.UserLogin);
        follow(login, MainActivity.class);
        assertEquals(HEAD_PHONE, SharedPreferencesUtil.getInstance().getString("phone", ""));
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        LoginActivity login = open();
        type(login, R.id.Et_Phone, HEAD_PHONE);
        tap(login, R.id.Tv_GetCode);
        String wrong = "000000".equals(server.codeFor(HEAD_PHONE)) ? "111111" : "000000";
        type(login, R.id.Et_Code, wrong);
        tap(login, R.id.UserLogin);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(ApiService.getLoginApi().doLogin(HEAD_PHONE, wrong).blockingFirst().getMsg(), toast());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = open();
        tap(login, R.id.Tv_GetCode);
        assertEquals("手机号不能为空", toast());
        assertNull(server.codeFor(""));
        type(login, R.id.Et_Phone, HEAD_PHONE);
        tap(login, R.id.UserLogin);
        assertEquals("手机号和验证码都不能为空", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
