/*
 * Shows a deals tile to guest users on the home dashboard and sends any tap on it to the
 * registration landing screen. onActivityCreated wires the container and button to the shared
 * onClick, picks the tile background and starts observing the activity-scoped AnalyticViewModel.
 * onStart tells the dashboard that the deals section has data. The observer keeps the latest
 * analytics model whose section name matches "DEALS", ignoring case, and onClick reads that
 * model's section position for the carousel click event.
 */
package com.ralnotra.homedashboard.fragment.guestuser

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.fragment.McdHomeBaseFragment
import com.ralnotra.homedashboard.model.AnalyticsModel
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.viewmodel.AnalyticViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView

class HomeDealsGuestUserFragment : McdHomeBaseFragment(), View.OnClickListener {

    private var dealsContainer: RelativeLayout? = null
    /**
     * Latest deals-section analytics model. It stays null until the observer delivers a match, and
     * while it is null onClick skips the page and carousel tracking.
     */
    private var analyticsModel: AnalyticsModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.home_deals_guest_user, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view is null only when there is no fragment view; then the whole setup block is skipped
        // and dealsContainer stays null.
        view?.let { currentView ->
            val titleTextView = currentView.findViewById<McDTextView>(R.id.homeScreenNoDealsDealTitleTextView)
            initSectionTitle(titleTextView, null, null)
            dealsContainer = currentView.findViewById(R.id.homeScreenNoDealsDealContainerLayout)
            val viewDealsButton = currentView.findViewById<McDTextView>(R.id.homeScreenNoDealsDealsViewDealsButton)
            dealsContainer?.setOnClickListener(this)
            viewDealsButton.setOnClickListener(this)
            initSectionButton(viewDealsButton)
            viewDealsButton.setText(R.string.home_deal_tile_button_text)
            // The container takes clicks, so screen readers announce it as the header and sub
            // header joined by one space.
            val dealsAccessibilityText: String = with(requireContext()) { this.getString(R.string.home_deals_guest_user_header) } + " " + with(requireContext()) { this.getString(R.string.home_deals_guest_user_sub_header) }
            dealsContainer?.contentDescription = dealsAccessibilityText
        }
        // A background is set only when the container was found; the feature check chooses between
        // the two guest deal drawables.
        if (dealsContainer != null) {
            if (AppCoreUtils.isNewIconsForStaticTeaserEnabled()) {
                dealsContainer?.background = resources.getDrawable(R.drawable.deal_logged_out_de)
            } else {
                dealsContainer?.background = resources.getDrawable(R.drawable.deal_logged_out)
            }
        }
        initUiViewModelObservers()
    }

    override fun onStart() {
        super.onStart()
        // Tell the dashboard that the deals section is ready
        val mBundle = Bundle()
        mBundle.putString("Name", "DEALS")
        HomeDashboardHelper.sendNotification("SECTION_DATA_RECEIVED", mBundle)
    }

    private fun initUiViewModelObservers() {
        val analyticViewModel = ViewModelProviders.of(requireActivity()).get(AnalyticViewModel::class.java)
        // The ViewModel is scoped to the activity, so models for other sections also arrive here
        // and are ignored. Observing with viewLifecycleOwner ends the subscription when the view
        // is destroyed.
        analyticViewModel.analyticsLiveData.observe(viewLifecycleOwner, Observer<AnalyticsModel?> { analyticsModel: AnalyticsModel? ->
            if (analyticsModel != null && analyticsModel.sectionName.equals("DEALS", ignoreCase = true)) {
                this.analyticsModel = analyticsModel
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The whole tile and its button take the same path.
            R.id.homeScreenNoDealsDealContainerLayout, R.id.homeScreenNoDealsDealsViewDealsButton -> {
                val mBundle = Intent()
                // Records deals as the post-login destination and raises the deals and home login
                // flags before the registration landing screen is launched with the
                // NAVIGATION_FROM_HOME extra.
                DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.DEALS)
                AppCoreConstants.setDealsLoginFlag(true)
                AppCoreConstants.setHomeLoginFlag(true)
                mBundle.putExtra("NAVIGATION_FROM_HOME", true)
                DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", mBundle, requireActivity(), -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
                AnalyticsHelper.getInstance().setContentData(null, "Deals > Logged Out", null, "View All Deals")
                // If a deals model was received, its sectionPosition fills the position argument
                // of the carousel click event.
                analyticsModel?.let {
                    AnalyticsHelper.getInstance().trackPageName("Home", "Home")
                    AnalyticsHelper.getInstance().trackCarouselClick("View All Deals", "Tile Click", it.sectionPosition, 0, "Global > Navigation", "428")
                }
            }
        }
    }

    /**
     * Gives the deals header string as this section's name for accessibility.
     */
    override fun getAccessibilitySectionName(): String {
        return getString(R.string.deals_header)
    }
}
