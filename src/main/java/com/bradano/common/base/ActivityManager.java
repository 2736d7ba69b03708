/*
 * Keeps a process-wide list of open activities in opening order, plus the page currently resumed.
 * BaseAppActivity adds each page in onCreate and removes it in onDestroy, while the resume and
 * pause hooks feed appInForeground. finishAllActivity and pushActivityTop finish pages and drop
 * them from the list.
 */
package com.bradano.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理：记录打开的页面，可全部关闭或回到某一页；并记录当前前台页面
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final List<Activity> activitys = new ArrayList<>();
    /** 当前处于 resumed 状态的页面，无则为 null */
    private Activity resumedActivity;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so each activity appears at most once.
        if (!activitys.contains(activity)) {
            activitys.add(activity);
        }
    }

    public void RemoveActivity(Activity activity) {
        activitys.remove(activity);
    }

    public List<Activity> getActivitys() {
        return activitys;
    }

    /** 关闭全部页面 */
    public void finishAllActivity() {
        // The loop iterates a copy so the list can change meanwhile; pages already finishing are
        // not finished again.
        for (Activity activity : new ArrayList<>(activitys)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared at once, without waiting for each page's onDestroy.
        activitys.clear();
    }

    /** 退出：关闭全部页面 */
    public void exit() {
        finishAllActivity();
    }

    /** 关闭 cls 之上的所有页面，回到 cls；栈中没有 cls 时不做处理 */
    public void pushActivityTop(Class<?> cls) {
        int index = -1;
        // The search runs from the top, so the newest instance of cls is the one kept. Example:
        // for [A, B, C, B, D] with cls B, index is 3 and only D is closed.
        for (int i = activitys.size() - 1; i >= 0; i--) {
            if (activitys.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        // The sublist view is copied because removing from activitys while iterating the view
        // would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activitys.subList(index + 1, activitys.size()))) {
            activity.finish();
            activitys.remove(activity);
        }
    }

    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    public void onActivityPaused(Activity activity) {
        // This clears only when the pausing page is the recorded one, so a late pause from an
        // older page does not wipe out a newer resumed page.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    /** 应用是否在前台 */
    public boolean appInForeground() {
        return resumedActivity != null;
    }
}
