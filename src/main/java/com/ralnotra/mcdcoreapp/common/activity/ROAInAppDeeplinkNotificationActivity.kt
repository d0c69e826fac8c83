package com.ralnotra.mcdcoreapp.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * Opened by the notification of a ready-on-arrival order: hands the notification's extras
 * (eventName, checkInCode, POD_STORE, ...) to the launcher, which routes to the order, and closes.
 */
class ROAInAppDeeplinkNotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = Intent(this, DataSourceHelper.getActivityFactory().getActivityClass("SPLASH"))
        intent.extras?.let { next.putExtras(it) }
        next.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(next)
        finish()
    }
}
