/*
 * Robolectric tests of the main screen, run with the head logged in and its permissions granted.
 * The tests check the four tabs and their fragments, the update dialog raised at start, exiting
 * with two back presses, and the contacts tab. That tab starts a phone pick, dials the picked
 * number and returns to the tab shown before. Contacts is registered under the contacts authority
 * and answers the app's queries from an in-memory SQLite table.
 */
package com.pelririo.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pelririo.teacher.api.ApiService;
import com.pelririo.teacher.module.course.fragment.CourseFragment;
import com.pelririo.teacher.module.home.fragment.HomeFragment;
import com.pelririo.teacher.module.phonelist.PhoneFragment;
import com.pelririo.teacher.module.user.fragment.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    @Before
    public void loggedIn() {
        // Granted before any screen is launched, so permission checks in the activity and its
        // pages find the permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        loginAsHead();
    }

    private static TabLayout tabs(Activity main) {
        return main.findViewById(R.id.home_tab);
    }

    private static int page(Activity main) {
        return ((ViewPager) main.findViewById(R.id.home_vp)).getCurrentItem();
    }

    /**
     * Selects the tab in code, then runs the looper so that work posted by the selection has
     * finished before the caller asserts.
     */
    private static void select(Activity main, int tab) {
        tabs(main).getTabAt(tab).select();
        idle();
    }

    @Test
    public void fourTabsAndUpdateOfferedAtStart() {
        MainActivity main = launch(MainActivity.class);
        String[] titles = {"首页", "课程表", "通讯录", "我的"};
        Class<?>[] pages = {HomeFragment.class, CourseFragment.class, PhoneFragment.class, UserFragment.class};
        ViewPager pager = main.findViewById(R.id.home_vp);
        assertEquals(4, tabs(main).getTabCount());
        for (int i = 0; i < 4; i++) {
            TextView title = tabs(main).getTabAt(i).getCustomView().findViewById(R.id.tab_tv);
            assertEquals(titles[i], title.getText().toString());
            // isAdded only holds if getItem returns the fragment already attached to the pager; a
            // freshly constructed fragment would fail the check.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isAdded());
        }
        assertEquals(0, pager.getCurrentItem());
        select(main, 3);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs(main).getTabAt(3).getCustomView().findViewById(R.id.tab_tv).isSelected());
        assertFalse(tabs(main).getTabAt(0).getCustomView().findViewById(R.id.tab_tv).isSelected());

        // The update dialog must already be showing after launch; its title is compared with the
        // newest version that the same API returns for this app name.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        String newest = ApiService.getUserApi().getVersion("乐享校长APP版本(Android)")
                .blockingFirst().getData().getVersion();
        assertEquals("发现新版本 " + newest, shadowOf(update).getTitle().toString());
    }

    @Test
    public void backOnceWarnsBackTwiceExits() {
        MainActivity main = launch(MainActivity.class);
        // onKeyDown is called directly; the first press only warns with a toast, and the second
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** The phone rows of the contacts provider: the picked row, then the rows that MainActivity asks for. */
    public static class Contacts extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Uses the same column names as the phone data kind, so the app's projections and
            // selections work against this table unchanged.
            db.execSQL("CREATE TABLE data (" + Phone._ID + " INTEGER PRIMARY KEY, " + Phone.CONTACT_ID + " INTEGER, " + Phone.NUMBER + " TEXT)");
            // 联系人 7 的号码在第 21 行；另有一个 id 为 21 的联系人
            db.execSQL("INSERT INTO data VALUES (21, 7, '13912345678'), (30, 21, '13700000000')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.equals(Phone.CONTENT_URI)) {
                // Queries on the phone content URI run the app's own projection, selection and
                // arguments.
                return db.query("data", projection, selection, args, null, null, sort);
            }
            // Any other URI is looked up by its last path segment as a row id. A URI ending in 21
            // therefore finds row 21, number 13912345678, rather than contact 21's number
            // 13700000000, which is how the dial check tells a row lookup from a contact lookup.
            return db.query("data", projection, Phone._ID + " = ?", new String[]{uri.getLastPathSegment()}, null, null, sort);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsTabPicksDialsAndReturnsToPreviousTab() {
        // Registered before launch so the app's contact queries reach this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity main = launch(MainActivity.class);
        // Showing tab 3 first makes it the tab to return to once the contacts tab's pick is done.
        select(main, 3);
        select(main, 2);
        // Selecting the contacts tab starts a pick of phone entries rather than just showing a
        // page.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(Phone.CONTENT_TYPE, pick.getType());

        // Returns data row 21 as the picked item; in the provider that row belongs to contact 7.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, 21)));
        idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
        assertEquals(3, page(main));

        select(main, 1);
        select(main, 2);
        // A cancelled pick with no data must start nothing and still go back to the previous tab,
        // here tab 1.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, page(main));
    }
}
