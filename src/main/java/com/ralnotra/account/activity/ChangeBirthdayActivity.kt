package com.ralnotra.account.activity

import android.os.Bundle
import com.ralnotra.account.R
import com.ralnotra.account.fragment.ChangeDOBFragment
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity

/**
 * Hosts the birthday screen when it is opened on its own ("CHANGE_BIRTHDAY_ACTIVITY", from the
 * loyalty bonuses). A saved birthday finishes it with RESULT_OK, which its callers announce.
 */
class ChangeBirthdayActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(ChangeDOBFragment.newInstance("LOYALTY"), null, "ChangeDOBFragment", 0, 0, 0, 0)
        }
        showCloseButton()
        showBottomNavigation(false)
    }

    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        McDLog.debug("ChangeBirthdayActivity", "Un-used Method")
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_change_birthday
    }

    override fun getFragmentContainerId(): Int {
        return R.id.change_birthday_container
    }

    override fun getNavigationActivity(): String {
        return "CHANGE_BIRTHDAY"
    }
}
