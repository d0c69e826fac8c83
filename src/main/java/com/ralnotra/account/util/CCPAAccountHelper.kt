/*
 * Answers the CCPA questions of the account screens from three sources: boolean keys of the app
 * configuration, the GDPR and loyalty switches of the account and deal interactors, and
 * SubscriptionHelper's subscription status map, where key "30" holds the financial-incentive
 * choice. The loyalty checks build on one another. The CoD and RR checks each add one
 * configuration key to isCCPALoyaltyEnabledAndGdprOff, which itself needs the CCPA key on and GDPR
 * off. Nothing is kept in this object, so each call asks its sources again.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The market's CCPA (California privacy) rules for the loyalty programme. Subscription 30 is the
 * customer's choice on the financial incentive of the programme.
 */
object CCPAAccountHelper {

    private const val CONFIG_CCPA = "user_interface.isCCPAEnabled"
    private const val CONFIG_SUBSCRIPTION_30 = "user_interface.ccpa.subscription30Enabled"
    private const val CONFIG_ID_AT_COD = "user_interface.ccpa.loyaltyIdAtCODEnabled"
    private const val CONFIG_RR_LOYALTY = "user_interface.ccpa.rrLoyaltyEnabled"
    private const val CONFIG_MANTA_RAY = "user_interface.ccpa.mantaRayEnabled"
    private const val FINANCIAL_INCENTIVE = "30"

    private fun isCCPAEnabled(): Boolean = AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_CCPA)

    private fun isGDPREnabled(): Boolean = DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()

    /**
     * Present only means the key exists in the map; its value may be true or false.
     */
    private fun isFlag30Present(): Boolean = SubscriptionHelper.getSubscriptionStatusMap().containsKey(FINANCIAL_INCENTIVE)

    @JvmStatic
    fun isCCPAEnabledAndFlag30Present(): Boolean = isCCPAEnabled() && isFlag30Present()

    @JvmStatic
    fun isCCPAEnabledGdprOffFlag30NotPresent(): Boolean = isCCPAEnabled() && !isGDPREnabled() && !isFlag30Present()

    @JvmStatic
    fun isCCPALoyaltyEnabledAndGdprOff(): Boolean =
            isCCPAEnabled() && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() && !isGDPREnabled()

    /** The loyalty ID can be given at the counter (CoD) under CCPA. */
    @JvmStatic
    fun isCCPALoyaltyIdAtCODEnabledGdprOff(): Boolean =
            isCCPALoyaltyEnabledAndGdprOff() && AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_ID_AT_COD)

    @JvmStatic
    fun isCCPARRLoyaltyEnabled(): Boolean =
            isCCPALoyaltyEnabledAndGdprOff() && AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_RR_LOYALTY)

    /**
     * Unlike the combined checks, the Manta Ray and subscription-30 switches read only their own
     * configuration key, without requiring the CCPA key.
     */
    @JvmStatic
    fun isCcpaForMantaRayEnable(): Boolean = AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_MANTA_RAY)

    @JvmStatic
    fun isLoyaltySubscriptionId30Enable(): Boolean = AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_SUBSCRIPTION_30)

    /**
     * A missing key gives null, so this and isSubscription30OptOut are both false when
     * subscription 30 is absent from the map.
     */
    @JvmStatic
    fun isLoyaltySubscriptionId30_Opted(): Boolean = SubscriptionHelper.getSubscriptionStatusMap()[FINANCIAL_INCENTIVE] == true

    @JvmStatic
    fun isSubscription30OptOut(): Boolean = SubscriptionHelper.getSubscriptionStatusMap()[FINANCIAL_INCENTIVE] == false

    /** NOTAPPLICABLE without subscription 30 on the profile, OPTEDIN when it is "Y", else UNDECIDED. */
    @JvmStatic
    fun getFinancialIncentiveStatus(customerProfile: CustomerProfile?): AppCoreConstants.FinancialIncentiveStatus {
        // Reads the profile's own subscription list, not SubscriptionHelper's map. A null profile
        // or a null subscription list also ends in NOTAPPLICABLE.
        val subscription = customerProfile?.subscriptions?.firstOrNull { it.subscriptionId == FINANCIAL_INCENTIVE }
                ?: return AppCoreConstants.FinancialIncentiveStatus.NOTAPPLICABLE
        // Only the exact string "Y" opts in: "N", "y" or a null status all give UNDECIDED.
        return if (subscription.optInStatus == "Y") AppCoreConstants.FinancialIncentiveStatus.OPTEDIN
        else AppCoreConstants.FinancialIncentiveStatus.UNDECIDED
    }
}
