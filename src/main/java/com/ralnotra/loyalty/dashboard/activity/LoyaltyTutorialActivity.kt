package com.ralnotra.loyalty.dashboard.activity

import android.os.Bundle
import android.view.View
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.LoyaltyTutorialPresenter
import com.ralnotra.loyalty.dashboard.fragments.LoyaltyTutorialFTUFragment
import com.ralnotra.loyalty.dashboard.fragments.LoyaltyTutorialIntroFragment
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity

/**
 * The loyalty tutorial screen. The loyalty module starts it; it opens on the intro
 * (LoyaltyTutorialIntroFragment), whose "Take the tour" shows the tour's screens
 * (LoyaltyTutorialFTUFragment) one after the other, "Next" moving on. The intent's extras
 * ("FROM_ABOUT_PAGE") go to each screen.
 */
open class LoyaltyTutorialActivity : McDBaseActivity(), LoyaltyTutorialPresenter {

    private var screenIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenIndex = savedInstanceState?.getInt("tutorialScreenIndex", -1) ?: -1
        findViewById<View>(R.id.loyaltyTutorialNextButton).setOnClickListener {
            showTutorialScreen(screenIndex + 1, null)
        }
        // A tour screen restored after recreation gets its "Next" back as showTutorialScreen set it.
        if (screenIndex >= 0) {
            findViewById<View>(R.id.loyaltyTutorialNextButton).visibility =
                if (screenIndex < resources.getStringArray(R.array.loyalty_tutorial_titles).size - 1) View.VISIBLE else View.GONE
        }
        if (savedInstanceState == null) {
            val fragment = LoyaltyTutorialIntroFragment.newInstance()
            fragment.arguments = intent.extras ?: Bundle()
            replaceFragment(fragment, 0, 0, 0, 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tutorialScreenIndex", screenIndex)
    }

    override fun startTutorial() {
        screenIndex = -1
    }

    override fun showTutorialScreen(index: Int, bundle: Bundle?) {
        val titles = resources.getStringArray(R.array.loyalty_tutorial_titles)
        val subtitles = resources.getStringArray(R.array.loyalty_tutorial_subtitles)
        if (index >= titles.size) {
            finish()
            return
        }
        screenIndex = index
        val arguments = Bundle(intent.extras ?: Bundle())
        arguments.putInt("SCREEN_INDEX", index)
        arguments.putString("title", titles[index])
        arguments.putString("subTitle", subtitles[index])
        bundle?.let { arguments.putAll(it) }
        val fragment = LoyaltyTutorialFTUFragment.newInstance()
        fragment.arguments = arguments
        replaceFragment(fragment, 0, 0, 0, 0)
        // The last screen ends the tour with its own buttons.
        findViewById<View>(R.id.loyaltyTutorialNextButton).visibility =
            if (index < titles.size - 1) View.VISIBLE else View.GONE
    }

    override fun updateToolbar(showBack: Boolean, showClose: Boolean, titleResId: Int) {
        if (titleResId != -1) {
            title = getString(titleResId)
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_loyalty_tutorial

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "LOYALTY_TUTORIAL"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
