/*
 * Tests the two-step phone change. Step one confirms the current phone with its code, and step two
 * sets a new phone with that phone's code; afterwards App.userBean, the saved phone and a phone
 * login on the server all give the new number, and both step screens finish. Further tests refuse
 * empty fields and wrong codes without changing anything. Because every test uses the same server,
 * phoneBack sets the head's phone back after each test.
 */
package com.pelririo.teacher.module.user;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.module.user.activity.ChangePhoneActivity;
import com.pelririo.teacher.module.user.activity.ChangePhoneTwoActivity;
import com.pelririo.teacher.module.user.activity.UserSettingActivity;
import com.pelririo.teacher.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangePhoneActivityTest extends AppTestCase {
    /**
     * The number step two switches to; phoneBack switches back after each test.
     */
    private static final String NEW_PHONE = "13800000099";

    @Before
    public void login() {
        // Saves the current phone, so the test can check it is replaced, or kept when a change
        // fails.
        loginAsHead();
        SharedPreferencesUtil.getInstance().putString("phone", HEAD_PHONE);
    }

    /** The stand-in is shared by all tests: the head gets the phone back. */
    @After
    public void phoneBack() {
        // Asks for a fresh code for HEAD_PHONE, then calls changePhoneTwo with it and the user id;
        // this runs after every test, whether or not the phone was changed.
        ApiService.getLoginApi().getCode(HEAD_PHONE).blockingFirst();
        ApiService.getUserApi().changePhoneTwo(HEAD_PHONE, server.codeFor(HEAD_PHONE), "" + App.userBean.getId()).blockingFirst();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String wrong(String code) {
        // Any code but the real one: 000000, unless that is the real code, in which case 111111.
        return "000000".equals(code) ? "111111" : "000000";
    }

    /**
     * Fills the old phone and its real code, taps next and returns the second step screen that
     * must open.
     */
    private ChangePhoneTwoActivity stepOne(ChangePhoneActivity one) {
        type(one, R.id.et_name, HEAD_PHONE);
        tap(one, R.id.Tv_GetCode);
        type(one, R.id.et_code, server.codeFor(HEAD_PHONE));
        tap(one, R.id.btn_next);
        return follow(one, ChangePhoneTwoActivity.class);
    }

    @Test
    public void oldPhoneThenNewPhoneChangesTheLoginPhone() {
        UserSettingActivity settings = launch(UserSettingActivity.class);
        tap(settings, R.id.ll_user_phone);
        ChangePhoneActivity one = follow(settings, ChangePhoneActivity.class);
        ChangePhoneTwoActivity two = stepOne(one);

        type(two, R.id.et_name, NEW_PHONE);
        tap(two, R.id.Tv_GetCode);
        type(two, R.id.et_code, server.codeFor(NEW_PHONE));
        tap(two, R.id.btn_next);
        assertEquals(NEW_PHONE, App.userBean.getPhone());
        assertEquals(NEW_PHONE, SharedPreferencesUtil.getInstance().getString("phone", ""));
        // The server must now log in by the new number.
        assertEquals(NEW_PHONE, ApiService.getLoginApi().doPhoneLogin(NEW_PHONE).blockingFirst().getData().getPhone());
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());
        // Only the two step screens close; the settings screen stays open.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        ChangePhoneActivity one = launch(ChangePhoneActivity.class);
        tap(one, R.id.Tv_GetCode);
        assertEquals("手机号不能为空", toast());
        // No countdown means no code was requested for the empty phone.
        assertFalse(((TextView) one.findViewById(R.id.Tv_GetCode)).getText().toString().endsWith("秒后再发送"));
        type(one, R.id.et_name, HEAD_PHONE);
        tap(one, R.id.btn_next);
        assertEquals("手机号和验证码都不能为空", toast());
        assertNull(shadowOf(one).getNextStartedActivity());

        ChangePhoneTwoActivity two = launch(ChangePhoneTwoActivity.class);
        type(two, R.id.et_code, "123456");
        tap(two, R.id.btn_next);
        assertEquals("手机号和验证码都不能为空", toast());
        // Step two with an empty phone must leave the user's phone unchanged and the screen open.
        assertEquals(HEAD_PHONE, App.userBean.getPhone());
        assertFalse(two.isFinishing());
    }

    @Test
    public void wrongCodesAreRefused() {
        ChangePhoneActivity one = launch(ChangePhoneActivity.class);
        type(one, R.id.et_name, HEAD_PHONE);
        tap(one, R.id.Tv_GetCode);
        type(one, R.id.et_code, wrong(server.codeFor(HEAD_PHONE)));
        tap(one, R.id.btn_next);
        // A wrong code in step one must not open step two; the same screen is then reused with the
        // real code.
        assertNull(shadowOf(one).getNextStartedActivity());

        ChangePhoneTwoActivity two = stepOne(one);
        type(two, R.id.et_name, NEW_PHONE);
        tap(two, R.id.Tv_GetCode);
        String sent = toast();
        String code = wrong(server.codeFor(NEW_PHONE));
        type(two, R.id.et_code, code);
        tap(two, R.id.btn_next);
        // 服务器给的原因（验证码错误不会改动什么）
        String reason = ApiService.getUserApi().changePhoneTwo(NEW_PHONE, code, "" + App.userBean.getId()).blockingFirst().getMsg();
        // The reason must differ from the code-sent toast, so the next check sees a new message.
        assertTrue(!reason.equals(sent));
        assertEquals(reason, toast());
        // The rejected change must leave both the user's phone and the saved phone as before.
        assertEquals(HEAD_PHONE, App.userBean.getPhone());
        assertEquals(HEAD_PHONE, SharedPreferencesUtil.getInstance().getString("phone", ""));
        assertFalse(two.isFinishing());
    }
}
