/*
 * Builds tappable, colored link text for legal and privacy notices, and decides whether a customer
 * must be shown updated terms. Each span builder walks one message string in order. It copies the
 * plain text between the phrases and wraps each phrase in a click span that calls back into
 * OnSpanClickListener, plus a color span from setColorSpan. The availability check chains a policy
 * version fetch, a customer profile fetch and a comparison against the profile's acceptance policy
 * of the requested type, then caches the Boolean result locally. Both public overloads share the
 * singleton field mNewTermsAndConditionsVersion, and setPolicy and updateAcceptancePolicies record
 * acceptance of a new version on the cached profile and leave an analytics breadcrumb.
 */
package com.ralnotra.account.util

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.View
import androidx.core.content.ContextCompat
import com.ralnotra.account.R
import com.ralnotra.androidsdk.account.network.model.AcceptancePolicy
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.Single
import io.reactivex.SingleSource

object TermsAndConditionsHelper {

    /**
     * Latest policy version fetched by areNewTermsAndConditionsAvailable. It is written by
     * onPolicyFetched and again inside the synchronized block, then read by
     * onCustomerProfileFetched for the comparison. It stays null until the first fetch.
     */
    private var mNewTermsAndConditionsVersion: String? = null

    /**
     * Splits stringToBeSpanned around three phrases, which must occur in this order without
     * overlapping, because each gap is taken as substring(previous end, next start). Example: the
     * text "Read A, B and C." with phrases A, B and C gives "Read ", link A, ", ", link B, " and
     * ", link C, ".". Each phrase is found with indexOf, so only its first occurrence becomes a
     * link.
     */
    @JvmStatic
    fun getSpanString(
        stringToBeSpanned: String, firstSpanString: String, secondSpanString: String,
        thirdSpanString: String, onSpanClickListener: OnSpanClickListener?): SpannableStringBuilder {
        // Pieces are appended in order, so the builder always holds a prefix of the final text.
        val spannerBuilder = SpannableStringBuilder()
        try {
            var startIndex: Int
            var endIndex: Int
            var mySpannable: SpannableString?

            // First spanner string
            startIndex = stringToBeSpanned.indexOf(firstSpanString)
            endIndex = startIndex + firstSpanString.length
            // Text before the first phrase is appended unstyled. If the phrase is missing,
            // startIndex is -1 and this substring throws before anything is appended, so the
            // result is empty.
            spannerBuilder.append(stringToBeSpanned.substring(0, startIndex))
            mySpannable = SpannableString(stringToBeSpanned.substring(startIndex, endIndex))
            // The click span covers the whole extracted phrase, from 0 to its length, because the
            // phrase is styled on its own. Appending it to the builder carries the span over at
            // its new position.
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onFirstSpanClicked()
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The phrase length equals mySpannable.length, so the color and the click cover the
            // same characters.
            setColorSpan(mySpannable, 0, firstSpanString.length)
            spannerBuilder.append(mySpannable)

            // Second spanner string
            val startIndex2 = stringToBeSpanned.indexOf(secondSpanString)
            // This is the gap between the first and second phrases. It throws if the second phrase
            // starts before endIndex, for example when it occurs earlier in the text or inside the
            // first phrase.
            spannerBuilder.append(
                stringToBeSpanned.substring(endIndex, startIndex2)
            )
            val endIndex2 = startIndex2 + secondSpanString.length
            mySpannable = SpannableString(
                stringToBeSpanned.substring(startIndex2, endIndex2)
            )
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onSecondSpanClicked()
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, secondSpanString.length)
            spannerBuilder.append(mySpannable)

            // Third spanner string
            val startIndex3 = stringToBeSpanned.indexOf(thirdSpanString)
            spannerBuilder.append(
                stringToBeSpanned.substring(endIndex2, startIndex3)
            )
            val endIndex3 = startIndex3 + thirdSpanString.length
            mySpannable = SpannableString(
                stringToBeSpanned.substring(startIndex3, endIndex3)
            )
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The third callback receives the phrase text itself rather than being
                        // told only that a tap happened.
                        onSpanClickListener?.onThirdSpanClicked(thirdSpanString)
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, thirdSpanString.length)
            spannerBuilder.append(mySpannable)

            //Remaining string
            spannerBuilder.append(stringToBeSpanned.substring(endIndex3))
        } catch (exception: Exception) {
            // For any Exception, the partly built builder is still returned below, possibly with
            // no links, after being logged and reported.
            McDLog.e("Exception", "getSpannedString()", exception)
            PerfAnalyticsInteractor.getInstance().reportException(exception, null)
        }
        return spannerBuilder
    }


    /**
     * Performs the same walk as getSpanString with a fourth phrase. All four phrases must appear
     * in order, and the fourth link calls onFourthSpanClicked with its phrase text.
     */
    @JvmStatic
    fun getSpanString2(
        stringToBeSpanned: String, firstSpanString: String, secondSpanString: String,
        thirdSpanString: String, fourthSpanString: String, onSpanClickListener: OnSpanClickListener?
    ): SpannableStringBuilder {
        val spannerBuilder = SpannableStringBuilder()
        try {
            var startIndex: Int
            var endIndex: Int
            var mySpannable: SpannableString?

            // First spanner string
            startIndex = stringToBeSpanned.indexOf(firstSpanString)
            endIndex = startIndex + firstSpanString.length
            spannerBuilder.append(stringToBeSpanned.substring(0, startIndex))
            mySpannable = SpannableString(stringToBeSpanned.substring(startIndex, endIndex))
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onFirstSpanClicked()
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, firstSpanString.length)
            spannerBuilder.append(mySpannable)

            // Second spanner string
            val startIndex2 = stringToBeSpanned.indexOf(secondSpanString)
            spannerBuilder.append(
                stringToBeSpanned.substring(endIndex, startIndex2)
            )
            val endIndex2 = startIndex2 + secondSpanString.length
            mySpannable = SpannableString(
                stringToBeSpanned.substring(startIndex2, endIndex2)
            )
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onSecondSpanClicked()
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, secondSpanString.length)
            spannerBuilder.append(mySpannable)

            // Third spanner string
            val startIndex3 = stringToBeSpanned.indexOf(thirdSpanString)
            spannerBuilder.append(
                stringToBeSpanned.substring(endIndex2, startIndex3)
            )
            val endIndex3 = startIndex3 + thirdSpanString.length
            mySpannable = SpannableString(
                stringToBeSpanned.substring(startIndex3, endIndex3)
            )
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onThirdSpanClicked(thirdSpanString)
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, thirdSpanString.length)
            spannerBuilder.append(mySpannable)

            // Fourth spanner string
            val startIndex4 = stringToBeSpanned.indexOf(fourthSpanString)
            // This is the gap between the third and fourth phrases, so the fourth must start at or
            // after endIndex3.
            spannerBuilder.append(
                stringToBeSpanned.substring(endIndex3, startIndex4)
            )
            val endIndex4 = startIndex4 + fourthSpanString.length
            mySpannable = SpannableString(
                stringToBeSpanned.substring(startIndex4, endIndex4)
            )
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onFourthSpanClicked(fourthSpanString)
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, fourthSpanString.length)
            spannerBuilder.append(mySpannable)

            //Remaining string
            spannerBuilder.append(stringToBeSpanned.substring(endIndex4))
        } catch (exception: Exception) {
            // The tag and message name getSpannedString in every builder, so only the stack trace
            // tells which builder failed.
            McDLog.e("Exception", "getSpannedString()", exception)
            PerfAnalyticsInteractor.getInstance().reportException(exception, null)
        }
        return spannerBuilder
    }

    /**
     * Three-phrase variant whose first two links call the delivery and mobile order callbacks
     * instead of the numbered ones. The third link still calls onThirdSpanClicked with the terms
     * phrase. The phrases must appear in the order delivery terms, mobile order terms, terms and
     * conditions.
     */
    @JvmStatic
    fun getSpanStringRoa(
        stringToBeSpanned: String, mcdDeliveryProgramTerms: String,
        mobileOrderAndPayTerms: String, termsAndConditions: String,
        onSpanClickListener: OnSpanClickListener?
    ): SpannableStringBuilder {
        val spannerBuilder = SpannableStringBuilder()

        try {
            var startIndex: Int;
         var endIndex: Int;
            var mySpannable: SpannableString
            startIndex = stringToBeSpanned.indexOf(mcdDeliveryProgramTerms)
            endIndex = startIndex + mcdDeliveryProgramTerms.length
            spannerBuilder.append(stringToBeSpanned.substring(0, startIndex))
            mySpannable = SpannableString(
                stringToBeSpanned.substring(
                    startIndex, endIndex
                )
            )
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onDeliveryProgramTermsSpanClicked()
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, mcdDeliveryProgramTerms.length)
            spannerBuilder.append(mySpannable)
            // Second spanner string
            val startIndex2 = stringToBeSpanned.indexOf(mobileOrderAndPayTerms)
            spannerBuilder.append(
                stringToBeSpanned.substring(
                    endIndex, startIndex2
                )
            )
            val endIndex2 = startIndex2 + mobileOrderAndPayTerms.length
            mySpannable = SpannableString(
                stringToBeSpanned.substring(
                    startIndex2, endIndex2
                )
            )
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onMobileOrderAndPayTermsSpanClicked()
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, mobileOrderAndPayTerms.length)
            spannerBuilder.append(mySpannable)
            // Third spanner string
            val startIndex3 = stringToBeSpanned.indexOf(termsAndConditions)
            spannerBuilder.append(
                stringToBeSpanned.substring(
                    endIndex2, startIndex3
                )
            )
            val endIndex3 = startIndex3 + termsAndConditions.length
            mySpannable = SpannableString(
                stringToBeSpanned.substring(
                    startIndex3, endIndex3
                )
            )
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onThirdSpanClicked(termsAndConditions)
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, termsAndConditions.length)
            spannerBuilder.append(mySpannable)
            //Remaining string
            spannerBuilder.append(stringToBeSpanned.substring(endIndex3))
        } catch (exception: Exception) {
            McDLog.e("Exception", "getSpannedString()", exception)
            PerfAnalyticsInteractor.getInstance().reportException(exception, null)
        }

        return spannerBuilder
    }

    /**
     * Two-phrase variant in which privacyPolicy must precede californiaPrivacyPolicy. A tap on the
     * first reaches onFirstSpanClicked and a tap on the second reaches onSecondSpanClicked. A
     * missing or misordered phrase ends the walk early in the same way as the other builders.
     */
    @JvmStatic
    fun getSpanStringRoaPrivacyPolicyCCPA(
        stringToBeSpanned: String,
        privacyPolicy: String,
        californiaPrivacyPolicy: String,
        onSpanClickListener: OnSpanClickListener?
    ): SpannableStringBuilder {
        val spannerBuilder = SpannableStringBuilder()
        try {
            var startIndex: Int; var endIndex: Int; var mySpannable: SpannableString
            startIndex = stringToBeSpanned.indexOf(privacyPolicy)
            endIndex = startIndex + privacyPolicy.length
            spannerBuilder.append(stringToBeSpanned.substring(0, startIndex))
            mySpannable = SpannableString(stringToBeSpanned.substring(startIndex, endIndex))
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onFirstSpanClicked()
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, privacyPolicy.length)
            spannerBuilder.append(mySpannable)
            // Second spanner string
            val startIndex2 = stringToBeSpanned.indexOf(californiaPrivacyPolicy)
            spannerBuilder.append(
                stringToBeSpanned.substring(endIndex, startIndex2)
            )
            val endIndex2 = startIndex2 + californiaPrivacyPolicy.length
            mySpannable = SpannableString(
                stringToBeSpanned.substring(startIndex2, endIndex2)
            )
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onSecondSpanClicked()
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, californiaPrivacyPolicy.length)
            spannerBuilder.append(mySpannable)
            //Remaining string
            spannerBuilder.append(stringToBeSpanned.substring(endIndex2))
        } catch (exception: Exception) {
            McDLog.e("Exception", "getSpannedString()", exception)
            PerfAnalyticsInteractor.getInstance().reportException(exception, null)
        }
        return spannerBuilder
    }

    /**
     * Single-link variant. Example: "See our Privacy Policy." with the phrase "Privacy Policy"
     * gives "See our ", a link that calls onFirstSpanClicked, and ".". If the phrase is absent, an
     * empty builder is returned.
     */
    @JvmStatic
    fun getSpannablePrivacyPolicy(
        stringToBeSpanned: String, privacyPolicy: String, onSpanClickListener: OnSpanClickListener?
    ): SpannableStringBuilder {
        val spannerBuilder = SpannableStringBuilder()
        try {
            var startIndex: Int; var endIndex: Int; var mySpannable: SpannableString
            startIndex = stringToBeSpanned.indexOf(privacyPolicy)
            endIndex = startIndex + privacyPolicy.length
            spannerBuilder.append(stringToBeSpanned.substring(0, startIndex))
            mySpannable = SpannableString(stringToBeSpanned.substring(startIndex, endIndex))
            mySpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClickListener?.onFirstSpanClicked()
                    }
                }, 0, mySpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setColorSpan(mySpannable, 0, privacyPolicy.length)
            spannerBuilder.append(mySpannable)
            //Remaining string
            spannerBuilder.append(stringToBeSpanned.substring(endIndex))
        } catch (exception: Exception) {
            McDLog.e("Exception", "getSpannedString()", exception)
            PerfAnalyticsInteractor.getInstance().reportException(exception, null)
        }
        return spannerBuilder
    }


    /**
     * Picks the link color resource according to whether password-less registration is enabled,
     * checking the flag on every call. It resolves the color through the application context and
     * applies it over spanStartIndex up to, but not including, spanEndIndex.
     */
    private fun setColorSpan(spannableString: SpannableString, spanStartIndex: Int, spanEndIndex: Int) {
        val linkColor = if (AccountHelper.isPasswordLessRegistrationEnabled())
            R.color.privacy_statement_text_link_color else R.color.mcd_color_text_blue
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    ApplicationContext.getAppContext(),
                    linkColor
                )
            ),
            spanStartIndex, spanEndIndex, 0x00000021
        )
    }

    /**
     * Compares using the version stored in mNewTermsAndConditionsVersion and writes the result to
     * the local cache under areNewTermsAndConditionsAvailable, replacing any earlier value. It
     * returns the result as an already completed Single so it can be the result of flatMap.
     */
    private fun onCustomerProfileFetched(customerProfile: CustomerProfile?, policyType: Int, checkVersion: Boolean,
                                 checkExpired: Boolean) : Single<Boolean> {
        val areNewTermsAndConditionsAvailable = areNewTermsAndConditionsAvailable(customerProfile,
                mNewTermsAndConditionsVersion, policyType, checkVersion, checkExpired)
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("areNewTermsAndConditionsAvailable",
            areNewTermsAndConditionsAvailable)
        return Single.just(areNewTermsAndConditionsAvailable)
    }

    /**
     * Fetches the latest version of the tncType policy, then the updated profile, then compares
     * them using the rule that requires both expiry and a newer version. Nothing runs until the
     * returned Single is subscribed. An error from either fetch goes to the subscriber, and the
     * cache is not written.
     */
    @JvmStatic
    fun areNewTermsAndConditionsAvailable(
        tncType: String, policyType: Int): Single<Boolean> {
        // Single.wrap turns the SingleSource from onPolicyFetched into a Single so flatMap can
        // chain it.
        return AccountHelperExtended.getPolicyVersion(tncType)
                .flatMap { version -> Single.wrap(onPolicyFetched(version)).flatMap { profile ->
                    synchronized(this) {
                        // The version is written again under the lock on this object, right before
                        // onCustomerProfileFetched reads the field within the same block.
                        mNewTermsAndConditionsVersion = version
                        onCustomerProfileFetched(profile, policyType)
                    }
                } }
    }

    /**
     * Overload whose flags choose the rule. With both flags true it matches the other overload.
     * With checkVersion false only expiry counts, and with checkExpired false only a newer version
     * counts.
     */
    @JvmStatic
    fun areNewTermsAndConditionsAvailable(
        tncType: String, policyType: Int, checkVersion: Boolean, checkExpired: Boolean): Single<Boolean> {
        return AccountHelperExtended.getPolicyVersion(tncType)
                .flatMap { version -> Single.wrap(onPolicyFetched(version)).flatMap { profile ->
                    synchronized(this) {
                        mNewTermsAndConditionsVersion = version
                        onCustomerProfileFetched(profile, policyType, checkVersion, checkExpired)
                    }
                } }
    }

    /**
     * Stores the fetched version and returns the profile request. The version is not passed on as
     * an argument, so this field is how it reaches the comparison.
     */
    private fun onPolicyFetched(version: String?): SingleSource<CustomerProfile> {
        mNewTermsAndConditionsVersion = version
        return AccountHelperExtended.getUpdatedCustomerProfile()
    }

    /**
     * Same as the four-argument variant but always applies the rule that the policy is expired and
     * has a newer version.
     */
    private fun onCustomerProfileFetched(customerProfile: CustomerProfile?, policyType: Int):
            Single<Boolean> {
        val areNewTermsAndConditionsAvailable = areNewTermsAndConditionsAvailable(customerProfile,
                mNewTermsAndConditionsVersion, policyType)
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("areNewTermsAndConditionsAvailable",
            areNewTermsAndConditionsAvailable)
        return Single.just(areNewTermsAndConditionsAvailable)
    }

    /**
     * True only when the profile, its policy list and newVersion are present, and the first
     * acceptance policy whose numeric type equals currentPolicyType is both expired per
     * booleanForIndicator and older than newVersion per isVersionUpdated. Types that are empty or
     * not all digits are skipped before toInt. A null profile, empty version or no matching type
     * gives false.
     */
    private fun areNewTermsAndConditionsAvailable(customerProfile: CustomerProfile?,
                                                  newVersion: String?, currentPolicyType: Int): Boolean {
        var areNewTermsAndConditionsAvailable = false
        if (customerProfile != null && !AppCoreUtils.isEmpty(newVersion)) {
            val customerPolicy = customerProfile.policy
            if (customerPolicy != null && !ListUtils.isEmpty(customerPolicy.policies)) {
                for (acceptancePolicy: AcceptancePolicy in customerPolicy.policies) {
                    if (!AppCoreUtils.isEmpty(acceptancePolicy.type) && TextUtils.isDigitsOnly(acceptancePolicy.type)
                        && acceptancePolicy.type.toInt() == currentPolicyType) {
                        areNewTermsAndConditionsAvailable = AccountHelper.booleanForIndicator(
                                acceptancePolicy.isExpired) && AppCoreUtils.isVersionUpdated(
                                acceptancePolicy.version, newVersion)
                        // Only the first policy of the requested type counts, so later entries of
                        // the same type are ignored.
                        break
                    }
                }
            }
        }
        return areNewTermsAndConditionsAvailable
    }

    /**
     * Uses the same search as the three-argument version. Each condition is ANDed with its flag
     * before checkNewTCAvailable, so a disabled check arrives as false.
     */
    private fun areNewTermsAndConditionsAvailable(customerProfile: CustomerProfile?,
                                                  newVersion: String?, currentPolicyType: Int, checkVersion:
                                                  Boolean, checkExpired: Boolean): Boolean {
        var areNewTermsAndConditionsAvailable = false

        if (customerProfile != null && !AppCoreUtils.isEmpty(newVersion)) {
            val customerPolicy = customerProfile.policy

            if (customerPolicy != null && !ListUtils.isEmpty(customerPolicy.policies)) {
                val acceptancePolicies = customerPolicy.policies

                for (acceptancePolicy: AcceptancePolicy in acceptancePolicies) {
                    if (!AppCoreUtils.isEmpty(acceptancePolicy.type) && TextUtils.isDigitsOnly(acceptancePolicy.type) && acceptancePolicy.type.toInt() == currentPolicyType) {

                        // Example with checkVersion false and checkExpired true, for an expired
                        // policy: isExpired is true, isVersionUpdate is masked to false, and
                        // checkNewTCAvailable returns isExpired, which is true.
                        areNewTermsAndConditionsAvailable = checkNewTCAvailable(checkExpired
                                && AccountHelper.booleanForIndicator(acceptancePolicy.isExpired), checkVersion
                                && AppCoreUtils.isVersionUpdated(acceptancePolicy.version, newVersion), checkVersion, checkExpired)

                        break
                    }
                }
            }
        }

        return areNewTermsAndConditionsAvailable
    }

    /**
     * With both flags true, both conditions are required. With both false, the first branch
     * returns isExpired, which the caller has already forced to false, so the result is false.
     */
    private fun checkNewTCAvailable(isExpired: Boolean, isVersionUpdate: Boolean, checkVersion: Boolean,
                                    checkExpired: Boolean): Boolean {
        when {
            !checkVersion -> return isExpired
            !checkExpired -> return isVersionUpdate
            else -> return isExpired && isVersionUpdate
        }
    }

    /**
     * Marks the first acceptance policy of type 1 as accepted at updatedPolicyVersion. Other
     * policies are left untouched, and if none has type 1 nothing changes. The type is converted
     * with toInt without the digits check used elsewhere, so every type reached before the match
     * must be numeric.
     */
    @JvmStatic
    fun setPolicy(customerPolicy: CustomerPolicy, updatedPolicyVersion: String) {
        for (acceptancePolicy: AcceptancePolicy in customerPolicy.policies) {
            if (acceptancePolicy.type.toInt() == 1) {
                // This must run before version is overwritten below, because the breadcrumb reads
                // acceptancePolicy.version as the old version.
                setTermsAndConditionsBreadCrumbs(acceptancePolicy, updatedPolicyVersion)
                acceptancePolicy.acceptanceInd = "Y"
                // Rewrites isExpired as Y or N according to how booleanForIndicator reads the
                // current value. The truth value is kept and only its form is normalized.
                acceptancePolicy.isExpired = if (!AccountHelper.booleanForIndicator(acceptancePolicy.isExpired)) "N" else "Y"
                acceptancePolicy.version = updatedPolicyVersion
                break
            }
        }
    }

    /**
     * Sends the old and new versions, the policy URL and the loyalty flag in a breadcrumb named
     * termsAndConditions.
     */
    private fun setTermsAndConditionsBreadCrumbs(acceptancePolicy: AcceptancePolicy,
                                                 updatedPolicyVersion: String) {
        val breadCrumb = ArrayMap<String, Any>()
        breadCrumb["tncOldVersionAttribute"] = acceptancePolicy.version
        breadCrumb["tncNewVersionAttribute"] = updatedPolicyVersion
        breadCrumb["tncPolicyVersionUrlAttribute"] = acceptancePolicy.policyUrl
        breadCrumb["isLoyaltyEnabled"] = isLoyaltyEnabledForUser()
        PerfAnalyticsInteractor.getInstance().leaveBreadcrumb("termsAndConditions", breadCrumb, true)
    }

    /**
     * Returns 1 if the cached profile has subscription 24 or 25 with optInStatus Y. It returns 0
     * otherwise, including when no profile is cached. The result is an Int because it goes
     * straight into the breadcrumb map.
     */
    private fun isLoyaltyEnabledForUser(): Int {
        val customerProfile = AccountHelper.getCachedCustomerProfile()
        if (customerProfile != null) {
            for (customerSubscription: CustomerSubscription in customerProfile.subscriptions) {
                if ((customerSubscription.subscriptionId == "24" || customerSubscription.subscriptionId == "25") && customerSubscription.optInStatus == "Y") {
                    return 1
                }
            }
        }

        return 0
    }

    /**
     * Applies setPolicy to the cached profile's policy and returns that same profile object, or
     * null when nothing is cached. A profile with no policy or an empty list is returned
     * unchanged. This method does not store the changed profile anywhere else.
     */
    @JvmStatic
    fun updateAcceptancePolicies(updatedPolicyVersion: String): CustomerProfile? {
        var customerProfile = AccountHelper.getCachedCustomerProfile()
        if (customerProfile != null) {
            val customerPolicy = customerProfile.policy
            if (customerPolicy != null && !ListUtils.isEmpty(customerPolicy.policies)) {
                setPolicy(customerPolicy, updatedPolicyVersion)
                customerProfile.policy = customerPolicy
            }
        }
        return customerProfile
    }


    /**
     * The builders call these from each ClickableSpan's onClick. Implementers must provide all six
     * even though each builder uses only some: getSpanString uses the first three, getSpanString2
     * the first four, and getSpanStringRoa the delivery, mobile order and third callbacks.
     */
    interface OnSpanClickListener {
        /**
         * Span1 click.
         */
        fun onFirstSpanClicked()

        /**
         * Span 2 click.
         */
        fun onSecondSpanClicked()

        /**
         * Span 3 click.
         */
        fun onThirdSpanClicked(strType: String)

        /**
         * Span 4 click.
         */
        fun onFourthSpanClicked(strType: String)

        /**
         * Called only by getSpanStringRoa, for its first phrase.
         */
        fun onDeliveryProgramTermsSpanClicked()

        /**
         * Called only by getSpanStringRoa, for its second phrase.
         */
        fun onMobileOrderAndPayTermsSpanClicked()
    }

}
