/*
 * Lets the user enter a delivery street address, pick one of the suggested places, add an optional
 * suite and business name, and continue to a place-details lookup. The fragment stores its host
 * activity in onAttach, inflates the binding in onCreateView, and does the rest of its setup in
 * onViewCreated. That setup fetches the activity-scoped view models, adds input filters and the
 * suggestion adapter, prefills the fields from a location card or saved data, and then registers
 * observers. Place results arrive through LiveData into handlePlacesResult, which shows or hides
 * the list and the error banner. A tapped row reaches onAddressClicked, which sets selectedPlace;
 * the Continue handler then uses that place's id. Three fields carry state between these steps:
 * selectedPlace, placeSelected and addressList.
 */
package com.ralnotra.oneappdelivery.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.delivery.R
import com.ralnotra.delivery.adapter.AddressListAdapter
import com.ralnotra.delivery.enums.DeliveryBreadCrumbMessageType
import com.ralnotra.delivery.enums.UpdateState
import com.ralnotra.delivery.model.LaunchLocationCardState
import com.ralnotra.delivery.model.McPlace
import com.ralnotra.delivery.util.AddressInputFilter
import com.ralnotra.delivery.util.DeliveryAnalyticsUtil
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.delivery.util.DeliveryScrollListener
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.oneappdelivery.activity.FlexUberAddressActivity
import com.ralnotra.oneappdelivery.adapter.FlexAddressListAdapter
import com.ralnotra.oneappdelivery.databinding.FlexAddressEntryBinding
import com.ralnotra.oneappdelivery.viewmodel.FlexAddressEntryViewModel
import com.ralnotra.oneappdelivery.viewmodel.FlexDeliveryStateVM
import com.ralnotra.oneappdelivery.viewmodel.FlexDeliveryVM

/**
 * Implements AddressListAdapterListener so that onAddressClicked can serve as the row callback; in
 * onViewCreated the adapter receives a lambda that forwards to that same method.
 */
class FlexAddressEntryFragment : McDBaseFragment(), AddressListAdapter.AddressListAdapterListener {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, which is why every view access happens in
     * onViewCreated or later.
     */
    private lateinit var binding: FlexAddressEntryBinding
    /**
     * This and the two other view model fields are fetched from the activity's ViewModelProvider
     * in onViewCreated, so their state is shared with the host activity and stays alive across
     * view recreation.
     */
    private lateinit var addressViewModel: FlexAddressEntryViewModel
    private lateinit var addressListAdapter: FlexAddressListAdapter
    private lateinit var deliveryStateViewModel: FlexDeliveryStateVM
    private lateinit var deliveryViewModel: FlexDeliveryVM
    /**
     * The place that Continue submits. It is set by a row tap or by one of the three initialize
     * methods; while it is null, Continue takes the nothing-found path instead of looking up
     * details.
     */
    private var selectedPlace: McPlace? = null
    /**
     * Starts true, so the first places result hides the list and turns the flag off. After that,
     * results may open the list until a tap sets the flag again. While it is true, the
     * empty-result error is also suppressed.
     */
    private var placeSelected = true
    /**
     * Set by casting the context in onAttach; a host of any other activity type throws
     * ClassCastException there.
     */
    private lateinit var uberAddressActivity: FlexUberAddressActivity
    /**
     * Copy of the last places result, read only by focusChangeListener; the adapter draws from the
     * view model's getPlaceList instead.
     */
    private var addressList: List<McPlace>? = null
    /**
     * Reopens the suggestion list when the street field regains focus, but only if earlier results
     * exist and the text is longer than two characters.
     */
    private val focusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus && !addressList.isNullOrEmpty() && checkAddressStreetMinLengthLimit()) {
                showAddressList(true)
            }
        }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden cross button takes no layout space.
     */
    fun showHideCrossBtn(show: Boolean, crossButton: AppCompatImageView) {
        crossButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The observers are tied to viewLifecycleOwner, so the view models and binding must already be
     * set; onViewCreated calls this last. LiveData hands each observer its current value once the
     * view is started, which applies the cross-button flags set earlier during prefill.
     */
    fun listenToObserver() {
        addressViewModel.getListMutableLiveData().observe(viewLifecycleOwner, Observer { places -> handlePlacesResult(places) })
        addressViewModel.getCrossVisibilitySuiteMutableLiveData().observe(viewLifecycleOwner, Observer { show -> showHideCrossBtn(show, binding.addressSuiteCrossBtn) })
        addressViewModel.getCrossVisibilityStreetMutableLiveData().observe(viewLifecycleOwner, Observer { show -> showHideCrossBtn(show, binding.addressCrossBtn) })
        addressViewModel.getCrossVisibilityBusinessMutableLiveData().observe(viewLifecycleOwner, Observer { show -> showHideCrossBtn(show, binding.addressBusinessCrossBtn) })
        // Any address the view model publishes overwrites whatever the user has typed in the
        // street field.
        addressViewModel.getAddress().observe(viewLifecycleOwner, Observer { address -> binding?.address?.setText(address) })
    }

    /**
     * Runs for every places emission: it stores the list, refreshes the toolbar icon, disables
     * Continue while no place is chosen, and then picks the error message and list visibility.
     */
    private fun handlePlacesResult(mcPlaces: List<McPlace>?) {
        notifyAddressDataChange(mcPlaces)
        setToolbar()
        if (!placeSelected) {
            enableDisableContinueBtn(false)
        }
        // An empty, non-null result counts as "not found" only while the user is typing (no place
        // chosen) and location services are on; a null result never shows this message.
        if (mcPlaces != null && mcPlaces.isEmpty() && !placeSelected && DeliveryHelper.isLocationServicesEnabled()) {
            showError(binding.address, binding.addressErrorView,
                getString(com.ralnotra.oneappdelivery.R.string.flex_delivery_not_find_address_try_again))
        }
        // This check and the previous one never both fire, because they need opposite
        // location-services states. With services off, any non-null result, even a full one, shows
        // the lookup-issue message.
        if (mcPlaces != null && !DeliveryHelper.isLocationServicesEnabled()) {
            showError(binding.address, binding.addressErrorView,
                getString(com.ralnotra.oneappdelivery.R.string.flex_delivery_having_issues_address_lookup))
        }
        // For example, typing "12 Main" (7 chars) with three results and no current selection
        // shows the list. With text "12", or with a null list, it goes to the else branch.
        if (mcPlaces != null && mcPlaces.isNotEmpty() && !placeSelected && checkAddressStreetMinLengthLimit()) {
            showAddressList(true)
        } else {
            // The else branch always clears placeSelected, so only the first result after a
            // selection is held back from opening the list.
            placeSelected = false
            showAddressList(false)
            val editText = binding.addressInputLayout.editText
            // An emptied street field drops any error and brings back the hint, so the screen
            // returns to its initial look.
            if (editText != null && editText.text.isEmpty()) {
                hideError()
                binding.flexAddressEntryHint.visibility = View.VISIBLE
            }
        }
    }

    /**
     * True only for non-empty text of at least three characters: "ab" gives false and "abc" gives
     * true. This is the threshold both places use before showing suggestions.
     */
    fun checkAddressStreetMinLengthLimit(): Boolean {
        val addressStreetText = binding?.address?.getText().toString()
        return if (AppCoreUtils.isNotEmpty(addressStreetText)) { addressStreetText.length > 2 } else {false}
    }

    /**
     * An empty or null result skips the adapter refresh and leaves its old rows;
     * handlePlacesResult hides the list in that case.
     */
    fun notifyAddressDataChange(mcPlaces: List<McPlace>?) {
        addressList = mcPlaces
        if (!mcPlaces.isNullOrEmpty()) {
            addressListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The content description is rebuilt on every call from the button label plus the button
     * suffix string, so it follows label changes.
     */
    fun enableDisableContinueBtn(toEnableContinueBtn: Boolean) {
        binding?.flexAddressEntryContinueButton?.contentDescription =
            "${binding?.flexAddressEntryContinueButton?.text} ${getString(com.ralnotra.oneappdelivery.R.string.acs_button)}"
        if (toEnableContinueBtn) {
            AppCoreUtils.enableButtonWithNoShadow(binding?.flexAddressEntryContinueButton)
        } else {
            // After the disabled styling, the text colour is set back to black, which overrides
            // whatever colour disableButton applies.
            AppCoreUtils.disableButton(binding?.flexAddressEntryContinueButton)
            binding?.flexAddressEntryContinueButton?.setTextColor(resources.getColor(com.ralnotra.oneappdelivery.R.color.mcd_black))
        }
    }

    /**
     * A null place is ignored. Otherwise, setting placeSelected before the field text changes
     * means the next places result hides the list instead of reopening it over the chosen address.
     */
    override fun onAddressClicked(mcPlace: McPlace?) {
        if (mcPlace != null) {
            placeSelected = true
            selectedPlace = mcPlace
            hideError()
            binding?.addressInputLayout?.setBackgroundResource(com.ralnotra.oneappdelivery.R.drawable.input_bg_address_entry)
            binding?.flexAddressEntryHint?.announceForAccessibility(getText(com.ralnotra.oneappdelivery.R.string.addressHintLabel))
            binding?.addressSelectedRadioDesc?.announceForAccessibility(getText(com.ralnotra.oneappdelivery.R.string.acs_selected))
            binding?.addressInputLayout?.contentDescription =
                getString(com.ralnotra.oneappdelivery.R.string.street_address)
            // The chosen place is published to the view model right away; the details lookup waits
            // until Continue.
            addressViewModel.getMutablePlace().value = selectedPlace
            binding?.address?.setText(mcPlace.fullText)
            // Focus leaves the street field first; two seconds later the suite field takes focus
            // with the keyboard, through a post on that view.
            binding?.address?.clearFocus()
            binding?.addressSuiteText?.postDelayed({ focusSuiteField() }, 2000)
            enableDisableContinueBtn(true)
        }
    }

    private fun focusSuiteField() {
        AppCoreUtilsExtended.showFocusWithKeyboardNoAccessibilityCheck(uberAddressActivity, binding?.addressSuiteText)
    }

    /**
     * The list and the letterHidebyAddressListImage view are always shown in opposite states. With
     * the California policy on, the two privacy links and the full notice also hide while the list
     * is open, so they never overlap it.
     */
    fun showAddressList(toShowAddressList: Boolean) {
        if (AppCoreUtils.isCalforniaPolicyEnabled()) {
            binding?.addressRecyclerView?.visibility = if (toShowAddressList) View.VISIBLE else View.GONE
            binding?.letterHidebyAddressListImage?.visibility = if (toShowAddressList) View.GONE else View.VISIBLE
            binding?.flexAddressEntryCaliforniaPrivacyLink?.visibility = if (toShowAddressList) View.GONE else View.VISIBLE
            binding?.flexAddressEntryPrivacyLink?.visibility = if (toShowAddressList) View.GONE else View.VISIBLE
            binding?.californiaPrivacyFull?.visibility = if (toShowAddressList) View.GONE else View.VISIBLE
        } else {
            binding?.addressRecyclerView?.visibility = if (toShowAddressList) View.VISIBLE else View.GONE
            binding?.letterHidebyAddressListImage?.visibility = if (toShowAddressList) View.GONE else View.VISIBLE
        }
    }

    /**
     * Inner class so the data-bound layout can call into fragment state; an instance is handed to
     * binding.setHandlers in onViewCreated.
     */
    inner class AddressEntryClickHandlers {
        /**
         * The view id is matched against each cross button's id. Only clearing the street field
         * also disables Continue and removes the error, because the suite and business fields are
         * optional.
         */
        fun onCrossClick(view: View) {
            run {
                when (view.id) {
                    binding?.addressCrossBtn?.id -> {
                        binding?.address?.setText("")
                        enableDisableContinueBtn(false)
                        hideError()
                    }
                    binding?.addressSuiteCrossBtn?.id -> binding?.addressSuiteText?.setText("")
                    binding?.addressBusinessCrossBtn?.id -> binding?.businessNameText?.setText("")
                }
            }
        }

        /**
         * The checks run in order: a disabled button does nothing, and being offline shows an
         * error and returns. Both early returns skip the analytics event at the end.
         */
        fun onContinueClick(view: View) {
            if (!view.isEnabled) {
                return
            }
            if (!AppCoreUtils.isNetworkAvailable()) {
                (requireActivity() as McDBaseActivity).showErrorNotification(
                    com.ralnotra.oneappdelivery.R.string.error_no_network_connectivity,
                    false, true, AlertType.ERROR)
                return
            }
            // Without a place id the screen cannot fetch details. It records a breadcrumb and
            // posts a LAUNCH_IN_APP_NOTHING_FOUND card state for observers of
            // deliveryStateViewModel to handle.
            val placeId = selectedPlace?.placeId
            if (placeId != null) {
                handleContinueClick(placeId)
            } else {
                DeliveryAnalyticsUtil.captureAddressListingBreadCrumbInfo("fetchPlaceID",
                    DeliveryBreadCrumbMessageType.SHOW_OUTSIDE_MCDELIVERY_DIALOG, null)
                val locationCardState = LaunchLocationCardState()
                locationCardState.currentLocationState = UpdateState.LAUNCH_IN_APP_NOTHING_FOUND
                deliveryStateViewModel.getLocationCardState().setValue(locationCardState)
            }
            AnalyticsHelper.getInstance().trackEvent("Address Entered - Continue", "Home Delivery", "Ordering > 2AD", "452")
        }

        /**
         * Shows a spinner and starts the details request by id. Only after that does it copy the
         * typed suite and business text and the delivery fields onto selectedPlace, then republish
         * that place.
         */
        fun handleContinueClick(placeID: String) {
            showLoader()
            addressViewModel.getPlaceDetailsById(placeID)
            val enteredUnit = binding?.addressSuiteText?.text.toString()
            val enteredBusiness = binding?.businessNameText?.text.toString()
            val deliveryInstructions = selectedPlace?.deliveryInstructions
            val deliveryType = selectedPlace?.deliveryType
            // Text that is only whitespace is stored as an empty string; "  " becomes "" and " 4B"
            // is kept unchanged.
            selectedPlace?.setAppSuiteText(if (enteredUnit.trim().isEmpty()) "" else enteredUnit)
            selectedPlace?.setBusinessName(if (enteredBusiness.trim().isEmpty()) "" else enteredBusiness)
            selectedPlace?.setDeliveryInstructions(deliveryInstructions ?: "")
            // A place without a delivery type gets "10". The persist call below checks the value
            // read before this default, so the default itself is never persisted.
            selectedPlace?.setDeliveryType(deliveryType ?: "10")
            if (AppCoreUtils.isNotEmpty(deliveryType)) {
                DataSourceHelper.getOneApDeliveryModuleInteractor().persistDeliveryOption(deliveryType)
            }
            // Instructions are always persisted, as an empty string when absent, instead of
            // skipping the write.
            if (AppCoreUtils.isNotEmpty(deliveryInstructions)) {
                DataSourceHelper.getOneApDeliveryModuleInteractor().persistDeliveryInstruction(deliveryInstructions)
            } else {
                DataSourceHelper.getOneApDeliveryModuleInteractor().persistDeliveryInstruction("")
            }
            addressViewModel.getMutablePlace().value = selectedPlace
        }

        /**
         * Tapping the background hides the keyboard and removes focus from all three text fields.
         */
        fun onLayoutClick() {
            AppCoreUtilsExtended.hideKeyboard(uberAddressActivity)
            binding?.address?.clearFocus()
            binding?.businessNameText?.clearFocus()
            binding?.addressSuiteText?.clearFocus()
        }

        fun onPrivacyLinkClick() {
            openPrivacyPolicyLink()
        }

        fun onCaliforniaPrivacyLinkClick() {
            openCaliforniaPrivacyNotice()
        }
    }

    /**
     * The isAdded guard avoids a fragment transaction from a detached fragment. The URL comes from
     * the "urls.privacy_policy" configuration key, and the page opens under the "PRIVACY_FRAGMENT"
     * tag with core-module slide animations.
     */
    fun openPrivacyPolicyLink() {
        if (isAdded) {
            val webFragment: McDWebFragment = McDWebFragment.newInstanceWithBackButton(
                AppConfigurationManager.getConfiguration().getStringForKey("urls.privacy_policy"), true, false, true)
            replaceFragment(webFragment, "PRIVACY_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
        }
    }

    /**
     * Unlike the privacy link, this URL comes from a string resource, and the transaction goes
     * through the host activity's replaceFragment with the TERMS_FRAGMENT tag.
     */
    fun openCaliforniaPrivacyNotice() {
        if (isAdded) {
            val webFragment: McDWebFragment = McDWebFragment.newInstanceWithBackButton(
                getString(com.ralnotra.oneappdelivery.R.string.california_notice_loyalty_url), true, false, true)
            uberAddressActivity.replaceFragment(webFragment, TERMS_FRAGMENT,
                com.ralnotra.oneappdelivery.R.anim.slide_in_right, com.ralnotra.oneappdelivery.R.anim.slide_out_left,
                com.ralnotra.oneappdelivery.R.anim.slide_in_left, com.ralnotra.oneappdelivery.R.anim.slide_out_right)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Begins the perf trace whose two named metrics are recorded in onStart and onResume;
        // onPause stops it.
        PerfAnalyticsInteractor.startTracking("Address Entry Screen", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
        binding = DataBindingUtil.inflate<FlexAddressEntryBinding>(inflater,
            com.ralnotra.oneappdelivery.R.layout.flex_address_entry, container, false)
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens;
        // handleKeyboardScenarios later adds only a visibility state to this mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host reference is needed for keyboard, focus and fragment-replacement calls
        // throughout the fragment.
        uberAddressActivity = context as FlexUberAddressActivity
    }

    /**
     * Hides the toolbar from accessibility at once and restores it three seconds later through
     * setBtnAccAfterThreeSecsDelay.
     */
    override fun onStart() {
        super.onStart()
        setImportantForAccessibility(false)
        setBtnAccAfterThreeSecsDelay()
        val locationCardInfoModel = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
        PerfAnalyticsInteractor.getInstance().recordMetric("Address Entry Screen", "firstMeaningfulDisplay")
        AnalyticsHelper.getInstance().trackPageEventLabel("Home Delivery > Address Entry",
            "Home Delivery > Address",
            "Ordering > 2AD",
            "451")
        // Without persisted fulfillment data or a launching intent, the screen keeps whatever
        // onViewCreated prefilled.
        if (requireActivity().intent == null || locationCardInfoModel == null) {
            return
        }
        // The saved address is reloaded only when the intent has extras and the interactor reports
        // fromReview; this may run after onViewCreated has already prefilled from another source.
        if (requireActivity().intent.extras != null) {
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().fromReview) {
                initializeWithPreviousAddress()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard state matches whichever field still holds focus
        // after returning to the screen.
        handleKeyboardScenarios()
        PerfAnalyticsInteractor.getInstance().recordMetric("Address Entry Screen", "firstMeaningfulInteraction")
    }

    override fun onPause() {
        super.onPause()
        PerfAnalyticsInteractor.getInstance().stopTracking("Address Entry Screen")
    }

    /**
     * Requires getPersistedDeliveryNewFulfillmentData to be non-null; the !! below throws
     * NullPointerException otherwise. The street cross is set through LiveData and also directly,
     * because from onViewCreated this runs before listenToObserver has registered the observer.
     */
    fun initializeWithPreviousAddress() {
        addressViewModel.getCrossVisibilityStreetMutableLiveData().value = true
        showHideCrossBtn(true, binding.addressCrossBtn)
        showHideCrossBtn(true, binding.addressBusinessCrossBtn)
        val model: DeliveryDetailFulfillmentDataModel = addressViewModel.getPersistedDeliveryNewFulfillmentData()!!
        val enteredText = model.address ?: ""
        val enteredAppSuiteText = model.aptSuite ?: ""
        val businessName = model.businessName ?: ""
        val deliveryInstructions = model.notes ?: ""
        // Each missing field becomes an empty string, so the place setters and the persist calls
        // never receive null from these values.
        val deliveryType = model.dropOffType?.value ?: ""

        val place = McPlace()
        place.setFullText(enteredText)
        place.setAppSuiteText(enteredAppSuiteText)
        place.setDeliveryType(deliveryType)
        place.setDeliveryInstructions(deliveryInstructions)
        place.setPlaceId(model.placeId)
        if (AppCoreUtils.isNotEmpty(deliveryType)) {
            DataSourceHelper.getOneApDeliveryModuleInteractor().persistDeliveryOption(deliveryType)
        }
        // Same persistence rule as in handleContinueClick: empty instructions are written as ""
        // rather than skipped.
        if (AppCoreUtils.isNotEmpty(deliveryInstructions)) {
            DataSourceHelper.getOneApDeliveryModuleInteractor().persistDeliveryInstruction(deliveryInstructions)
        } else {
            DataSourceHelper.getOneApDeliveryModuleInteractor().persistDeliveryInstruction("")
        }
        place.setPrimaryText(model.addressLineOne)
        place.setSecondaryText(model.addressLineTwo)
        selectedPlace = place
        addressViewModel.getMutablePlace().value = selectedPlace
        // The suite and business crosses are shown only when a value is restored; otherwise they
        // keep the false set earlier in onViewCreated.
        if (AppCoreUtils.isNotEmpty(enteredAppSuiteText)) {
            addressViewModel.getCrossVisibilitySuiteMutableLiveData().value = true
            binding.addressSuiteText.setText(enteredAppSuiteText)
        }
        if (AppCoreUtils.isNotEmpty(businessName)) {
            addressViewModel.getCrossVisibilityBusinessMutableLiveData().value = true
            binding.businessNameText.setText(businessName)
        }
        // The street text is set last, after selectedPlace is already filled in.
        binding?.address?.setText(enteredText)
        enableDisableContinueBtn(true)
        showAddressList(false)
    }

    /**
     * Prefills from the current-location card: DeliveryHelper formats the card's address, and the
     * card supplies the place id, so Continue can fetch details without a search.
     */
    fun initializeCurrentLocData() {
        addressViewModel.getCrossVisibilityStreetMutableLiveData().value = true
        showHideCrossBtn(true, binding.addressCrossBtn)
        showHideCrossBtn(true, binding.addressBusinessCrossBtn)
        val addressAvailable = DeliveryHelper.getLocationCardInfo(deliveryViewModel.getLocationCardModel().getAddress())
        val enteredAddress = addressAvailable.addressInfo
        val place = McPlace()
        place.setFullText(enteredAddress)
        place.setPlaceId(deliveryViewModel.getLocationCardModel().getPlaceID())
        // Split the address into primary and secondary lines at the configured delimiter (a regex)
        val delimiter = AppConfigurationManager.getConfiguration().getValueForKey("ordering.delivery.address_format.delimiter") as String?
        var primaryText: String? = null
        var secondaryText: String? = null
        if (delimiter != null && enteredAddress != null) {
            // The limit of 2 splits only at the first match. With delimiter "," the text "12 Main
            // St, Springfield, IL" gives primary "12 Main St" and secondary "Springfield, IL".
            // With no match both stay null. The delimiter is read as a regex, so characters like
            // "." or "|" act as patterns.
            val parts = enteredAddress.split(delimiter.toRegex(), 2)
            if (parts.size >= 2) {
                primaryText = parts[0].trim()
                secondaryText = parts[1].trim()
            }
        }
        place.setPrimaryText(primaryText)
        place.setSecondaryText(secondaryText)
        selectedPlace = place
        addressViewModel.getMutablePlace().value = selectedPlace
        binding?.address?.setText(enteredAddress)
        enableDisableContinueBtn(true)
        showAddressList(false)
    }

    /**
     * Prefills from the recent-location card. Unlike the current-location path, it also copies
     * delivery instructions, delivery type, building (into the suite field) and business name from
     * the saved customer address.
     */
    fun initializeRecentLocData() {
        addressViewModel.getCrossVisibilityStreetMutableLiveData().value = true
        showHideCrossBtn(true, binding.addressCrossBtn)
        showHideCrossBtn(true, binding.addressBusinessCrossBtn)
        val customerAddressModel = deliveryViewModel.getLocationCardModel().getCustomerAddress()
        val recentAddressAvailable = DeliveryHelper.getRecentLocationCardInfo(customerAddressModel)
        val formattedAddress = recentAddressAvailable.addressInfo
        val place = McPlace()
        place.setFullText(formattedAddress)
        place.setPlaceId(deliveryViewModel.getLocationCardModel().getCustomerAddress().getPlaceId())
        // Split the address into primary and secondary lines at the configured delimiter (a regex)
        val delimiter = AppConfigurationManager.getConfiguration().getValueForKey("ordering.delivery.address_format.delimiter") as String?
        var primaryText: String? = null
        var secondaryText: String? = null
        if (delimiter != null && formattedAddress != null) {
            // Same first-match split as in initializeCurrentLocData, applied to the recent address
            // text.
            val parts = formattedAddress.split(delimiter.toRegex(), 2)
            if (parts.size >= 2) {
                primaryText = parts[0].trim()
                secondaryText = parts[1].trim()
            }
        }
        place.setPrimaryText(primaryText)
        place.setSecondaryText(secondaryText)
        place.setDeliveryInstructions(deliveryViewModel.getLocationCardModel().getCustomerAddress().getDeliveryInstructions())
        place.setDeliveryType(deliveryViewModel.getLocationCardModel().getCustomerAddress().getDeliveryType())
        place.setDeliveryInstructions(deliveryViewModel.getLocationCardModel().getCustomerAddress().getDeliveryInstructions())
        place.setDeliveryType(deliveryViewModel.getLocationCardModel().getCustomerAddress().getDeliveryType())
        selectedPlace = place
        addressViewModel.getMutablePlace().value = selectedPlace
        binding?.address?.setText(formattedAddress)
        // The saved building value fills the suite field, which handleContinueClick later copies
        // into setAppSuiteText.
        binding?.addressSuiteText?.setText(deliveryViewModel.getLocationCardModel().getCustomerAddress().getBuilding())
        binding?.businessNameText?.setText(deliveryViewModel.getLocationCardModel().getCustomerAddress().getBusinessName())
        enableDisableContinueBtn(true)
        showAddressList(false)
    }

    /**
     * If any of the three fields has focus, the keyboard is requested visible; if all three lack
     * focus, it is hidden. ADJUST_NOTHING is kept in both cases so the layout never resizes.
     */
    fun handleKeyboardScenarios() {
        val focusedInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        if (binding?.address?.isFocused == true) {
            AppCoreUtilsExtended.setKeyboardSoftInputState(activity, focusedInputMode)
        }
        if (binding?.addressSuiteText?.isFocused == true) {
            AppCoreUtilsExtended.setKeyboardSoftInputState(activity, focusedInputMode)
        }
        if (binding?.businessNameText?.isFocused == true) {
            AppCoreUtilsExtended.setKeyboardSoftInputState(activity, focusedInputMode)
        }
        // A null binding field makes its isFocused check null rather than false, so this branch
        // needs all three fields present and unfocused.
        if (binding?.address?.isFocused == false && binding?.addressSuiteText?.isFocused == false && binding?.businessNameText?.isFocused == false) {
            AppCoreUtilsExtended.setKeyboardSoftInputState(activity,
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope makes these the same instances the host activity and its other fragments
        // use, which is how the location card and restore flag reach this screen.
        addressViewModel = ViewModelProvider(requireActivity()).get(FlexAddressEntryViewModel::class.java)
        deliveryStateViewModel = ViewModelProvider(requireActivity()).get(FlexDeliveryStateVM::class.java)
        deliveryViewModel = ViewModelProvider(requireActivity()).get(FlexDeliveryVM::class.java)

        val addressFormatRule = DeliveryHelper.getAddressFormatRule()

        // Each field gets a length cap from getAddressMaxLength and the address character rule.
        // EditText filters also apply to setText, so prefilled text longer than the cap is cut.
        val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(getAddressMaxLength()), AddressInputFilter(addressFormatRule))
        binding?.addressSuiteText?.filters = inputFilters
        binding?.address?.filters = inputFilters
        binding?.businessNameText?.filters = inputFilters

        binding.setViewModel(addressViewModel)
        val handlers = AddressEntryClickHandlers()
        binding.setHandlers(handlers)

        // The adapter reads from the view model's place list; notifyAddressDataChange only tells
        // it to redraw.
        addressListAdapter = FlexAddressListAdapter(addressViewModel.getPlaceList()) { mcPlace -> onAddressClicked(mcPlace) }
        binding?.run {
            addressRecyclerView.setHasFixedSize(true)
            // Both optional cross buttons start hidden; the prefill methods below turn them on
            // only for restored values.
            addressViewModel.getCrossVisibilitySuiteMutableLiveData().value = false
            addressViewModel.getCrossVisibilityBusinessMutableLiveData().value = false

            // Precedence: a location card model wins over restore. A card whose selection flag is
            // empty or matches neither string prefills nothing and leaves the Continue button
            // state untouched.
            val persistedAddress = deliveryViewModel.getLocationCardModel()
            if (persistedAddress != null) {
                val selectedAddressFlag = persistedAddress.getSelectedAddress()
                if (!selectedAddressFlag.isNullOrEmpty()) {
                    if (selectedAddressFlag.equals("selected recent location card")) {
                        initializeRecentLocData()
                    } else if (selectedAddressFlag.equals("selected currect location card")) {
                        initializeCurrentLocData()
                    }
                }
            } else if (deliveryViewModel.shouldRestoreAddress() && addressViewModel.getPersistedDeliveryNewFulfillmentData() != null) {
                initializeWithPreviousAddress()
                // The restore flag is cleared after use, so a later view recreation does not
                // restore the same saved address again.
                deliveryViewModel.setRestoreAddress(false)
            } else {
                addressViewModel.getCrossVisibilityStreetMutableLiveData().value = false
                enableDisableContinueBtn(false)
            }

            // Focus and keyboard go to the street field even when a prefill has already filled it.
            AppCoreUtilsExtended.showFocusWithKeyboardNoAccessibilityCheck(uberAddressActivity, address)
            val recyclerViewLayoutManager = LinearLayoutManager(requireActivity().applicationContext)
            addressRecyclerView.layoutManager = recyclerViewLayoutManager
            addressRecyclerView.itemAnimator = DefaultItemAnimator()
            addressRecyclerView.adapter = addressListAdapter
            // Starting a drag on the suggestion list hides the keyboard so more rows are visible.
            addressRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        AppCoreUtilsExtended.hideKeyboard(uberAddressActivity)
                    }
                }
            })

            addressRecyclerView.addOnItemTouchListener(DeliveryScrollListener(context, addressRecyclerView) {
                AppCoreUtilsExtended.hideKeyboard(uberAddressActivity)
            })

            address.onFocusChangeListener = focusChangeListener
            setOnKeyDoneListener(address)
            setOnKeyDoneListener(addressSuiteText)
            // An offline notice is shown on entry; onContinueClick repeats the check before any
            // request.
            if (!AppCoreUtils.isNetworkAvailable()) {
                (requireActivity() as McDBaseActivity).showErrorNotification(
                    com.ralnotra.oneappdelivery.R.string.error_no_network_connectivity,
                    false, true, AlertType.ERROR)
            }
            // Registered after prefill, so the cross-visibility values set above reach their
            // buttons once the view starts.
            listenToObserver()
            // With the policy off, the links use INVISIBLE rather than GONE, so they still take up
            // their layout space.
            if (AppCoreUtils.isCalforniaPolicyEnabled()) {
                binding?.flexAddressEntryPrivacyLink?.visibility = View.VISIBLE
                binding?.californiaPrivacyFull?.visibility = View.VISIBLE
                binding?.flexAddressEntryCaliforniaPrivacyLink?.visibility = View.VISIBLE
                binding?.flexAddressEntryPrivacyLink?.contentDescription = getString(com.ralnotra.oneappdelivery.R.string.about_privacy_policy)
                binding?.flexAddressEntryCaliforniaPrivacyLink?.contentDescription = getString(com.ralnotra.oneappdelivery.R.string.no_location_privacy_notice)
            } else {
                binding?.flexAddressEntryPrivacyLink?.visibility = View.INVISIBLE
                binding?.californiaPrivacyFull?.visibility = View.INVISIBLE
                binding?.flexAddressEntryCaliforniaPrivacyLink?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * actionId 6 is EditorInfo.IME_ACTION_DONE. Returning false leaves the action unconsumed, so
     * the system's default Done handling still runs.
     */
    private fun setOnKeyDoneLambda(
        editField: EditText,
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        if (actionId == 6) {
            AppCoreUtilsExtended.hideKeyboard(uberAddressActivity)
            // For accessibility users, Done in the suite field moves focus away with a delay
            // instead of clearing it at once.
            if (AccessibilityUtil.isAccessibilitySettingsEnabled() && editField.id == binding?.addressSuiteText?.id) {
                setFocusOnView(binding.addressSuiteText)
            } else {
                editField.clearFocus()
            }
        }
        return false
    }

    /**
     * Clears accessibility focus from the address input, moves it to the title, and clears input
     * focus from the given view one second later. The delay lets the accessibility focus move
     * settle first.
     */
    fun setFocusOnView(view: View) {
        binding?.addressInputLayout?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        uberAddressActivity.requestAccessibiltiyFocus(binding.addressTitleTextView)
        Handler().postDelayed({ view.clearFocus() }, 1000)
    }

    /**
     * Schedules restoreAccessibilityFocus after one second and, when the toolbar back button is
     * not visible, requests focus on the selected-radio description instead.
     */
    fun setAccessibilityFocus() {
        Handler().postDelayed({ restoreAccessibilityFocus() }, 1000)
        if (activity is McDBaseActivity) {
            if ((activity as McDBaseActivity).getToolBarBackBtn().visibility != View.VISIBLE) {
                (activity as McDBaseActivity).requestAccessibiltiyFocus(binding.addressSelectedRadioDesc)
            }
        }
    }

    /**
     * A null activity makes this a no-op; a host that is not an McDBaseActivity throws
     * ClassCastException.
     */
    private fun setBackChevronIcon() {
        (activity as McDBaseActivity?)?.setToolBarLeftIcon(R.drawable.back_chevron)
    }

    /**
     * Uses the main looper, so the three-second re-enable runs on the UI thread and undoes the
     * setImportantForAccessibility(false) call from onStart.
     */
    fun setBtnAccAfterThreeSecsDelay() {

        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed({ markImportantForAccessibility() }, 3000)
    }

    /**
     * Looks up the message text view inside the given error view; the content description prefixes
     * the processing-error label so screen readers announce it as an error.
     */
    private fun addErrorMessage(msg: String, errorView: View) {
        val flexTextView: TextView = errorView.findViewById<McDTextView>(com.ralnotra.oneappdelivery.R.id.flexAddressEntryAddressErrorText)
        flexTextView.text = msg
        flexTextView.contentDescription = "${getString(com.ralnotra.mcdcoreapp.R.string.flex_delivery_processing_error)} $msg"
    }

    /**
     * Walks two levels up from the field: the parent gets the error background and the grandparent
     * is passed to showErrorView. A field that does not sit two ViewGroups deep throws
     * ClassCastException. The banner, message and accessibility announcement still apply when
     * callingView is null.
     */
    fun showError(callingView: AutoCompleteTextView?, errorView: View, msg: String) {
        callingView?.run {
            val rootLayout = (parent as ViewGroup)
            AppCoreUtilsExtended.setErrorBackground(rootLayout)
            val rlRootLayout = rootLayout.parent as ViewGroup
            showErrorView(rlRootLayout, errorView)
        }
        errorView.visibility = View.VISIBLE
        binding?.flexAddressEntryHint?.visibility = View.GONE
        addErrorMessage(msg, errorView)
        highlightErrorField(callingView)
        callingView?.let {
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(it,
                "${it.text} ${getString(com.ralnotra.oneappdelivery.R.string.flex_delivery_processing_error)} $msg")
        }
    }

    /**
     * Restores the normal drawable on the parent of addressInputLayout and hides the error banner.
     */
    fun hideError() {
        // Both branches of the location-services check hide the error
        if (DeliveryHelper.isLocationServicesEnabled() || !DeliveryHelper.isLocationServicesEnabled()) {
            binding.addressErrorView.visibility = View.GONE
            (binding.addressInputLayout.parent as ViewGroup)
                .setBackgroundResource(com.ralnotra.oneappdelivery.R.drawable.input_bg_address_entry)
        }
    }

    private fun markImportantForAccessibility() {
        setImportantForAccessibility(true)
    }

    /**
     * Only the toolbar's accessibility flag is toggled; the heading is marked important on every
     * call. With no attached activity, nothing changes.
     */
    fun setImportantForAccessibility(importantForAccessibility: Boolean) {
        val baseActivity: BaseActivity? = activity as McDBaseActivity?
        if (baseActivity != null) {
            val bvtoolBar = baseActivity.mcdToolBar
            if (importantForAccessibility) {
                AccessibilityUtil.setImportantForAccessibilityYes(bvtoolBar)
            } else {
                AccessibilityUtil.setImportantForAccessibilityNo(bvtoolBar)
            }
            AccessibilityUtil.setImportantForAccessibilityYes(binding?.flexAddressEntryHeading)
        }
    }

    /**
     * Starts the blocking spinner with an empty message; it is not dismissed anywhere in this
     * class.
     */
    fun showLoader() {
        AppDialogUtilsExtended.startActivitySpinnerIndicator(requireActivity(), "", true)
    }

    /**
     * Called on every places result, so the back chevron is reapplied each time the list updates.
     */
    fun setToolbar() {
        setBackChevronIcon()
    }

    /**
     * The EditText passed in here, not the view from the callback, is what the Done handler clears
     * or checks by id.
     */
    fun setOnKeyDoneListener(editText: EditText) {
        editText.setOnEditorActionListener { editField, i, event -> setOnKeyDoneLambda(editText, editField, i, event) }
    }

    companion object {
        /**
         * Back-stack tag for the California notice page opened through the host activity.
         */
        private const val TERMS_FRAGMENT = "TERMS_FRAGMENT"

        /**
         * Reads "delivery.address_max_length" when that key exists and otherwise falls back to 38.
         * For example, with the key missing, the 39th character typed into any of the three fields
         * is dropped. JvmStatic exposes it as a static method to Java callers.
         */
        @JvmStatic
        fun getAddressMaxLength(): Int = if (AppConfigurationManager.getConfiguration().getValueForKey("delivery.address_max_length") != null) { AppConfigurationManager.getConfiguration().getIntForKey("delivery.address_max_length") } else {38}
    }
}
