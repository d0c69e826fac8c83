/*
 * Backs a screen for adding points from a receipt. It sorts the user into one of three types using
 * the account profile, and it exposes click LiveData that views observe to open the terms,
 * receipt-details, login/sign-up or loyalty-splash screens. It also sends analytics whose page,
 * event and beacon values all depend on that type. init must run first, because until then the
 * click LiveData are null and the safe calls drop any click. After a screen is opened, the
 * matching reset call stops the stored click from being handed to an observer again.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

class LogMissedVisitViewModel : ViewModel() {

    // 1: not logged in, 3: logged in but not opted in to loyalty, 2: any other logged-in user
    var mUserType: Int = 0
    /**
     * These stay null until init; views reach them only through the MutableLiveData properties
     * below.
     */
    private var termsLiveData: ClickLiveData? = null
    private var splashLiveData: ClickLiveData? = null
    private var loginSignUpLiveData: ClickLiveData? = null
    private var receiptDetailsLiveData: ClickLiveData? = null

    /**
     * Setting a value through these properties still runs ClickLiveData.setValue, so a new click
     * clears the handled flag.
     */
    val launchLoyaltySplashInterrupterFragment: MutableLiveData<Boolean>?
        get() = splashLiveData

    val launchLoginSignUpFragment: MutableLiveData<Boolean>?
        get() = loginSignUpLiveData

    val launchTermsFragment: MutableLiveData<Boolean>?
        get() = termsLiveData

    val receiptDetailsFragment: MutableLiveData<Boolean>?
        get() = receiptDetailsLiveData

    fun getUserType(): Int {
        return mUserType
    }

    /**
     * The user type is computed before the LiveData are created. Calling init again replaces every
     * instance, so observers attached to the old ones get nothing more.
     */
    fun init() {
        setUserType()
        termsLiveData = ClickLiveData()
        receiptDetailsLiveData = ClickLiveData()
        splashLiveData = ClickLiveData()
        loginSignUpLiveData = ClickLiveData()
    }

    fun setUserType() {
        // A user who is not logged in is 1. A logged-in user gets 3 only when both not-opted flags
        // are true. For example, if only isLoyaltyNotOpted is true, the result is 2.
        mUserType = if (!DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            1
        } else {
            if (DataSourceHelper.getAccountProfileInteractor().isLoyaltyORCCPAIsNotOpted
                    && DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted) {
                3
            } else {
                2
            }
        }
    }

    fun onViewTermConditionClick() {
        launchTermsFragment?.value = true
    }

    fun onReceiptDetailsClick() {
        receiptDetailsFragment?.value = true
    }

    /**
     * The type is passed in rather than read from mUserType. Type 2 triggers nothing here, because
     * receipt entry goes through onReceiptDetailsClick.
     */
    fun onBottomButtonClick(userType: Int) {
        if (1 == userType) {
            launchLoginSignUpFragment?.value = true
        } else if (3 == userType) {
            launchLoyaltySplashInterrupterFragment?.value = true
        }
    }

    /**
     * Each known type has a pair of ids, one for the screen view and one for the event. Any other
     * type, such as the initial 0, falls to the else branch.
     */
    private fun getAnalyticsBeaconId(isScreenViewType: Boolean): String {
        when {
            1 == mUserType -> return if (isScreenViewType) {
                "1454"
            } else {
                "1455"
            }
            3 == mUserType -> return if (isScreenViewType) {
                "1452"
            } else {
                "1453"
            }
            2 == mUserType -> return if (isScreenViewType) {
                "1449"
            } else {
                "1450"
            }
            else -> return ""
        }
    }

    /**
     * Like the page and event-type getters, this returns null for an unknown type, and that null
     * is passed straight to the analytics calls.
     */
    private fun getEventName(): String? {
        return when (mUserType) {
            1 -> "Log In or Sign Up"
            3 -> " Enroll in ExampleBrand Loyalty"
            2 -> "Enter Receipt Details"
            else -> null
        }
    }

    private fun getEventType(): String? {
        return when (mUserType) {
            1 -> "Log In or Sign Up"
            3 -> "Loyalty Onboarding"
            2 -> "Receipt Entry"
            else -> null
        }
    }

    /**
     * Only the two type-1 beacon ids get the registration label; any other id gets the loyalty
     * interaction label.
     */
    private fun getEventLabel(beaconId: String): String {
        return if ("1454" == beaconId
                || "1455" == beaconId) {
            "Accounts > Registration"
        } else {
            "Loyalty > Loyalty Interaction"
        }
    }

    private fun getPageName(): String? {
        return when (mUserType) {
            1 -> "Add Points from Receipt > Log In or Sign Up"
            3 -> "Add Points from Receipt > Enroll in ExampleBrand Loyalty"
            2 -> "Add Points from Receipt"
            else -> null
        }
    }

    private fun getPageType(): String? {
        return when (mUserType) {
            1 -> "Guest Browse"
            2 -> "Add Points from Receipt"
            3 -> "Loyalty"
            else -> null
        }
    }

    /**
     * The page for the current type is recorded first, then a fixed back-navigation beacon that
     * does not depend on the type.
     */
    fun settingBeaconForBackNavigation() {
        AnalyticsHelper.getInstance().trackPageName(getPageName(), getPageType())
        AnalyticsHelper.getInstance().trackBeacon("Back",
                null, "Global > Navigation",
                "4")
    }

    fun settingEventAnalytics() {
        // The same type picks the beacon id, and that id then decides the event label.
        val beaconId = getAnalyticsBeaconId(false)
        AnalyticsHelper.getInstance().trackPageEventWithDetails(getPageName(), getPageType(), getEventName(),
                getEventType(), getEventLabel(beaconId), beaconId)
    }

    fun settingScreenViewAnalytics() {
        val beaconId = getAnalyticsBeaconId(true)
        AnalyticsHelper.getInstance().trackScreenViewWithDetails(getPageName(), getPageType(), getEventLabel(beaconId), beaconId)
    }

    fun trackTermsAndConditionsClick() {
        // None of these values depend on the user type. The data-layer values are set before the
        // page context and event are tracked.
        AnalyticsHelper.getInstance().putDataLayerValue("beacon.id",
                "1463")
        AnalyticsHelper.getInstance().putDataLayerValue("event.label",
                "Loyalty > Loyalty Interaction")
        AnalyticsHelper.getInstance().setPageContext("Add Points from Receipt",
                null)
        AnalyticsHelper.getInstance().trackEventWithPageContext("View Terms & Conditions",
                "Receipt Entry",
                "Add Points from Receipt",
                null,
                "Add Points from Receipt")
    }

    /** The terms screen was opened: the click is not sent again to a view that observes anew. */
    fun resetTermsAndConditionClick() {
        termsLiveData?.reset()
    }

    /** The next screen was opened: the navigation clicks are not sent again. */
    fun resetNavigationClick() {
        receiptDetailsLiveData?.reset()
        splashLiveData?.reset()
        loginSignUpLiveData?.reset()
    }

    /** A click of the screen; once handled (reset), it is not handed to observers again. */
    class ClickLiveData : MutableLiveData<Boolean>() {
        /**
         * Each instance keeps its own flag, so resetting one click leaves the others deliverable.
         */
        private var handled = false

        override fun setValue(value: Boolean?) {
            // A fresh click is delivered even if an earlier one was reset.
            handled = false
            super.setValue(value)
        }

        fun reset() {
            // The stored value is left unchanged; only its delivery is blocked. A later observer,
            // for example after a view is recreated, receives the replayed value but it is
            // swallowed.
            handled = true
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
            // The flag is checked when the value is delivered, not when it was set, so a click
            // that is set and then reset before delivery is dropped.
            super.observe(owner) { value ->
                if (!handled) {
                    observer.onChanged(value)
                }
            }
        }
    }
}
