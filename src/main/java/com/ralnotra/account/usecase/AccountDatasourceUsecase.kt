/*
 * Declares one operation that takes every collaborator, the scheduler and the optional filters as
 * arguments, so an implementation needs no state of its own between calls.
 */
package com.ralnotra.account.usecase

import com.ralnotra.account.datasource.AccountDataSource
import com.ralnotra.account.foodpreferences.PreferencesPresenter
import com.ralnotra.account.util.AccountHelperInterface
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.mcdcoreapp.common.util.protocols.CommunicationPreferencesCoreUtilsProtocol
import io.reactivex.Scheduler

/**
 * Loads the profile and sends it back with the customer's changed communication preferences.
 */
interface AccountDatasourceUsecase {

    /**
     * Returns nothing: the outcome arrives only through onSuccess, with the profile and a nullable
     * message, or through onError with the failure.
     */
    fun getAndUpdateProfile(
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
    )
}
