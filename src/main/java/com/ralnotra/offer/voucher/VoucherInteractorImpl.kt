/*
 * Voucher interactor that turns each public request into an RxJava call on a deals data source or
 * the account profile interactor, and reports results through the listener passed in. Every
 * observer that reaches a listener is added to one shared CompositeDisposable, and cancelRequests
 * clears it, which disposes those observers so they stop reaching listeners. The same cancel also
 * drops the deals data source, so deal lookups after it fail at the non-null assertion.
 */
package com.ralnotra.offer.voucher

import android.location.Location
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.offer.datasource.DealsDataSource
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class VoucherInteractorImpl : VoucherInteractor {

    /**
     * Collects the observers and the nearby-deals subscription so that cancelRequests can dispose
     * them together.
     */
    val disposables = CompositeDisposable()

    /**
     * Nullable only so that cleanUP can release it; the deal methods assert it is non-null.
     */
    var dealsDataSource: DealsDataSource? = DealsDataSourceImpl()

    override fun fetchLocation(location: Location) {
        getOffersWallet(location)
    }

    override fun loadVoucher(storeId: Long) {
        getOffersWallet(storeId)
    }

    override fun redeemVouchers(codes: Set<String>, listener: VoucherInteractor.OnRedemptionFinishedListener) {
        sendQrData(codes, listener)
    }

    override fun fetchPolicyStatus(listener: VoucherInteractor.OnPolicyStatusGetListener) {
        isPolicyExpired(listener)
    }

    override fun updateCustomerProfile(profile: CustomerProfile, listener: VoucherInteractor.OnCustomerProfileUpdatedListener) {
        updateProfileWithOptIns(profile, listener)
    }

    override fun requestLocation(listener: VoucherInteractor.OnLocationListener) {
        getCurrentLocation(listener)
    }

    override fun cancelRequests() {
        cleanUP()
    }

    /**
     * Disposing first stops pending callbacks, then nulling the source makes any later deal
     * request throw a NullPointerException.
     */
    private fun cleanUP() {
        disposables.let {
            it.clear()
            dealsDataSource = null
        }
    }

    /**
     * The fetch runs on the io scheduler and delivers on the main thread; the observer from
     * locationObserver is already registered for cancelling.
     */
    private fun getCurrentLocation(listener: VoucherInteractor.OnLocationListener) {
        DataSourceHelper.getRestaurantFactory().getLocationFetcher()
                .fetchLocation(ApplicationContext.getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationObserver(listener))
    }

    /**
     * Requires that cancelRequests has not run yet, since the data source is then null.
     */
    private fun getOffersWallet(storeId: Long) {
        dealsDataSource!!.run {
            getDealsByIds(arrayOf(storeId), null, true, true)
        }
    }

    /**
     * Deals near the location are fetched and only errors are logged; the subscription is kept so
     * cancelRequests can stop it.
     */
    private fun getOffersWallet(location: Location) {
        dealsDataSource!!.let {
            disposables.add(it.getDealsNearby(location, null, true, true)
                    .subscribeWith(object : DisposableSingleObserver<List<Deal>>() {
                        override fun onSuccess(deals: List<Deal>) {
                            McDLog.debug("Un-used")
                        }

                        override fun onError(e: Throwable) {
                            McDLog.error(e)
                        }

                    }))
        }
    }

    /**
     * Reports true, meaning expired, when the lookup fails, so an error counts as an expired
     * policy.
     */
    private fun isPolicyExpired(listener: VoucherInteractor.OnPolicyStatusGetListener) {
        val observer = object : McDObserver<Boolean>() {
            override fun onResponse(response: Boolean) {
                listener.onPolicyStatusReceived(response)
            }

            override fun onError(ex: McDException) {
                listener.onPolicyStatusReceived(true)
            }
        }
        // Registered before subscribing so that a cancel at any point also silences this listener.
        disposables.add(observer)
        DataSourceHelper.getAccountProfileInteractor()
                .isPolicyExpired("3")
                .run {
                    // The first result decides whether the second lookup runs, as traced in
                    // isUKPolicyExpired.
                    flatMap { isAgePolicyExpired ->
                        isUKPolicyExpired(isAgePolicyExpired)
                    }
                }.subscribe(observer)
    }

    /**
     * Looks up one deal from all scanned codes at once and delivers it on the main thread; it
     * needs the data source to still be set.
     */
    private fun sendQrData(qrCodes: Set<String>, listener: VoucherInteractor.OnRedemptionFinishedListener) {
        val observer = object : McDObserver<Deal>() {
            override fun onResponse(response: Deal) {
                listener.onRedemptionFinished(response)
            }

            override fun onError(exception: McDException) {
                listener.onError(exception)
            }
        }

        disposables.add(observer)
        dealsDataSource!!.let {
            it.getDealByCodes(qrCodes.toTypedArray())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }
    }

    /**
     * Worked cases: if the first result is true, the chain ends with true and no second request is
     * made. If it is false, the answer comes from the "2" lookup.
     */
    fun isUKPolicyExpired(isAgePolicyExpired: Boolean): Single<Boolean> {
        McDLog.debug("Age policy validation:$isAgePolicyExpired")
        if (isAgePolicyExpired) {
            return Single.just(java.lang.Boolean.TRUE)
        }

        McDLog.debug("Checking for UKPolicy Expiration:")
        return DataSourceHelper.getAccountProfileInteractor().isPolicyExpired("2")
    }

    /**
     * On error the listener gets a null location rather than an exception, so callers must handle
     * null.
     */
    fun locationObserver(listener: VoucherInteractor.OnLocationListener): McDObserver<Location> {
        val observer = object : McDObserver<Location>() {
            override fun onResponse(currentLocation: Location) {
                listener.onLocationReceived(currentLocation)
            }

            override fun onError(ex: McDException) {
                listener.onLocationReceived(null)
            }
        }
        disposables.add(observer)
        return observer
    }

    /**
     * A failure passes a null profile with the exception, and a success passes the profile with a
     * null exception, so exactly one argument is set.
     */
    private fun updateProfileWithOptIns(customerProfile: CustomerProfile, listener: VoucherInteractor.OnCustomerProfileUpdatedListener) {

        val observer = object : McDObserver<CustomerProfile>() {
            override fun onError(ex: McDException) {
                listener.onProfileUpdated(null, ex)
            }

            override fun onResponse(profile: CustomerProfile) {
                // The subscription status map is stored before the listener is told, so the
                // listener already sees the saved state.
                DataSourceHelper.getAccountProfileInteractor().createAndSaveSubscriptionStatusMap(profile)
                listener.onProfileUpdated(profile, null)
            }
        }
        // The breadcrumb is sent before the update and does not depend on whether the update
        // succeeds.
        sendProfileBreadcrumbToNewRelic(customerProfile)
        disposables.add(observer)

        DataSourceHelper.getAccountProfileInteractor()
                .updateProfile(customerProfile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Tags the profile breadcrumb with the MonopolyPolicies flow and this class as its source.
     */
    fun sendProfileBreadcrumbToNewRelic(customerProfile: CustomerProfile) {
        AccountAnalyticsWrapper().trackProfile(customerProfile,
                AccountProfileBreadcrumb(
                        AccountProfileBreadcrumb.ProfileUserFlow.MonopolyPolicies,
                        this@VoucherInteractorImpl::class.java,
                        null))
    }
}
