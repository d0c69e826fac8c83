/*
 * Answers each GDPR and loyalty question by asking the shared interactors, SubscriptionHelper or
 * the app configuration at call time, so the answers follow later changes there. Its only state is
 * the preferences array filled by loadGDPRPreferences; the view is optional and gets the array
 * only when one is bound. The profile calls rebuild the saved subscription status map that
 * isGDPRConsentGiven reads.
 */
package com.ralnotra.account.subscriptions

import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.json.JSONArray
import org.json.JSONException

/**
 * Reads the GDPR switches from the configuration and the customer's consent from the saved
 * subscription status (subscription 22 is the GDPR acknowledgement), and hands the configured
 * communication preferences to the view.
 */
class GDPRPresenterImpl @JvmOverloads constructor(private val view: GDPRView? = null) : GDPRPresenter {

    /**
     * Null until a load succeeds; a missing configuration value or a parse error keeps the
     * previous array.
     */
    private var preferences: JSONArray? = null

    override fun isGDPREnabled(): Boolean = DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()

    override fun isGDPRRegistrationEnabled(): Boolean = isGDPREnabled() && SubscriptionHelper.isGDPROptInFeatureEnabled(true)

    /**
     * Comparing with == true makes a missing key or a null value count as no consent.
     */
    override fun isGDPRConsentGiven(): Boolean = SubscriptionHelper.getSubscriptionStatusMap()[GDPR_ACKNOWLEDGEMENT] == true

    override fun isGDPRAcknowledged(): Boolean = isGDPRConsentGiven()

    override fun isGDPRPreferencesAvailable(): Boolean = (preferences?.length() ?: 0) > 0

    override fun isLoyaltyEnabled(): Boolean = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()

    override fun isLoyaltyOptInDisabled(): Boolean = AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_LOYALTY_OPT_IN_DISABLED)

    /** The preferences are the "communicationPreferences" array of the market's GDPR configuration. */
    override fun loadGDPRPreferences() {
        val configured = AppConfigurationManager.getInstance().getValueForKey(CONFIG_PREFERENCES) ?: return
        try {
            // A JSONArray is used as is; any other value is turned into JSON text by Gson and
            // parsed again, which throws JSONException when that text is not an array, so
            // preferences keeps its old value.
            preferences = if (configured is JSONArray) configured else JSONArray(com.google.gson.Gson().toJson(configured))
            view?.showGDPRPreferences(preferences)
        } catch (e: JSONException) {
            McDLog.error(TAG, e.localizedMessage, e)
        }
    }

    override fun handleCustomerProfile(customerProfile: CustomerProfile?) {
        // A null profile is ignored, leaving the saved status map as it was.
        customerProfile?.let { SubscriptionHelper.createAndSaveSubscriptionStatusMap(it) }
    }

    override fun onCustomerProfileUpdated(customerProfile: CustomerProfile?) {
        handleCustomerProfile(customerProfile)
    }

    companion object {
        private const val TAG = "GDPRPresenterImpl"
        private const val GDPR_ACKNOWLEDGEMENT = "22"
        private const val CONFIG_PREFERENCES = "GDPR.communicationPreferences"
        private const val CONFIG_LOYALTY_OPT_IN_DISABLED = "GDPR.loyaltyOptInDisabled"
    }
}
