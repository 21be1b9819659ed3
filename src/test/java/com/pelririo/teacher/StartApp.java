/*
 * Runs the app from its splash screen against a local backend server and reports on the screen
 * that the splash opens. start grants permissions and, if a phone number is given, stores it under
 * the "phone" preference key. It then polls the main looper until the splash starts an activity,
 * builds that activity and lets it run for about three seconds. Finally it prints the screen's
 * visible texts and the title of any alert dialog that is showing, and writes a PNG screenshot
 * under target/.
 */
package com.pelririo.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.pelririo.teacher.module.start.activity.SplashActivity;
import com.pelririo.teacher.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its users do, with Robolectric as the Android host and the backend stand-in on
 * 127.0.0.1: mvn -o test -Dtest=StartApp [-Dstart.phone=13800000001]. It grants the permissions the
 * app asks for, launches SplashActivity, runs the main looper until the next screen is up, prints
 * that screen's texts and saves a screenshot of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        // Set before the splash is built, so anything that reads server.url later gets this
        // server's port.
        System.setProperty("server.url", "http://127.0.0.1:" + server.port() + "/");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) {
            // Relies on the app's startup having already called init, because getInstance returns
            // whatever init last stored.
            SharedPreferencesUtil.getInstance().putString("phone", phone);
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 100 times at about 100 ms each, roughly ten seconds in all, and stops as
        // soon as the splash has started another activity.
        for (int i = 0; i < 100 && next == null; i++) {
            run(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("SplashActivity opened no screen");
        }
        // The next screen is built from the class named in the splash's intent and receives that
        // intent, so it sees the same extras.
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Three seconds of looper time let the screen's network replies and posted work arrive
        // before its texts are read.
        run(3000);
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
        }
        // Sized from the laid-out decor view; native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/start-" + shown.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        server.stop();
    }

    /** Runs the main looper for about {@code ms}, letting the app's network threads answer meanwhile. */
    private static void run(long ms) throws InterruptedException {
        // Each step sleeps 20 ms of real time so background threads can answer, then advances the
        // looper clock by 50 ms; ms of 3000 gives 60 steps and ms of 100 gives 2.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void printTexts(View view) {
        // Hidden or gone views and everything under them are skipped, so only visible, non-empty
        // text views print, in tree order and indented by two spaces.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
