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
}
