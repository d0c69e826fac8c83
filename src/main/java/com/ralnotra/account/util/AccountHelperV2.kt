/*
 * Loads the customer profile through the account data source and sets up SiftHelper tracking
 * before passing the profile to the GDPR presenter and on downstream. Config flags decide whether
 * SiftHelper initializes. Unless a flag skips the check, initialization also requires the type-1
 * terms policy to be accepted and unexpired.
 */
package com.ralnotra.account.util

import android.text.TextUtils
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.subscriptions.GDPRPresenterImpl
import com.ralnotra.androidsdk.account.network.model.AcceptancePolicy
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import io.reactivex.Single

object AccountHelperV2: AccountHelperInterface  {

    override fun getCustomerProfile(filters: Array<String>?): Single<CustomerProfile> =
        AccountDataSourceConnector.getInstance().getCustomerProfile(filters)
            .flatMap { customerProfile ->
                if (customerProfile != null) {
                    checkAndInitializeSift(customerProfile)
                }
                GDPRPresenterImpl().handleCustomerProfile(customerProfile)
                Single.create { emitter -> emitter.onSuccess(customerProfile!!) }
            }

    private fun checkAndInitializeSift(customerProfile: CustomerProfile) {
        if(SiftHelper.getInstance().isSiftEnabled()) {
            // Initialization happens at most once, so an already initialized helper only has its
            // user id refreshed below.
            if(!SiftHelper.getInstance().isInitialized()) {
                if(AppConfigurationManager.getConfiguration().getBooleanForKey("appParams.isCheckNotRequiredForSiftInit")) {
                    SiftHelper.initialize(ApplicationContext.getAppContext())
                } else {
                    getTermsAndConditionPolicies(customerProfile, 1)?.let {
                        if (isPolicyAlreadyAccepted(it)) {
                            SiftHelper.initialize(ApplicationContext.getAppContext())
                        }
                    }
                }
            }
            // Set whenever SiftHelper is enabled, even when initialization was skipped because the
            // policy is missing or not accepted.
            SiftHelper.getInstance().setUserId(customerProfile.hashedDcsId)
        } else if (!SiftHelper.getInstance().isInitialized() && AppConfigurationManager.getConfiguration().getBooleanForKey("payment.payPal.enablePayPal")) {
            SiftHelper.initialize(ApplicationContext.getAppContext())
            SiftHelper.getInstance().setUserId(customerProfile.hashedDcsId)
        }
    }

    private fun getTermsAndConditionPolicies(
        customerProfile: CustomerProfile,
        tnCType: Int
    ): AcceptancePolicy? {
        customerProfile.policy?.apply {
            // Returns the first policy whose type is a non-empty, digits-only string equal to
            // tnCType, so type "01" matches 1. Types such as "1a" are filtered out before toInt,
            // which would otherwise throw.
            for (policy in policies) {
                if (!AppCoreUtils.isEmpty(policy.type) &&
                    TextUtils.isDigitsOnly(policy.type) &&
                    policy.type.toInt() == tnCType
                ) {
                    return policy
                }
            }
        }
        return null
    }

    private fun isPolicyAlreadyAccepted(currentPolicy: AcceptancePolicy): Boolean {
        // Both the expiry flag and the acceptance flag are read through
        // AccountHelper.booleanForIndicator.
        return !AccountHelper.booleanForIndicator(currentPolicy.isExpired)
                && AccountHelper.booleanForIndicator(currentPolicy.acceptanceInd)
    }
}
