/*
 * Hosts one web fragment in the layout's container. The page's address is looked up in the app
 * configuration when the activity is first created. Accessibility changes go to the view of every
 * fragment the activity holds.
 */
package com.ralnotra.readyonarrival.view.activity

import android.os.Bundle
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.order.R

/**
 * The ready-on-arrival help page: a web page whose address is the configuration value named by
 * the "keyForWebUrl" extra (e.g. "urls.roa_getHelpUrl").
 */
class GetHelpWebActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_get_help_web

    override fun getFragmentContainerId(): Int = R.id.get_help_web_container

    override fun getNavigationActivity(): String = "ROA_GET_HELP"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The extra holds a configuration key, not the address itself. This runs only on a
            // fresh start, because after a re-creation the fragment manager restores the fragment.
            val url = AppConfigurationManager.getInstance().getStringForKey(intent.getStringExtra("keyForWebUrl"))
            replaceFragmentWithoutAnimation(McDWebFragment.newInstanceWithUrl(url), null)
        }
    }

    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            // A fragment whose view has not been created yet is skipped.
            fragment.view?.importantForAccessibility = accessibilityImportance
        }
    }
}
