/*
 * Lazily created singleton holding a Stack of open activities. BaseActivity pushes each activity
 * in onCreate and removes it in onDestroy. finishActivity() pops and finishes the top one;
 * finishAllActivity() does so until the stack is empty.
 */
package com.pelririo.teacher.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 管理打开的页面：BaseActivity 创建时入栈，销毁时出栈。
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    //关闭最上面的页面
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // Popped before finish(), so the later removeActivity() from onDestroy finds nothing
            // and changes nothing.
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    //关闭所有页面
    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    //退出应用：关闭所有页面
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
