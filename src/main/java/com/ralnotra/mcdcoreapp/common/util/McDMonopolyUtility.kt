/*
 * Validates and formats scanned voucher codes against remote configuration, and opens the prize
 * web flow behind a single sign-on step. The static helpers read flags, lengths, character sets
 * and patterns from AppConfigurationManager on every call, so their results can change whenever
 * the configuration changes. A launch goes from playNowMonopoly through validateSSO: a logged-in
 * user either gets a configured static URL at once or gets a redirect URL fetched by
 * fetchSSOStateCall. A signed-out user is sent to registration with markers cached. The companion
 * field holds the last opened web fragment, so the revised flow's SSO callback can update it.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralnotra.androidsdk.account.network.model.SSOStateInfo
import com.ralnotra.androidsdk.account.network.model.request.SSOState
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcduikit.widget.util.AlertType
import com.newrelic.agent.android.instrumentation.Instrumented

import java.lang.reflect.Type
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Groups the voucher checks and the launch flow; instance state covers only the landing flag, and
 * everything else is shared through the companion.
 */
@Instrumented
class McDMonopolyUtility {
    /**
     * Set by playNowMonopoly before validation and read later when the web fragment is built, so
     * it reflects the most recent launch on this instance.
     */
    private var mIsFromMonopolyLanding: Boolean = false

    companion object {

        /**
         * Shared by every instance; launchWebFragmentWithoutBottomNavigation assigns it before
         * fetchSSOStateCall's revised path calls updateUrl on it.
         */
        @JvmField
        var mMcdMonopolyFragment: McDWebFragment? = null

        // Luhn mod N check over the whitelist characters; the last character is the check character
        @JvmStatic
        fun isVoucherCodeValid(voucher: String?): Boolean? {
            // Walks from the character just before the check character leftward, doubling every
            // other position starting with the first. With whitelist "0123456789" (size 10), a
            // digit at index 7 doubled gives 14, and 14/10 + 14%10 adds 5, just as in decimal
            // Luhn.
            if (checkIfLuhnmodeCheckEnable()) {
                val charlist = whiteListCharacter
                val charSize = charlist.length
                var multiplier = 2
                var sum = 0
                for (i in voucher!!.length - 2 downTo 0) {
                    val index = charlist.indexOf(voucher[i]) * multiplier
                    multiplier = if (multiplier == 2) 1 else 2
                    sum += index / charSize + index % charSize
                }
                // Trace with whitelist "0123456789" and voucher "18": '1' gives 1*2 = 2, so sum =
                // 2 and the index is (10-2)%10 = 8, which matches the last character '8' and
                // returns true.
                val checkDigitIndex = (charSize - sum % charSize) % charSize
                return voucher[voucher.length - 1] == charlist[checkDigitIndex]
            }
            // Reached only when the flag is off, so this always yields true and the checksum step
            // is skipped.
            return (!checkIfLuhnmodeCheckEnable())
        }

        @JvmStatic
        fun checkIfCodeIsValid(code: String): Boolean {
            // Compares against the configured count on each call; no trimming happens here, so
            // callers should substitute and trim first.
            return code.length == monopolyVoucherLength
        }

        @JvmStatic
        private val monopolyVoucherLength: Int
            get() = AppConfigurationManager.getInstance().getIntValue("user_interface.monopoly.codeCharacterCount")

        /**
         * Falls back to an empty string when the key is absent or blank.
         */
        @JvmStatic
        private val whiteListCharacter: String
            get() = if (AppConfigurationManager.getInstance().hasKey("user_interface.monopoly.whitelistCharacters") && AppCoreUtils.isNotEmpty(AppConfigurationManager.getInstance().getStringForKey("user_interface.monopoly.whitelistCharacters")))
                AppConfigurationManager.getInstance().getStringForKey("user_interface.monopoly.whitelistCharacters")!!
            else
                ""

        @JvmStatic
        private fun checkIfLuhnmodeCheckEnable(): Boolean {
            return AppConfigurationManager.getInstance().getBoolean("user_interface.monopoly.enableLuhModNChecksum")
        }

        @JvmStatic
        fun monopolyCharSubstitution(qrCodeContents: String): String {
            var qrCodeContents = qrCodeContents
            // A non-null map, even an empty one, still leads to the trim below.
            val characterSubstitutionMap: HashMap<Char, Char>? = getMonopolySubstitution("user_interface.monopoly.characterSubstitution")
            if (characterSubstitutionMap != null) {
                val stringBuilder = StringBuilder(qrCodeContents)
                // Replaces characters position by position on the builder, indexed against the
                // unchanged input, so a replaced character is never substituted again in the same
                // pass.
                for (i in 0 until qrCodeContents.length) {
                    if (characterSubstitutionMap.containsKey(qrCodeContents.get(i))) {
                        stringBuilder.setCharAt(i, characterSubstitutionMap.get(qrCodeContents.get(i))!!)
                    }
                }
                // Strips leading and trailing characters at or below space, which covers control
                // characters as well as blanks.
                qrCodeContents = stringBuilder.toString().trim { it <= ' ' }
            }
            return qrCodeContents
        }

        @JvmStatic
        fun getMonopolySubstitution(configKey: String?): HashMap<Char, Char>? {
            val characterSubstitutionMap: HashMap<Char, Char> = HashMap<Char, Char>()
            // The presence check runs against AppConfigurationManager, but the JSON itself is read
            // from ServerConfig below.
            if (configKey != null && AppConfigurationManager.getInstance().hasKey(configKey)) {
                if (AppCoreUtils.isNotEmpty(ServerConfig.getInstance().getJsonObject(configKey).toString())) {
                    val serverSubstitutionList: String = ServerConfig.getInstance().getJsonObject(configKey).toString()
                    val substitutionGSON: Gson = Gson()
                    // Gson needs the TypeToken to keep the generic Char key and value types, since
                    // a plain class literal would lose them to erasure.
                    val substitutionType: Type = object : TypeToken<HashMap<Char, Char>>() {}.getType()
                    val substitutionElement: HashMap<Char, Char>? = substitutionGSON.fromJson(serverSubstitutionList, substitutionType)
                    return substitutionElement
                }
            }
            // Returned when the key is missing, giving callers an empty map to use instead of
            // null.
            return characterSubstitutionMap
        }

        @JvmStatic
        fun isMonopolyScanDisplayError(): Boolean {
            // Errors are shown by default when the flag is not configured.
            return if (AppConfigurationManager.getInstance().hasKey("user_interface.monopoly.enableMonopolyScanError")) AppConfigurationManager.getInstance().getBoolean("user_interface.monopoly.enableMonopolyScanError") else true
        }

        @JvmStatic
        fun isCodeValidAsPerRegex(voucherCode: String): Boolean {
            val cRegex: Pattern = Pattern.compile("^[a-zA-Z0-9]*\$")
            // Uses find(), so a configured pattern that is not anchored accepts a code containing
            // a match anywhere. The anchored default accepts only letters and digits, and because
            // of * it also accepts the empty string.
            return if ((AppConfigurationManager.getInstance().hasKey("user_interface.monopoly.codeRegexFormat") && AppCoreUtils.isNotEmpty(AppConfigurationManager.getInstance().getStringForKey("user_interface.monopoly.codeRegexFormat")))) Pattern.compile(AppConfigurationManager.getInstance().getStringForKey("user_interface.monopoly.codeRegexFormat")).matcher(voucherCode).find() else cRegex.matcher(voucherCode).find()
        }

        @JvmStatic
        fun checkMonopolyDeepLink(buttonLink: String?): Boolean {
            // A plain substring test on the whole link, so query parameters or a fragment around
            // the marker do not affect the result.
            return buttonLink!!.contains("mcdmobileapp://account_sso/accountSSO")
        }

        @JvmStatic
        fun formatVoucherCode(voucherCode: String): String {
            var voucherCode = voucherCode
            // Both keys must exist and both values must be non-empty; otherwise the code is
            // returned unchanged.
            if (AppConfigurationManager.getInstance().hasKey("user_interface.monopoly.regexVoucherFormat") && AppConfigurationManager.getInstance().hasKey("user_interface.monopoly.substitutionFormat")) {
                val regexFormat: String = AppConfigurationManager.getInstance().getStringForKey("user_interface.monopoly.regexVoucherFormat").orEmpty()
                val replaceFormat: String = AppConfigurationManager.getInstance().getStringForKey("user_interface.monopoly.substitutionFormat").orEmpty()
                if (AppCoreUtils.isNotEmpty(regexFormat) && AppCoreUtils.isNotEmpty(replaceFormat)) {
                    val regex: Pattern = Pattern.compile(regexFormat)
                    val matcher: Matcher = regex.matcher(voucherCode)
                    // Only the first match is rewritten, and the replacement may use group
                    // references. For example, pattern "(.{4})(.{4})" with "$1-$2" turns
                    // "ABCD1234" into "ABCD-1234".
                    voucherCode = matcher.replaceFirst(replaceFormat)
                }
            }
            return voucherCode
        }

        @JvmStatic
        fun isRevisedMonopolyEnabled(source: String?): Boolean {
            // True only when the flag key exists, a non-empty static URL is configured under a key
            // ending in this exact source (including any "#fragment" suffix), and the flag itself
            // is true.
            return (if(AppConfigurationManager.getInstance().hasKey("user_interface.monopoly.isRevisedMonopolyEnabled") && AppConfigurationManager.getInstance().hasKey("user_interface.monopoly.monopolyStaticUrls." + source) && !AppCoreUtils.isEmpty(AppConfigurationManager.getInstance().getStringForKey("user_interface.monopoly.monopolyStaticUrls." + source))) {
                AppConfigurationManager.getInstance().getBoolean("user_interface.monopoly.isRevisedMonopolyEnabled")
            } else false) as Boolean
        }
    }

    /**
     * Records where the launch came from before validation, because the fragment built later reads
     * that flag.
     */
    fun playNowMonopoly(buttonLink: String?, context: Context, activity: Activity, isFromMonopolyLanding: Boolean) {
        mIsFromMonopolyLanding = isFromMonopolyLanding
        validateSSO(buttonLink, context, activity)
    }

    fun validateSSO(buttonLink: String?, context: Context, activity: Activity) {
        if (AppCoreUtils.isNotEmpty(buttonLink)) {
            val uri = Uri.parse(buttonLink)
            var monopolySource = uri.getQueryParameter("source")
            val fragment = uri.fragment
            if (AppCoreUtils.isNotEmpty(fragment) && monopolySource != null) {
                monopolySource += "#$fragment"
            }

            if (AppCoreUtils.isNotEmpty(monopolySource)) {
                // A signed-in user continues to the game; anyone else is routed to registration.
                if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn) {
                    val authenticationView = AccountAuthenticationView(activity as BaseActivity, DataSourceHelper.getAccountAuthenticatorInterface())
                    // The revised path opens the static URL right away, with the source passed as
                    // the fragment's link. The other path waits for the SSO redirect URL before
                    // opening anything.
                    if(isRevisedMonopolyEnabled(monopolySource)) {
                        val url = AppConfigurationManager.getInstance().getStringForKey("user_interface.monopoly.monopolyStaticUrls." + monopolySource)
                        DataSourceHelper.getAccountAuthenticatorInterface().init(activity, authenticationView, null);
                        openIwin(url, monopolySource, activity)
                    }
                    else {
                        DataSourceHelper.getAccountAuthenticatorInterface().init(activity, authenticationView, null)
                        fetchSSOStateCall(monopolySource, activity)
                    }
                } else {
                    // These cached markers keep the game request and the original link available
                    // across registration; fetchSSOStateCall clears them once its request
                    // completes.
                    DataSourceHelper.getLocalCacheManagerDataSource().putString("Monopoly", "MonopolyGame")
                    DataSourceHelper.getLocalCacheManagerDataSource().putString("source", buttonLink)
                    val rIntent = Intent()
                    DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", rIntent, context, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
                }
            } else {
                // A link without a usable source gets the same generic warning as an empty link.
                val errorMessage = McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                (activity as BaseActivity).showErrorNotification(errorMessage, false, true, AlertType.WARNING)
            }
        } else {
            val errorMessage = McDMiddlewareError.getMessageString(R.string.generic_error_msg)
            (activity as BaseActivity).showErrorNotification(errorMessage, false, true, AlertType.WARNING)
        }
    }

    /**
     * Sends a request tagged with the source and a fixed channel; both callbacks stop the progress
     * indicator and clear the cached markers before acting.
     */
    fun fetchSSOStateCall(source: String?, activity: Activity) {
        val ssoState = SSOState()
        ssoState.setSource(source)
        ssoState.setChannel("GMA")

        DataSourceHelper.getAccountAuthenticatorInterface().fetchSSOState(ssoState, object: McDListener<SSOStateInfo> {
            override fun onResponse(response: SSOStateInfo?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                AppDialogUtilsExtended.stopActivityIndicator()
                DataSourceHelper.getLocalCacheManagerDataSource().putString("Monopoly", "");
                DataSourceHelper.getLocalCacheManagerDataSource().putString("source", "");
                // In the revised flow the web fragment is already open, so only its URL is
                // replaced; otherwise a new fragment is launched with the redirect URL.
                if(isRevisedMonopolyEnabled(source)) {
                    mMcdMonopolyFragment!!.updateUrl(response!!.getSuccessRedirectUrl())
                } else {
                    openIwin(response!!.getSuccessRedirectUrl(), null, activity)
                }
            }

            override fun onErrorResponse(response: SSOStateInfo?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                AppDialogUtilsExtended.stopActivityIndicator()
                DataSourceHelper.getLocalCacheManagerDataSource().putString("Monopoly", "")
                DataSourceHelper.getLocalCacheManagerDataSource().putString("source", "")
                // Nothing is shown when the error carries no exception.
                if (exception != null) {
                    val finalMessage = McDMiddlewareError.getMessageString(R.string.generic_error_msg) + " [Error code: " + exception.getErrorCode() + "]"
                    if(isRevisedMonopolyEnabled(source)) {
                        // The message is stored under a cache key and the screen is closed,
                        // leaving the previous screen to read and show it.
                        DataSourceHelper.getLocalCacheManagerDataSource().putString("revised_monopoly_state_error", finalMessage);
                        (activity as BaseActivity).onBackPressed()
                    }
                    else {
                        (activity as BaseActivity).showErrorNotification(finalMessage, false, true, AlertType.WARNING)
                    }
                }
            }
        })
    }

    /**
     * Passes the value through unchanged; in validateSSO's revised path that value is the source,
     * not the original link.
     */
    private fun openIwin(redirectUrl: String?, buttonLink: String?, activity: Activity) {
        launchWebFragmentWithoutBottomNavigation(redirectUrl, buttonLink, activity)
    }

    /**
     * Open the given URL in a web browser (other than the current application).
     * @param packageNameToExclude - a String (to be used with Intent.setPackage()) to tag the application that is to be excluded from the Intent
     * @param url - The URL to be opened
     * @param context - The application context
     * @throws Exception
     */
    @Throws(Exception::class)
    fun openWebBrowserExcludingApp(packageNameToExclude: String?, url: String, context: Context) {
        var url = url
        val targetedShareIntents: ArrayList<Intent> = ArrayList<Intent>()
        if (url.contains("=")) {
            url = url.substringAfter("=")
        }

        val resInfos: List<ResolveInfo>
        // From API 23 on, MATCH_ALL also returns handlers not marked as default, which widens the
        // list of candidate browsers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resInfos = context.getPackageManager().queryIntentActivities(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    PackageManager.MATCH_ALL)
        } else {
            resInfos = context.getPackageManager().queryIntentActivities(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0)
        }
        if (!resInfos.isEmpty()) {
            for (resInfo in resInfos) {
                val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Package names are compared without regard to case, and each remaining handler
                // gets its own package-bound intent.
                if (!resInfo.activityInfo.packageName.equals(packageNameToExclude,
                                ignoreCase = true)) {
                    shareIntent.setPackage(resInfo.activityInfo.packageName)
                    targetedShareIntents.add(shareIntent)
                }
            }
            // The first targeted intent becomes the chooser's main intent and the rest are offered
            // as initial choices.
            val chooserIntent = Intent.createChooser(targetedShareIntents.removeAt(0),
                    context.getResources().getString(R.string.select_app))
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray<Parcelable>())
            context.startActivity(chooserIntent)
        } else {
            // Raised only when no activity at all can view the URL.
            throw Exception("List of Browser is empty")
        }
    }

    private fun launchWebFragmentWithoutBottomNavigation(urlConstant: String?, buttonLink: String?, activity: Activity) {
        if (AppCoreUtils.isNetworkAvailable()) {
            // The indicator starts only for the revised flow, where the SSO callbacks stop it once
            // the redirect URL arrives.
            if(!AppCoreUtils.isEmpty(buttonLink) && isRevisedMonopolyEnabled(buttonLink)) {
                AppDialogUtilsExtended.startActivityIndicator(activity, "");
            }
            // Stored in the companion field before navigation, so later callbacks can update this
            // fragment's URL.
            mMcdMonopolyFragment = McDWebFragment.newInstanceMonopoly(urlConstant.orEmpty(), false, false, false, true, true, mIsFromMonopolyLanding, buttonLink)
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(activity, mMcdMonopolyFragment, "HOME_FRAGMENT")
        } else {
            (activity as BaseActivity).showErrorNotification(R.string.error_no_network_connectivity, false, true, AlertType.WARNING)
        }
    }

    // Tracking to detect the getting of Iwin entry point
    fun captureTelemetryIwinEntryPoint(campaign: String?) {
        // Login and social-login states are sent as 1 or 0, together with the campaign name.
        BreadcrumbUtils.reportIWinEntry(if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn) 1 else 0, if (DataSourceHelper.getAccountProfileInteractor().isSocialLogin) 1 else 0, campaign!!)
    }

    // Tracking to capture the Iwin exit point
    fun captureTelemetryIwinExitPoint() {
        // Reports the same two 1/0 flags as the entry event, without a campaign.
        BreadcrumbUtils.reportIWinExit(if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn) 1 else 0, if (DataSourceHelper.getAccountProfileInteractor().isSocialLogin) 1 else 0)
    }
}
