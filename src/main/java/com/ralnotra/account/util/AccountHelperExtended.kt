/*
 * Provides static helpers for account screens: text input filters for name and email fields,
 * logout, password validation against app configuration, and parsing of the "subscriptionsConfig"
 * JSON. Config-driven methods fetch that JSON through AnyConfigManager, read one node with
 * JSONObject, convert it with Gson, and then rewrite preference detail maps in place. Password
 * checks take the configured regex and its length bounds, either configured directly or read from
 * the regex's own "{min,max}$" quantifier, and merge them by replacing a trailing "+$". All state
 * lives in the companion object, so the deeplink flag, post-login activity and listener list are
 * shared process-wide until reassigned.
 */
package com.ralnotra.account.util

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.model.PreferenceConfig
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.androidsdk.account.network.model.request.PreferenceInfo
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.configuration.manager.AnyConfigManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ClearCache
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

class AccountHelperExtended {
    /**
     * Abstract TextWatcher whose beforeTextChanged and afterTextChanged only log under the given
     * tag, so subclasses implement just onTextChanged.
     */
    abstract class OnTextChangedListener(private val mTAG: String) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            McDLog.info(mTAG, "Un-used Method")
        }

        override fun afterTextChanged(s: Editable?) {
            McDLog.info(mTAG, "Un-used Method")
        }
    }

    /**
     * Callback run by the filter that setFilterForMaxLength installs, each time input arrives
     * while the field already holds maxLength characters.
     */
    fun interface OnErrorHandleCallback {
        fun onErrorHandle()
    }

    companion object {
        /**
         * Starts as OTHERS but accepts null through setPostLoginActivity, so callers of
         * getPostLoginActivity must handle null.
         */
        private var mPostLoginActivity: AppCoreConstants.ActivityType? = AppCoreConstants.ActivityType.OTHERS
        private var mIsSignInFromDeeplink: Boolean = false
        @JvmField
        val TAG: String = AccountHelper::class.java.simpleName
        @JvmField
        var mFavoriteChangeListeners: List<AccountFavoriteInteractor.OnFavoriteItemsChangedListener>? = null
        @JvmField
        var mSocialLoginTokenChanged: Boolean = false
        @JvmField
        val nameBlockedCharactersFilter: InputFilter = object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                // Non-empty input is trimmed first, so the start..end indexes are applied to the
                // trimmed text, which may be shorter than the source.
                val s = if (!AppCoreUtils.isEmpty(source))  AppCoreUtils.getTrimmedText(source.toString()) else source
                if (s != null) {
                    val sb = StringBuilder(end - start)
                    // A true result means no character was rejected, so null keeps the original
                    // input and its spans.
                    if (isKeepOriginal(start, end, s, sb)) {
                        return null
                    } else {
                        if (source is Spanned) {
                            // Spans from the source range are copied onto the filtered text so
                            // that styling such as IME composing spans is not lost when characters
                            // are removed.
                            val spannableString = SpannableString(sb)
                            TextUtils.copySpansFrom(source, start, sb.length, null,
                                    spannableString, 0)
                            return spannableString
                        } else {
                            return sb
                        }
                    }
                } else {
                    return null
                }
            }

            // Checks each character in start until end as a one-character string and appends the
            // accepted ones to sb. It returns false if any character was rejected. An empty range
            // returns true with sb left empty.
            private fun isKeepOriginal(start: Int, end: Int, s: CharSequence, sb: StringBuilder): Boolean {
                var keepOriginal = true
                for (index in start until end) {
                    // Trimming can leave s shorter than end, so out-of-range indexes are skipped.
                    if (index < s.length) {
                        val c = s[index]
                         if (DataSourceHelper.getAccountProfileInteractor().isNameValid(c.toString())) {
                            sb.append(c)
                        } else {
                            keepOriginal = false
                        }
                    }
                }
                return keepOriginal
            }
        }

        @JvmField
        val emailCharactersFilter: InputFilter = object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                var s = source
                if(!TextUtils.isEmpty(s)) {
                    s = AppCoreUtils.getTrimmedText(s.toString())
                }
                // For input longer than one character, only its last character is checked against
                // the patterns.
                if(end > 1 && s!!.length > 1){
                    // For example, a pasted "abc" with end 3 is reduced to "c". minOf keeps the
                    // index inside s when trimming has shortened it.
                    s = s[minOf(end, s.length) - 1].toString()
                }
                // Whole-address pattern: a local part, "@", a domain with at least one dot, and a
                // final label of 2 to 64 letters.
                val pattern = Pattern.compile("(^(?!\\.)(?!.*\\.\\.)[\\w!#$%&'*+-/=?^_`{|}~]{1,63})+(?:[-^\\w=!#$%&'*+/?^`{|}~]){1,1}@[a-zA-Z0-9]+(?:[_.-][a-zA-Z0-9]+)*\\.[a-zA-Z]{2,64}$")
                // Matches exactly one permitted email character, including "@", ".", "-" and word
                // characters.
                val charPattern = Pattern.compile("[\\w!#$%&'*+,./=?^`{|}~@-]")

                if (s != null && !pattern.matcher(s).matches() && !charPattern.matcher(s).matches()) {
                    return ""
                }
                return null
            }
        }

        @JvmStatic
        fun actionLogout(e: McDException, c : Class<*>)
        {
            val analyticsWrapper = AccountAnalyticsWrapper()
            DataSourceHelper.getOrderModuleInteractor().setPendingOrderForCheckinAvailable(false)
            AccountDataSourceConnector.getInstance().logOutUser()
                    .flatMap { ClearCache.removeUserData(true) }
                    .doOnEvent { _, _ ->
                        AppDialogUtilsExtended.stopAllActivityIndicators()
                    }
                    .subscribe(AccountFrozenObserver(analyticsWrapper,c,e))
        }

        @JvmStatic
        fun getUpdatedCustomerProfile(): Single<CustomerProfile> {
            return AccountHelper.getCustomerProfile(null)
        }

        @JvmStatic
        fun setFilterForMaxLength(text: McDEditText, maxLength: Int, allowFilterForMaxlength: Boolean, callback: OnErrorHandleCallback?) {
            var inputFilters: Array<InputFilter?>
            var inputFilterIndex = 0
            var inputFilterCount = 0
            if (allowFilterForMaxlength) {
                inputFilterCount = 2
            }
            if (DataSourceHelper.getAccountProfileInteractor().isFirstLastNameRegexEnabled()) {
                // The pre-increment adds a slot for the name filter at index 0, and the index
                // stays 0 so the next ++ writes slot 1.
                inputFilters = arrayOfNulls(++inputFilterCount)
                inputFilters[0] = nameBlockedCharactersFilter
            } else {
                // Starting at -1 makes the first ++ write slot 0 when there is no name filter.
                inputFilterIndex = -1
                inputFilters = arrayOfNulls(inputFilterCount)
            }
            if (allowFilterForMaxlength) {
                inputFilters[++inputFilterIndex] = InputFilter.LengthFilter(maxLength)
                // This filter never changes the input because it returns null. It only fires the
                // callback when the existing text already has maxLength or more characters,
                // meaning the user is typing past the limit.
                inputFilters[++inputFilterIndex] = InputFilter { _, _, _, dest, _, _ ->
                    if (dest.length >= maxLength && callback != null) {
                        callback.onErrorHandle()
                    }
                    null
                }
            }
            text.setFilters(inputFilters)
        }

        /**
         * Stored in the companion, so the flag stays set for later screens until it is explicitly
         * reset.
         */
        @JvmStatic
        fun setIsActionFromDeeplink(isDeeplink: Boolean) {
            mIsSignInFromDeeplink = isDeeplink
        }

        @JvmStatic
        fun getIsActionFromDeeplink(): Boolean {
            return mIsSignInFromDeeplink
        }

        @JvmStatic
        fun setPostLoginActivity(activityType: AppCoreConstants.ActivityType?) {
            mPostLoginActivity = activityType
        }

        @JvmStatic
        fun getPostLoginActivity(): AppCoreConstants.ActivityType? {
            return mPostLoginActivity
        }

        /**
         * Notifies the registered listeners that the favorite items changed
         */
        @JvmStatic
        fun notifyFavoriteChanges() {
            // Listeners are called in list order on the caller's thread.
            if (mFavoriteChangeListeners != null && !mFavoriteChangeListeners!!.isEmpty())  {
                for (onFavoriteItemsChangedListener in mFavoriteChangeListeners!!) {
                    onFavoriteItemsChangedListener.onFavoriteItemsChanged()
                }
            }
        }

        /**
         * gets the preference list from the subscriptions config
         * @return List of Preference Config
         */
        @JvmStatic
        fun getPreferencesConfig(): Single<List<PreferenceConfig>> = AnyConfigManager.getInstance("subscriptionsConfig").getConfig()
                .map { json -> getPreferencesConfig(json) }

        @JvmStatic
        fun getPreferencesConfig(json: String?): List<PreferenceConfig> {
            var preferenceConfigList: List<PreferenceConfig> = ArrayList()

            if (json != null) {
                // The TypeToken keeps the generic element type so Gson builds PreferenceConfig
                // objects rather than raw maps.
                val preferenceConfigTypeToken = object : TypeToken<List<PreferenceConfig>>() {}.type
                try {
                    val preferenceJSONArray = JSONObject(json).getJSONArray("preferences")
                    preferenceConfigList = Gson().fromJson<List<PreferenceConfig>>(preferenceJSONArray.toString(),
                            preferenceConfigTypeToken)
                } catch (e: JSONException) {
                    McDLog.debug(e)
                }

            }
            return preferenceConfigList
        }

        /**
         * Returns a list of PreferenceInfo entries built from the Preference Config list
         * For the email preference every value except the legacy id is set to 'Y' on opt-in
         * and to 'N' on opt-out
         */
        @JvmStatic
        fun updateCustomerPreferences(isOptedIn: Boolean): Single<List<PreferenceInfo>> =
            getPreferencesConfig()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map { configList ->
                        val preferenceList = ArrayList<PreferenceInfo>(0)
                        if (!EmptyChecker.isEmpty(configList)) {
                            for (preferenceConfig in configList) {
                                val preferenceId = preferenceConfig.preferenceId
                                val preferenceInfo = PreferenceInfo()
                                preferenceInfo.setId(preferenceId)
                                preferenceInfo.setDetails(getUpdatedPreferencesDetails(preferenceConfig, isOptedIn))
                                preferenceList.add(preferenceInfo)
                            }
                        }
                        preferenceList
                    }

        /**
         * Get the updated Preference details map
         * @param preferenceConfig preference config holding the details map
         * @param isOptedIn email opt-in flag
         * @return updated preference details map
         */
        private fun getUpdatedPreferencesDetails(preferenceConfig: PreferenceConfig, isOptedIn: Boolean): Map<String, Any>? {
            // Only ids 2 and 1 are rewritten, and other ids return their details unchanged, as do
            // empty or null details. The rewrite mutates the map held by the PreferenceConfig
            // itself and returns that same map.
            val preferenceDetails = preferenceConfig.preferenceDetails
            if (!EmptyChecker.isEmpty(preferenceDetails)) {
                when {
                    // Email preference values become 'Y' on opt-in, else 'N'
                    2 == preferenceConfig.preferenceId -> return getUpdatedEmailPreferences(preferenceDetails, isOptedIn)
                    1 == preferenceConfig.preferenceId -> return getUpdatedLanguagePreferences(preferenceDetails)
                }
            }
            return preferenceDetails
        }

        /**
         * Sets every preference value except the legacy id to the preferred language
         * @param preferenceDetails all available preferences from hashmap
         * @return updated hashmap
         */
        @VisibleForTesting
        @JvmStatic
        fun getUpdatedLanguagePreferences(preferenceDetails: MutableMap<String, Any>): Map<String, Any> {
            // Overwrites in place every key except "legacyId", matched case-insensitively, with
            // the preferred language. For example, {legacyId: 7, lang: "fr"} becomes {legacyId: 7,
            // lang: <preferred language>}.
            val keySet = preferenceDetails.keys
            val preferredLanguage = AppCoreUtilsExtended.getPreferredLanguage()
            for (key in keySet) {
                if (!key.equals("legacyId", ignoreCase = true)) {
                    preferenceDetails[key] = preferredLanguage
                }
            }
            return preferenceDetails
        }

        /**
         * Sets every PreferenceDetails value except the legacy id to "Y" or "N" if the boolean input is true/false respectively
         * @param preferenceDetails Map which needs to be updated
         * @param isOptedIn boolean input
         * @return updated Map
         */
        private fun getUpdatedEmailPreferences(preferenceDetails: MutableMap<String, Any>, isOptedIn: Boolean): Map<String, Any> {
            // Same in-place rewrite with "Y" or "N". For example, isOptedIn = true turns
            // {legacyId: "x", promo: "N"} into {legacyId: "x", promo: "Y"}.
            val keySet = preferenceDetails.keys
            for (key in keySet) {
                if (!key.equals("legacyId", ignoreCase = true)) {
                    preferenceDetails[key] = booleanToString(isOptedIn)
                }
            }
            return preferenceDetails
        }

        /**
         * Updates the provided registration Info with the acceptance policies of the subscriptions config
         * @param userRegistration registration info to update
         */
        @JvmStatic
        fun updatePrivacyPolicies(userRegistration: RegistrationInfo) {
            // Works asynchronously: the method returns before the config arrives, and
            // PrivacyPolicySubscriber applies the policy map to userRegistration later. Because
            // RxJava 2 map does not allow null results, a null map from getPolicyMap reaches the
            // subscriber as an error.
            AnyConfigManager.getInstance("subscriptionsConfig").getConfig()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { json -> getPolicyMap(json) }
                    .subscribe(PrivacyPolicySubscriber(userRegistration))
        }

        /**
         * Gets the map of the acceptance policies
         * @param json subscriptions config json
         * @return Map or null if json is null or invalid
         */
        private fun getPolicyMap(json: String?): Map<String, *>? {
            if (json != null) {
                val policyMapTypeToken = object : TypeToken<Map<String, Any>>() {}.type
                try {
                    // Reads the "acceptancePolicies" object and converts it into a generic
                    // string-keyed map. A missing node throws JSONException, which is logged and
                    // yields null.
                    val policyJSONObject = JSONObject(json).getJSONObject("acceptancePolicies")
                    return Gson().fromJson(policyJSONObject.toString(), policyMapTypeToken) as Map<String, *>?
                } catch (e: JSONException) {
                    McDLog.debug(e)
                    return null
                }
            }
            return null
        }

        /**
         * gets the acceptance policy version from the subscriptions config
         * @param key
         * @return Policy version
         */
        @JvmStatic
        fun getPolicyVersion(key: String?): Single<String?> = AnyConfigManager.getInstance("subscriptionsConfig").getConfig()
                .map { json -> getAcceptancePolicyVersion(json, key) }

        /**
         * Returns the version of the corresponding key present in a JSON file
         * @param json preferences json as a string
         * @param key String to be searched in the JSON
         * @return String
         */
        private fun getAcceptancePolicyVersion(json: String?, key: String?): String? {
            // Follows the path acceptancePoliciesVersion → key → "version". Null JSON, or any
            // missing node along that path, returns "" rather than null.
            if (json != null) {
                try {
                    //get the Child node with given key value
                    val versionObject = JSONObject(json).getJSONObject("acceptancePoliciesVersion").getJSONObject(key)
                    if (versionObject != null) {
                        return versionObject.getString("version")
                    }
                } catch (e: JSONException) {
                    McDLog.debug(e)
                }

            }
            return ""
        }

        /**
         * Converts Boolean value to String ("Y" for true/"N" for false)
         * @param isPromotionalEmailOptedIn boolean input
         * @return String
         */
        private fun booleanToString(isPromotionalEmailOptedIn: Boolean): String {
            return if (isPromotionalEmailOptedIn) "Y" else "N"
        }

        /**
         * Returns true for the network error codes
         * @param exception McDException
         */
        @JvmStatic
        fun isNetworkError(exception: McDException): Boolean {
            // Only these two error codes count as network errors, and every other code returns
            // false.
            return exception.errorCode == -10037 || exception.errorCode == -10020
        }

        // Replaces the trailing "+$" of the rules with a "{min,max}$" length quantifier
        private fun getPasswordLengthRules(rules: String?, minPasswordLength: String?, maxPasswordLength: String?): String? {
            var rules = rules
            // The lengths are applied only when the rule, min and max are all non-empty; otherwise
            // the rule is returned as given. For example, "^(?=.*\\d)[^\\s]+$" with min "8" and
            // max "20" becomes "^(?=.*\\d)[^\\s]{8,20}$". A rule without "+$" comes back
            // unchanged.
            if (!AppCoreUtils.isEmpty(rules) && !AppCoreUtils.isEmpty(minPasswordLength) && !AppCoreUtils.isEmpty(maxPasswordLength)) {
                val sb = StringBuilder()
                if (!AppCoreUtils.isEmpty(minPasswordLength) && !AppCoreUtils.isEmpty(maxPasswordLength)) {
                    sb.append("{").append(minPasswordLength).append(",").append(maxPasswordLength).append("}").append("$")
                    rules = rules!!.replace("+$", sb.toString())
                }
            }
            return rules
        }

        @JvmStatic
        fun isPasswordValid(password: String?): Boolean {
            val rules = AppConfigurationManager.getInstance().getValueForKey("user_interface_build.password_format_rule") as String?
            val minPasswordLength = getMinLength()
            val maxPasswordLength = getMaxLength()
            val passwordFormatRule = getPasswordLengthRules(if (AppCoreUtils.isEmpty(rules)) "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[^\\s]+$" else rules, minPasswordLength, maxPasswordLength)
            return !AppCoreUtils.isEmpty(passwordFormatRule)
                    && !AppCoreUtils.isEmpty(password)
                    && Pattern.compile(passwordFormatRule).matcher(password).matches()
        }

        // Reads the min (0) or max (1) value of a "{min,max}" quantifier
        private fun getDefaultLength(rule: String, index: Int): String? {
            // For "{8,20}$", index 0 gives "8" and index 1 gives "20". Any other index gives null.
            when (index) {
                0 -> return rule.substring(rule.indexOf('{') + 1, rule.indexOf(','))
                1 -> return rule.substring(rule.indexOf(',') + 1, rule.indexOf('}'))
            }
            return null
        }

        /**
         * Takes the first "{digits,digits}$" quantifier in the configured rule and returns its min
         * (type 0) or max (type 1). A missing or empty rule, or no quantifier, gives null.
         * IllegalStateException and IndexOutOfBoundsException are logged, recorded to analytics
         * and also yield null.
         */
        private fun getDefaultLengthByType(type: Int): String? {
            try {
                val defaultPasswordRule = AppConfigurationManager.getInstance().getValueForKey("user_interface_build.password_format_rule") as String?
                if (!AppCoreUtils.isEmpty(defaultPasswordRule)) {
                    val pattern = Pattern.compile("(\\{[0-9]+,[0-9]+\\}\\$)")
                    val matcher = pattern.matcher(defaultPasswordRule)
                    if (matcher != null && matcher.find() && !AppCoreUtils.isEmpty(matcher.group(1))) {
                        return getDefaultLength(matcher.group(1), type)
                    }
                }

            } catch (illegalStateException: IllegalStateException) {
                McDLog.error(TAG, illegalStateException.localizedMessage, illegalStateException)
                PerfAnalyticsInteractor.getInstance().recordException(illegalStateException, null)
            } catch (outOfBounds: IndexOutOfBoundsException) {
                McDLog.error(TAG, outOfBounds.localizedMessage, outOfBounds)
                PerfAnalyticsInteractor.getInstance().recordException(outOfBounds, null)
            }

            return null
        }

        @JvmStatic
        fun getMaxLength(): String? = (AppConfigurationManager.getInstance().getStringForKey("maxPasswordLength")).let { maxLength ->
            if (AppCoreUtils.isEmpty(maxLength)) getDefaultLengthByType(1) else maxLength
        }

        @JvmStatic
        fun getMinLength(): String? = (AppConfigurationManager.getInstance().getStringForKey("minPasswordLength")).let { minLength ->
            if (AppCoreUtils.isEmpty(minLength)) getDefaultLengthByType(0) else minLength
        }

        @JvmStatic
        fun isPasswordValid(context: Context, password: String?): String? {
            val minPasswordLength = getMinLength()
            val maxPasswordLength = getMaxLength()
            val rule = AppConfigurationManager.getInstance().getValueForKey("user_interface_build.password_format_rule") as String?
            var result = getPasswordLengthRules(rule, minPasswordLength, maxPasswordLength)
            // An empty configured rule makes getPasswordLengthRules return it unchanged, so the
            // default rule is substituted here. That selects the generic message even when both
            // bounds are configured.
            if (AppCoreUtils.isEmpty(result)) {
                result = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[^\\s]+$"
            }
            if (!isPasswordValid(password)) {
                return if (result == "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[^\\s]+$" || (AppCoreUtils.isEmpty(minPasswordLength) || AppCoreUtils.isEmpty(maxPasswordLength))) {
                    context.getString(R.string.error_invalid_password)
                } else {
                    context.getString(context.resources.getIdentifier("error_invalid_password_android", "string", context.packageName), minPasswordLength, maxPasswordLength)
                }
            }
            return ""
        }

        @JvmStatic
        fun updateSubscriptionFlag(mSubList: List<CustomerSubscription>?) {
            mSubList ?: return
            for (userSubscription in mSubList) if ("11" == userSubscription.subscriptionId) {
                var value = "N"
                if (NotificationManagerCompat.from(ApplicationContext.getAppContext()).areNotificationsEnabled()) {
                    value = "Y"
                }
                userSubscription.optInStatus = value
            } else if (userSubscription.subscriptionId.equals("22", ignoreCase = true)) {
                userSubscription.optInStatus = "Y"
            }
        }
    }
}
