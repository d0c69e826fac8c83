/*
 * Order tracking web page built on McDWebFragment. newInstance stores the URL and flags in the
 * arguments; the single shouldHideCross value sets both the hide-cross and back-button flags, and
 * the arch icon flag is always false. After the view is created the host activity's toolbar is
 * captured and its icon hidden. When the delivery module allows it, a get help link is shown;
 * tapping it opens a configured help page and hides the link.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.os.Bundle
import android.view.View

import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDToolBarView

class TrackOrderWebFragment : McDWebFragment() {

    /**
     * Assigned in onViewCreated; calling showGetHelpLink or onResume's toolbar call before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var toolBar: McDToolBarView

    companion object {
        @JvmStatic
        fun newInstance(url: String?, shouldHideCross: Boolean): TrackOrderWebFragment {
            val fragment = TrackOrderWebFragment()
            val bundle = Bundle()
            bundle.putString("URL", url)
            bundle.putBoolean("should_hide_cross", shouldHideCross)
            bundle.putBoolean("show_icon_arch_us", false)
            bundle.putBoolean("should_show_back_button", shouldHideCross)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null activity fails the !! check and a host that is not McDBaseActivity throws
        // ClassCastException.
        toolBar = (activity as McDBaseActivity?)!!.mcdToolBar
        toolBar.setToolbarIconVisibility(false)
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().shouldShowGetHelpLink()) {
            showGetHelpLink(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar icon is hidden again on every resume, not only when the view is first
        // created.
        toolBar.setToolbarIconVisibility(false)
    }

    fun showGetHelpLink(show: Boolean) {
        toolBar.setGetHelpLinkVisibility(show)
        if (show) {
            // The !! throws if the help URL key has no value. The cast leaves navigation skipped
            // only for a null activity, while a host of another type throws ClassCastException.
            toolBar.setGetHelpLinkListener { v: View ->
                val fragment = McDWebFragment.newInstanceWithBackButton(AppConfigurationManager.getInstance().getStringForKey("ordering.delivery.oneAppDelivery.showHelpOrderTrackerWebPage.helpURL")!!, false, false, false)
                toolBar.setGetHelpLinkVisibility(false)
                (activity as McDBaseActivityExtended?)?.navigateToFragmentWithPopOverAnimation(fragment, "TRACK_ORDER_FRAGMENT")
            }
        }
    }
}
