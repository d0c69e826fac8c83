/*
 * Backs an opt-in interrupter screen in two ways: it builds acknowledgement text whose terms and
 * privacy phrases are clickable links, and it submits the user's loyalty choice as a customer
 * profile update. handleButtonClick turns the choice into a profile through the account interactor
 * and may attach a policy version recorded earlier by setCCPATncUpdate. updateCustomerProfile then
 * subscribes on the main thread and reports back through showLoader, apiErrorMessage and the
 * listener. setCCPATncUpdate has to be called before the click for the terms-update path to run,
 * and every request observer is disposed in onCleared.
 */
package com.ralnotra.mcdcoreapp.common.viewmodel

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.interfaces.LoyaltySplashInterrupterListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.mcduikit.widget.McDAppCompatTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class LoyaltySplashInterrupterViewModel : ViewModel() {
    /**
     * Holds the choice from the most recent handleButtonClick. The success callback and
     * isErrorHandlerForSplashOptInInterrupterEnabled read it later, so they see the value from the
     * last click rather than the one that started a given request.
     */
    private var optedIn = false
    /**
     * Set only through setCCPATncUpdate. With the default false, clicks send a plain profile
     * update with no policy attached.
     */
    private var tncUpdated = false
    private var newTermsVersion: String? = null
    /**
     * Created lazily by getApiErrorMessage. onError also posts through that getter, so the
     * LiveData exists before a value is set, even if the screen never observed it.
     */
    private var apiErrorMessage: MutableLiveData<String?>? = null
    /**
     * Set to true when a request starts. Set back to false when no profile is produced, when the
     * request fails, or when it succeeds.
     */
    private val showLoader = MutableLiveData<Boolean>()
    /**
     * Collects each request observer so that onCleared can end any subscription still in flight.
     */
    private val disposables = CompositeDisposable()

    fun getShowLoader(): MutableLiveData<Boolean> {
        return showLoader
    }

    fun getApiErrorMessage(): MutableLiveData<String?>? {
        if (apiErrorMessage == null) {
            apiErrorMessage = MutableLiveData<String?>()
        }
        return apiErrorMessage
    }

    /**
     * Picks analytics names by checking flags in order: the receipt-points enrollment flow first,
     * then CCPA loyalty with GDPR off, which keeps the default page name. If neither flag is set,
     * the page and event names stay empty and pageType stays blank. In every case the event is
     * then reported as a back-end alert carrying error code 41523.
     */
    private fun analyticsForGlobalNotification() {
        var pageName = "Onboarding - NTU > MyMcDonalds Rewards Reconsent > Review Privacy Statements"
        var pageType = ""
        val eventName: String
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isCCPALMVEnabled()) {
            pageName = "Add Points from Receipt > Enroll in MyMcDonald's Rewards"
            pageType = "Loyalty"
            eventName = "Add Points from Receipt > Enroll in MyMcDonald's Rewards > Alert"
        } else if (DataSourceHelper.getAccountProfileInteractor().isCCPALoyaltyEnabledAndGdprOff()) {
            pageType = "Onboarding"
            eventName = "Onboarding - NTU > MyMcDonalds Rewards Reconsent > Review Privacy Statements"
        } else {
            eventName = ""
            pageName = ""
        }
        AnalyticsHelper.getInstance().putDataInfo("page.pageName", pageName)
        AnalyticsHelper.getInstance().putDataInfo("page.pageType", pageType)
        AnalyticsHelper.getInstance()
            .setPageContext(pageName, null)
        AnalyticsHelper.getInstance().putDataInfo("event.name", eventName)
        AnalyticsHelper.getInstance().putDataInfo("event.type", "Alert")
        AnalyticsHelper.getInstance()
            .putDataInfo("error.code", 41523)
        AnalyticsHelper.getInstance().trackErrorAlert(
            McDUtils.getString(R.string.mw_error_41523),
            "Back-End"
        )
    }

    /**
     * Returns false until a click has stored an opt-in. After that it depends only on the deal
     * module flag, so an opt-out always yields false.
     */
    fun isErrorHandlerForSplashOptInInterrupterEnabled(): Boolean {
        return optedIn && DataSourceHelper.getDealModuleInteractor()
            .isErrorHandlerForOptInSplashInterrupterEnabled()
    }

    /**
     * Sets the content description from the current text, so it must be called after setText. A
     * click on the whole view forwards to the span only when accessibility settings are on;
     * otherwise the view click does nothing and taps reach the span through the movement method.
     */
    private fun handleAccessibilityForTermsAndPrivacy(
        textView: McDAppCompatTextView,
        clickableSpan: ClickableSpan
    ) {
        textView.setContentDescription(AccessibilityUtil.getMyMcdAccessibilityString(textView.getText()))
        textView.setClickable(true)
        textView.setOnClickListener({ view: View ->
            if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                clickableSpan.onClick(view)
            }
        })
    }

    fun getSpannableString(
        spannableString: SpannableString?,
        acknowledgmentStatement: String,
        spanStatement: String,
        clickableSpan: ClickableSpan?
    ): SpannableString? {
        if (spannableString == null || acknowledgmentStatement.isEmpty() || spanStatement.isEmpty() || clickableSpan == null) {
            return spannableString
        }
        val index =
            acknowledgmentStatement.lowercase(Locale.getDefault())
                .indexOf(spanStatement.lowercase(Locale.getDefault()))
        if (index >= 0) {
            spannableString.setSpan(
                clickableSpan,
                index,
                index + spanStatement.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    fun handleButtonClick(
        isOpted: Boolean,
        loyaltySplashInterrupterListener: LoyaltySplashInterrupterListener?
    ) {
        // When preventDoubleClick reports a repeat click, this returns before the loader is shown
        // or a request is sent.
        if (AppCoreUtils.preventDoubleClick()) {
            return
        }
        showLoader.setValue(true)
        // Stored before the request so the asynchronous callbacks can read the choice.
        optedIn = isOpted
        val customerProfile: CustomerProfile? =
            DataSourceHelper.getAccountProfileInteractor().updateCustomerSubscriptionOnLoyaltyToggle(
                isOpted
            )

        // A null profile hides the loader and ends the flow without posting an error message or
        // calling the listener.
        if (customerProfile != null) {
            // A new policy version is recorded only on the terms-update path, and only when the
            // profile carries a non-empty policy list.
            if (tncUpdated) {
                val policy: CustomerPolicy? = customerProfile.policy
                if (policy != null && !ListUtils.isEmpty(policy.policies)) {
                    DataSourceHelper.getAccountProfileInteractor()
                        .setPolicy(policy, newTermsVersion)
                }
            }
            updateCustomerProfile(customerProfile, loyaltySplashInterrupterListener, tncUpdated)
        } else {
            showLoader.setValue(false)
        }
    }

    /**
     * Builds one observer for this request and registers it for disposal. It then sends either the
     * terms-aware or the plain profile update, chosen by tncUpdated. The parameter shadows the
     * field, so the callbacks use the value captured at click time.
     */
    private fun updateCustomerProfile(
        customerProfile: CustomerProfile,
        loyaltySplashInterrupterListener: LoyaltySplashInterrupterListener?,
        tncUpdated: Boolean
    ) {
        val observer =
            object : CoreObserver<HashMapResponse>() {
                override fun onError(e: McDException) {
                    // The loader is hidden before the message is posted, so the screen sees both
                    // the loader state and the error on the main thread.
                    showLoader.setValue(false)
                    val errorMessage: String = McDMiddlewareError.getLocalizedMessage(e)
                    getApiErrorMessage()?.value = errorMessage
                    // Only this middleware code triggers the global-notification analytics. Other
                    // failures just post their localized message.
                    if (e.getErrorCode() == 41523) {
                        analyticsForGlobalNotification()
                    }
                }

                override fun onResponse(response: HashMapResponse) {
                    // When the subscription status is opt-out, offers and rewards already in the
                    // cart are deleted before the new status map is saved.
                    if (DataSourceHelper.getAccountProfileInteractor().isSubscription30OptOut()) {
                        DataSourceHelper.getBasketHelperInteractor().deleteCartOffersAndRewards()
                    }
                    DataSourceHelper.getAccountProfileInteractor()
                        .createAndSaveSubscriptionStatusMap(customerProfile)
                    showLoader.setValue(false)
                    // The listener is required on success: if handleButtonClick received null,
                    // this line throws after the loader has already been hidden.
                    loyaltySplashInterrupterListener!!.interrupterClosedAndProceed(optedIn, false)
                    DataSourceHelper.getAccountAuthenticatorInterface()
                        .optOutFromSecondaryProcessing(customerProfile)
                    // Enrollment breadcrumbs are reported only for an opt-in choice.
                    if (optedIn) {
                        BreadcrumbUtils.reportLoyaltyEnrolmentWithStore(
                            DataSourceHelper.getAccountProfileInteractor().memberEnrollmentDate,
                            "Splash Interrupter",
                            DataSourceHelper.getDealLoyaltyModuleInteractor()
                                .loyaltyEnrolmentStoreIdForBreadCrumbs
                        )
                    }
                    AnalyticsHelper.getInstance()
                        .setCustomerProfileData(customerProfile, "Signed-In")
                    if (tncUpdated) {
                        // The terms-available flag is cleared and Sift is updated only when the
                        // request was a terms update and CCPA loyalty is enabled.
                        if (DataSourceHelper.getAccountProfileInteractor().isCCPARRLoyaltyEnabled()) {
                            // clear newly available terms/privacy flag
                            DataSourceHelper.getLocalCacheManagerDataSource()
                                .putBoolean(
                                    "areNewTermsAndConditionsAvailable",
                                    false
                                )
                            // update customer profile in Sift
                            if (SiftHelper.getInstance().isSiftEnabled()) {
                                // Sift is initialized with the application context before the
                                // hashed id is set.
                                SiftHelper.initialize(ApplicationContext.getAppContext())
                                SiftHelper.getInstance().setUserId(customerProfile.hashedDcsId)
                            }
                            // notify that the terms update succeeded when GDPR is off and loyalty is on
                            if (!DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                                // The success notification is posted only when GDPR is off and
                                // loyalty is on.
                                if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
                                    NotificationCenter.getSharedInstance()
                                        .postNotification("T_N_C_UPDATE_SUCCESS")
                                }
                            }
                        }
                    }
                }
            }

        // The observer is registered before subscribing, so onCleared disposes it even if it is
        // cleared mid-request.
        disposables.add(observer)
        val observable =
            if (tncUpdated)
                DataSourceHelper.getAccountProfileInteractor().updateCustomerProfile(
                    customerProfile,
                    tncUpdated
                )
            else
                DataSourceHelper.getAccountProfileInteractor().updateCustomerProfile(
                    customerProfile
                )
        // Results are observed on the main thread because the callbacks call setValue on LiveData,
        // which is only allowed on the main thread.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    /**
     * Must run before handleButtonClick. The values stay in place for every later click until this
     * is called again.
     */
    fun setCCPATncUpdate(isTncUpdated: Boolean, newTermsAndConditionsVersion: String?) {
        tncUpdated = isTncUpdated
        newTermsVersion = newTermsAndConditionsVersion
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing ends pending requests, so no callback touches the listener or LiveData after
        // the view model is cleared.
        if (disposables != null && !disposables.isDisposed) disposables.dispose()
    }

    /**
     * Links up to four phrases in one statement. Each getSpannableString call adds a span to the
     * same SpannableString and returns it, so a phrase that is empty or not found is skipped while
     * the others remain. No accessibility click handler is attached here.
     */
    fun handleCCPAEnabledAcknowledgement(
        rewardsTnCClickableSpan: ClickableSpan,
        noticeOfFinClickableSpan: ClickableSpan,
        privacyStmtClickableSpan: ClickableSpan,
        californiaPrivacyNoticeClickableSpan: ClickableSpan,
        acknowledgmentStatement: String,
        rewardsTnCCStatement: String,
        noticeOfFinStatement: String,
        privacyStatement: String,
        californiaPrivacyNoticeStatement: String,
        textView: McDAppCompatTextView
    ) {
        val spannableString = SpannableString(acknowledgmentStatement)
        val spannable = getSpannableString(
            spannableString,
            acknowledgmentStatement,
            rewardsTnCCStatement,
            rewardsTnCClickableSpan
        )
        val spannable1 = getSpannableString(
            spannable,
            acknowledgmentStatement,
            noticeOfFinStatement,
            noticeOfFinClickableSpan
        )
        val spannable2 = getSpannableString(
            spannable1,
            acknowledgmentStatement,
            privacyStatement,
            privacyStmtClickableSpan
        )
        val spannable3 = getSpannableString(
            spannable2,
            acknowledgmentStatement,
            californiaPrivacyNoticeStatement,
            californiaPrivacyNoticeClickableSpan
        )
        // LinkMovementMethod is what lets taps on a span reach its onClick.
        textView.setText(spannable3)
        textView.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Links the first case-insensitive match of a single phrase, then routes view clicks to that
     * span when accessibility settings are on.
     */
    fun handleGDPRAcknowledgement(
        clickableSpan: ClickableSpan,
        acknowledgment: String,
        termsOrPrivacyStatement: String,
        textView: McDAppCompatTextView
    ) {
        val spannableString = SpannableString(acknowledgment)
        val index = acknowledgment.lowercase(Locale.getDefault())
            .indexOf(termsOrPrivacyStatement.lowercase(Locale.getDefault()))
        if (index >= 0) {
            spannableString.setSpan(
                clickableSpan,
                index,
                index + termsOrPrivacyStatement.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.setText(spannableString)
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        handleAccessibilityForTermsAndPrivacy(textView, clickableSpan)
    }

    /**
     * Adds the terms link only when its span and text are both present and the text is found. The
     * privacy link is added whenever its phrase is found.
     */
    fun handleGDPRAcknowledgementForDe(
        clickableSpan: ClickableSpan,
        termsClickableSpan: ClickableSpan?,
        acknowledgment: String,
        termsOrPrivacyStatement: String,
        termsAndConditions: String?,
        textView: McDAppCompatTextView
    ) {
        val spannableString = SpannableString(acknowledgment)
        // The privacy index is computed before the terms span is added, but both are taken from
        // the unchanged acknowledgment text, so adding the terms span does not affect it.
        val indexPrivacyPolicy = acknowledgment.lowercase(Locale.getDefault())
            .indexOf(termsOrPrivacyStatement.lowercase(Locale.getDefault()))
        // The terms link is added only when both its span and its text are given.
        if (termsClickableSpan != null && termsAndConditions != null && termsAndConditions.isNotEmpty()) {
            val indexTermsAndConditions = acknowledgment.lowercase(Locale.getDefault())
                .indexOf(termsAndConditions.lowercase(Locale.getDefault()))
            if (indexTermsAndConditions >= 0) {
                spannableString.setSpan(
                    termsClickableSpan,
                    indexTermsAndConditions,
                    indexTermsAndConditions + termsAndConditions.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (indexPrivacyPolicy >= 0) {
            spannableString.setSpan(
                clickableSpan,
                indexPrivacyPolicy,
                indexPrivacyPolicy + termsOrPrivacyStatement.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.setText(spannableString)
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        // Only the privacy span is reachable through the accessibility click, so the terms link
        // has no view-level route.
        handleAccessibilityForTermsAndPrivacy(textView, clickableSpan)
    }


}
