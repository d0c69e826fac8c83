/*
 * Shows the sweepstakes help screen, a retained AETSweepsHelpFragment in the same layout and
 * container as the sweeps screen, under a restyled toolbar. onCreate calls customizeToolbar after
 * super.onCreate and then adds the fragment. The toolbar turns black with a white title in a
 * custom font. It hides the center icon, separator, right icon, basket error and bottom
 * navigation. The back button becomes a close icon that finishes the activity.
 */
package com.ralnotra.app.aet.activities

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ralnotra.app.R
import com.ralnotra.app.aet.fragments.AETSweepsHelpFragment
import com.ralnotra.mcduikit.widget.CustomTypefaceSpan
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView

open class AETSweepsHelpActivity : McDBaseActivity() {
    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_aet_sweeps
    }

    override fun getFragmentContainerId(): Int {
        return R.id.sweepsFragment
    }

    override fun getNavigationActivity(): String {
        return "AET_SWEEPS_HELP_ACTIVITY"
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        val fragments: List<Fragment>? = supportFragmentManager.fragments
        if (fragments == null) return
        for (fragment in fragments) {
            // Only AETSweepsHelpFragment views that already exist are changed; other fragments
            // keep their accessibility setting.
            if (fragment != null && fragment.view != null && fragment is AETSweepsHelpFragment) {
                fragment.view!!.importantForAccessibility = importantForAccessibility
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate because it looks up toolbar views in the content layout; the
        // fragment is added only after the toolbar is set.
        customizeToolbar()
        replaceFragment(
            AppCoreUtils.setRetainInstance(AETSweepsHelpFragment()),
            null,
            0,
            0,
            0,
            0)
    }

    /**
     * Holds the activity so that a click on the close button finishes it.
     */
    internal class CloseClickListener(private val activity: AETSweepsHelpActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            activity.finish()
        }
    }

    fun customizeToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar)
        toolbar.setBackgroundColor(resources.getColor(R.color.mcd_black))

        // One variable is reused for the center icon and the separator, which are both just
        // hidden.
        var toolBarItem: View

        toolBarItem = findViewById(R.id.toolbarCenterImageIcon)

        toolBarItem.visibility = View.GONE

        toolBarItem = findViewById(R.id.separator)

        toolBarItem.visibility = View.GONE

        hideOnlyBasketError()

        hideToolBarRightIcon()

        val titleText: McDTextView = findViewById(R.id.toolbarTitleText)
        titleText.visibility = View.VISIBLE

        val textTypeface =
            Typeface.createFromAsset(assets, getString(
                R.string.mcd_font_speedee_regular_path))

        val helpText = SpannableString(getString(R.string.aet_sweeps_qr_help_nav_title))

        // The span covers the whole title, from 0 to its length, and INCLUSIVE_INCLUSIVE also
        // applies it to text later inserted at either end.
        helpText.setSpan(CustomTypefaceSpan("", textTypeface), 0, helpText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        titleText.text = helpText

        titleText.setTextColor(resources.getColor(R.color.white))
        titleText.textSize = 26f

        val backButton: ImageView = findViewById(R.id.mcdBackNavigationButton)
        // The back button is reused as a close control, with the close drawable, a matching
        // content description, a white tint and a listener that finishes the activity.
        backButton.setImageDrawable(resources.getDrawable(R.drawable.close))
        backButton.contentDescription = resources.getString(R.string.close)
        backButton.setColorFilter(resources.getColor(R.color.mcd_white))
        backButton.visibility = View.VISIBLE
        backButton.setOnClickListener(CloseClickListener(this))

        showBottomNavigation(false)
    }
}
