/*
 * Lists restaurants for the user to pick from and reacts to what happens after a pick, using a
 * view model that belongs to the hosting IDAtCODQRCodeActivity. onCreateView inflates the binding
 * and takes that shared view model. onViewCreated then styles the views and registers the LiveData
 * observers, and only after that hands the fragment arguments to the view model, so the observers
 * are in place before the view model acts on them. A store tap records the restaurant in the view
 * model and then, depending on a server flag, either asks the view model to add to the deal stack
 * or sends the activity straight to navigateToArchPass. Deal-stack errors arrive through observers
 * and open a DealStackErrorBottomDialog, whose buttons call back into this fragment.
 */
package com.ralnotra.offer.restaurantpicker.view.fragment

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.R
import com.ralnotra.offer.activity.IDAtCODQRCodeActivity
import com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType
import com.ralnotra.offer.fragment.DealStackErrorBottomDialog
import com.ralnotra.offer.presenter.BottomSheetClickListener
import com.ralnotra.offer.restaurantpicker.view.adapter.RestaurantFilterListAdapter
import com.ralnotra.offer.restaurantpicker.viewmodel.IdAtCODRestaurantPickerViewModel
import com.ralnotra.offer.util.RestaurantFilterSelectStoreClick

/**
 * The fragment is the click target for both the adapter's store rows and the error half sheet,
 * because it passes itself as `this` to RestaurantFilterListAdapter and to
 * DealStackErrorBottomDialog.
 */
class IdAtCODRestaurantPickerFragment : McDBaseFragment(), RestaurantFilterSelectStoreClick, BottomSheetClickListener {

    companion object {
        val TAG: String = IdAtCODRestaurantPickerFragment::class.java.simpleName
    }

    /**
     * Not created here: onCreateView takes the instance held by IDAtCODQRCodeActivity, so the
     * fragment and the activity share one state. Hosting this fragment in any other activity
     * throws ClassCastException at that cast.
     */
    private lateinit var restaurantPickerViewModel: IdAtCODRestaurantPickerViewModel
    private lateinit var restaurantLocationFilterBinding: FragmentRestaurantLocationFilterBinding
    private lateinit var restaurantFilterListAdapter: RestaurantFilterListAdapter
    private lateinit var storeListHeaderTypeface: Typeface
    private lateinit var notificationMessageTypeface: Typeface
    private lateinit var recyclerViewList: RecyclerView
    /**
     * Read once in initView from the server configuration, then checked on every store tap to
     * choose between adding to the deal stack and navigating directly.
     */
    private var multipleOffersEnabled = false
    /**
     * Stays null unless the arguments carry DEAL_DETAIL_TYPE. Any value other than TYPE_DEAL, null
     * included, makes the alert title and sub-title use the reward wording instead of the deal
     * wording.
     */
    private var offerRewardBonusType: OfferRewardBonusViewModelType? = null
    /**
     * Assigned in initView before any reader runs. performAnalyticsForNotificationEvent may later
     * overwrite it with a single-line copy, which leaves the text already shown on screen
     * unchanged.
     */
    private lateinit var errorMessage: String


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root to the container itself.
        restaurantLocationFilterBinding = FragmentRestaurantLocationFilterBinding.inflate(inflater, container, false)!!
        storeListHeaderTypeface = Typeface.createFromAsset(context?.assets, getString(R.string.mcd_font_speedee_bold_path))
        notificationMessageTypeface = Typeface.createFromAsset(ApplicationContext.getAppContext().assets,
                ApplicationContext.getAppContext().getString(R.string.mcd_font_speedee_regular_path))
        restaurantPickerViewModel = (activity as IDAtCODQRCodeActivity).restaurantLocationFilterViewModel
        return restaurantLocationFilterBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()

        // requireArguments throws IllegalStateException if the fragment was created without a
        // bundle. If the key is present but holds null, the nullable cast leaves
        // offerRewardBonusType null.
        if (requireArguments().containsKey("DEAL_DETAIL_TYPE")) {
            offerRewardBonusType = requireArguments()["DEAL_DETAIL_TYPE"] as OfferRewardBonusViewModelType?
        }

        val bundle = requireArguments()
        // The whole bundle, DEAL_DETAIL_TYPE included, is handed to the view model, and only after
        // initObservers has run.
        restaurantPickerViewModel.setArguments(bundle)
    }

    private fun initView() {
        setUpTextStyleAndTheme()
        errorMessage = getString(R.string.store_filter_selection_warning)
        multipleOffersEnabled = AppCoreUtils.isServerConfigEnableMultipleOffers()
        // Prefixing the description with WARNING lets accessibility services announce the severity
        // along with the message.
        restaurantLocationFilterBinding.headerLayout!!.contentDescription = "WARNING $errorMessage"
        restaurantLocationFilterBinding.restaurantPickerInAppNotificationText!!.text = errorMessage
        restaurantLocationFilterBinding.restaurantPickerInAppNotificationText!!.typeface = notificationMessageTypeface
        restaurantLocationFilterBinding.restaurantPickerSelectLocationHeader!!.typeface = storeListHeaderTypeface
        // The binding holds the list as restaurantList.
        recyclerViewList = restaurantLocationFilterBinding.restaurantList!!
        recyclerViewList.layoutManager = LinearLayoutManager(context)
        // Tells RecyclerView that adapter changes never change the size of the RecyclerView
        // itself, so swapping lists does not trigger a relayout of its parent.
        recyclerViewList.setHasFixedSize(true)
    }

    private fun initObservers() {
        restaurantPickerViewModel.restaurantList.observe(viewLifecycleOwner, Observer {
            showStoreFilterList(it)
        })

        // The generic error and the exception stream both lead to the same generic notification,
        // and their payloads are ignored.
        restaurantPickerViewModel.genericError.observe(viewLifecycleOwner, Observer {
            handleException()
        })

        restaurantPickerViewModel.exceptionData.observe(viewLifecycleOwner, Observer {
            handleException()
        })

        restaurantPickerViewModel.locationError.observe(viewLifecycleOwner, Observer {
            showLocationError()
        })

        restaurantPickerViewModel.networkError.observe(viewLifecycleOwner, Observer { errorResponse ->
            AppDialogUtilsExtended.stopActivityIndicator()
            // The warning appears only when valueIfNotHandled yields true. A null or false result
            // just stops the activity indicator.
            val shouldReAdd = errorResponse.valueIfNotHandled

            if (shouldReAdd != null && shouldReAdd) {
                (activity as? BaseActivity)?.showErrorNotification(getString(R.string.error_no_network_connectivity), false, true, AlertType.WARNING)
            }
        })

        restaurantPickerViewModel.dealStack.observe(viewLifecycleOwner, Observer {
            // postValue delivers false to isShowLoader on the main thread later, not at once. On
            // this path the observer does nothing else.
            restaurantPickerViewModel.isShowLoader.postValue(false)
        })

        restaurantPickerViewModel.duplicateTypeError.observe(viewLifecycleOwner, Observer {
            // The last argument reaches the dialog and comes back as offerBucketMaxLimitError in
            // onSheetPrimaryClick and in the half-sheet analytics. Duplicate errors pass false and
            // max-limit errors pass true.
            showBottomSheetAlert(
                    R.drawable.deals_alert_half_sheet,
                    R.string.duplicate_type_tittle,
                    R.string.duplicate_type_sub_tittle,
                    false)
        })

        restaurantPickerViewModel.maxLimitError.observe(viewLifecycleOwner, Observer {
            showBottomSheetAlert(
                    R.drawable.deals_alert_half_sheet,
                    R.string.max_limit_type_tittle,
                    R.string.max_limit_type_sub_tittle,
                    true)
        })

        restaurantPickerViewModel.dealStackException.observe(viewLifecycleOwner, Observer { mcdException ->
            restaurantPickerViewModel.isShowLoader.postValue(false)
            // Unlike the other alerts, this one uses a fixed title and sub-title and the
            // error_alert image, so getAlertTitle and getAlertSubTitle take their plain getString
            // branches.
            val title = R.string.offer_details_delivery_error_text
            val subTitle = R.string.deal_stack_exception
            showBottomSheetAlert(R.drawable.error_alert, title, subTitle, false)
            // The exception is also reported to performance analytics together with its localized
            // middleware message.
            PerfAnalyticsInteractor.getInstance().reportException(mcdException, McDMiddlewareError.getLocalizedMessage(mcdException))
        })
    }

    private fun setUpTextStyleAndTheme() {
        // The one-argument setTextAppearance(int) exists only from API 23 (M). Older devices need
        // the deprecated form that takes a Context, which here comes from
        // FacebookSdk.getApplicationContext().
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            restaurantLocationFilterBinding.restaurantPickerInAppNotificationText!!
                    .setTextAppearance(FacebookSdk.getApplicationContext(), com.ralnotra.mcdcoreapp.R.style.Theme_McD_Text_Regular)
            restaurantLocationFilterBinding.restaurantPickerSelectLocationHeader!!
                    .setTextAppearance(FacebookSdk.getApplicationContext(), com.ralnotra.mcdcoreapp.R.style.Theme_McD_Store_Selection_Header)
        } else {
            restaurantLocationFilterBinding.restaurantPickerSelectLocationHeader!!.setTextAppearance(com.ralnotra.mcdcoreapp.R.style.Theme_McD_Store_Selection_Header)
            restaurantLocationFilterBinding.restaurantPickerInAppNotificationText!!.setTextAppearance(com.ralnotra.mcdcoreapp.R.style.Theme_McD_Text_Regular)
        }
        // The header, overlay and icon are given the warning look at runtime, matching the WARNING
        // prefix set on the header's content description.
        restaurantLocationFilterBinding.headerLayout!!.setBackgroundResource(com.ralnotra.mcdcoreapp.R.drawable.border_alert_warning)
        restaurantLocationFilterBinding.overlayView!!.setBackgroundResource(com.ralnotra.mcdcoreapp.R.drawable.border_alert_line_warning)
        restaurantLocationFilterBinding.closeIcon!!.setImageResource(com.ralnotra.mcdcoreapp.R.drawable.ic_alert_warning)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each return to this screen is tracked as another page view.
        performAnalyticsForRestaurantFilter()
    }

    override fun onResume() {
        super.onResume()

        (activity as? McDBaseActivity)?.showBottomNavigation(false)
        (activity as? BaseActivity)?.hideToolBar()

        performAnalyticsForNotificationEvent()
        restaurantPickerViewModel.restaurantList.observe(viewLifecycleOwner, Observer {
            showStoreFilterList(it)
        })
    }

    private fun showStoreFilterList(mRestaurantList: List<Restaurant>) {
        // A new adapter is built for each emitted list instead of updating the existing one, so
        // the list scroll position starts at the top again.
        restaurantFilterListAdapter = RestaurantFilterListAdapter(mRestaurantList, this, requireContext())
        recyclerViewList.adapter = restaurantFilterListAdapter
    }

    override fun onSelectStoreClick(restaurant: Restaurant) {
        // Uses value= rather than postValue, so the selection is already stored when
        // addToDealStack or the activity's navigation reads it a few lines later. This setter must
        // run on the main thread.
        restaurantPickerViewModel.currentSelectedRestaurant.value = restaurant

        (activity as? IDAtCODQRCodeActivity)?.showActivityIndicator(true, getString(R.string.loading))
        // When the server flag is on, the activity's pending-selection flag is cleared and the
        // view model adds to the deal stack. Its outcome then comes back through the dealStack,
        // error and exception observers.
        if (multipleOffersEnabled) {
            (activity as IDAtCODQRCodeActivity).apply {
                this.isRestaurantSelectionPending = false
            }
            restaurantPickerViewModel.addToDealStack()
        } else {
            (activity as? IDAtCODQRCodeActivity)?.navigateToArchPass()
        }
    }

    private fun performAnalyticsForRestaurantFilter() {
        val pageType = "Restaurant Locator > List"
        val pageName = "Restaurant Locator > Nearby Restaurants List"
        val frameworkPageType = "Global > Restaurant"
        AnalyticsHelper.getExistingInstance().trackView(pageName, pageType, frameworkPageType, "113")
    }

    private fun performAnalyticsForNotificationEvent() {
        // Line separators become spaces so the alert is sent as one line. For example, "Select a
        // store\nto continue" is sent as "Select a store to continue". The result is stored back
        // in errorMessage, so later resumes find nothing left to replace.
        if (errorMessage.contains(System.getProperty("line.separator")))
            errorMessage = errorMessage.replace(System.getProperty("line.separator"), " ")
        AnalyticsHelper.getExistingInstance().setDataLayerValue("page.pageName", "Restaurant Locator > Nearby Restaurants List")
        AnalyticsHelper.getExistingInstance().setDataLayerValue("page.pageType", "Restaurant Locator > List")
        AnalyticsHelper.getInstance().setPageContext("Restaurant Locator > Nearby Restaurants List", null)
        AnalyticsHelper.getInstance().trackPageAlert("100001", errorMessage, "Other")
    }

    override fun onSheetSecondaryClick(offerBucketMaxLimitError: Boolean) {
        // The secondary sheet button does nothing here except write a debug log line.
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun onSheetPrimaryClick(offerBucketMaxLimitError: Boolean) {
        // Analytics is sent first, then the view model is told that navigation is happening, and
        // only then does the activity navigate.
        restaurantPickerViewModel.handleAnalyticsForHalfSheetCTA(offerBucketMaxLimitError, "Go to Arch Pass", "Offers > Deal Control", "1050")

        restaurantPickerViewModel.updateArchPassNavigation(true)
        (activity as? IDAtCODQRCodeActivity)?.navigateToArchPass()
    }

    private fun showBottomSheetAlert(image: Int, tittle: Int, subTittle: Int, offerBucketMaxLimitError: Boolean) {
        // Stops any spinner started by onSelectStoreClick so it does not stay over the dialog.
        AppDialogUtilsExtended.stopActivityIndicator()
        val tittleText = getAlertTitle(tittle)
        val subTittleText = getAlertSubTitle(subTittle)

        // A new dialog is built for each alert and can be dismissed by tapping outside it. The
        // half-sheet analytics on the last line runs even when no context is available and no
        // dialog is shown.
        context?.let {
            val cashierDialog = DealStackErrorBottomDialog(requireContext(), image, tittleText, subTittleText, this, offerBucketMaxLimitError, false)
            cashierDialog.setCanceledOnTouchOutside(true)
            if (!cashierDialog.isShowing) {
                cashierDialog.show()
            }
        }
        restaurantPickerViewModel.handleHalfSheetViewAnalytics(offerBucketMaxLimitError)
    }

    private fun getAlertSubTitle(subTittle: Int): String {
        val subTitleText: String
        if (subTittle == R.string.duplicate_type_sub_tittle) {
            // The duplicate sub-title format receives the same deal or reward label twice, once
            // for each placeholder.
            subTitleText = if (offerRewardBonusType == OfferRewardBonusViewModelType.TYPE_DEAL) {
                getString(subTittle, getString(R.string.deal_arch_pass), getString(R.string.deal_arch_pass))
            } else {
                getString(subTittle, getString(R.string.reward_arch_pass), getString(R.string.reward_arch_pass))
            }
        } else if (subTittle == R.string.max_limit_type_sub_tittle) {
            // Worked case: with TYPE_DEAL and isSingleMaxDealLimit true, the result is the
            // redeem_one_deal_at_a_time text followed by an empty second part. With the flag
            // false, it is the sub-title formatted with loyalty_no_data_deals, followed by the
            // navigation_arch_pass text.
            val subTitleOnePart =
                    if (offerRewardBonusType == OfferRewardBonusViewModelType.TYPE_DEAL) {
                        if (isSingleMaxDealLimit()) {
                            getString(R.string.redeem_one_deal_at_a_time)
                        } else {
                            getString(subTittle, getString(R.string.loyalty_no_data_deals))
                        }
                    } else {
                        getString(subTittle, getString(R.string.loyalty_no_data_card_rewards))
                    }
            // The second part depends only on the flag and not on the offer type, so reward alerts
            // also lose the navigation text when the single-limit flag is set.
            val subTitleTwoPart = if (isSingleMaxDealLimit()) {
                ""
            } else {
                getString(R.string.navigation_arch_pass)
            }

            subTitleText = "$subTitleOnePart$subTitleTwoPart"
        } else {
            // Any other id, such as deal_stack_exception, is used as a plain string without format
            // arguments.
            subTitleText = getString(subTittle)
        }
        return subTitleText
    }

    private fun getAlertTitle(tittle: Int): String {
        // Mirrors getAlertSubTitle: the deal or reward label fills the title placeholder, and a
        // deal under the single-limit flag gets the fixed deal_already_added title instead.
        val tittleText: String = if (tittle == R.string.duplicate_type_tittle) {
            if (offerRewardBonusType == OfferRewardBonusViewModelType.TYPE_DEAL) {
                getString(tittle, getString(R.string.deal_arch_pass))
            } else {
                getString(tittle, getString(R.string.reward_arch_pass))
            }
        } else if (tittle == R.string.max_limit_type_tittle) {
            if (offerRewardBonusType == OfferRewardBonusViewModelType.TYPE_DEAL) {
                if (isSingleMaxDealLimit()) {
                    getString(R.string.deal_already_added)
                } else {
                    getString(tittle, getString(R.string.loyalty_no_data_deals))
                }
            } else {
                getString(tittle, getString(R.string.loyalty_no_data_card_rewards))
            }
        } else {
            getString(tittle)
        }
        return tittleText
    }

    private fun isSingleMaxDealLimit(): Boolean {
        // Reads the configuration on every call with no caching, so one alert can query it up to
        // twice, once for the title and once for the sub-title.
        return AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.isSingleMaxDealLimit")
    }

    private fun handleException() {
        AppDialogUtilsExtended.stopActivityIndicator()

        // The activity check keeps getString from running while the fragment is detached, since
        // getString would then throw.
        if (activity != null) {
            (activity as? BaseActivity)
                    ?.showErrorNotification(getString(R.string.generic_error_msg), false, true, AlertType.WARNING)
        }
    }

    private fun showLocationError() {
        AppDialogUtilsExtended.stopActivityIndicator()
        // The two strings are joined with no separator between them, so any spacing has to come
        // from the resources themselves.
        val message = getString(R.string.location_not_enabled_for_pass) + getString(R.string.navigation_arch_pass)
        if (activity != null) {
            // Tapping the notification opens the device location settings
            (activity as? BaseActivity)?.showLocationErrorNotification(message, {
                (activity as? BaseActivity)?.startSettingsActivityForLocationServices(50)
            }, AlertType.INFO)
        }
    }
}
