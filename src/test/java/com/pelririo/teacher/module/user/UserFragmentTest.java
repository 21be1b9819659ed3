/*
 * Checks the user tab of MainActivity (tab index 3). The first test covers the user's name and
 * phone, the version label, the cache size and clearing the cache. The second covers the version
 * check with and without a network, and the third the about screen. openMe grants permissions,
 * puts two files of known size in the cache directories, logs in and opens the tab, all before
 * each test. resetGlide drops the Glide instance that openMe built, so none carries into the next
 * test.
 */
package com.pelririo.teacher.module.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;
import com.pelririo.teacher.AppTestCase;
import com.pelririo.teacher.MainActivity;
import com.pelririo.teacher.R;
import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.app.App;
import com.pelririo.teacher.module.user.activity.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserFragmentTest extends AppTestCase {

    /**
     * Activity launched in openMe with the user tab already selected; every assertion reads views
     * from it.
     */
    private MainActivity main;

    @Before
    public void openMe() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow before launch, so checks made while the activity
        // starts already see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // 头像不写磁盘缓存，缓存目录里只有下面这两个文件
        Glide.init(app, new GlideBuilder().setDiskCache(new DiskCacheAdapter.Factory()));
        // 2048 plus the 1024 bytes below make 3072 bytes, which the screen must show as "3.0KB".
        write(new File(app.getCacheDir(), "a.tmp"), 2048);
        write(new File(app.getExternalCacheDir(), "b.tmp"), 1024);
        loginAsHead();
        main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        idle();
    }

    @After
    public void resetGlide() {
        Glide.tearDown();
    }

    /**
     * Writes size zero bytes and closes the stream through try-with-resources; an existing file is
     * overwritten.
     */
    private static void write(File file, int size) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUserAndVersionAndClearsCache() {
        // The expected name comes from App.userBean as loginAsHead left it, not from a fixed
        // string.
        assertEquals(App.userBean.getName(), text(R.id.tv_name));
        assertEquals(HEAD_PHONE, text(R.id.tv_phone));
        assertEquals("当前版本 1.0", text(R.id.tv_version));
        assertEquals("3.0KB", text(R.id.tv_cash));
        tap(main, R.id.ll_cash);
        // After the tap both the label and the two directories must be empty, so clearing has to
        // reach the external cache directory too.
        assertEquals("0K", text(R.id.tv_cash));
        assertEquals(0, main.getCacheDir().list().length);
        assertEquals(0, main.getExternalCacheDir().list().length);
    }

    @Test
    public void checkVersionOffersNewerOneOrSaysOffline() {
        // A dialog is already present right after launch; it is dismissed so the one opened by the
        // tap can be told apart with assertNotSame.
        AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
        atStart.dismiss();
        tap(main, R.id.ll_version);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(atStart, offer);
        assertTrue(offer.isShowing());
        // The expected version comes from calling the API directly with the same app key, so the
        // test follows whatever version it returns.
        String newest = ApiService.getUserApi().getVersion("乐享校长APP版本(Android)").blockingFirst().getData().getVersion();
        assertEquals("发现新版本 " + newest, shadowOf(offer).getTitle().toString());
        offer.dismiss();

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the tap fail its connectivity check instead of calling the API.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(main, R.id.ll_version);
        assertEquals("网络未连接,请检查网络", toast());
        // The latest dialog is still the dismissed offer, so this fails only if a new dialog was
        // shown.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aboutOpensAboutScreen() {
        tap(main, R.id.ll_my);
        AboutActivity about = follow(main, AboutActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
    }
}
