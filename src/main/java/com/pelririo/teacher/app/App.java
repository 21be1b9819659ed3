/*
 * Sets up process-wide state when the application starts. It stores the application context in a
 * static field, initialises the shared-preferences helper and creates the app folder on external
 * storage if it is missing. The public static fields act as globals that other classes read, for
 * example the current user whose school id the exam screen sends.
 */
package com.pelririo.teacher.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.StrictMode;

import com.pelririo.teacher.module.user.bean.UserBean;
import com.pelririo.teacher.util.LogUtils;
import com.pelririo.teacher.util.SharedPreferencesUtil;

import java.io.File;

public class App extends Application {

    private int mFinalCount = 0;

    public static boolean isLogin = false;//判断当前是否登录了用户
    /**
     * Resolved once when the class loads: the external storage root followed by a fixed folder
     * name.
     */
    public static String appDir = Environment.getExternalStorageDirectory().getPath()+ "/" +"乐享校长版";
    public static String rows = "6";
    public static Context AppContext;
    public static Typeface TEXT_TYPE;
    public static UserBean userBean;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.isShow = true;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        AppContext = getApplicationContext();
        initPrefs();
        initUMConfig();
        File file=new File(appDir);
        if(!file.exists()){
            // mkdir creates only the last path segment, so this relies on the storage root already
            // existing.
            file.mkdir();
        }
    }


    /**
     * 初始化SharedPreferences
     */
    protected void initPrefs() {
        // The file name is the package name plus "_preference", for example a.b gives
        // a.b_preference.
        SharedPreferencesUtil.init(this.getApplicationContext(),
                getPackageName() + "_preference", Context.MODE_MULTI_PROCESS);
    }

    private void initUMConfig() {

    }


}
