/*
 * Process-wide registry of open activities, plus a static pointer to the current page.
 * BaseActivity adds itself on create, removes itself on destroy, and sets instance on create and
 * on resume.
 */
package com.milatec.frame.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的页面。instance 是当前页面（Activity 或 Fragment），请求的默认提示显示在它上面
 */
public class AppManager {

    public static Object instance;

    private static final AppManager manager = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /* 关闭并移除页面 */
    public void killActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /* 关闭某类的所有页面 */
    public void killActivity(Class<?> cls) {
        // Iterates over a copy because killActivity removes from the list. Only exact class
        // matches close; subclasses of cls stay open.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                killActivity(activity);
            }
        }
    }
}
