/*
 * Keeps a static reference to the application for app-wide Context access and tracks the most
 * recently created or resumed activity through lifecycle callbacks, so other code can reach the
 * foreground screen through getCurrentActivity.
 */
package com.milanix.shilixiaoyuanapp.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class SlxyApplication extends Application {

    /**
     * Set in onCreate; both static getters return null before then.
     */
    private static SlxyApplication slxyApplication;

    /**
     * Null once the tracked activity is destroyed, until another activity is created or resumed.
     */
    private Activity currentActivity;

    public static Context getContext() {
        return slxyApplication;
    }

    public static SlxyApplication getSlxyApplication() {
        return slxyApplication;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        slxyApplication = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the tracked one, so a background
                // activity finishing leaves the current one in place.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}
