package com.example.test.andlang.util;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

/**
 * Activity栈管理：BaseLangActivity创建时入栈、销毁时出栈；页面跳转和退出都走这里
 */
public class ActivityUtil {

    private static ActivityUtil instance;

    private Stack<Activity> activityStack = new Stack<>();

    private ActivityUtil() {
    }

    public static synchronized ActivityUtil getInstance() {
        if (instance == null) {
            instance = new ActivityUtil();
        }
        return instance;
    }

    /**
     * 入栈
     */
    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 出栈(不关闭)
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public int getActivitySize() {
        return activityStack.size();
    }

    /**
     * 栈顶的Activity，栈为空时返回null
     */
    public Activity getLastActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 栈顶是否为该类的Activity
     */
    public boolean isTopActivity(Class<?> cls) {
        Activity last = getLastActivity();
        return last != null && last.getClass().equals(cls);
    }

    public void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void start(Activity activity, Intent intent, int enterAnim, int exitAnim) {
        activity.startActivity(intent);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public void startResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 关闭页面
     */
    public void exit(Activity activity) {
        removeActivity(activity);
        activity.finish();
    }

    /**
     * 带结果关闭页面
     */
    public void exitResult(Activity activity, Intent intent, int resultCode) {
        activity.setResult(resultCode, intent);
        exit(activity);
    }

    /**
     * 关闭栈里所有该类的Activity
     */
    public void exitActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                exit(activity);
            }
        }
    }

    /**
     * 关闭栈顶的Activity
     */
    public void exitTopActivity() {
        Activity last = getLastActivity();
        if (last != null) {
            exit(last);
        }
    }

    /**
     * 回到栈里的cls页面，关闭它上面的所有页面；栈里没有时打开一个新的cls页面并关闭其他页面
     */
    public void exitToActivity(Activity activity, Class<?> cls) {
        int index = -1;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            activity.startActivity(new Intent(activity, cls));
        }
        for (int i = activityStack.size() - 1; i > index; i--) {
            exit(activityStack.get(i));
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            exit(activityStack.get(i));
        }
    }
}
