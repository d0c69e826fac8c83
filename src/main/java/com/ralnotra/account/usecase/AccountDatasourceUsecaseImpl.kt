/*
 * Fetches the customer profile, keeps its subscriptions and preference maps in singleton state,
 * and then sends an updated profile back when the push opt-in status has changed.
 * getAndUpdateProfile chains getProfile into updateProfile, and getProfile must succeed first
 * because updateProfile reads the lateinit fields that only getProfile assigns. isUpdateRequired
 * acts as the gate and also rewrites the opt-in status on the subscription it looks up. These
 * fields belong to a singleton, so every caller shares them and each fetch overwrites them.
 */
package com.ralnotra.account.usecase

import android.util.SparseArray
import androidx.annotation.VisibleForTesting
import com.ralnotra.account.datasource.AccountDataSource
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.foodpreferences.PreferencesPresenter
import com.ralnotra.account.util.AccountHelperInterface
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.protocols.CommunicationPreferencesCoreUtilsProtocol
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.Scheduler

object AccountDatasourceUsecaseImpl : AccountDatasourceUsecase {
    override fun getAndUpdateProfile(
        accountDataSource: AccountDataSource,
        mPreferencesPresenter: PreferencesPresenter,
        appConfiguration: AppConfiguration,
        pushNotificationUtility: CommunicationPreferencesCoreUtilsProtocol,
        successMessage: String?,
        scheduler: Scheduler,
        accountHelper: AccountHelperInterface,
        filters: Array<String?>?,
        onSuccess: ((CustomerProfile, String?) -> Unit),
        onError: ((McDException) -> Unit),
    ) {
        // The update starts only from getProfile's success callback, so it never runs before the
        // lateinit fields are set, and errors from either step reach the same onError.
        getProfile(
            mPreferencesPresenter,
            scheduler,
            accountHelper,
            filters,
            {
                updateProfile(
                    accountDataSource,
                    mPreferencesPresenter,
                    appConfiguration,
                    pushNotificationUtility,
                    successMessage,
                    filters,
                    scheduler,
                    { profile, message -> onSuccess(profile, message) },
                    { onError(it) }
                )
            },
            { onError(it) }
        )
    }

    @VisibleForTesting
    internal fun getProfile(
        mPreferencesPresenter: PreferencesPresenter,
        scheduler: Scheduler,
        accountHelper: AccountHelperInterface,
        filters: Array<String?>?,
        onSuccess: (() -> Unit),
        onError: ((McDException) -> Unit),
    ) {
        // onSuccess fires only when the fetched preference list is not empty. With an empty list
        // neither callback reaches the caller and the update never starts.
        val customerProfileCoreObserver = object : CoreObserver<CustomerProfile>() {
            override fun onResponse(response: CustomerProfile) {
                val preferenceList = response.preferences
                // Subscriptions are stored before the empty check, so they are replaced even when
                // the preference list is empty.
                mCustomerSubscriptions = response.subscriptions
                if (!EmptyChecker.isEmpty(preferenceList)) {
                    mPreferencesPresenter.setCustomerPreferences(preferenceList)
                    // Both maps come from separate getPreferenceMap calls on the same list, so
                    // they start with the same contents.
                    mPreviousPreferencesMap = mPreferencesPresenter.getPreferenceMap(preferenceList)
                    mNewPreferencesMap = mPreferencesPresenter.getPreferenceMap(preferenceList)
                    onSuccess()
                }
            }

            // The error is recorded for performance analytics with its localized message before it
            // is handed to the caller.
            override fun onError(ex: McDException) {
                PerfAnalyticsInteractor.getInstance().recordError(
                    ex,
                    AccountDataSourceConnector.getInstance().getLocalizedMessage(ex)
                )
                onError(ex)
            }
        }
        // If getCustomerProfile returns null, the safe calls skip the subscription and no callback
        // ever fires. Results arrive on the given scheduler.
        accountHelper.getCustomerProfile(filters)?.observeOn(scheduler)
            ?.subscribe(customerProfileCoreObserver)
    }

    @VisibleForTesting
    internal fun updateProfile(
        accountDataSource: AccountDataSource,
        mPreferencesPresenter: PreferencesPresenter,
        appConfiguration: AppConfiguration,
        pushNotificationUtility: CommunicationPreferencesCoreUtilsProtocol,
        successMessage: String?,
        filters: Array<String?>?,
        scheduler: Scheduler,
        onSuccess: (CustomerProfile, String?) -> Unit,
        onError: (McDException) -> Unit,
    ) {
        // The isInitialized check guards against a call before any successful fetch. Because of
        // short-circuiting, isUpdateRequired and its status change run only after that check
        // passes. If either condition is false, the method returns without calling onSuccess or
        // onError.
        if (::mNewPreferencesMap.isInitialized && isUpdateRequired(
                appConfiguration,
                pushNotificationUtility
            )
        ) {
            // The cached profile gets the new preference map and the stored subscriptions, then is
            // sent as the update request.
            val localCustomerProfile: CustomerProfile = accountDataSource.getCachedCustomerProfile()
            mPreferencesPresenter.updateProfilePreferences(
                localCustomerProfile,
                mNewPreferencesMap
            )
            localCustomerProfile.setSubscriptions(
                PersistenceUtil.getAsRealmList(
                    mCustomerSubscriptions
                )
            )
            val updateProfileObserver = object : CoreObserver<CustomerProfile>() {
                override fun onResponse(response: CustomerProfile) {
                    // The caller's success message is passed back unchanged, together with the
                    // profile the server returns.
                    onSuccess(response, successMessage)
                }

                override fun onError(exception: McDException) {
                    onError(exception)
                }
            }

            accountDataSource.updateProfile(localCustomerProfile, filters).observeOn(scheduler)
                .subscribe(updateProfileObserver)
        }
    }

    /**
     * Syncs the push opt-in subscription with the device's push setting and
     * returns true when its status changed.
     */
    @VisibleForTesting
    internal fun isUpdateRequired(
        appConfiguration: AppConfiguration,
        pushNotificationUtility: CommunicationPreferencesCoreUtilsProtocol,
    ): Boolean {
        // Stays false when the feature key is present or no subscription with id "11" is found, so
        // no update is sent in those cases.
        var isOpted = false
        if (!appConfiguration.hasKey("GDPR.optIn1836Feature.enable")) {
            val customerSubScription = DataSourceHelper.getAccountProfileInteractor()
                .getCustomerSubscriptionForId(
                    mCustomerSubscriptions, "11"
                )
            if (customerSubScription != null) {
                val curentPushStatus = customerSubScription.optInStatus
                // Example: a stored status of "N" with push enabled gives "Y", so the status is
                // rewritten and the method returns true. A stored "Y" with push enabled returns
                // false.
                val newPushStatus =
                    if (pushNotificationUtility.isPushNotificationSettingsEnabled()) "Y" else "N"
                customerSubScription.optInStatus = newPushStatus
                isOpted = curentPushStatus != newPushStatus
            }
        }
        return isOpted
    }

    /**
     * Assigned on each fetch in getProfile. Reading it before the first fetch throws, which is why
     * isUpdateRequired is only reached behind the isInitialized check.
     */
    @VisibleForTesting
    internal lateinit var mCustomerSubscriptions: List<CustomerSubscription>

    /**
     * Holds the preferences as they were fetched, built from the same list as mNewPreferencesMap.
     */
    @VisibleForTesting
    internal lateinit var mPreviousPreferencesMap: SparseArray<String>

    /**
     * Passed to updateProfilePreferences. updateProfile checks whether it is initialized before
     * doing anything else.
     */
    @VisibleForTesting
    internal lateinit var mNewPreferencesMap: SparseArray<String>
}
