/*
 * Shows one screen of a loyalty tutorial, chosen by the base class's screenIndex. onCreateView
 * runs in a fixed order: it takes the base class's rootView, binds the views, reads the arguments,
 * builds the presenter, and then asks the presenter to load the screen. The setDataFor…Screen and
 * setButtonData overrides are the contract's view callbacks, and several of them report back
 * through presenter.onScreenDisplayed, so the presenter must already exist when they run. Clicks
 * are routed by each view's tag back to the presenter.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.core.content.res.ResourcesCompat

import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.LoyaltyTutorialFTUContract
import com.ralnotra.loyalty.dashboard.presenter.LoyaltyFTUPresenterImpl
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDAppCompatTextView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.TypefaceCache

open class LoyaltyTutorialFTUFragment : LoyaltyTutorialBaseFragment(), LoyaltyTutorialFTUContract.LoyaltyFTUView, View.OnClickListener {

    private lateinit var mNextToTitleText: McDAppCompatTextView
    private lateinit var mDiscoverySubtitle: McDAppCompatTextView
    private lateinit var mTakeTour: McDTextView
    private lateinit var mTitleText: McDAppCompatTextView
    private lateinit var mAddPointsFromReceipt: McDTextView
    var title: String? = null
    var subtitle: String? = null
    lateinit var discoverDealsImage: ImageView
    lateinit var loggedOutImage: ImageView
    lateinit var presenter: LoyaltyTutorialFTUContract.LoyaltyFTUPresenter
    lateinit var loginOrCreateContainer: LinearLayout
    var fromAboutPage = false


    /**
     * The layout depends on the log-missed-visit flag and on screenIndex. With the flag on, index
     * 2 gets the log-missed-visit layout and index 3 the third-screen layout. With it off, index 2
     * gets the third-screen layout. In both cases index 0 maps to the second-screen layout and
     * every other index, such as 1, falls back to the first-screen layout.
     */
    override fun getLayout(): Int {
       return if (LoyaltyDashboardHelper.isLogMissedVisitFeatureKeyEnabled())
            getLogMissedVisitTutorialLayout()
        else getNonLogMissedVisitTutorialLayout()
    }

    override fun setDataForFirstScreen() {
        mTitleText.text = title
        // The accessibility string is built from the text just assigned, so it follows the title
        // value, which may be null.
        mTitleText.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(mTitleText.text)
        mNextToTitleText.text = subtitle
        presenter.onScreenDisplayed(screenIndex)
    }

    override fun setDataForThirdScreen() {
        mAddPointsFromReceipt.setOnClickListener(this)
        // This tag must match the first branch of onClick, which compares tags case-insensitively.
        mAddPointsFromReceipt.tag = "addPointsFromReceipt"
        mAddPointsFromReceipt.contentDescription =
            getString(R.string.log_missed_visit) + " " + getString(R.string.acs_button)
    }

    /**
     * Index 0 gets the log-in id and a white background. Every other index gets the got_it_bg
     * background, and only index 1 also gets the create-account id. The container's visibility is
     * recomputed from the login state on every call, and the button is added even while the
     * container is GONE.
     */
    override fun setButtonData(text: String, action: String, index: Int) {
        val button: TextView = getMcdView(text, action)
        // Index 0 is the log-in button, index 1 the create-account button
        if (index == 0) {
            button.id = R.id.loyaltyLoggedOutTutorialLogInButton
            button.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
        } else {
            if (index == 1) {
                button.id = R.id.loyaltyLoggedOutTutorialCreateAccountButton
            }
            button.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.got_it_bg, null))
        }
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
            loginOrCreateContainer.visibility = View.GONE
        } else {
            loginOrCreateContainer.visibility = View.VISIBLE
        }
        loginOrCreateContainer.addView(button)
    }

    private fun extractBundle() {
        // Missing keys leave title and subtitle null; note the key is "subTitle" with a capital T.
        if (arguments != null) {
            title = arguments?.getString("title")
            subtitle = arguments?.getString("subTitle")
        }
        // The presenter is created only after initializeView, and it must exist before
        // onCreateView calls loadScreen.
        presenter = LoyaltyFTUPresenterImpl(this, loyaltyFlow)
    }

    override fun setDataForFourthScreen() {
        mTitleText.text = title
        mNextToTitleText.text = subtitle
        // The "Got it" button appears only when the screen was opened from the about page by a
        // logged-in user; otherwise it is removed from the layout.
        if (fromAboutPage && DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
            mTakeTour.setOnClickListener(this)
            mTakeTour.setText(getString(R.string.loyalty_got_it))
            mTakeTour.tag = "gotit"
            mTakeTour.visibility = View.VISIBLE
        } else {
            mTakeTour.visibility = View.GONE
        }
        presenter.onScreenDisplayed(screenIndex)
    }

    override fun setDataForSecondScreen() {
        // Unlike the other screens, this one puts the subtitle in the discovery subheading, shows
        // the deals image, and hides the logged-out image, the tour button and the regular
        // subheading.
        mTitleText.text = title
        mDiscoverySubtitle.text = subtitle
        hideShowView(loggedOutImage, false)
        hideShowView(mDiscoverySubtitle, true)
        hideShowView(mTakeTour, false)
        hideShowView(mNextToTitleText, false)
        hideShowView(discoverDealsImage, true)
        presenter.onScreenDisplayed(screenIndex)
    }

    private fun getLogMissedVisitTutorialLayout(): Int {
        return when (screenIndex) {
            0 -> R.layout.loyalty_tutorial_ftu_second_screen
            2 -> R.layout.loyalty_log_missed_visit_onboarding_tutorial
            3 -> R.layout.loyalty_tutorial_ftu_third_screen
            else -> {
                R.layout.loyalty_tutorial_ftu_first_screen
            }
        }
    }

    /**
     * The weight of 1.0 gives each added button an equal share of the container along its
     * orientation. The text is looked up by resource name, and the action becomes the tag that
     * onClick compares with "register" and "signin".
     */
    private fun getMcdView(text: String, action: String): McDTextView {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1.0f)
        params.gravity = Gravity.CENTER
        val button = McDTextView(getHostContext())
        button.text = AppCoreUtils.getStringResourceByName(text)
        button.tag = action
        button.layoutParams = params
        button.gravity = Gravity.CENTER
        button.setOnClickListener(this)
        button.isAllCaps = false
        // Below API 23 only the Context overload of setTextAppearance exists, so the fragment's
        // context is passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            button.setTextAppearance(context, R.style.Theme_McD_Loyalty_Text_Button_Large)
        else
            button.setTextAppearance(R.style.Theme_McD_Loyalty_Text_Button_Large)

        // The typeface is set after the text appearance, so it replaces any typeface the style
        // supplies.
        button.typeface =
            TypefaceCache.getInstance().getTypeface(requireContext().assets, getString(R.string.mcd_font_speedee_regular))
        return button
    }

    private fun getNonLogMissedVisitTutorialLayout(): Int {
        return when (screenIndex) {
            0 -> R.layout.loyalty_tutorial_ftu_second_screen
            2 -> R.layout.loyalty_tutorial_ftu_third_screen
            else -> R.layout.loyalty_tutorial_ftu_first_screen
        }
    }

    /**
     * GONE removes the view from layout entirely. Shown views other than images are made
     * focusable, including in touch mode.
     */
    private fun hideShowView(view: View, isShow: Boolean) {
        if (isShow) {
            view.visibility = View.VISIBLE
            if (view !is ImageView) {
                view.isFocusable = true
                view.isFocusableInTouchMode = true
            }
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * A view with a null tag becomes the string "null", and tags matching no branch do nothing.
     * "gotit" goes to onGotItClicked instead of handleAction.
     */
    override fun onClick(view: View) {
        when {
            view.tag.toString()
                .equals("addPointsFromReceipt", ignoreCase = true) -> {
                presenter.handleAction(screenIndex, "addPointsFromReceipt")
            }
            view.tag.toString()
                .equals("register", ignoreCase = true) -> {
                presenter.handleAction(screenIndex, "register")
            }
            view.tag.toString()
                .equals("signin", ignoreCase = true) -> {
                presenter.handleAction(screenIndex, "signin")
            }
            view.tag.toString()
                .equals("gotit", ignoreCase = true) -> {
                presenter.onGotItClicked()
            }
        }
    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        // rootView is read only after the base onCreateView has run.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = rootView
        initializeView(view)
        extractBundle()
        presenter.loadScreen(screenIndex)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here lets the presenter drop the view once the fragment's view is destroyed.
        presenter.detachView()
    }

    private fun initializeView(view: View) {
        mTakeTour = view.findViewById(R.id.loyaltyLoggedOutTutorialTakeTheTourButton)
        loggedOutImage = view.findViewById(R.id.loyaltyLoggedOutTutorialImage)
        discoverDealsImage = view.findViewById(R.id.loyaltyLoggedOutTutorialDiscoverDealsImage)
        mTitleText = view.findViewById(R.id.loyaltyLoggedOutTutorialHeading)
        mNextToTitleText = view.findViewById(R.id.loyaltyLoggedOutTutorialSubHeading)
        mDiscoverySubtitle= view.findViewById(R.id.loyaltyLoggedOutTutorialScreenTwoSubHeading)
        loginOrCreateContainer = view.findViewById(R.id.loyaltyLoggedOutTutorialLogInOrCreateButton)
        if (arguments != null)
            // getBoolean returns false when the key is absent.
            fromAboutPage = arguments!!.getBoolean("FROM_ABOUT_PAGE")
        mAddPointsFromReceipt = view.findViewById(R.id.loyaltyLoggedOutTutorialAddPointsFromReceiptButton)
    }

    companion object {

        @JvmStatic
        fun newInstance(): LoyaltyTutorialFTUFragment {
            return LoyaltyTutorialFTUFragment()
        }
    }
}
