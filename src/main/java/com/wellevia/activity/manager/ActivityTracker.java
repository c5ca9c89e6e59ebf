/*
 * Lifecycle callback that keeps only the latest resumed activity, through a weak reference so the
 * tracker never keeps it alive.
 */
package com.wellevia.activity.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity last resumed. The app registers it with
 * Application.registerActivityLifecycleCallbacks.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Null until the first resume, and again after the current activity is destroyed.
     */
    private WeakReference<Activity> current;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        // Can also be null when the activity has been garbage-collected without a destroy
        // callback.
        return current == null ? null : current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume replaces the last one, so after switching from A to B this is B.
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying an activity other than the current one leaves the reference in place.
        if (getCurrentActivity() == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
