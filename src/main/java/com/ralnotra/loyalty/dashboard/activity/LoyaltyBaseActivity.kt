package com.ralnotra.loyalty.dashboard.activity

import android.content.Intent
import android.os.Bundle
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity

abstract class LoyaltyBaseActivity : McDBaseActivity() {

    open fun setEndResultAndExit() {
        val data = Intent()
        // The cancelled result still carries TAG_BUNDLE_DATA, set explicitly to null, so callers
        // find the key present.
        data.putExtra("TAG_BUNDLE_DATA", null as Bundle?)
        setResult(RESULT_CANCELED, data)
        finish()
    }

    /** The screen shows a code to scan: it is lit at full brightness while it is in front. */
    open fun setScreenBrightness() {
        val attributes = window.attributes
        attributes.screenBrightness = android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        window.attributes = attributes
    }

    /** The screen's brightness follows the device's setting again. */
    open fun resetScreenBrightness() {
        val attributes = window.attributes
        attributes.screenBrightness = android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        window.attributes = attributes
    }
}
