/*
 * Asks the account profile interactor whether newer terms and conditions are available and reports
 * the answer to the listener. Both public overloads build a Single and pass it to check. check
 * runs the query on the io scheduler and delivers the result on the main thread. It first disposes
 * any earlier subscription, so only the latest query reports back. dispose cancels a pending
 * query.
 */
package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Asks the account module whether newer terms and conditions of a type are published than the
 * ones the customer accepted, and tells the listener.
 */
class TermsAndConditionsValidator(private val listener: OnTermsAndConditionsAvailable) {

    interface OnTermsAndConditionsAvailable {
        fun areTermsAndConditionsAvailable(areAvailable: Boolean)

        fun onError(ex: McDException)
    }

    private var disposable: Disposable? = null

    fun checkForTermsAndConditionsSequence(tncType: String, policyType: Int) {
        check(DataSourceHelper.getAccountProfileInteractor().areNewTermsAndConditionsAvailable(tncType, policyType))
    }

    fun checkForTermsAndConditionsSequence(tncType: String, policyType: Int, checkVersion: Boolean, checkExpired: Boolean) {
        check(DataSourceHelper.getAccountProfileInteractor()
                .areNewTermsAndConditionsAvailable(tncType, policyType, checkVersion, checkExpired))
    }

    private fun check(availability: Single<Boolean>) {
        // Cancels the previous query, so a late answer from an earlier call cannot reach the
        // listener after a newer one has started.
        dispose()
        disposable = availability
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listener.areTermsAndConditionsAvailable(it) }, { onFailure(it) })
    }

    private fun onFailure(throwable: Throwable) {
        // An McDException passes through unchanged; any other throwable is wrapped with code -1,
        // so onError always receives an McDException.
        listener.onError(throwable as? McDException ?: McDException(-1, throwable))
    }

    fun dispose() {
        disposable?.dispose()
        // Clearing the field makes later calls to dispose, or one made before any check, do
        // nothing.
        disposable = null
    }
}
