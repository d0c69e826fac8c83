/*
 * Keeps customer subscription opt-in state, keyed by string ids, and answers feature questions
 * from app configuration and from the deal-loyalty and account-profile interactors.
 * createAndSaveSubscriptionStatusMap flattens a profile's subscriptions into an id-to-boolean map
 * and stores it in the local cache under SUBSCRIPTIONS_STATUS_MAP. The opt-in checks reread that
 * map through getSubscriptionStatusMap, so they reflect only the last saved profile and see an
 * empty map before any save or after clearSubscriptionMap. The set...Subscriptions methods fill a
 * caller's map for one flow and end by writing id 11 from the notification setting, and
 * updateCustomerSubscriptions turns such a map into registration subscriptions through the builder
 * from SubscriptionDirector.
 */
package com.ralnotra.account.util

import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.subscriptions.builder.SubscriptionBuilder
import com.ralnotra.mcdcoreapp.subscriptions.builder.SubscriptionDirector
import com.ralnotra.mcdcoreapp.subscriptions.builder.SubscriptionViewModelBuilder
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * SubscriptionHelper - Helper class for loyalty, gdpr and ccpa toggle subscriptions.
 */
object SubscriptionHelper {

    /**
     * Marks the loyalty subscriptions 24 and 25 as opted in.
     */
    @JvmStatic
    fun filterLoyaltySubscription(customerSubscription: CustomerSubscription, iterator: Iterator<CustomerSubscription>) {
        // Ids are compared as whole strings, so only an exact "24" or "25" matches; any other
        // subscription is left unchanged, and the status is set in place on the passed object.
        if (customerSubscription.subscriptionId.equals("24") || customerSubscription.subscriptionId.equals("25")) {
            customerSubscription.optInStatus = "Y"
        }
    }

    /**
     * Parses the "subscriptions" array of a JSON object into subscription models; a null input or
     * a JSON error, such as a missing key, returns an empty list rather than null.
     */
    @JvmStatic
    fun getSubscriptionsConfig(json: String?): List<CustomerSubscription>? {
        var list: MutableList<CustomerSubscription> = mutableListOf()
        json?.let {
            try {
                val subscriptionArray: JSONArray = JSONObject(json).getJSONArray("subscriptions")
                // The type token keeps the generic List element type that Gson needs at runtime,
                // which a plain class literal would lose.
                val StringToken: Type = object : TypeToken<List<CustomerSubscription?>?>() {}.type
                list = Gson().fromJson(subscriptionArray.toString(), StringToken)
            } catch (je: JSONException) {
                // The error is only logged, and the list keeps its empty initial value.
                McDLog.d(je)
            }
        }
        return list
    }

    /**
     * @return true if GDPR 1836 features is active
     */
    @JvmStatic
    fun isGDPROptInFeatureEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("GDPR.optIn1836Feature.enable")
    }

    /**
     * @return true if loyalty with GDPR and loyalty pilot mode are on and a loyalty 1836 opt-in builder is configured
     */
    @JvmStatic
    fun isGDPRLoyalty1836FeaturePilotModeOn(): Boolean {
        // All three conditions must hold; for the builder key, any non-null string counts as
        // configured.
        return DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyAndGDPREnabled() && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled() && null != AppConfigurationManager.getInstance().getStringForKey("GDPR.optInLoyalty1836Feature.optInBuilderImplementation")
    }

    /**
     * @return true if GDPR 1836 features is active and, when [checkIfGDPRShown] is set, shown in the user interface
     */
    @JvmStatic
    fun isGDPROptInFeatureEnabled(checkIfGDPRShown: Boolean): Boolean {
        // With checkIfGDPRShown false the user-interface flag is ignored, so this call gives the
        // same result as the no-argument overload.
        return if (checkIfGDPRShown) {
            isGDPROptInFeatureEnabled() && AppConfigurationManager.getInstance().getBooleanForKey("user_interface.showOptIn1836Feature")
        } else {
            isGDPROptInFeatureEnabled()
        }
    }


    /**
     * @return true if GDPR loyalty opt-in feature is active
     */
    @JvmStatic
    fun isGDPROptInLoyaltyFeatureEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("GDPR.optInLoyaltyFeature.enable")
    }

    /**
     * @return true if loyalty with GDPR and the GDPR loyalty opt-in feature are active
     */
    @JvmStatic
    fun isEnableLoyaltyGdprOptInFeature(): Boolean {
        // The loyalty opt-in flag comes from the account profile interactor here, not from
        // isGDPROptInLoyaltyFeatureEnabled in this object.
        return DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyAndGDPREnabled() && DataSourceHelper.getAccountProfileInteractor().isGDPROptInLoyaltyFeatureEnabled()
    }

    /**
     * singleToggledUser
     * @return true if the GDPR loyalty opt-in feature is active and loyalty is toggled in or out
     */
    @JvmStatic
    fun singleToggledUser(): Boolean {
        // Outside pilot mode the loyalty presence check is skipped; in pilot mode the cached map
        // must also contain ids 24 and 25. Example: feature on, toggle opted out, pilot mode on
        // and both ids present gives true; the same case with only 24 present gives false.
        return isEnableLoyaltyGdprOptInFeature() && isToggleOptInorOptOutFeature() && (!DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled() || isLoyaltySubscriptionsPresent())
    }

    /**
     * Picks the configured subscription view model builder, falling back to the core one.
     */
    @JvmStatic
    fun getSubscriptionViewModelBuilder(): SubscriptionViewModelBuilder {
        // The GDPR 1836 implementation is looked up first. When the loyalty pilot check passes,
        // that result is replaced, even by null if the second lookup returns null, and the core
        // builder is the fallback in either case.
        var classInstance = AppCoreUtils.getClassInstance(AppConfigurationManager.getInstance().getStringForKey("GDPR.optIn1836Feature.subscriptionViewModelImplementation")) as SubscriptionViewModelBuilder?
        if (isGDPRLoyalty1836FeaturePilotModeOn()) {
            classInstance = AppCoreUtils.getClassInstance(AppConfigurationManager.getInstance().getStringForKey("GDPR.optInLoyalty1836Feature.subscriptionViewModelImplementation")) as SubscriptionViewModelBuilder?
        }
        return classInstance
            ?: AppCoreUtils.getClassInstance("com.ralnotra.mcdcoreapp.subscriptions.builder.CoreSubscriptionViewModelBuilder") as SubscriptionViewModelBuilder
    }

    /**
     * Fills [subscriptionsMap] with the loyalty 1836 subscriptions.
     */
    @JvmStatic
    fun setLoyalty1836Subscriptions(subscriptionsMap: MutableMap<String, Boolean>, isGDPRPersonal: Boolean, isEmailSubscribed: Boolean) {
        // Ids 22 and 26 are always true and 21 always false here; only 10 and 23 follow the
        // arguments, and existing entries for these ids are overwritten.
        subscriptionsMap.put("10", isEmailSubscribed)
        subscriptionsMap.put("21", false)
        subscriptionsMap.put("22", true)
        subscriptionsMap.put("23", isGDPRPersonal)
        subscriptionsMap.put("26", true)
        // Written last, so id 11 holds the app's current notification setting rather than any
        // earlier value in the map.
        setNotificationSubscription(subscriptionsMap)
    }

    /**
     * Fills [subscriptionsMap] with the loyalty toggle subscriptions.
     */
    @JvmStatic
    fun setLoyaltyToggleSubscriptions(subscriptionsMap: MutableMap<String, Boolean>, loyaltyOptedIn: Boolean, isEmailSubscribed: Boolean) {
        // Id 21 takes the inverse of loyaltyOptedIn while 23, 24 and 25 follow it. Opting in gives
        // 21=false and 23=24=25=true, opting out gives the reverse, and 22 is true either way.
        subscriptionsMap.put("21", !loyaltyOptedIn)
        subscriptionsMap.put("22", true)
        subscriptionsMap.put("23", loyaltyOptedIn)
        subscriptionsMap.put("24", loyaltyOptedIn)
        subscriptionsMap.put("25", loyaltyOptedIn)
        subscriptionsMap.put("10", isEmailSubscribed)
        setNotificationSubscription(subscriptionsMap)
    }

    @JvmStatic
    fun setCCPAToggleSubscriptions(subscriptionsMap: MutableMap<String, Boolean>, isCCPAOptedIn: Boolean, isEmailSubscribed: Boolean) {
        // Ids 24, 25 and 30 all follow the single CCPA choice; unlike the loyalty variants, ids
        // 21, 22 and 23 are left untouched.
        subscriptionsMap.put("24", isCCPAOptedIn)
        subscriptionsMap.put("25", isCCPAOptedIn)
        subscriptionsMap.put("30", isCCPAOptedIn)      // CCPA Financial Incentive Opt In
        subscriptionsMap.put("10", isEmailSubscribed)
        setNotificationSubscription(subscriptionsMap)
    }

    @JvmStatic
    fun isLoyaltyNotOpted(): Boolean {
        val subscriptionMap = getSubscriptionStatusMap()
        // A missing id counts as not opted, so an empty cached map makes this true.
        return !isSubscriptionOpted(subscriptionMap, "24") && !isSubscriptionOpted(subscriptionMap, "25")
    }
    @JvmStatic
    fun isLoyaltySubscriptionId24OptedIn(): Boolean {
        val subscriptionMap = getSubscriptionStatusMap()
        return isSubscriptionOpted(subscriptionMap, "24")
    }
    @JvmStatic
    fun isCCPAFinancialIncentiveSubscriptionId30OptedIn(): Boolean {
        val subscriptionMap = getSubscriptionStatusMap()
        // Only id 30 is read; a missing entry counts as not opted in.
        return isSubscriptionOpted(subscriptionMap, "30")
    }
    @JvmStatic
    fun isLoyaltyORCCPAIsNotOpted(): Boolean {
        val subscriptionMap = getSubscriptionStatusMap()
        // True when any of 24, 25 or 30 is absent or false; the result is false only when all
        // three are present and true.
        return !isSubscriptionOpted(subscriptionMap, "24") || !isSubscriptionOpted(subscriptionMap, "25") || !isSubscriptionOpted(subscriptionMap, "30")
    }

    @JvmStatic
    fun removeLoyaltySubscriptions(customerProfile: CustomerProfile?) {
        // Nothing is removed.
    }

    /**
     * @param response - account profile
     */
    @JvmStatic
    fun createAndSaveSubscriptionStatusMap(response: CustomerProfile?) {
        val subscriptionStatusMap: HashMap<String?, Boolean> = HashMap<String?, Boolean>()
        // No profile, or an empty or null subscription list, returns before the write, so any
        // previously cached status map stays in place.
        if (response == null || ListUtils.isEmpty(response.subscriptions)) {
            return
        }
        response.subscriptions?.forEach {
            // Only an optInStatus of exactly "Y" counts as opted, so "y", "N" and null all become
            // false. When an id repeats, the last entry's status wins.
            subscriptionStatusMap.put(it.subscriptionId, it.optInStatus.equals("Y"))
        }
        // Replaces whatever was stored under this key; every reader goes through
        // getSubscriptionStatusMap.
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("SUBSCRIPTIONS_STATUS_MAP", subscriptionStatusMap)
    }

    @JvmStatic
    fun updateOptInStatus(subscription: CustomerSubscription?, toggleStatus: Boolean) {
        // A null subscription is ignored; otherwise true becomes "Y" and false becomes "N".
        subscription?.optInStatus = if (toggleStatus) "Y" else "N"
    }
    @JvmStatic
    fun clearSubscriptionMap() {
        // Once the key is removed, every later status check sees an empty map until the next
        // createAndSaveSubscriptionStatusMap.
        DataSourceHelper.getLocalCacheManagerDataSource().remove("SUBSCRIPTIONS_STATUS_MAP")
    }

    @JvmStatic
    fun isOptInUpdateRequired(subscription: CustomerSubscription?, toggleStatus: Boolean) : Boolean {
        // True only when the subscription exists and its stored flag differs from the wanted one,
        // where anything other than "Y" counts as off. Example: toggleStatus true with optInStatus
        // null gives true; toggleStatus false with null gives false.
        return subscription != null && toggleStatus != "Y".equals(subscription.optInStatus)
    }
    @JvmStatic
    fun getCustomerSubscription(subscriptionId: String?, isOptedStatus: Boolean): CustomerSubscription? {
        var customerSubscription: CustomerSubscription? = null
        // If the id fails the isNotEmpty check, no object is created and null is returned.
        if (AppCoreUtils.isNotEmpty(subscriptionId)) {
            customerSubscription = CustomerSubscription()
            customerSubscription.subscriptionId = subscriptionId
            customerSubscription.optInStatus = if (isOptedStatus) "Y" else "N"
        }
        return customerSubscription
    }
    @JvmStatic
    fun updateCustomerSubscriptions(registrationInfo: RegistrationInfo, subscriptionsMap: Map<String, Boolean>?) {
        // SubscriptionDirector chooses the builder and the map is passed through as given,
        // including null; the flag update runs on the built list before it is attached to the
        // registration.
        val subscriptionBuilder: SubscriptionBuilder = SubscriptionDirector.getBuilder()
        val subscriptions = subscriptionBuilder.buildRegistrationSubscriptions(subscriptionsMap)
        AccountHelperExtended.updateSubscriptionFlag(subscriptions)
        registrationInfo.setSubscriptions(subscriptions)
    }
    /**
     * Shared by the three set...Subscriptions methods and by the three-argument
     * updateCustomerSubscriptions.
     */
    private fun setNotificationSubscription(subscriptionsMap: MutableMap<String, Boolean>) {
        subscriptionsMap.put(
            "11",
            NotificationManagerCompat.from(ApplicationContext.getContext()).areNotificationsEnabled()
        )
    }

    @JvmStatic
    fun updateCustomerSubscriptions(registrationInfo: RegistrationInfo, isEmailSubscribed: Boolean, isGDPRPersonal: Boolean) {
        val subscriptionBuilder: SubscriptionBuilder = SubscriptionDirector.getBuilder()
        val subscriptionStatusMap: MutableMap<String, Boolean> = HashMap<String, Boolean>()
        subscriptionStatusMap.put("10", isEmailSubscribed)
        subscriptionStatusMap.put("23", isGDPRPersonal)
        // Ids 24 and 25 start opted in only when loyalty is on and pilot mode is off; in pilot
        // mode a new registration starts opted out of both.
        val subscriptionOpted = (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() && !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled())
        subscriptionStatusMap["24"] = subscriptionOpted
        subscriptionStatusMap["25"] = subscriptionOpted
        setNotificationSubscription(subscriptionStatusMap)
        val subscriptions = subscriptionBuilder.buildRegistrationSubscriptions(subscriptionStatusMap)
        AccountHelperExtended.updateSubscriptionFlag(subscriptions)
        registrationInfo.setSubscriptions(subscriptions)
    }

    /**
     * @return true if [subscriptionId] is in the map and opted in
     */
    private fun isSubscriptionOpted(subscriptionStatusMap: Map<String, Boolean>, subscriptionId: String): Boolean {
        // The containsKey check comes first, so an absent id returns false instead of reaching the
        // unwrap.
        return subscriptionStatusMap.containsKey(subscriptionId) && subscriptionStatusMap[subscriptionId]!!
    }
    @JvmStatic
    fun isToggleOpted(): Boolean {
        val subscriptionMap: Map<String, Boolean> = getSubscriptionStatusMap()
        val loyaltyOpted = isSubscriptionOpted(subscriptionMap, "24")
        val locationOpted = isSubscriptionOpted(subscriptionMap, "25")
        val emailOptOut = !isSubscriptionOpted(subscriptionMap, "21")
        val tailoredOpted = isSubscriptionOpted(subscriptionMap, "23")
        // When the CCPA check passes, id 30 alone decides and the four flags computed above are
        // ignored.
        if (CCPAAccountHelper.isCCPAEnabledAndFlag30Present()) {
            return isSubscriptionOpted(subscriptionMap, "30")
        }
        // Otherwise, opted means 24, 25 and 23 are on while 21 is off or absent. Example:
        // {24:true, 25:true, 23:true} with no 21 gives true.
        return (loyaltyOpted && locationOpted && emailOptOut && tailoredOpted)
    }
    @JvmStatic
    fun isToggleOptedOut(): Boolean {
        val subscriptionMap = getSubscriptionStatusMap()
        val loyaltyOptedOut = !isSubscriptionOpted(subscriptionMap, "24")
        val locationOptedOut = !isSubscriptionOpted(subscriptionMap, "25")
        val emailOptOut = isSubscriptionOpted(subscriptionMap, "21")
        val tailoredOptIn = !isSubscriptionOpted(subscriptionMap, "23")
        if (CCPAAccountHelper.isCCPAEnabledAndFlag30Present()) {
            // Mirror of isToggleOpted, except that 21 must be present and true while 24, 25 and 23
            // are off or absent. An empty map is therefore neither opted out nor opted in, so both
            // checks can be false at once.
            return !isSubscriptionOpted(subscriptionMap, "30")
        }
        return (loyaltyOptedOut && locationOptedOut && emailOptOut && tailoredOptIn)
    }
    @JvmStatic
    fun isDisplayLegalDisclosureOpted(): Boolean {
        val subscriptionStatusMap = getSubscriptionStatusMap()
        // The presence check runs first, so the unwrap only happens when id 28 is in the map; the
        // cached map is read twice, once here and once inside the presence check.
        return isLegalDisclosureSubscriptionPresent() && subscriptionStatusMap["28"]!!
    }
    @JvmStatic
    fun isPilotParticipant(): Boolean {
        val subscriptionStatusMap = getSubscriptionStatusMap()
        val loyaltyOpted = isSubscriptionOpted(subscriptionStatusMap, "24")
        val locationOpted = isSubscriptionOpted(subscriptionStatusMap, "25")
        // Either loyalty id on its own is enough to count as a participant.
        return loyaltyOpted || locationOpted

    }
    @JvmStatic
    fun getSubscriptionStatusMap(): Map<String, Boolean> {
        // Empty fallback returned when nothing is cached.
        val map: Map<String, Boolean> = HashMap<String, Boolean>()
        val type = object : TypeToken<HashMap<String?, Boolean?>?>() {}.type
        // The type token tells the cache how to rebuild the generic map, and the cast treats its
        // keys and values as non-null.
        val subscriptionStatusMap = DataSourceHelper.getLocalCacheManagerDataSource().getObject("SUBSCRIPTIONS_STATUS_MAP", type) as Map<String, Boolean>?
        return if (AppCoreUtils.isNotEmpty(subscriptionStatusMap)) subscriptionStatusMap!! else map
    }

    /** Function to check if Loyalty is Present **/
    @JvmStatic
    fun isLoyaltySubscriptionsPresent(): Boolean {
        val map = getSubscriptionStatusMap()
        // Both 24 and 25 must be present, whatever their values; either one alone gives false.
        return (map.containsKey("24") && map.containsKey("25"))
    }

    /**
     * isLegalDisclosureSubscriptionPresent - Function to check if Legal Disclosure Subscription was received
     */
    @JvmStatic
    fun isLegalDisclosureSubscriptionPresent(): Boolean {
        val map = getSubscriptionStatusMap()
        return map.containsKey("28")
    }

    /**
     * shouldIncludeSubscription10Block - Whether the configuration asks to include the subscription 10 block
     */
    @JvmStatic
    fun shouldIncludeSubscription10Block(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("GDPR.optIn1836Feature.shouldIncludeSubscription10block")
    }

    /**
     * isToggleOptInorOptOutFeature
     * Check if the profile reports the toggle as opted in or opted out
     */
    private fun isToggleOptInorOptOutFeature(): Boolean {
        // The two states come from the account profile interactor rather than from this object's
        // own checks. The result is true when the profile is in either settled state and false for
        // a mixed one, such as 24 on and 25 off.
        return DataSourceHelper.getAccountProfileInteractor().isToggleOptedOut() || DataSourceHelper.getAccountProfileInteractor().isToggleOpted()
    }

    /**
     * Check for Valid Splash Interrupter - Helper
     */
    @JvmStatic
    fun splashInterrupterSubsriptionsCheck(): Boolean {
        val subscriptionMap = getSubscriptionStatusMap()
        val loyaltyOpted = isSubscriptionOpted(subscriptionMap, "24")
        val locationOpted = isSubscriptionOpted(subscriptionMap, "25")
        val optOut = !isSubscriptionOpted(subscriptionMap, "21")
        val contentOpted = isSubscriptionOpted(subscriptionMap, "23")
        // hermesActive is true when the account profile reports GDPR disabled.
        val hermesActive = !DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()
        // Any opted loyalty id, 24 or 25, rules the interrupter out at once. Otherwise GDPR being
        // off allows it, and with GDPR on the secondary-processing rules decide. Example: an empty
        // map with GDPR off gives true.
        return if (loyaltyOpted || locationOpted) false else
            if (hermesActive || checkGDPRSecondaryProcessingDependency(optOut, contentOpted)
                    ) true else false
    }

    /**
     * checkGDPRSecondaryProcessingDependency - For GDPR secondary processing check dependencies of the purposes
     */
    private fun checkGDPRSecondaryProcessingDependency(isSecondaryProcessingOptedIn: Boolean, isPersonalMarketingOptedIn: Boolean): Boolean {
        val loyaltyPilotMode: Boolean = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()
        // Outside pilot mode, with no loyalty ids present, opting in to secondary processing is
        // enough. After that, opting in needs pilot mode or personal marketing; opting out in
        // pilot mode needs both loyalty ids present; opting out outside pilot mode needs personal
        // marketing off. Example: not pilot, loyalty present, secondary in and personal off gives
        // false.
        return if (!loyaltyPilotMode && !DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionsPresent() && isSecondaryProcessingOptedIn) true else
            if (isSecondaryProcessingOptedIn) {
                (loyaltyPilotMode || isPersonalMarketingOptedIn)
            } else if (loyaltyPilotMode) {
                // This branch uses this object's presence check on the cached map, while the first
                // condition asks the account profile interactor.
                isLoyaltySubscriptionsPresent()
            } else !isPersonalMarketingOptedIn
    }
}
