package com.ralnotra.mcdcoreapp.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities of the app, so that any part of it can tell whether the app is
 * in the foreground (at least one activity started) or in the background.
 */
class McDActivityCallBacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) {
            startedActivities--
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        @Volatile
        private var startedActivities = 0

        @JvmStatic
        fun isAppInForeground(): Boolean {
            return startedActivities > 0
        }

        @JvmStatic
        fun isAppInBackground(): Boolean {
            return startedActivities == 0
        }
    }
}
