/*
 * Hosts the main screen: a ViewPager of home, course, phone and user fragments tied to a TabLayout
 * with custom tab views, and the status bar color changes with the tab. Selecting the third tab
 * also asks for contact permission, opens the system phone picker, and starts the dialer for the
 * picked number. When the picker returns, the activity posts a sticky EventMsg of type 10086, and
 * its own subscriber jumps back to the last tab in previousItem. During setup it also asks the
 * presenter for version info, and resultCheckVersion may start an in-app update. EventBus delivery
 * only happens between onStart and onStop.
 */
package com.pelririo.teacher;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelririo.teacher.contents.Contents;
import com.pelririo.teacher.base.BaseMvpActivity;
import com.pelririo.teacher.base.TabVpAdapter;
import com.pelririo.teacher.contents.EventMsg;
import com.pelririo.teacher.contents.MsgBean;
import com.pelririo.teacher.module.course.fragment.CourseFragment;
import com.pelririo.teacher.module.home.fragment.HomeFragment;
import com.pelririo.teacher.module.login.model.CodeResultBean;
import com.pelririo.teacher.module.phonelist.PhoneFragment;
import com.pelririo.teacher.module.user.bean.VersionBean;
import com.pelririo.teacher.module.user.fragment.UserFragment;
import com.pelririo.teacher.module.user.presenter.UserPresenter;
import com.pelririo.teacher.module.user.view.UserView;
import com.pelririo.teacher.util.AppManager;
import com.pelririo.teacher.util.CommonUtils;
import com.pelririo.teacher.util.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.UpdateAppUtils;

/**
 * The presenter field comes from BaseMvpActivity. UserView callbacks arrive in the result methods
 * near the end, and only resultCheckVersion acts on its result.
 */
public class MainActivity extends BaseMvpActivity<UserPresenter> implements UserView {


    /**
     * Status bar colors by tab position: firstColor for 0, secondColor (white) for 1, fourthColor
     * for 3. Position 2 sets no color and keeps the previous one.
     */
    private int firstColor = Color.parseColor("#518EF7");
    private int secondColor = Color.parseColor("#ffffff");
    private int fourthColor = Color.parseColor("#52A8FA");
    /**
     * Reassigned on each setBar call on API 21 and above; not read anywhere else in this class.
     */
    private View decorView;

    @BindView(R.id.home_vp)
    ViewPager homeVp;
    @BindView(R.id.home_tab)
    TabLayout homeTab;
    private TabVpAdapter tabAdapter;
    private List<Fragment> fragmentList;

    /**
     * Builds and attaches a UserPresenter only when null is passed; a non-null argument is not
     * stored by this method.
     */
    @Override
    public void setPresenter(UserPresenter presenter) {
        if (presenter == null) {
            this.presenter = new UserPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {

        // Matches tab 0, which starts selected.
        setBar(firstColor);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must run before the adapter is built, because the adapter and the loop below both read
        // fragmentList.
        addFragment();
        tabAdapter = new TabVpAdapter(this, getSupportFragmentManager(), fragmentList);
        homeVp.setAdapter(tabAdapter);
        // With four pages, a limit of 4 keeps every fragment alive, so switching tabs does not
        // recreate them.
        homeVp.setOffscreenPageLimit(4);

        homeTab.setupWithViewPager(homeVp);
        // The selection listener is added only after this loop, so the first tab, selected by
        // default, has its icon and label marked selected by hand here.
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tab = homeTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabAdapter.getCustomView(i));
                if (i == 0) {
                    ImageView imageView = tab.getCustomView().findViewById(R.id.tab_iv);
                    imageView.setSelected(true);
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
                    textView.setSelected(true);
                }
            }
        }


        // Tab positions follow the order in addFragment: 0 home, 1 course, 2 phone, 3 user.
        homeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ImageView imageView = tab.getCustomView().findViewById(R.id.tab_iv);
                imageView.setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setSelected(true);
                homeVp.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {

                    setBar(firstColor);
                    QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                }
                if (tab.getPosition() == 1) {

                    setBar(secondColor);
                    QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                }
                if (tab.getPosition() == 3) {
                    setBar(fourthColor);
                    QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);

                }
                // Tab 2 is only a trigger for the contact picker and is not recorded. The onEvent
                // handler later returns the pager to previousItem.
                if (tab.getPosition() == 2) {

                    openPhoneList();

                } else {
                    // Remembers the last real tab, so the return from the phone flow lands where
                    // the user was.
                    previousItem = tab.getPosition();

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView imageView = tab.getCustomView().findViewById(R.id.tab_iv);
                imageView.setSelected(false);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The reply arrives in resultCheckVersion.
        presenter.getVersion("乐享校长APP版本(Android)");

    }

    /**
     * Below API 21 this does nothing. Above it, the layout flags draw content under the status
     * bar, and the color is applied to the window.
     */
    private void setBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(color);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The subscriber is registered only while the activity is visible. Sticky events posted
        // while it is stopped are delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 10086 comes from onActivityResult and returns the pager from the phone tab to
     * previousItem. Because the event is sticky, it still arrives if the activity was unregistered
     * when the event was posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        if (event.getTYPE() == 10086) {
            homeVp.setCurrentItem(previousItem);

        }
    }


    /**
     * Index of the last tab selected other than 2. It starts at 0.
     */
    private int previousItem;

    /**
     * Asks for READ_CONTACTS through Acp. If granted, it opens the picker; if denied, it only
     * shows a toast and the pager stays on tab 2.
     */
    private void openPhoneList() {
        Acp.getInstance(this)
                .request(new AcpOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.READ_CONTACTS)

                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                intentToContact();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.showShort(MainActivity.this, "请求权限失败,请手动开启！");
                            }
                        });
    }

    /**
     * Request code 100 is matched in onActivityResult. The type limits the picker to phone-number
     * entries.
     */
    private void intentToContact() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for 100 whether the user picked or cancelled. With null data nothing is
        // dialed, but both events below are still posted.
        if (requestCode == 100) {
            String contactId;
            String phoneNumber;
            ContentResolver resolver = getContentResolver();
            if (data != null) {
                Uri uri = data.getData();
                Cursor cursor = managedQuery(uri, null, null, null, null);
                cursor.moveToFirst();
                contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                // The filter keeps only rows whose contact id matches and whose row _ID equals the
                // picked URI's last path segment. This narrows the result to the single number the
                // user chose rather than all of that contact's numbers.
                Cursor phonesCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId + " AND " + ContactsContract.CommonDataKinds.Phone._ID + " = ?", new String[]{uri.getLastPathSegment()}, null);
                // Each matching row starts an ACTION_DIAL intent, which opens the dialer with the
                // number filled in but does not place the call.
                while (phonesCursor.moveToNext()) {
                    //获取联系人号码
                    phoneNumber = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);
                }
                phonesCursor.close();
            }
            EventBus.getDefault().postSticky(new EventMsg(10086));
            // Not sticky, so only subscribers registered at this moment receive this type 1234
            // event with an empty string.
            EventBus.getDefault().post(new EventMsg(1234, ""));
        }
    }

    /**
     * Runs on every resume, including the return from the picker. If granted, nothing happens; if
     * denied, a toast is shown each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Acp.getInstance(this)
                .request(new AcpOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)

                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {

                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.showShort(MainActivity.this, "请求权限失败,请手动开启！");
                            }
                        });

    }

    /**
     * List order fixes the tab positions that initView's listener switches on.
     */
    private void addFragment() {
        fragmentList = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);
        CourseFragment courseFragment = new CourseFragment();
        fragmentList.add(courseFragment);
        PhoneFragment phoneFragment = new PhoneFragment();
        fragmentList.add(phoneFragment);
        UserFragment userFragment = new UserFragment();
        fragmentList.add(userFragment);
    }

    /**
     * Errors, login codes and phone-change results are ignored on this screen.
     */
    @Override
    public void requestErrResult(String err) {

    }

    @Override
    public void resultLoginCode(CodeResultBean result) {

    }

    @Override
    public void resultChangeOneResult(MsgBean msgBean) {

    }

    @Override
    public void resultChangeTwoResult(MsgBean msgBean) {

    }

    /**
     * A null bean shows a network error toast. An update starts only when flg is 1, the installed
     * versionName differs from the server's, and CommonUtils.compareVersion(local, server) returns
     * true.
     */
    @Override
    public void resultCheckVersion(VersionBean versionBean) {

        if (versionBean != null) {
            if (versionBean.getFlg() == 1) {
                String version = "";
                PackageManager packageManager = getPackageManager();

                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    version = packageInfo.versionName;
                    if (!version.equals(versionBean.getData().getVersion())) {
                        if (CommonUtils.compareVersion(version, versionBean.getData().getVersion())) {
                            // A value of 1 makes the update forced; any other value makes it
                            // optional.
                            int forceUpdate = versionBean.getData().getFroceUpdate();
                            // The APK path joins Contents.IMAGE_URL, the fixed segment
                            // "app/demo//" and the server's download URL.
                            UpdateAppUtils.from(this)
                                    .checkBy(UpdateAppUtils.CHECK_BY_VERSION_NAME)//更新检测方式
                                    .isForce(forceUpdate == 1)//设置是否强制更新
                                    .serverVersionName(versionBean.getData().getVersion())//服务器上的应用版本号
                                    .apkPath(Contents.IMAGE_URL + "app/demo//" + versionBean.getData().getDownloadUrl())
                                    .update();
                        }

                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // A missing package only logs the trace, so no update check happens.
                    e.printStackTrace();
                }
            }
        } else {

            ToastUtils.showShort(this, getResources().getString(R.string.err_http));
        }


    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds. It starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime;

    /**
     * The first press shows a toast and stores the time, and a second press within 2000 ms exits.
     * For example, presses at 10,000 and 11,500 ms are 1500 ms apart, so the second one exits.
     * Back is always consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showLong(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // Finishes every activity tracked by AppManager before asking it to exit the app.
                AppManager.getAppManager().finishAllActivity();
                AppManager.getAppManager().AppExit(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
